package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. Loading makes it loaded at once and tells the
 * listener; showing uses the loaded ad up and displays nothing.
 */
public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;
	private boolean shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls onAdLoaded at once, whereas the SDK loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			shown = true;
			loaded = false;
		}
	}

	/** Whether an ad has been shown: what a user would have seen. */
	public boolean wasShown() {
		return shown;
	}
}
