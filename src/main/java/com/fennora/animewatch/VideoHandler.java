/*
 * Receives the video link from VideoFetchThread on the main thread and dismisses the progress
 * dialog. A non-null link opens in an ACTION_VIEW intent typed video/mp4, so any installed player
 * that takes that type can play it; a null link shows an error toast.
 */
package com.fennora.animewatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class VideoHandler extends Handler {

	final EpisodeItemClickListener itemListener;

	VideoHandler(EpisodeItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	
	public void handleMessage(Message msg) {
		
		itemListener.episodeHandler.activity.progressDialog.dismiss();
		 String mp4File = (String) msg.obj;
		if(mp4File != null) {
			 Intent intent = new Intent(Intent.ACTION_VIEW);
			 // NEW_TASK lets the player start in its own task.
			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse(mp4File), "video/mp4");
			itemListener.episodeHandler.activity.activity.startActivity(intent);
			// Cleared so the next episode tap loads another interstitial first.
			itemListener.episodeHandler.activity.adShown = false;
		} else {
			Toast.makeText(itemListener.episodeHandler.activity.getApplicationContext(), "Error in loading data", Toast.LENGTH_LONG).show();
		}
	}
}
