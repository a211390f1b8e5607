package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest, the same request as b_2 under its plain name.
 */
public class AdRequest extends b_2 {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
