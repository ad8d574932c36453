package com.valvavio.FeelMyLoveMarathi;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application: it hands out the one analytics tracker and holds the state that the
 * screens share while the app runs.
 */
public class ApplicationContext extends Application {
    private static final String TRACKING_ID = "UA-00000000-0";
    private static ApplicationContext instance;
    // Position in the list handed to Main2Activity of the message it shows.
    public static int selectedMessageIndex;
    public static boolean justFromActivity;
    // While true the cards show the searched term highlighted instead of rewriting links.
    public static boolean isSearchStarted;
    public static String searchingText = "";
    // Title of the chosen category; empty until one is chosen, never null.
    public static String selectedMenuTitle = "";
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ApplicationContext getInstance() {
        return instance;
    }

    /**
     * Made on first use and shared by every screen.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return mTracker;
    }
}
