/*
 * Runs a division quiz: each level shows a random dividend and divisor and six coloured option
 * views, one holding the quotient cut to two decimals and five holding nearby wrong values.
 * onCreate binds the views and starts banner and rewarded-video ads. It then waits for the first
 * layout pass to size the text and colour the options before calling setLevel for the first
 * question. ClickOption takes the tapped option and either advances lvl, spends a life and
 * redraws, or shows the loss dialog. onResume acts on that dialog's outcome, and the pause, stop
 * and destroy callbacks keep the best level in shared preferences.
 */
package com.tallaren.mathgame.Categories;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallaren.mathgame.R;
import com.tallaren.mathgame.ViewDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Acts as its own rewarded-video listener; of the listener callbacks below, only
 * onRewardedVideoAdClosed does any work.
 */
public class DivisionActivity extends AppCompatActivity implements RewardedVideoAdListener {

    LinearLayout linLayoutMain;

    AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Rewarded-video instance, obtained in onCreate and loaded through loadRewardedVideoAd
     * whenever it holds no loaded video.
     */
    RewardedVideoAd mAd;
    /**
     * Shows the loss dialog; its closed, watched-video and video-canceled flags are read back in
     * onResume to decide whether play resumes or the activity finishes.
     */
    ViewDialog viewDialog = new ViewDialog();
    /**
     * One-shot flag: onResume sets it after a watched video, and the next setLevel call consumes
     * it by resetting lives to 2.
     */
    boolean isWatched = false;

    LinearLayout layoutTop;
    int layoutTopWidth;
    int layoutTopHeight;

    LinearLayout layoutNum;
    int layoutNumWidth;
    int layoutNumHeight;

    LinearLayout layoutAns;
    int layoutAnsWidth;

    LinearLayout layoutOper;

    LinearLayout layoutOptions;
    int layoutOptionWidth;
    int layoutOptionHeight;

    TextView normLevel;

    TextView normNum1;
    TextView normNum2;

    TextView normAns;
    TextView normEqual;

    TextView normOper;

    TextView lifeCount;
    ImageView heartImg;

    TextView option1;
    int opt1HolderWidth;

    TextView option2;
    int opt2HolderWidth;

    TextView option3;
    int opt3HolderWidth;

    TextView option4;
    int opt4HolderWidth;

    int layoutAndHeight;
    int layoutMainHeight;

    int layoutMainWidth;

    LinearLayout optionsRow1;
    LinearLayout optionsRow2;

    TextView option5;
    int opt5HolderWidth;

    TextView option6;
    int opt6HolderWidth;

    String opt1, opt2, opt3, opt4, opt5, opt6;

    /**
     * answer holds the correct option's text and is compared with a tapped option's text by plain
     * string equality, so it must be in the same Double.toString form that setLevel writes into
     * the options.
     */
    String num1, num2, oper, ans, answer;
    String resNum1, resNum2, resOper, resAns;
    String finAnswer;

    String resOpt1, resOpt2, resOpt3, resOpt4, resOpt5, resOpt6;

    /**
     * Current level, 1 at the start; it rises only on a correct answer and picks the operand range
     * in setLevel.
     */
    int lvl;
    int screenWidth, screenHeight;
    /**
     * Remaining lives, 5 at the start and 2 after a watched video; reaching 0 in ClickOption ends
     * the game with the dialog.
     */
    int lives;

    /**
     * Exclusive upper bounds for the random dividend and divisor, set per level tier in setLevel.
     */
    int n1,n2;

    /**
     * One-shot flags set by ClickOption just before it calls setLevel, which plays the matching
     * flash and clears the flag.
     */
    boolean isCorrect = false;
    boolean isWrong = false;

    /**
     * Holds currentLvl, the level a resumed game continues from, and bestDivLvl, the highest level
     * reached.
     */
    SharedPreferences gameSharedPrefs;
    
