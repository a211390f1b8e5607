/*
 * Dialog button callback that cancels the clicked dialog, which dismisses it and fires any cancel
 * listener set on it.
 */
package com.fennora.animewatch;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
