/*
 * Updates the lock screen's battery readout from battery-change broadcasts: the percentage text, a
 * charging icon, and a ten-step battery background chosen by level. While charging below 100% it
 * runs a frame animation instead. The views come in through the constructor, so each instance is
 * bound to one screen.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PowerChangeReceiver extends BroadcastReceiver {
	private TextView tvPower;
	RelativeLayout batteryLayout;
	CountDownTimer timer;
	Context context;
	ImageView chargeIcon;
	private int[] imageArray = { R.drawable.bet1, R.drawable.bet2, R.drawable.bet3,
			R.drawable.bet4, R.drawable.bet5, R.drawable.bet6, R.drawable.bet7,
			R.drawable.bet8, R.drawable.bet9, R.drawable.bet10 };

	public PowerChangeReceiver(TextView tvPower,
			RelativeLayout batteryLayout, ImageView chargeIcon) {
		this.tvPower = tvPower;
		this.batteryLayout = batteryLayout;
		this.chargeIcon=chargeIcon;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			tvPower.setText(String.valueOf(level)+"%");
			// Maps the level to an index into imageArray: 57 gives 57/10 - 1 = 4 (bet5), 100 gives
			// 9 (bet10), and levels 0 to 9 stay at 0 (bet1).
			int position = level / 10;
			if (level >= 10)
				position = (level / 10) - 1;

			if (PowerUtil.isConnected(context)) {
				chargeIcon.setVisibility(View.VISIBLE);
				if(level==100){
					batteryLayout.setBackgroundResource(R.drawable.bet10);
				}else{
					animationFunction();
				}
				
			} else {
				chargeIcon.setVisibility(View.GONE);
				batteryLayout.setBackgroundResource(imageArray[position]);
				
			}

		}
	}
	
	void animationFunction() {
		// The cast below holds only if this resource inflates to an AnimationDrawable.
		batteryLayout.setBackgroundResource(R.anim.movie);
		AnimationDrawable anim = (AnimationDrawable) batteryLayout
				.getBackground();
		anim.start();
	}

}
