/*
 * Holds the screen off/on receiver for as long as the service lives. It is registered on creation
 * and unregistered on destruction, so stopping the service ends the lock screen's reaction to
 * those events.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps ScreenStateReceiver registered for screen off and on while the lock is activated.
 */
public class ScreenLockService extends Service {
	private ScreenStateReceiver screenStateReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenStateReceiver = new ScreenStateReceiver();
		registerReceiver(screenStateReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenStateReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is started, not bound, so it offers no binding.
		return null;
	}
}
