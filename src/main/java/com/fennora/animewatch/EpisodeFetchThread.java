/*
 * Background thread that fetches the episode list for the activity's anime from one of four server
 * links picked at random. It reports back through the activity's handler: what=1 with the list, or
 * what=0 when any exception is thrown.
 */
package com.fennora.animewatch;

import android.os.Message;

import com.fennora.model.ApiClient;

import java.util.ArrayList;
import java.util.Random;

class EpisodeFetchThread extends Thread {
	
	final EpisodeActivity activity;

	EpisodeFetchThread(EpisodeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ArrayList episodes = new ArrayList();
		try {
			String url = "";
			Random rand = new Random();
			// nextInt(4) yields 0 to 3, so each link is equally likely; for example 2 selects
			// phpLink2.
			int val = rand.nextInt(4);
			switch(val) {
			case 0:
				url= activity.phpLink;
				 break;
			case 1:
				url= activity.phpLink1;
				 break;
			case 2:
				url= activity.phpLink2;
				 break;
			case 3:
				url= activity.phpLink3;
				 break;
			}
			episodes = ApiClient.fetchEpisodes(activity.animeUrl, url);
			Message msg = activity.handler.obtainMessage(1, episodes);
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(0);
		}
	}
}
