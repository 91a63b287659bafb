package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);

        // A missing key reads as false, so the service starts only once the flag has been stored
        // as true.
        boolean isActivated= prefs.getBoolean("isActivate", false);
        if(isActivated){
            context.startService(new Intent(context, ScreenLockService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
