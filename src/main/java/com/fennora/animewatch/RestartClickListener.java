/*
 * Dialog callback that restarts MainActivity by finishing it and relaunching it with its own
 * intent.
 */
package com.fennora.animewatch;

import android.content.DialogInterface;
import android.content.Intent;

class RestartClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RestartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent is read before finish, so the relaunch keeps the original action and extras.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
