/*
 * Serves as the game's main menu: it loads a banner ad, requests a rewarded video ad, makes sure
 * every score key exists in the shared preference store, and on the first run opens the intro
 * screen over itself. After the layout is measured it scales the two score labels from the button
 * holder's height and fills them with the stored best level and high score. onResume refills those
 * labels whenever the menu returns to the front. Three public methods start the normal, survival
 * and category screens.
 */
package com.tallaren.mathgame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MainActivity extends AppCompatActivity {

    int screenHeight;
    int screenWidth;
    int btnWidth;
    LinearLayout.LayoutParams btnParams;
    LinearLayout motherLL;
    LinearLayout btnHolder;
    LinearLayout btnHolderNew;
    TextView titleTxt;
    Button btnNormal;
    Button btnSurvival;
    Button btnCategories;
    int btnHolderWidth;
    int btnHolderHeight;
    int newHolderWidth;
    int newHolderHeight;
    int btnHeight;
    SharedPreferences gameSharedPrefs;
    TextView tvBestLvl;
    TextView tvHighScore;
    AdView adView;
    boolean adOpened = false;
    InterstitialAd interstitialAd;
    RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The rewarded ad object is kept in mAd so loadRewardedVideoAd can check and load it,
        // which means it has to be fetched before that call below.
        mAd = MobileAds.getRewardedVideoAdInstance(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        Log.i("width of screen : ", String.valueOf(screenWidth));
        screenHeight = displayMetrics.heightPixels;
        Log.i("height of screen : ", String.valueOf(screenHeight));

        loadRewardedVideoAd();
        gameSharedPrefs = getSharedPreferences("sharedPrefs",Context.MODE_PRIVATE);

        // Seeding runs only for a missing key, so a later launch never resets a saved score;
        // bestAddLvl is written before the intro starts, which makes its absence mark only the
        // very first launch.
        if (!gameSharedPrefs.contains("bestAddLvl")){
            SharedPreferences.Editor myEdits = gameSharedPrefs.edit();
            // commit() writes synchronously, so the key already exists if onCreate runs again,
            // e.g. after a rotation, and the intro is not opened a second time.
            myEdits.putInt("bestAddLvl",0).commit();
            // First run: the intro opens over the menu and closes back to it.
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
        }

        if (!gameSharedPrefs.contains("bestSubLvl")){
            SharedPreferences.Editor myEdits = gameSharedPrefs.edit();
            myEdits.putInt("bestSubLvl",0).commit();
        }
        if (!gameSharedPrefs.contains("bestMulLvl")){
            SharedPreferences.Editor myEdits = gameSharedPrefs.edit();
            myEdits.putInt("bestMulLvl",0).commit();
        }
        if (!gameSharedPrefs.contains("bestDivLvl")){
            SharedPreferences.Editor myEdits = gameSharedPrefs.edit();
            myEdits.putInt("bestDivLvl",0).commit();
        }

        // bestLvl and highScore are the two values the menu labels show.
        if (!gameSharedPrefs.contains("bestLvl")){
            SharedPreferences.Editor myEdits = gameSharedPrefs.edit();
            myEdits.putInt("bestLvl",0).commit();
        }
        if (!gameSharedPrefs.contains("highScore")){
            SharedPreferences.Editor myEdits = gameSharedPrefs.edit();
            myEdits.putInt("highScore",0).commit();
        }

        motherLL = (LinearLayout)findViewById(R.id.motherLL);
        btnHolder = (LinearLayout)findViewById(R.id.BtnHolder);
        btnHolderNew =(LinearLayout) findViewById(R.id.btnHolderNew);
        btnNormal = (Button)findViewById(R.id.normal);
        btnSurvival = (Button)findViewById(R.id.survival);
        btnCategories = (Button)findViewById(R.id.categs);
        titleTxt = (TextView)findViewById(R.id.titleTxt);
        tvBestLvl = (TextView)findViewById(R.id.tvBestLevel);
        tvHighScore = (TextView)findViewById(R.id.tvHighScore);

        // Sizes are only known after layout, so measure once the holder is laid out
        btnHolder.post(new Runnable() {
            @Override
            public void run() {
                btnHolderWidth = btnHolder.getWidth();
                btnHolderHeight = btnHolder.getHeight();
                newHolderWidth = btnHolderNew.getWidth();
                newHolderHeight = btnHolderNew.getHeight();
                Log.i("btnHolderHeight : ", String.valueOf(newHolderWidth));

                btnWidth = newHolderWidth;

                // Button height is the holder height plus a fifth, using integer division, e.g.
                // 203 px gives 203 + 40 = 243.
                btnHeight = newHolderHeight + newHolderHeight/5;
                // Text size in sp is a tenth of the holder's pixel height, e.g. 200 px gives 20 sp
                // for both labels.
                tvBestLvl.setTextSize(newHolderHeight/10);
                tvHighScore.setTextSize(newHolderHeight/10);

                Log.i( "btnHeight : ", String.valueOf(btnHeight));

                // The labels are filled here as well as in onResume, with the same keys and the
                // same text.
                int bestLvl = gameSharedPrefs.getInt("bestLvl",0);
                tvBestLvl.setText("Your Best Level is : " + String.valueOf(bestLvl));
                int highScore = gameSharedPrefs.getInt("highScore",0);
                tvHighScore.setText("Your High Score is : " + String.valueOf(highScore));

            }
        });


    }


    public void openNormal(View v){

        Intent intent = new Intent(this, NormalActivity.class);
        startActivity(intent);
    }

    public void openSurvival(View v){
        Intent intent = new Intent(this, SurvivalActivity.class);
        startActivity(intent);
    }

    public void openCategs(View v){
        Intent intent = new Intent(this, CategoryActivity.class);
        startActivity(intent);
    }

    /**
     * Only requests a new ad when none is loaded, so calling this again while one is ready does
     * nothing.
     */
    public void loadRewardedVideoAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }
    }

    /**
     * Runs on every return to the menu, e.g. after a screen opened from here closes, so a new best
     * level or high score shows without a restart; the views were looked up in onCreate, which
     * always runs first.
     */
    @Override
    protected void onResume() {

        int bestLvl = gameSharedPrefs.getInt("bestLvl",0);
        tvBestLvl.setText("Your Best Level is : " + String.valueOf(bestLvl));
        int highScore = gameSharedPrefs.getInt("highScore",0);
        tvHighScore.setText("Your High Score is : " + String.valueOf(highScore));

        super.onResume();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
