package com.google.ads;

/** Stand-in for the ads SDK's ad sizes. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
