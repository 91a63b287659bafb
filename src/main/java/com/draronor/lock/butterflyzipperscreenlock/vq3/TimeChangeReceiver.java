/*
 * Rewrites the given time and date views through one TimeAndDateSetter each time a minute tick
 * arrives, and ignores other actions.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Refreshes the lock screen's time and date on each minute tick.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
	private TimeAndDateSetter timeAndDateSetter;

	public TimeChangeReceiver(TextView tvTime, TextView tvDate) {
		timeAndDateSetter = new TimeAndDateSetter(tvTime, tvDate);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The system sends minute ticks only to receivers registered at runtime, not to ones
		// declared in the manifest.
		if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
			timeAndDateSetter.setTimeAndDate();
		}
	}
}
