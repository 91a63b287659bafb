/*
 * Settings screen that toggles the lock service and the zipper sound, opens the background picker
 * and shows the chosen background. Both toggles are stored in "lock_prefs" with the inverted
 * meaning noted in BootCompleteReceiver. Each toggle tap flips the stored flag and swaps the
 * on/off image. For the lock, the tap also starts or stops ScreenLockService. Ads from the Google
 * Mobile Ads and StartApp libraries are triggered from onCreate and from the taps.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SettingActivity extends Activity {

	private TextView tvAppName,tvActivate,tvSound,tvFormat,tvMoreApps;
	private ImageView ivActivate,ivSound,ivFormat;
	private SharedPreferences prefs;
	public AdView adView;
	private InterstitialAd interstitial;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	
	private void init(){
		
		prefs = getSharedPreferences("lock_prefs", MODE_PRIVATE);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"Rhum Banane.ttf");

		tvAppName=findViewById(R.id.appName);
		tvAppName.setTypeface(typeface);

		tvActivate=findViewById(R.id.tvActivate);
		tvActivate.setTypeface(typeface);

		tvSound=findViewById(R.id.tvSound);
		tvSound.setTypeface(typeface);

		tvFormat=findViewById(R.id.tvFormat);
		tvFormat.setTypeface(typeface);
		
		tvMoreApps = findViewById(R.id.tvMore);
		tvMoreApps.setTypeface(typeface);
		
		ivActivate=this.findViewById(R.id.ivActivate);
		ivSound=this.findViewById(R.id.ivSound);
		ivFormat=this.findViewById(R.id.ivFormat);
      
	   // The image shows the current state: a stored false means enabled, so it shows "on".
	   if (!prefs.getBoolean("isActivate", true)) {
			ivActivate.setImageResource(R.drawable.on);
		} else {
			ivActivate.setImageResource(R.drawable.off);
		}
		if (!prefs.getBoolean("isSound", true)) {
			ivSound.setImageResource(R.drawable.on);
		} else {
			ivSound.setImageResource(R.drawable.off);
		}
		// The stored value is a drawable resource id written by BackgroundThemeActivity; bg1 is
		// shown until a choice is made.
		ivFormat.setImageResource(prefs.getInt("selecttheme", R.drawable.bg1));
		
	}
	
	
	
	/**
	 * Public with a single View parameter, the signature a layout onClick attribute needs. From
	 * the default true (off), one tap stores false, starts ScreenLockService and shows "on"; a
	 * second tap reverses all three.
	 */
	public void onActivate(View v)
	{
        setAdMobInterstitialAds();
		if (prefs.getBoolean("isActivate", true)) {
			ivActivate.setImageResource(R.drawable.on);
			prefs.edit().putBoolean("isActivate", false).commit();
			startService(new Intent(this, ScreenLockService.class));
			Toast.makeText(getBaseContext(), "Lock screen enabled", Toast.LENGTH_SHORT).show();
		} else {
			ivActivate.setImageResource(R.drawable.off);
			prefs.edit().putBoolean("isActivate", true).commit();
			stopService(new Intent(this, ScreenLockService.class));
			Toast.makeText(getBaseContext(), "Lock screen disabled", Toast.LENGTH_SHORT).show();
		}
	
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// StartApp is initialised before its slider ad is shown and before the layout is set.
		setStartAppConfig();
		setStartAppshowSliderAds();
		setContentView(R.layout.setting_layout);
		
		init();
	}
	
	public void onMoreAppsClick(View v)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
		startActivity(intent);
	}
	
	public void onSound(View v)
	{
		// show start apps interstitial ads
		setStartAppInterstitialAds();
		// Same inversion as the lock flag: storing false turns the zipper sound on, which
		// ZipperLockActivity checks with !isSound.
		if (prefs.getBoolean("isSound", true)) {
			ivSound.setImageResource(R.drawable.on);
			prefs.edit().putBoolean("isSound", false).commit();
		} else {
			ivSound.setImageResource(R.drawable.off);
			prefs.edit().putBoolean("isSound", true).commit();
		}
	}

	public void onTimeFormat(View v)
	{
		Intent myIntent = new Intent(getApplicationContext(),
				BackgroundThemeActivity.class);
		// Request code 1 is the one onActivityResult checks; the picked background travels through
		// preferences, not the result intent.
		startActivityForResult(myIntent, 1);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      if (requestCode == 1) {
	          
	           
	           // Only RESULT_OK refreshes the view; backing out of the picker gives
	           // RESULT_CANCELED and leaves the image unchanged with no toast.
	           if (resultCode == RESULT_OK) {
	        	   ivFormat.setImageResource(prefs.getInt("selecttheme", R.drawable.bg1));
	       			Toast.makeText(getApplicationContext(), "Background Selected",Toast.LENGTH_SHORT).show();
	           }
	        }
	        super.onActivityResult(requestCode, resultCode, data);
	}
	
	

	public void setAdMobInterstitialAds() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.admob_interstitial_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();

			}
		});
	}

	/*
	 * This methods contains all necessary config of StartApp
	 */
	public void setStartAppConfig() {
		StartAppSDK.init(this, getString(R.string.startapp_account_id),
				getString(R.string.startapp_application_id), true);
	}

	public void setStartAppshowSliderAds() {
		StartAppAd.showSlider(this);
	}

	public void setStartAppshowSplashAds(Bundle savedInstanceState) {
		StartAppAd.showSplash(this, savedInstanceState);
	}

	public void setStartAppInterstitialAds() {
		// showAd runs before loadAd, so each tap shows the ad loaded by the previous call.
		startAppAd.showAd();
		startAppAd.loadAd();
	}
}
