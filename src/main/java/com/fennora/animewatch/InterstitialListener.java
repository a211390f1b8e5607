/*
 * Shows the shared EpisodeActivity interstitial as soon as it loads.
 */
package com.fennora.animewatch;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {

	@Override
	public void onAdLoaded() {
		EpisodeActivity.interstitialAd.show();
	}
}
