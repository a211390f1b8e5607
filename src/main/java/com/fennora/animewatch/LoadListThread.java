/*
 * Worker thread that fetches the anime list from one of two configured links and posts the result
 * to the activity's listHandler.
 */
package com.fennora.animewatch;

import android.os.Message;

import com.fennora.model.AnimeItem;
import com.fennora.model.ApiClient;

import java.util.ArrayList;

class LoadListThread extends Thread {

    final ListActivity activity;

    LoadListThread(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<AnimeItem> animes = new ArrayList<AnimeItem>();
        try {
            // enabled selects listLink; otherwise listLinkTemp is used.
            if (activity.enabled) {
                animes = ApiClient.fetchAnimeList(activity.listLink);
            } else {
                animes = ApiClient.fetchAnimeList(activity.listLinkTemp);
            }
            // what 1 marks success, but animes can still be null when fetchAnimeList failed
            // internally, and ListHandler checks for that.
            Message msg = activity.listHandler.obtainMessage(1, animes);
            activity.listHandler.sendMessage(msg);
        } catch (Exception e) {
            activity.listHandler.sendEmptyMessage(0);
        }
    }
}
