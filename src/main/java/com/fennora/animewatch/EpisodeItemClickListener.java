package com.fennora.animewatch;

import android.view.View;
import android.widget.AdapterView;

class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
	
	final EpisodeHandler episodeHandler;

	EpisodeItemClickListener(EpisodeHandler episodeHandler) {
		this.episodeHandler = episodeHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long arg3) {
		
		// A tap first loads an interstitial ad; the following tap fetches and plays the episode.
		if(episodeHandler.activity.adShown) {
			// Replaces the activity's dialog; VideoHandler dismisses it when the reply arrives.
			episodeHandler.activity.showProgress();
			VideoHandler videoHandler = new VideoHandler(this);
			new VideoFetchThread(this, index, videoHandler).start();
		} else {
			// Only the next tap on an episode reaches the fetch branch.
			EpisodeActivity.loadInterstitial(episodeHandler.activity);
			episodeHandler.activity.adShown = true;
		}
	}

}
