/*
 * Start screen. onCreate loads an interstitial and starts ConfigCheckThread, passing it a
 * MainHandler. isOnline and showNoInternetDialog give a connection test and a prompt whose buttons
 * go to RestartClickListener and CancelClickListener. Any key press clears the image caches before
 * normal key handling.
 */
package com.fennora.animewatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fennora.adapter.MainMenuAdapter;
import com.fennora.model.AnimeStore;
import com.fennora.image.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	/**
	 * Labels for the main menu, in display order.
	 */
	String[] menuItems = new String[] {
			"Online List",
			"Share Our App",
			"Hollywood Cinema App"
	};
	Activity activity;
	MainMenuAdapter menuAdapter;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Static, so any class in the app can reach the same store without a reference to this
	 * activity.
	 */
	public static AnimeStore sharedStore;
	ImageLoader imageLoader;
	boolean online = false;
	InterstitialAd interstitialAd;
	
	/**
	 * True whenever getActiveNetworkInfo returns a network; null means no network is active.
	 */
	final boolean isOnline() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if(activeNetwork != null) {
			return true;
		}
		return false;
	}
	
	final void showNoInternetDialog() {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle("No Internet");
		alertBuilder.setMessage("Please turn on Internet and try again");
		alertBuilder.setPositiveButton("Yes",  new RestartClickListener(this));
		alertBuilder.setNegativeButton("No", new CancelClickListener(this));
		AlertDialog noInternetDialog = alertBuilder.create();
		noInternetDialog.show();
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		prefs = this.getSharedPreferences("com.pgcine.animewatch", Context.MODE_PRIVATE);
		activity = this;
		
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
		
		MainHandler mainHandler = new MainHandler(this);
		new ConfigCheckThread(this, mainHandler).start();
		
		
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		imageLoader = new ImageLoader(getApplicationContext());
		imageLoader.clearCache();
		return super.onKeyDown(keyCode, event);
	}
}
