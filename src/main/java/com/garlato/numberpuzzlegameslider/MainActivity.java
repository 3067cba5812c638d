/*
 * Runs the full-screen main menu. It shows a banner ad and two image buttons, one for letters and
 * one for numbers. A tap first checks connectivity. If online, the tap shows a progress overlay,
 * builds a new interstitial and loads it with the shared request. When the ad loads it is shown;
 * when it closes or fails to load, the overlay hides, the button sound plays and LevelActivity
 * starts with a "cat" extra of "letter" or "number". The listeners and showInterstitial share the
 * mInterstitialAd field, which is replaced on each tap.
 */
package com.garlato.numberpuzzlegameslider;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sdsmdg.tastytoast.TastyToast;

public class MainActivity extends AppCompatActivity {


    ImageView iv_letter,iv_number;
    private MediaPlayer mp;
    AdView mAdView;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial load.
     */
    AdRequest adRequest;
    /**
     * Reassigned on every online tap; showInterstitial always reads the instance built most
     * recently.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Progress overlay that covers the wait between a tap and the ad callbacks.
     */
    RelativeLayout rl_pb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws; the
        // fullscreen flags are set in the same early step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Initializes the ads SDK with the id from resources before any ad is loaded.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        rl_pb=findViewById(R.id.rl_pb);
        // MediaPlayer.create returns an already prepared player, so the callbacks can call start()
        // directly without prepare().
        mp=MediaPlayer.create(this,R.raw.button);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        iv_letter=findViewById(R.id.iv_letter);
        iv_number=findViewById(R.id.iv_number);
        iv_letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the tap does nothing beyond any toast from isInternetOn; the
                // overlay stays hidden and no activity starts.
                if(isInternetOn())
                {
                    rl_pb.setVisibility(View.VISIBLE);
                    mInterstitialAd = new InterstitialAd(MainActivity.this);
                    mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdLoaded() {
                            // A loaded ad is only shown here; navigation waits for onAdClosed so
                            // the level screen opens after the user dismisses the ad.
                            showInterstitial();
                            rl_pb.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAdClosed() {
                            // The close and failure callbacks run the same steps, so the level
                            // screen opens whether or not an ad was seen.
                            rl_pb.setVisibility(View.GONE);
                            mp.start();
                            Intent intent =new Intent(MainActivity.this, LevelActivity.class);
                            // The string "letter" is the only thing telling LevelActivity which
                            // category this button chose.
                            intent.putExtra("cat","letter");
                            startActivity(intent);
                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            rl_pb.setVisibility(View.GONE);
                            mp.start();
                            Intent intent =new Intent(MainActivity.this, LevelActivity.class);
                            intent.putExtra("cat","letter");
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        // Mirrors the letter listener step for step; only the "cat" extra differs, set to
        // "number".
        iv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isInternetOn())
                {
                    rl_pb.setVisibility(View.VISIBLE);
                    mInterstitialAd = new InterstitialAd(MainActivity.this);
                    mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdLoaded() {
                            showInterstitial();
                            rl_pb.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAdClosed() {
                            rl_pb.setVisibility(View.GONE);
                            mp.start();
                            Intent intent =new Intent(MainActivity.this, LevelActivity.class);
                            intent.putExtra("cat","number");
                            startActivity(intent);
                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            rl_pb.setVisibility(View.GONE);
                            mp.start();
                            Intent intent =new Intent(MainActivity.this, LevelActivity.class);
                            intent.putExtra("cat","number");
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }
    /**
     * Returns true when mobile or wifi is connected or connecting; otherwise it returns false
     * and toasts only if either of them reports DISCONNECTED.
     */
    public final boolean isInternetOn() {
        boolean connected=false;
        ConnectivityManager connec = (ConnectivityManager)this.getSystemService(
                this.getBaseContext().CONNECTIVITY_SERVICE);
        // A device without mobile or wifi has no info for it (null), which matches no state.
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobile == null ? null : mobile.getState();
        NetworkInfo.State wifiState = wifi == null ? null : wifi.getState();
        // CONNECTING counts as online, so a network that is still coming up lets the tap go ahead.
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTED)
        {
            connected=true;
        }
        else if(mobileState == NetworkInfo.State.DISCONNECTED ||wifiState == NetworkInfo.State.DISCONNECTED)
        {
            TastyToast.makeText(getApplicationContext(),"Internet connection is required",TastyToast.LENGTH_LONG,TastyToast.ERROR);
        }
        return connected;
    }
    private void showInterstitial() {
        // The isLoaded check guards show(); it is reached only from onAdLoaded, where the ad has
        // just finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
