/*
 * Dialog button handler that ignores which dialog and button fired it and opens its stored link
 * through an ACTION_VIEW intent started from the given activity.
 */
package com.fennora.model;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenLinkClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String link;

    OpenLinkClickListener(Activity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
