/*
 * Opens the tapped entry. It reads the link from filteredAnimes when a search is active, else from
 * allAnimes, and passes it on as the URL extra.
 */
package com.fennora.animewatch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennora.model.AnimeItem;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ListHandler handler;

    ListItemClickListener(ListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // The position indexes whichever list the adapter shows, so filtered must match the
        // adapter in use. For example, after a search a tap at position 2 reads filteredAnimes[2].
        // Links containing the checked substring open in WebActivity, and all others open in
        // EpisodeActivity.
        if ((handler.activity.filtered ? handler.activity.filteredAnimes : handler.activity.allAnimes).get(pos).link.contains("myanimelist")) {
            Intent intent = new Intent(handler.activity, WebActivity.class);
            if (handler.activity.filtered) {
                intent.putExtra("URL", handler.activity.filteredAnimes.get(pos).link);
            } else {
                intent.putExtra("URL", handler.activity.allAnimes.get(pos).link);
            }
            handler.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(handler.activity, EpisodeActivity.class);
            if (handler.activity.filtered) {
                intent.putExtra("URL", handler.activity.filteredAnimes.get(pos).link);
            } else {
                intent.putExtra("URL", handler.activity.allAnimes.get(pos).link);
            }
            handler.activity.startActivity(intent);
        }
    }
}