    /**
     * Sets up ads, screen metrics, saved state and view references, then defers all sizing and the
     * first question to a runnable posted on the main layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The rewarded video is loaded up front so it is already loaded when a loss offers it.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        if (!mAd.isLoaded()){
            loadRewardedVideoAd();
        }



        // The screen width in pixels chooses the text-size band below and scales every text size
        // and the heart image.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        gameSharedPrefs = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);

        lvl = 1;
        lives = 5;
        // A new game saves its first level, so a continue never resumes an earlier game's level.
        gameSharedPrefs.edit().putInt("currentLvl", lvl).commit();

        linLayoutMain = findViewById(R.id.normMainLinLayout);

        layoutTop = findViewById(R.id.normalLayoutTop);
        layoutNum = findViewById(R.id.normLayoutNum);

        layoutAns = findViewById(R.id.normalLayoutAns);

        layoutOptions = findViewById(R.id.normalOptionHolder);


        normLevel = findViewById(R.id.lvlNormal);

        normNum1 = findViewById(R.id.normalNum1);
        normNum2 = findViewById(R.id.normalNum2);
        normEqual = findViewById(R.id.normalEqual);


        normAns = findViewById(R.id.normalAns);
        normOper = findViewById(R.id.normalOper);


        lifeCount = findViewById(R.id.lifeCount);
        heartImg = findViewById(R.id.livesImg);


        option1 = findViewById(R.id.normaloption1);
        option2 = findViewById(R.id.normaloption2);
        option3 = findViewById(R.id.normaloption3);
        option4 = findViewById(R.id.normaloption4);
        option5 = findViewById(R.id.normaloption5);
        option6 = findViewById(R.id.normaloption6);


        // The posted runnable runs after layout, so getWidth returns measured sizes rather than 0.
        // It also assigns optionsRow1 and optionsRow2, which setLevel reads, so the first setLevel
        // call must stay at the end of this runnable.
        linLayoutMain.post(new Runnable() {
            @Override
            public void run() {

                layoutTopWidth = layoutTop.getWidth();
                layoutTopHeight = layoutTop.getHeight();


                layoutOptionWidth = layoutOptions.getWidth();

                // Each band divides screenWidth by fixed divisors and passes the integer result to
                // setTextSize. For example, a 1080 px wide screen falls in the 800 to 1100 band,
                // giving the level label 1080/28 = 38, the operands 1080/23 = 46 and the options
                // 1080/32 = 33.
                if(screenWidth > 1450){

                    opt1HolderWidth = layoutOptionWidth / 3;


                    normLevel.setTextSize(screenWidth / 37);
                    normNum1.setTextSize(screenWidth / 28);
                    normNum2.setTextSize(screenWidth / 28);
                    normOper.setTextSize(screenWidth / 28);
                    normEqual.setTextSize(screenWidth / 28);

                    lifeCount.setTextSize(screenWidth / 37);
                    lifeCount.setText(String.valueOf(lives));

                    // The heart is screenWidth/11 wide and screenWidth/10 tall with weight 1; at
                    // 1080 px that is 98 by 108.
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, screenWidth / 10, 1f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 28);

                    option1.setTextSize(screenWidth / 43);
                    option2.setTextSize(screenWidth / 43);
                    option3.setTextSize(screenWidth / 43);
                    option4.setTextSize(screenWidth / 43);
                    option5.setTextSize(screenWidth / 43);
                    option6.setTextSize(screenWidth / 43);


                }else if(screenWidth > 1100 && screenWidth <= 1450){

                    opt1HolderWidth = layoutOptionWidth / 3;


                    normLevel.setTextSize(screenWidth / 37);
                    normNum1.setTextSize(screenWidth / 28);
                    normNum2.setTextSize(screenWidth / 28);
                    normOper.setTextSize(screenWidth / 28);
                    normEqual.setTextSize(screenWidth / 28);

                    lifeCount.setTextSize(screenWidth / 37);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, screenWidth / 10, 1f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 28);

                    option1.setTextSize(screenWidth / 43);
                    option2.setTextSize(screenWidth / 43);
                    option3.setTextSize(screenWidth / 43);
                    option4.setTextSize(screenWidth / 43);
                    option5.setTextSize(screenWidth / 43);
                    option6.setTextSize(screenWidth / 43);

                }else if(screenWidth <= 800 && screenWidth > 480){

                    opt1HolderWidth = layoutOptionWidth / 3;


                    normLevel.setTextSize(screenWidth / 21);
                    normNum1.setTextSize(screenWidth / 16);
                    normNum2.setTextSize(screenWidth / 16);
                    normOper.setTextSize(screenWidth / 16);
                    normEqual.setTextSize(screenWidth / 16);


                    lifeCount.setTextSize(screenWidth / 21);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, screenWidth / 10, 1f);
                    heartImg.setLayoutParams(imgParams);


                    normAns.setTextSize(screenWidth / 16);

                    option1.setTextSize(screenWidth / 24);
                    option2.setTextSize(screenWidth / 24);
                    option3.setTextSize(screenWidth / 24);
                    option4.setTextSize(screenWidth / 24);
                    option5.setTextSize(screenWidth / 24);
                    option6.setTextSize(screenWidth / 24);


                }else if(screenWidth <= 480){

                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 18);
                    normNum1.setTextSize(screenWidth / 15);
                    normNum2.setTextSize(screenWidth / 15);
                    normOper.setTextSize(screenWidth / 15);
                    normEqual.setTextSize(screenWidth / 15);

                    lifeCount.setTextSize(screenWidth / 18);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, screenWidth / 10, 1f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 20);

                    option1.setTextSize(screenWidth / 26);
                    option2.setTextSize(screenWidth / 26);
                    option3.setTextSize(screenWidth / 26);
                    option4.setTextSize(screenWidth / 26);
                    option5.setTextSize(screenWidth / 26);
                    option6.setTextSize(screenWidth / 26);


                }else if(screenWidth <= 1100 && screenWidth>800){

                    opt1HolderWidth = layoutOptionWidth / 3;


                    normLevel.setTextSize(screenWidth / 28);
                    normNum1.setTextSize(screenWidth / 23);
                    normNum2.setTextSize(screenWidth / 23);
                    normOper.setTextSize(screenWidth / 23);
                    normEqual.setTextSize(screenWidth / 23);

                    lifeCount.setTextSize(screenWidth / 28);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, screenWidth / 10, 1f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 32);

                    option1.setTextSize(screenWidth / 32);
                    option2.setTextSize(screenWidth / 32);
                    option3.setTextSize(screenWidth / 32);
                    option4.setTextSize(screenWidth / 32);
                    option5.setTextSize(screenWidth / 32);
                    option6.setTextSize(screenWidth / 32);


                }else {

                    opt1HolderWidth = layoutOptionWidth / 3;


                    normLevel.setTextSize(screenWidth / 28);
                    normNum1.setTextSize(screenWidth / 23);
                    normNum2.setTextSize(screenWidth / 23);
                    normOper.setTextSize(screenWidth / 23);
                    normEqual.setTextSize(screenWidth / 23);

                    lifeCount.setTextSize(screenWidth / 28);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, screenWidth / 10, 1f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 32);

                    option1.setTextSize(screenWidth / 32);
                    option2.setTextSize(screenWidth / 32);
                    option3.setTextSize(screenWidth / 32);
                    option4.setTextSize(screenWidth / 32);
                    option5.setTextSize(screenWidth / 32);
                    option6.setTextSize(screenWidth / 32);



                }

                // The options holder's first two children are the two rows. setLevel splits its
                // six answers at index 3, so each row is expected to hold three option views.
                optionsRow1 = (LinearLayout) layoutOptions.getChildAt(0);
                optionsRow2 = (LinearLayout) layoutOptions.getChildAt(1);

                int[] rainbow = getApplicationContext().getResources().getIntArray(R.array.rainbow);
                int n = rainbow.length;
                Random random = new Random();


                // The loop bound comes from row 1 alone and the same index is used in row 2, so
                // row 2 needs at least as many children as row 1.
                for (int i = 0; i <optionsRow1.getChildCount() ; i++) {
                    TextView option = (TextView) optionsRow1.getChildAt(i);


                    GradientDrawable border = new GradientDrawable();


                    // Each option gets an independently drawn colour from the rainbow array, so
                    // colours can repeat. This runs only once, so the colours stay fixed for the
                    // whole activity.
                    int index = random.nextInt(n);
                    border.setColor(rainbow[index]);
                    border.setStroke(8, Color.parseColor("#c25c5c5c"));


                    option.setBackground(border);

                    option.setTypeface(option.getTypeface(), Typeface.BOLD);
                    option.setTextColor(Color.parseColor("#ffffff"));


                    // This local named option1 hides the field of the same name; the field is not
                    // changed here.
                    TextView option1 = (TextView) optionsRow2.getChildAt(i);

                    GradientDrawable border2 = new GradientDrawable();


                    index = random.nextInt(n);

                    border2.setColor(rainbow[index]);
                    border2.setStroke(8, Color.parseColor("#c25c5c5c"));


                    option1.setBackground(border2);

                    option1.setTypeface(option1.getTypeface(), Typeface.BOLD);
                    option1.setTextColor(Color.parseColor("#ffffff"));
                }

                setLevel(lvl);

            }
        });


    }

    /**
     * Builds and shows one question for the given level. It first plays the flash for the last
     * answer, restores lives after a watched video and may request an interstitial. It then draws
     * the operands, computes the truncated quotient, places it at a random slot among five
     * distinct distractors and writes all six into the option views.
     */
    public void setLevel(int lvl){
        Animation fadeIn = new AlphaAnimation(0,1);




        // ClickOption hides the layout before calling here; it is shown again with a short fade.
        linLayoutMain.setVisibility(View.VISIBLE);

        fadeIn.setDuration(200);
        linLayoutMain.setAnimation(fadeIn);






        // Wrong-answer flash: the life counter shows a red -1, then after one second it returns to
        // the current lives in normAns's text colour.
        if(isWrong){


            isWrong = false;

            lifeCount.setText("-1");
            lifeCount.setTextColor(Color.parseColor("#ff0000"));


            lifeCount.setVisibility(View.INVISIBLE);


            fadeIn.setDuration(300);
            lifeCount.setVisibility(View.VISIBLE);
            lifeCount.setAnimation(fadeIn);


            // Used only as a one-second delay; with equal total and interval, onTick does nothing
            // and onFinish carries the restore.
            new CountDownTimer(1000,1000){

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    lifeCount.setTextColor(normAns.getTextColors());

                    lifeCount.setVisibility(View.INVISIBLE);
                    lifeCount.setText(String.valueOf(lives));

                    Animation fadeIn = new AlphaAnimation(0,1);



                    fadeIn.setDuration(300);
                    lifeCount.setVisibility(View.VISIBLE);
                    lifeCount.setAnimation(fadeIn);

                }
            }.start();


        }


