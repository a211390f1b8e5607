/*
 * Filters the full anime list by the typed title, swaps in an adapter over the matches and closes
 * the dialog.
 */
package com.fennora.animewatch;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fennora.adapter.VideoListAdapter;
import com.fennora.model.AnimeItem;

import java.util.ArrayList;

class SearchSubmitListener implements View.OnClickListener {

    final SearchButtonListener parent;
    final EditText searchInput;
    final Dialog dialog;

    SearchSubmitListener(SearchButtonListener parent, EditText searchInput, Dialog dialog) {
        this.parent = parent;
        this.searchInput = searchInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        parent.listHandler.activity.filteredAnimes = new ArrayList<AnimeItem>();
        // Matching is a case-insensitive substring test on each title. An empty query matches
        // every item, so the filtered list then holds the whole list.
        for (AnimeItem item : parent.listHandler.activity.allAnimes) {
            if (item.title.toLowerCase().contains(searchInput.getText().toString().toLowerCase())) {
                parent.listHandler.activity.filteredAnimes.add(item);
            }
        }
        parent.listHandler.activity.adapter = new VideoListAdapter(parent.listHandler.activity.activity, parent.listHandler.activity.filteredAnimes);
        parent.listHandler.activity.listView.setAdapter(parent.listHandler.activity.adapter);
        // filtered stays true after any search, so later item taps read filteredAnimes; nothing
        // here sets it back.
        parent.listHandler.activity.filtered = true;
        dialog.dismiss();
    }
}
