// Stand-in for the AdMob ad listener: since no ad is ever served, nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
