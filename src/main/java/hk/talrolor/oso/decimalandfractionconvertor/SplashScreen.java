package hk.talrolor.oso.decimalandfractionconvertor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Splash activity that holds the user for four seconds, shows an interstitial ad if one has loaded
 * by then, and otherwise opens MainActivity directly.
 */
public class SplashScreen extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });

        //Initializing
        mInterstitialAd = new InterstitialAd(this);

        //Set the adUnitId
        String adUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
        mInterstitialAd.setAdUnitId(adUnitId);

        //Load it
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The listener is attached after loadAd, so a load that completes very quickly may not
        // reach onAdLoaded; the timer below checks isLoaded instead of relying on this callback.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            // Closing the ad is the only route to MainActivity once show() has been called, so
            // removing this call leaves the user on the splash screen.
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                proceedToMainPage();
            }
        });

        // after 4 seconds show the ad if it is ready, otherwise go straight to the main page
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A failed or slow load just means isLoaded is false at four seconds, and the app
                // moves on without the ad.
                if(mInterstitialAd != null && mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else proceedToMainPage();

            }
        }, 4000);
    }

    /** Leaving the splash before four seconds drops the pending timer, so it opens nothing. */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * finish removes the splash from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    public void proceedToMainPage(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
