package com.appodeal.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Appodeal ad SDK, which no registry here serves. It shows no ad: it only keeps
 * the ad types that it was asked to show.
 */
public class Appodeal {

    public static final List<Integer> shown = new ArrayList<>();

    public static void show(Activity activity, int adTypes) {
        shown.add(adTypes);
    }
}
