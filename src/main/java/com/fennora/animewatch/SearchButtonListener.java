/*
 * Opens the search dialog from the list screen's search button. It hands the text field and the
 * dialog to SearchSubmitListener, which does the filtering.
 */
package com.fennora.animewatch;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pgcine.animewatch.R;

class SearchButtonListener implements View.OnClickListener {

    final ListHandler listHandler;

    SearchButtonListener(ListHandler listHandler) {
        this.listHandler = listHandler;
    }

    @Override
    public void onClick(View view) {
        // A fresh dialog is built on every tap, so nothing carries over between searches.
        final Dialog dialog = new Dialog(listHandler.activity.activity);
        dialog.setTitle("Movie's title");
        dialog.setContentView(R.layout.search_dialog);
        EditText searchInput = (EditText) dialog.findViewById(R.id.txtFind);
        Button submit = (Button) dialog.findViewById(R.id.btnOK);
        submit.setOnClickListener(new SearchSubmitListener(this, searchInput, dialog));
        dialog.show();
    }
}
