/*
 * Lists anime items and filters them by the genre spinner. onCreate inflates the layout, reads
 * list links and an enable flag from preferences, shows a progress dialog and either starts
 * LoadListThread or posts a retained list to ListHandler as a what=1 message. filterByGenre builds
 * a new VideoListAdapter over either the full list or a fresh filtered copy, and records in
 * filtered which one is shown.
 */
package com.fennora.animewatch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.fennora.adapter.VideoListAdapter;
import com.fennora.model.AnimeItem;
import com.fennora.model.ConfigLoader;
import com.google.android.gms.ads.AdView;
import com.pgcine.animewatch.R;

import java.util.ArrayList;
import java.util.Iterator;

public class ListActivity extends Activity {
	
	ListView listView;
	VideoListAdapter adapter;
	ProgressDialog progressDialog;
	Handler listHandler;
	Activity activity;
	/**
	 * allAnimes is the full loaded list kept across rotation; filteredAnimes is rebuilt on each
	 * filter call.
	 */
	ArrayList<AnimeItem> allAnimes, filteredAnimes;
	/**
	 * initialSelection starts true, so GenreSelectListener ignores position 0 until this flag is
	 * cleared.
	 */
	boolean enabled, initialSelection = true, filtered = false;
	private SharedPreferences prefs;
	String listLink;
	String listLinkTemp;
	private Spinner genreSpinner;
	Button actionButton;
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(activity, "Showing data..", "Please wait", true, true);
	}
	
	/**
	 * Needs allAnimes and listView set. For example "OnGoing" keeps items whose onGoing equals
	 * "Yes", so "yes" is left out; any other label besides "All" and "Most Popular" keeps items
	 * whose genres contains the label.
	 */
	final void filterByGenre(String value) {
		if(value.equals("All")) {
			// "All" binds allAnimes itself instead of a copy and clears filtered.
			adapter = new VideoListAdapter(activity, allAnimes);
			listView.setAdapter(adapter);
			filtered = false;
		} else if(value.equals("Most Popular")){
			filteredAnimes = new ArrayList();
			Iterator iterator = allAnimes.iterator();
			while(iterator.hasNext()) {
				AnimeItem tmp = (AnimeItem) iterator.next();
					if(tmp.popular.equals("Yes")) {
						filteredAnimes.add(tmp);
					}
				}
				adapter = new VideoListAdapter(activity, filteredAnimes);
				listView.setAdapter(adapter);
				filtered = true;
		} else if(value.equals("OnGoing")){
			filteredAnimes = new ArrayList();
			Iterator iterator = allAnimes.iterator();
			while(iterator.hasNext()) {
				AnimeItem tmp = (AnimeItem) iterator.next();
					if(tmp.onGoing.equals("Yes")) {
						filteredAnimes.add(tmp);
					}
				}
				adapter = new VideoListAdapter(activity, filteredAnimes);
				listView.setAdapter(adapter);
				filtered = true;
		} else {
			filteredAnimes = new ArrayList();
			Iterator iterator = allAnimes.iterator();
			while(iterator.hasNext()) {
				AnimeItem tmp = (AnimeItem) iterator.next();
				if(tmp.genres.contains(value)) {
					filteredAnimes.add(tmp);
				}
			}
			adapter = new VideoListAdapter(activity, filteredAnimes);
			listView.setAdapter(adapter);
			filtered = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first so the findViewById calls below find the ad, list and spinner.
		setContentView(R.layout.activity_list);
		ConfigLoader.loadAd((AdView) findViewById(R.id.adView));
		listView = (ListView) findViewById(R.id.videoList);
		
		try {
			// Null on a fresh start, which leads to a network load below.
			allAnimes = (ArrayList) getLastNonConfigurationInstance();
		} catch (NullPointerException e) {
			
		}
		prefs = this.getSharedPreferences("com.pgcine.animewatch", Context.MODE_PRIVATE);
		listLink = prefs.getString("List Link", "");
		listLinkTemp = prefs.getString("List Link Temp", "");
		enabled = prefs.getBoolean("Enable", false);
		activity = this;
		
		showProgress();
		
		genreSpinner = (Spinner) findViewById(R.id.spinnerGenre);
		genreSpinner.setOnItemSelectedListener(new GenreSelectListener(this));
		// Created before LoadListThread starts, so the thread has a handler to post to.
		listHandler = new ListHandler(this);
		// Loads only when nothing was retained; a retained list goes to the handler as a loaded one.
		if(allAnimes == null) {
			new LoadListThread(this).start();
		} else {
			listHandler.sendMessage(listHandler.obtainMessage(1, allAnimes));
		}
	}
	
	/**
	 * Keeps the full, unfiltered list across a rotation; which filter was shown is not carried
	 * over.
	 */
	public Object onRetainNonConfigurationInstance() {
		return allAnimes;
	}
	
}
