/*
 * Delayed task that makes the activity's web view visible; PageWebViewClient posts it after each
 * page finishes loading.
 */
package com.fennora.animewatch;

import android.view.View;

class ShowViewRunnable implements Runnable {
    final PageWebViewClient owner;

    ShowViewRunnable(PageWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.webView.setVisibility(View.VISIBLE);
    }
}
