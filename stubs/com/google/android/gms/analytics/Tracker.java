// Stand-in for the Google Analytics tracker, which no registry serves: there is no analytics
// server here, so each hit is written to the log under the tag "Tracker".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i("Tracker", trackingId + " screen=" + screenName + " " + params);
    }
}
