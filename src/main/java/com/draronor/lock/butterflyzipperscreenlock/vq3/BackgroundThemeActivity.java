/*
 * Shows eight backgrounds in a grid and saves the drawable resource id of the tapped one under
 * "selecttheme" in the "lock_prefs" preferences. The settings and lock screens read that value
 * back, with bg1 as the default. The activity returns RESULT_OK with an empty intent, so the
 * caller must read the choice from preferences, not from the result data. An interstitial ad
 * starts loading in onCreate and shows itself once it has loaded.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class BackgroundThemeActivity extends Activity {
	/**
	 * Items are added in grid order, so the position the click listener receives indexes this list
	 * directly.
	 */
	private List<ThemeItem> themeItems = new ArrayList<ThemeItem>();
	SharedPreferences prefs;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backgroundtheme);
		setAdMobInterstitialAds();
		
		
		GridView gridView = findViewById(R.id.gridview);
		
		themeItems.add(new ThemeItem("Butterfly1", R.drawable.bg1));
		themeItems.add(new ThemeItem("Butterfly2", R.drawable.bg2));
		themeItems.add(new ThemeItem("Butterfly3", R.drawable.bg3));
		themeItems.add(new ThemeItem("Butterfly4", R.drawable.bg4));
		themeItems.add(new ThemeItem("Butterfly5", R.drawable.bg5));
		themeItems.add(new ThemeItem("Butterfly6", R.drawable.bg6));
		themeItems.add(new ThemeItem("Butterfly7", R.drawable.bg7));
		themeItems.add(new ThemeItem("Butterfly8", R.drawable.bg8));
		gridView.setAdapter(new MyAdapter(this, themeItems));
		prefs = getSharedPreferences("lock_prefs", MODE_PRIVATE);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
            	ThemeItem item= themeItems.get(position);
            	SharedPreferences.Editor editor = prefs.edit();
            	editor.putInt("selecttheme",item.getDrawable());
        		// commit writes synchronously, so the new id is stored before finish and the
        		// caller's result handler reads the updated value.
        		editor.commit();
                setResult(RESULT_OK, new Intent());
                
        		finish();
            }
        });
	
	}
	
	
	public void  onResume() {
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/*
	 * This function used to show the google admob interstitial ad
	 */
	public void setAdMobInterstitialAds(){
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
        .build();
        interstitial.loadAd(adRequest);
 
        // The ad is shown the moment it finishes loading, with no further user action.
        interstitial.setAdListener(new AdListener() {
                   public void onAdLoaded() {
                        super.onAdLoaded();
                      	interstitial.show();
                      
                  
                }
           });
	}
}
