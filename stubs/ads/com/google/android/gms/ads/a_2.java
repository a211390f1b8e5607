package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener (obfuscated name): a() is called when an ad has loaded.
 */
public abstract class a_2 {

	public void a() {
	}
}
