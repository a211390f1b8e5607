/*
 * Delayed task that shows the main screen's interstitial ad and does nothing if the ad has not
 * finished loading.
 */
package com.fennora.animewatch;

class MenuDelayRunnable implements Runnable {
    final MainHandler owner;

    MenuDelayRunnable(MainHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.interstitialAd.isLoaded()) {
            owner.activity.interstitialAd.show();
        }
    }
}
