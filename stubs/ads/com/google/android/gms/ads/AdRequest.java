package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest, built through its Builder.
 */
public class AdRequest {

	public static class Builder {

		/**
		 * Builds an empty request; the SDK's Builder also has setters such as addKeyword.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
