/*
 * Only onAdLoaded is declared here; the SDK's AdListener also has onAdFailedToLoad, onAdOpened and
 * onAdClosed.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener: onAdLoaded() is called when an ad has loaded.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
