package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);

        // Inverted as in SettingActivity: false means the lock is on, and a missing key reads as
        // true, off.
        boolean isActivated= !prefs.getBoolean("isActivate", true);
        if(isActivated){
            context.startService(new Intent(context, ScreenLockService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
