/*
 * Click callback for the error dialog's OK button; it does nothing itself, so the dialog just
 * closes as alert buttons do by default.
 */
package com.fennora.animewatch;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final PageWebViewClient owner;

    EmptyClickListener(PageWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
