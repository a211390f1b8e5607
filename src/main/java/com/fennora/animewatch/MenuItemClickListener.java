/*
 * Handles taps on the main menu. While the remote config's change flag is "yes", every tap shows
 * the update dialog instead. Otherwise the row index picks the action: 0 opens the anime list, 1
 * shares the store page and 2 opens the configured app link.
 */
package com.fennora.animewatch;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.fennora.model.UpdateDialog;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final MainHandler handler;

    MenuItemClickListener(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long l) {
        if (MainActivity.sharedStore.change.equals("yes")) {
            UpdateDialog.showUpdateDialog(handler.activity.activity, MainActivity.sharedStore.changeLink);
        } else {
            switch (index) {
                case 0:
                    // online is set only by ConfigCheckThread, so a start without a connection
                    // shows the no-internet dialog instead of the list.
                    if (handler.activity.online) {
                        Intent intent = new Intent(handler.activity.getApplicationContext(), ListActivity.class);
                        handler.activity.startActivity(intent);
                    } else {
                        handler.activity.showNoInternetDialog();
                    }
                    break;
                case 1:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>https://play.google.com/store/apps/details?id=com.pgcine.animewatch</p>"));
                    sendIntent.setType("text/html");
                    // The chooser lets the user pick any app that accepts a text/html share.
                    handler.activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
                    break;
                case 2:
                    handler.activity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.sharedStore.appLink)));
                    break;
                // Rows past index 2 do nothing.
                default:
                    break;
            }
        }
    }
}
