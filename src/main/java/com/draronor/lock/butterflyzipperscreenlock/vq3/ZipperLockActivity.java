/*
 * Full-screen lock whose background, clock, date and battery readout stay current while the user
 * drags a zipper image to unlock. onCreate applies the saved background and registers
 * TimeChangeReceiver for minute ticks and PowerChangeReceiver for battery changes. It also wires a
 * touch listener that maps the finger's height to one of ten zipper frames; reaching the last
 * frame finishes the activity. onDestroy unregisters both receivers and frees the sound player,
 * and the back key does nothing.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ZipperLockActivity extends Activity {

	private TextView tvTime,tvDate,tvPower;
	private TimeChangeReceiver timeChangeReceiver;
	private PowerChangeReceiver powerChangeReceiver;
	public RelativeLayout root_view;
	public RelativeLayout batteryImg;
	public AdView adView;
	private boolean isTimeReceiverRegistered,isPowerReceiverRegistered;
	private SharedPreferences prefs;
	private ImageView power;
	
	
	private ImageView zipImageView;
    
	
	private int mScreenHeight;
	private int mScreenWidth;
	private int mStartWidthRange;
	private int mEndWidthRange;
	
	MediaPlayer myPlayer;
	
	/**
	 * Frames run from closed (index 0) to fully open (index 9); setImage picks one by touch band.
	 */
	private final int[] IMAGE_UNZIP = {R.drawable.zip1, R.drawable.zip2, R.drawable.zip3,
			   R.drawable.zip4, R.drawable.zip5, R.drawable.zip6,R.drawable.zip7,
			   R.drawable.zip8,R.drawable.zip9,R.drawable.zip10};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zipper_lock);
		
        setAdmobBannerAds();
        
         prefs = getSharedPreferences("lock_prefs", MODE_PRIVATE);
		 root_view=findViewById(R.id.rootLayout);
		 root_view.setBackgroundResource(prefs.getInt("selecttheme", R.drawable.bg1));
		
		 tvTime=findViewById(R.id.tv_time);
		 tvPower = findViewById(R.id.tv_power);
		 tvDate=findViewById(R.id.tv_date);
		 batteryImg = findViewById(R.id.batteryImg);
		 power = findViewById(R.id.power);
		 
		 Typeface typeface = Typeface.createFromAsset(getAssets(),
					"VERDANA.TTF");
		 tvTime.setTextColor(Color.WHITE);
		 tvTime.setTextSize(60);
		 tvDate.setTypeface(typeface);
		 tvDate.setTextSize(17);
		 tvDate.setTextColor(Color.WHITE);
		 tvPower.setTypeface(typeface);
		 tvPower.setTextColor(Color.WHITE);
		 tvPower.setTextSize(22);
		 
		 // Register time change receiver
	        IntentFilter intentFilter = new IntentFilter();
	        intentFilter.addAction(Intent.ACTION_TIME_TICK);
	        timeChangeReceiver = new TimeChangeReceiver(tvTime,tvDate);
	        this.registerReceiver(timeChangeReceiver, intentFilter);
	        // This flag and the power one pair each registration with the unregister call in
	        // onDestroy.
	        isTimeReceiverRegistered = true;

	        //Set current time and date
	        TimeAndDateSetter timeAndDateSetter = new TimeAndDateSetter(tvTime,tvDate);
	        // ACTION_TIME_TICK only fires at each minute change, so the views are filled once here
	        // rather than staying blank until the first tick.
	        timeAndDateSetter.setTimeAndDate();

	      // Register power change receiver
	        IntentFilter powerFilter = new IntentFilter();
	        powerFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
	        powerChangeReceiver = new PowerChangeReceiver(tvPower,batteryImg, power);
	        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
	        // battery state at once.
	        this.registerReceiver(powerChangeReceiver, powerFilter);
	        isPowerReceiverRegistered = true;
	        
	        zipImageView=findViewById(R.id.zipImageView);
	        zipImageView.setBackgroundResource(IMAGE_UNZIP[0]);
	        
	        zipImageView.setOnTouchListener(new View.OnTouchListener() {
	            @SuppressLint("ClickableViewAccessibility") @Override
	            public boolean onTouch(View v, MotionEvent event) {
	            int imageNo;
	            	// Sizes are read on every event because the view's size is known only after
	            	// layout.
	            	mScreenHeight=zipImageView.getHeight();
	        		mScreenWidth=zipImageView.getWidth();
	        		
	        		// only the middle fifth of the view reacts to the zipper drag
	        		mStartWidthRange=(mScreenWidth/5)*2;
	        		mEndWidthRange=(mScreenWidth/5)*3;
	        		

	        		// Down, up and move all run the same code, so a tap as well as a drag moves
	        		// the zipper.
	        		switch (event.getAction()) {
	        		case MotionEvent.ACTION_DOWN:
	        		case MotionEvent.ACTION_UP:
	        		case MotionEvent.ACTION_MOVE:
	        		
	        			if(event.getX() >= mStartWidthRange && event.getX() <= mEndWidthRange) {
	        				
	        				// Splits the view height into ten bands: with a height of 1000 the
	        				// band is 100, so a touch at y 450 gives frame 4, and any y of 900 or
	        				// more gives 9 and unlocks.
	        				int splitHeight=mScreenHeight/10;
	        				 imageNo=(int) (event.getY()/splitHeight);
	        				setImage(imageNo);
	        				// A stored false for isSound means sound on, following the settings
	        				// screen.
	        				if(!prefs.getBoolean("isSound", true)) {
								// Each event starts a new player, so the last one is let go first.
								if(myPlayer!=null)
									myPlayer.release();
								myPlayer = MediaPlayer.create(ZipperLockActivity.this, R.raw.zip_sound);
								myPlayer.start();
							}
	        				if(imageNo>=9){
	        					ZipperLockActivity.this.finish();
	        				}
	        			}
	        				break;
	        		
	        		}
	            // Returning true consumes every event, including those outside the middle strip,
	            // so the view keeps receiving the rest of the gesture.
	            return true;
	            }
	        });
	  
	}
	private void setImage(int imageNo)
	{
		// Values 0 to 8 pick the matching frame; anything else, including 9 and above, falls to
		// the fully open frame.
		switch (imageNo) {
		case 0:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[0]);
			break;
		case 1:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[1]);
			break;
		case 2:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[2]);
			break;
        case 3:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[3]);
			break;
        case 4:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[4]);
			break;
		case 5:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[5]);
			break;
		case 6:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[6]);
			break;
		case 7:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[7]);
			break;
		case 8:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[8]);
			break;
		default:
				zipImageView.setBackgroundResource(IMAGE_UNZIP[9]);
				break;
		}
	}
	
	 @Override
	protected void onDestroy() {
		 super.onDestroy();
		// Unregister time change receiver
	        if (isTimeReceiverRegistered) {
	            this.unregisterReceiver(timeChangeReceiver);
	        }
	        //UnRegister power change receiver
	        if(isPowerReceiverRegistered)
	        {
	        	this.unregisterReceiver(powerChangeReceiver);
	        }
	        if(myPlayer!=null)
		     	 myPlayer.release();
	}
	    @Override
		public void onBackPressed() {
			// Returning without calling super makes the back key do nothing, so it cannot dismiss
			// the lock.
			return;
		}
	    
	    
		 /*
		  * This function used to show the google admob banner ad
		  */
		public void setAdmobBannerAds(){
			// The banner view comes from the layout, so this must run after setContentView, as
			// onCreate does.
			adView = this.findViewById(R.id.adView1);
			AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		}
}
