/*
 * Main-thread receiver for LoadListThread. On success it puts the fetched anime list into a new
 * adapter and wires up the search button and item taps. It dismisses the progress dialog before
 * anything else, so the spinner closes whether or not loading worked.
 */
package com.fennora.animewatch;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.fennora.adapter.VideoListAdapter;
import com.fennora.model.AnimeItem;
import com.fennora.model.ConfigLoader;
import com.pgcine.animewatch.R;

import java.util.ArrayList;

class ListHandler extends Handler {

    final ListActivity activity;

    ListHandler(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        // Message 0 means the fetch threw. A null payload means the fetcher returned null. Either
        // way the list view is left untouched.
        if (msg.what == 0 || msg.obj == null) {
            Toast.makeText(activity.activity, "Error in loading data", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.initialSelection = false;
        ConfigLoader.loadAd((AdView) activity.findViewById(R.id.adView));
        activity.allAnimes = (ArrayList<AnimeItem>) msg.obj;
        activity.adapter = new VideoListAdapter(activity.activity, activity.allAnimes);
        activity.actionButton = (Button) activity.findViewById(R.id.btnSearch);
        // Listeners get this handler so they can later reach the activity's lists through it.
        activity.actionButton.setOnClickListener(new SearchButtonListener(this));
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new ListItemClickListener(this));
    }
}
