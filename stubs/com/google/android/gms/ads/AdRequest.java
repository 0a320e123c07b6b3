package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request, built by the forms and handed to AdView and
 * InterstitialAd. It carries nothing: there is no ad server here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
