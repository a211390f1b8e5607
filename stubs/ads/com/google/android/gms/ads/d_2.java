package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request builder (obfuscated name): a() builds a request.
 */
public class d_2 {

	public b_2 a() {
		return new b_2();
	}
}
