package com.fennora.animewatch;

import com.google.android.gms.ads.a_2;

final class InterstitialListener extends a_2 {

	@Override
	public void a() {
		// Acts on the static instance, so loadInterstitial must have assigned it first.
		EpisodeActivity.interstitialAd.b();
	}
}
