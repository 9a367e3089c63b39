/*
 * Shows the four single-operation categories, lets the player open the addition, subtraction,
 * multiplication or division game, and shows the stored best level for each. onCreate loads a
 * banner ad, opens the shared preference store and looks up the views. onResume then reads the
 * four best-level keys and writes them into the labels, so a record set in a category game shows
 * up on return. Each open method starts one category screen on top of this one.
 */
package com.tallaren.mathgame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallaren.mathgame.Categories.AdditionActivity;
import com.tallaren.mathgame.Categories.DivisionActivity;
import com.tallaren.mathgame.Categories.MultiplicationActivity;
import com.tallaren.mathgame.Categories.SubtractionActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class CategoryActivity extends AppCompatActivity {

    int screenHeight;
    int screenWidth;
    int btnWidth;
    LinearLayout.LayoutParams btnParams;
    LinearLayout motherLL;
    LinearLayout btnHolder;
    LinearLayout btnHolderNew;
    TextView titleTxt;
    Button btnAddition;
    Button btnSubtraction;
    Button btnDivision;
    Button btnMultiplication;
    int btnHolderWidth;
    int btnHolderHeight;
    int newHolderWidth;
    int newHolderHeight;
    int btnHeight;
    SharedPreferences gameSharedPrefs;
    int bestAddLvl;
    int bestSubLvl;
    int bestMultLvl;
    int bestDivLvl;
    TextView tvBestAddLvl;
    TextView tvBestSubLvl;
    TextView tvBestMulLvl;
    TextView tvBestDivLvl;
    AdView adView;
    boolean adOpened = false;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        motherLL = (LinearLayout)findViewById(R.id.motherLL);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // MODE_PRIVATE keeps the file to this app; the name matches the main menu's store, which
        // seeds the four best-level keys read in onResume.
        gameSharedPrefs = getSharedPreferences("sharedPrefs",Context.MODE_PRIVATE);

        btnHolder = (LinearLayout)findViewById(R.id.BtnHolder);
        btnHolderNew =(LinearLayout) findViewById(R.id.btnHolderNew);
        btnAddition = (Button)findViewById(R.id.btnAddition);
        btnSubtraction = (Button)findViewById(R.id.btnSubtraction);
        btnDivision = (Button)findViewById(R.id.btnDivision);
        btnMultiplication = (Button)findViewById(R.id.btnMultiplication);
        // These labels must exist in the layout, because onResume writes to them on every resume
        // without a null check.
        tvBestAddLvl = (TextView)findViewById(R.id.tvBestAddLevel);
        tvBestSubLvl = (TextView)findViewById(R.id.tvBestSubLevel);
        tvBestMulLvl = (TextView)findViewById(R.id.tvBestMulLevel);
        tvBestDivLvl = (TextView)findViewById(R.id.tvBestDivLevel);

    }


    /**
     * Public, void and taking a View, the signature a layout onClick attribute needs; the four
     * open methods differ only in the target class, and the started screen stacks above this one,
     * so Back returns here and triggers onResume.
     */
    public void openAddition(View v){
        Intent intent = new Intent(this, AdditionActivity.class);
        startActivity(intent);
    }

    public void openSubtraction(View v){
        Intent intent = new Intent(this, SubtractionActivity.class);
        startActivity(intent);
    }

    public void openMultiplication(View v){
        Intent intent = new Intent(this, MultiplicationActivity.class);
        startActivity(intent);
    }

    public void openDivision(View v){
        Intent intent = new Intent(this, DivisionActivity.class);
        startActivity(intent);
    }

    /**
     * Runs after onCreate and again each time the screen comes back to the front, so the labels
     * follow any best level a category game saved; a key missing from the store reads as 0, e.g. a
     * fresh install shows "Your Best Level is : 0".
     */
    @Override
    protected void onResume() {

        bestAddLvl = gameSharedPrefs.getInt("bestAddLvl",0);
        bestSubLvl = gameSharedPrefs.getInt("bestSubLvl",0);
        // The key is bestMulLvl, not the field's spelling; it has to match the key the main menu
        // seeds.
        bestMultLvl = gameSharedPrefs.getInt("bestMulLvl",0);
        bestDivLvl = gameSharedPrefs.getInt("bestDivLvl",0);
        tvBestAddLvl.setText("Your Best Level is : " + String.valueOf(bestAddLvl));
        tvBestSubLvl.setText("Your Best Level is : " + String.valueOf(bestSubLvl));
        tvBestMulLvl.setText("Your Best Level is : " + String.valueOf(bestMultLvl));
        tvBestDivLvl.setText("Your Best Level is : " + String.valueOf(bestDivLvl));

        super.onResume();
    }
}
