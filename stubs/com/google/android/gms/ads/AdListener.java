// Stand-in for the ad service's listener (ad services are not rebuilt here): the stand-in never calls it.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
