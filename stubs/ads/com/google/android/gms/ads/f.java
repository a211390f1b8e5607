package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad (obfuscated name). Loading makes it loaded at once and
 * tells the listener; showing uses the loaded ad up and displays nothing.
 */
public class f {

	private a_2 listener;
	private boolean loaded;
	private boolean shown;

	public f(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(b_2 request) {
		loaded = true;
		if (listener != null) {
			listener.a();
		}
	}

	public void loadAd(AdRequest request) {
		a(request);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void b() {
		show();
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