        // Correct-answer flash: the level label turns green, then after one second it returns to
        // normAns's text colour with the new level.
        if(isCorrect){


            isCorrect = false;

            normLevel.setTextColor(Color.parseColor("#FF00F204"));
            normLevel.setVisibility(View.INVISIBLE);

            fadeIn.setDuration(300);
            normLevel.setVisibility(View.VISIBLE);
            normLevel.setAnimation(fadeIn);


            new CountDownTimer(1000,1000){

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    normLevel.setTextColor(normAns.getTextColors());

                    normLevel.setVisibility(View.INVISIBLE);
                    // lvl here is setLevel's parameter, which hides the field, so the label shows
                    // the level this call was made with.
                    normLevel.setText("Level : " + String.valueOf(lvl));

                    Animation fadeIn = new AlphaAnimation(0,1);
                    fadeIn.setDuration(300);
                    normLevel.setVisibility(View.VISIBLE);
                    normLevel.setAnimation(fadeIn);

                }
            }.start();


        }





        // Runs after the loss dialog reports a watched video, so play continues with 2 lives
        // instead of the 0 that ended the game.
        if(isWatched){

            lives = 2;
            lifeCount.setText(String.valueOf(lives));

            isWatched = false;

        }

        // An interstitial is requested on every 17th level and shown as soon as it loads.
        // Once a level: ClickOption saves currentLvl after this call, so a retry or a continue at
        // the same level finds it saved.
        if(lvl % 17 == 0 && gameSharedPrefs.getInt("currentLvl", 0) != lvl){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }



                @Override
                public void onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                }
            });
        }

        normLevel.setText("Level : " + String.valueOf(lvl));
        normAns.setText("??");

        Random random = new Random();

        // Tiers by level: 1 to 5 draws operands from 0 to 9, up to 25 from 0 to 19, up to 55 from
        // 0 to 49, up to 85 from 0 to 99, and beyond that from 0 to 999. For example, level 30
        // gives n1 = n2 = 50.
        if(lvl <= 5){

            n1 = 10;
            n2 = 10;

        }else if(lvl > 5 && lvl <= 25){

            n1 = 20;
            n2 = 20;

        }else if(lvl > 25 && lvl <= 55){

            n1 = 50;
            n2 = 50;

        }else if(lvl > 55 && lvl <= 85){

            n1 = 100;
            n2 = 100;

        }else{

            n1 = 1000;
            n2 = 1000;

        }

        num1 = String.valueOf(random.nextInt(n1));
        num2 = String.valueOf(random.nextInt(n2));

        // A drawn divisor of 0 becomes 1, which makes 1 twice as likely as any other divisor. A
        // dividend of 0 is kept and gives the answer 0.0.
        if(Integer.parseInt(num2) == 0){
            num2 = "1";
        }
        oper = "/";
        ans = "??";

        // The quotient lies between 0 and 999, a range that Double.toString prints in plain
        // decimal form, so the text always contains a dot for the split below.
        answer = String.valueOf(Double.parseDouble(num1) / Double.parseDouble(num2));


        // Cuts the quotient to at most two decimals without rounding. For example, 7/3 prints as
        // 2.3333333333333335 and becomes 2.33, while 8/4 prints as 2.0 and is kept as 2.0.
        if(answer.contains(".")){
            String[] sep = answer.split(Pattern.quote("."));

            if(sep[1].length() > 1)
                answer = sep[0] + "." + sep[1].charAt(0) + sep[1].charAt(1);
            else
                answer = sep[0] + "." + sep[1].charAt(0);

        }


        // randPos picks which of the six slots, 0 to 5, receives the correct answer.
        int m = 6;

        Random rand = new Random();
        int randPos = rand.nextInt(m);



        double[] answers = new double[6];

        for (int i = 0; i < answers.length; i++) {

            if(i != randPos) {

                // A distractor is the answer minus a whole number from 0 to 9 plus one from 0 to
                // 12, so it lies between 9 below and 12 above the answer and can be negative; the
                // fractional part is carried over. For example, 2.33 with draws 4 and 7 gives
                // 5.33.
                answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);
                String temp = String.valueOf(answers[i]);

                String[] sep = temp.split(Pattern.quote("."));

                // The same two-decimal cut as the answer gets, so distractors print with as few
                // decimals as the correct option.
                if (sep[1].length() > 1)
                    answers[i] = Double.parseDouble(sep[0] + "." + sep[1].charAt(0) + sep[1].charAt(1));
                else
                    answers[i] = Double.parseDouble(sep[0] + "." + sep[1].charAt(0));


                // A distractor equals the answer only when both random draws match. The loop below
                // keeps redrawing until the two differ.
                if (answers[i] == Double.parseDouble(answer) && i != randPos) {

                    while (answers[i] == Double.parseDouble(answer)) {

                        answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);
                        temp = String.valueOf(answers[i]);

                        sep = temp.split(Pattern.quote("."));

                        if (sep[1].length() > 1)
                            answers[i] = Double.parseDouble(sep[0] + "." + sep[1].charAt(0) + sep[1].charAt(1));
                        else if (sep[1].length() == 1)
                            answers[i] = Double.parseDouble(sep[0] + "." + sep[1].charAt(0));
                        else
                            answers[i] = Double.parseDouble(sep[0] + ".0");


                    }
                }


                // Earlier slots include the correct value when randPos is below i, and the
                // explicit answer check covers the case where it is placed later. The offsets
                // range from -9 to +12, giving 21 non-zero values, which is enough for five
                // distinct distractors, so the redraws end.
                for (int j = 0; j < i; j++) {
                    //we have to include equality check with result value as well that's why we have both conditions
                    if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                        //reduce value of i so loop will continue the same,
                        //will generate in same index again
                        i--;
                        break;
                    }
                }

            }else{

                // answer already carries at most two decimals from the earlier cut, so this split
                // leaves its value unchanged.
                String[] sep = answer.split(Pattern.quote("."));

                if(sep[1].length() > 1)
                    answer = sep[0] + "." + sep[1].charAt(0) + sep[1].charAt(1);
                else
                    answer = sep[0] + "." + sep[1].charAt(0);

                answers[i] = Double.parseDouble(answer);
                // keep the answer in the same text form as the option shown for it
                answer = String.valueOf(answers[i]);

            }
        }

        // Slots 0 to 2 go to row 1 and slots 3 to 5 go to row 2 at index i - 3. This covers all
        // six answers only when row 1 has exactly three children.
        for (int i = 0; i < optionsRow1.getChildCount() * 2; i++) {

            if(i< 3){
                TextView option1 = (TextView) optionsRow1.getChildAt(i);

                option1.setText(String.valueOf(answers[i]));
            }else{

                int j = i - 3;
                TextView option1 = (TextView) optionsRow2.getChildAt(j);

                option1.setText(String.valueOf(answers[i]));
            }
        }



            normNum1.setText(num1);
            normNum2.setText(num2);
            normOper.setText(oper);
            normAns.setText(ans);


        opt1 = option1.getText().toString();
        opt2 = option2.getText().toString();
        opt3 = option3.getText().toString();
        opt4 = option4.getText().toString();
        opt5 = option5.getText().toString();
        opt6 = option6.getText().toString();


    }

    /**
     * Requests a video only when none is loaded, so calling it again while one is ready does
     * nothing.
     */
    public void loadRewardedVideoAd(){
        if(!mAd.isLoaded()){
            mAd.loadAd("ca-app-pub-0000000000000000/0000000002",new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Starts loading the next video as soon as the current one is closed.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Handles a tap on an option view. It hides the main layout until setLevel shows it again,
     * then compares the tapped text with answer as strings.
     */
    public void ClickOption(View v){
        //getting value from the whatever text view we clicked
        TextView t = (TextView) v;
        String txt = t.getText().toString();



        linLayoutMain.setVisibility(View.INVISIBLE);

        //Comparing value
        if(txt.equals(answer)){


            // isCorrect must be set before setLevel runs, because setLevel reads and clears it to
            // play the green level flash.
            lvl++;
            isCorrect = true;
            setLevel(lvl);
            // currentLvl is saved at the start and on a correct answer. commit writes it before
            // returning.
            gameSharedPrefs.edit().putInt("currentLvl",lvl).commit();

        }else {
            // The counter briefly shows the new lives value; when setLevel follows, its
            // wrong-answer flash replaces it with -1 and then restores it.
            lives--;
            lifeCount.setText(String.valueOf(lives));
            isWrong = true;

            if(lives > 0){
                setLevel(lvl);
            }else{

                // At 0 lives no new question is drawn and the main layout stays hidden. The dialog
                // receives the level reached, and its outcome is handled in onResume.
                viewDialog.showDialog(this,"You Lost You Reached Level " + lvl,lvl);

            }


        }

    }

    @Override
    protected void onResume() {

        // After the loss dialog closes with a watched video, play resumes from the saved level.
        // Clearing the closed flag stops this from running on every later resume.
        if(viewDialog.isClosed() && viewDialog.isWatchedVid()){

            viewDialog.setClosed(false);

            isWatched = true;
            setLevel(gameSharedPrefs.getInt("currentLvl", 0));

        }

        // A canceled video after the dialog closes ends the activity instead of resuming play.
        if( viewDialog.isVideoCanceled() && viewDialog.isClosed()){

            finish();

        }

        super.onResume();
    }

    /**
     * Stores lvl as the best level only when it beats the saved value. onStop and onDestroy repeat
     * the same check, so only the first of them writes a new record and the rest find nothing to
     * change.
     */
    @Override
    protected void onPause() {


        if(lvl > gameSharedPrefs.getInt("bestDivLvl",0)){
            gameSharedPrefs.edit().putInt("bestDivLvl",lvl).commit();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        if(lvl > gameSharedPrefs.getInt("bestDivLvl",0)){
            gameSharedPrefs.edit().putInt("bestDivLvl",lvl).commit();
        }

        super.onDestroy();
    }

    @Override
    protected void onStop() {

        if(lvl > gameSharedPrefs.getInt("bestDivLvl",0)){
            gameSharedPrefs.edit().putInt("bestDivLvl",lvl).commit();
        }

        super.onStop();
    }
}
