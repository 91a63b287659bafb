/*
 * Opens ZipperLockActivity on screen-off, screen-on and boot-completed broadcasts, logging which
 * one arrived; any other action is ignored. Every branch builds the same intent, so the lock
 * screen is requested both when the display turns off and again when it turns on.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {  
        Intent myIntent;
    	if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))    
        {    
           myIntent = new Intent(context, ZipperLockActivity.class);
           // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity,
           // and startActivity from such a context throws without it.
           myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
           context.startActivity(myIntent);
           Log.e("Lock", "off");
        }else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
        {
            Log.e("Lock", "on");
            myIntent = new Intent(context, ZipperLockActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        }else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
        {
            Log.e("Lock", "compl");
            myIntent = new Intent(context, ZipperLockActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        }
  }
}
