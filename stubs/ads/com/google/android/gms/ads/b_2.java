package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (obfuscated name), which no registry reached here serves.
 */
public class b_2 {
}
