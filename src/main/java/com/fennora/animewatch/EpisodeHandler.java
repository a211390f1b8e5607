/*
 * Runs on the main thread and turns fetch results into UI. what=0 shows a short error toast; any
 * other value dismisses the progress dialog, stores msg.obj as the episode list, inflates the
 * layout, loads the banner ad and binds an EpisodeAdapter with a click listener.
 */
package com.fennora.animewatch;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.fennora.adapter.EpisodeAdapter;
import com.fennora.model.ConfigLoader;
import com.google.android.gms.ads.AdView;
import com.pgcine.animewatch.R;

import java.util.ArrayList;

class EpisodeHandler extends Handler {
	
	final EpisodeActivity activity;

	EpisodeHandler(EpisodeActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		if(msg.what == 0) {
			Toast.makeText(activity.activity, "Error in loading data", Toast.LENGTH_SHORT).show();
		} else {
			activity.progressDialog.dismiss();
			activity.episodes = (ArrayList) msg.obj;
			// The layout is set only here, so the list and ad views exist only after the first
			// non-zero message.
			activity.setContentView(R.layout.activity_episode);
			activity.episodeList = (ListView) activity.findViewById(R.id.listEpisode);
			ConfigLoader.loadAd((AdView) activity.findViewById(R.id.adView));
			// A null list still leaves the layout inflated, but binds no adapter and shows a long
			// toast instead.
			if(activity.episodes != null) {
				activity.adapter = new EpisodeAdapter(activity.activity, activity.episodes);
				activity.episodeList.setAdapter(activity.adapter);
				activity.episodeList.setOnItemClickListener(new EpisodeItemClickListener(this));
			} else {
				Toast.makeText(activity.getApplicationContext(), "Error in loading data", Toast.LENGTH_LONG).show();
			}
		}
	}
}
