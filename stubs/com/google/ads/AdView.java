package com.google.ads;

/** Stand-in for the ads SDK's banner: requests and shows no ad. */
public class AdView extends android.widget.RelativeLayout {
    public AdView(android.app.Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
    }
}
