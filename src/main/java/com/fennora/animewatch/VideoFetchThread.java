/*
 * Background thread that resolves the video link for the tapped episode. It picks one of the
 * activity's four server links at random, passes it with the episode's href to
 * ApiClient.fetchVideoLink, and posts the string reply to the given handler as a what=0 message.
 */
package com.fennora.animewatch;

import android.os.Handler;
import android.os.Message;

import com.fennora.model.ApiClient;
import com.fennora.model.EpisodeItem;

import java.util.Random;

class VideoFetchThread extends Thread {

	final EpisodeItemClickListener itemListener;
	final Handler replyHandler;
	final int position;

	VideoFetchThread(EpisodeItemClickListener itemListener, int position, Handler replyHandler) {
		this.itemListener = itemListener;
		this.position = position;
		this.replyHandler = replyHandler;
	}

	public void run() {
		
		Random rand = new Random();
		String url = "";
		// Same 0 to 3 choice as EpisodeFetchThread; for example 0 selects phpLink.
		int val = rand.nextInt(4);
		switch(val) {
		case 0:
			url= itemListener.episodeHandler.activity.phpLink;
			 break;
		case 1:
			url= itemListener.episodeHandler.activity.phpLink1;
			 break;
		case 2:
			url= itemListener.episodeHandler.activity.phpLink2;
			 break;
		case 3:
			url= itemListener.episodeHandler.activity.phpLink3;
			 break;
		}
		// position is the index from the list click, so it indexes episodes in the order the
		// adapter shows them.
		String reply = ApiClient.fetchVideoLink(((EpisodeItem) itemListener.episodeHandler.activity.episodes.get(position)).href, url);
		Message msg = replyHandler.obtainMessage(0, reply);
		replyHandler.sendMessage(msg);
	}
}
