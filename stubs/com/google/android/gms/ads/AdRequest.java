// Stand-in for the ad service's AdRequest (the service can't be had here): only the members this
// app calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
