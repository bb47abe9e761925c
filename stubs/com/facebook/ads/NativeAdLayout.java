package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network type of this name, which no registry here serves.
 * The app only declares fields of it.
 */
public class NativeAdLayout {
}
