/*
 * Shows the episode list for one anime, whose page address arrives as the "URL" intent extra.
 * onCreate reads four server links from preferences, shows a progress dialog, then either starts
 * an EpisodeFetchThread or, after a configuration change, posts the retained list straight to
 * EpisodeHandler as a what=1 message. The handler, the fetch threads and the click listeners all
 * read and write this activity's package fields, so the links, animeUrl and handler must be set
 * before any thread starts.
 */
package com.fennora.animewatch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.fennora.adapter.EpisodeAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class EpisodeActivity extends Activity {
	
	/**
	 * Raw list filled by EpisodeHandler; VideoFetchThread reads the element at the tapped position
	 * and casts it to EpisodeItem.
	 */
	ArrayList episodes;
	EpisodeAdapter adapter;
	ListView episodeList;
	Activity activity;
	ProgressDialog progressDialog;
	Handler handler;
	private SharedPreferences prefs;
	public static InterstitialAd interstitialAd;
	String phpLink, phpLink1, phpLink2, phpLink3, animeUrl;
	/**
	 * Set on the first tap of an episode and cleared by VideoHandler after a video intent is
	 * launched.
	 */
	boolean adShown = false;
	
	final void showProgress() {
		progressDialog = ProgressDialog.show(activity, "Showing data..", "Please wait", true, true);
	}
	
	/**
	 * Replaces the shared static ad on each call; InterstitialListener shows it as soon as it
	 * finishes loading.
	 */
	public static void loadInterstitial(Activity activity) {
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitialAd.setAdListener(new InterstitialListener());
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// A missing key gives an empty string, and that string is then what the fetch threads pass
		// to ApiClient as the server link.
		prefs = this.getSharedPreferences("com.pgcine.animewatch", Context.MODE_PRIVATE);
		phpLink = prefs.getString("PhpLink", "");
		phpLink1 = prefs.getString("PhpLink1", "");
		phpLink2 = prefs.getString("PhpLink2", "");
		phpLink3 = prefs.getString("PhpLink3", "");
		
		Bundle b = getIntent().getExtras();
		if(b != null) {
			animeUrl = b.getString("URL");
		}
		
		try {
			// Null on a fresh start, which leads to a network fetch below.
			episodes = (ArrayList) getLastNonConfigurationInstance();
		} catch (NullPointerException e) {
			
		}
		
		// EpisodeHandler dismisses this dialog when a what=1 message arrives.
		showProgress();
		
		// Created before the thread starts because EpisodeFetchThread reads activity.handler to
		// report its result.
		handler = new EpisodeHandler(this);
		
		if(episodes == null) {
			new EpisodeFetchThread(this).start();
		} else {
			handler.sendMessage(handler.obtainMessage(1, episodes));
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		return episodes;
	}
}
