/*
 * Keeps one interstitial ad and a shared press count and first-time flag for the whole process.
 * Callers read and write the count and flag, and decide when to call showAd. createAd must run
 * first. Until it does, showAd does nothing because there is no ad.
 */
package hk.talrolor.oso.decimalandfractionconvertor;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Singleton that holds the interstitial ad and the Convert press count shared by both converter
 * screens.
 */
public class AdManager {

    private static AdManager instance;

    private InterstitialAd mInterstitialAd;
    /**
     * Starts at 0. setCount stores any value unchecked, so resetting or wrapping it is the
     * caller's job.
     */
    private int count = 0;
    private boolean isFirstTime = true;

    /**
     * Lazily creates the single instance on the first call and returns that same object
     * afterwards. Because of this, count and isFirstTime are shared by every caller.
     */
    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /**
     * Each call replaces any earlier ad and its listener. Reloading on close keeps one ad queued
     * after each show.
     */
    public void createAd(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // load the next ad, so one is ready for the next fifth press
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // The first load starts at once, so an ad can be ready before the first press.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing if createAd has not run or no ad has loaded yet. A skipped show is not queued
     * for later.
     */
    public void showAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) mInterstitialAd.show();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getIsFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }
}
