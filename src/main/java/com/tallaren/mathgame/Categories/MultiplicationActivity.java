/*
 * Runs a multiplication quiz: each level shows two random factors and six answer buttons, one of
 * which holds their product. onCreate sets up banner and rewarded ads and saves level 1 as
 * currentLvl. Once the layout is measured, it sizes text by screen width, colors the buttons and
 * calls setLevel. ClickOption either advances the level or takes a life and calls setLevel again,
 * opening the ViewDialog when lives reach zero. The flags isCorrect, isWrong and isWatched carry
 * the last outcome into the next setLevel, and preferences keep currentLvl for resuming after a
 * rewarded video and bestMulLvl as the record.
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
 * Registered in onCreate as the rewarded video's listener; of its callbacks only
 * onRewardedVideoAdClosed does any work, requesting the next video.
 */
public class MultiplicationActivity extends AppCompatActivity implements RewardedVideoAdListener{

    //Window layout
    int layoutMainHeight, layoutMainWidth, layoutTopHeight, layoutTopWidth, layoutOptionHeight, layoutOptionWidth, layoutAndHeight, layoutAnsWidth, layoutNumWidth, layoutNumHeight;
    /**
     * linLayoutMain is hidden on each click and faded back in by setLevel; layoutOptions holds the
     * two rows of option buttons.
     */
    LinearLayout layoutAns, layoutNum, layoutTop, layoutOptions, layoutOper, linLayoutMain;
    int opt1HolderWidth, opt2HolderWidth, opt3HolderWidth, opt4HolderWidth, opt5HolderWidth, opt6HolderWidth;

    TextView normEqual, lifeCount;
    TextView normNum1, normNum2, normOper, normLevel, normAns;
    TextView option1, option2, option3, option4, option5, option6;
    String finAnswer;
    /**
     * answer keeps the product in Double.toString form, such as "56.0", because ClickOption
     * compares it as a string with option text written by String.valueOf(double).
     */
    String num1, num2, oper, ans, opt1, opt2, opt3, opt4, opt5, opt6, answer;
    /**
     * n1 and n2 are exclusive upper bounds for the two factors, picked per level in setLevel;
     * lives starts at 5 in onCreate.
     */
    int n1, n2, screenWidth, screenHeight, lvl, lives;
    LinearLayout optionsRow1, optionsRow2;
    ImageView heartImg;
    /**
     * Game-over dialog; onResume reads its closed, watched and canceled flags to decide whether
     * play resumes or the activity finishes.
     */
    ViewDialog viewDialog = new ViewDialog();
    String resNum1, resNum2, resOper, resAns, resOpt1, resOpt2, resOpt3, resOpt4, resOpt5, resOpt6;
    SharedPreferences gameSharedPrefs;
    /**
     * Each flag is set by a click or by onResume and cleared by the next setLevel, which plays the
     * matching effect.
     */
    boolean isWatched = false, isCorrect = false, isWrong = false;
    InterstitialAd interstitialAd;
    AdView adView;
    RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The rewarded video is requested only when the shared instance has none loaded, and again
        // each time one closes.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        if(!mAd.isLoaded()){
            loadRewardedVideoAd();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixel width, used below both to choose a size band and as the base of every text size.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Holds currentLvl, used for resuming, and bestMulLvl, the record for this game.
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

        //Transition texts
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

        // Posting defers this until after the first layout pass, so getWidth returns measured
        // sizes rather than zero. setLevel runs at the end because it needs optionsRow1 and
        // optionsRow2, which are assigned only here.
        linLayoutMain.post(new Runnable() {
            @Override
            public void run() {
                layoutTopWidth = layoutTop.getWidth();
                layoutTopHeight = layoutTop.getHeight();
                layoutOptionWidth = layoutOptions.getWidth();
                // Each text size is screenWidth divided by the band's divisor using integer
                // division, then passed to setTextSize in sp. A 1080-pixel screen falls in the
                // 800–1100 band: level and lives get 1080/28 = 38, factors and sign get 1080/23 =
                // 46, and answer and options get 1080/32 = 33.
                if(screenWidth > 1450) {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 37);
                    normNum1.setTextSize(screenWidth / 28);
                    normNum2.setTextSize(screenWidth / 28);
                    normOper.setTextSize(screenWidth / 28);
                    normEqual.setTextSize(screenWidth / 28);
                    lifeCount.setTextSize(screenWidth / 37);
                    lifeCount.setText(String.valueOf(lives));
                    // The heart is screenWidth/11 wide and screenWidth/10 tall in every band, so
                    // 98 by 108 on a 1080-pixel screen.
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                            screenWidth / 11,
                            screenWidth / 10,
                            1.0f
                    );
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
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                            screenWidth / 11,
                            screenWidth / 10,
                            1.0f
                    );
                    heartImg.setLayoutParams(imgParams);
                    normAns.setTextSize(screenWidth / 28);
                    option1.setTextSize(screenWidth / 43);
                    option2.setTextSize(screenWidth / 43);
                    option3.setTextSize(screenWidth / 43);
                    option4.setTextSize(screenWidth / 43);
                    option5.setTextSize(screenWidth / 43);
                    option6.setTextSize(screenWidth / 43);

                } else if(screenWidth <= 800 && screenWidth > 480) {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 21);
                    normNum1.setTextSize(screenWidth / 16);
                    normNum2.setTextSize(screenWidth / 16);
                    normOper.setTextSize(screenWidth / 16);
                    normEqual.setTextSize(screenWidth / 16);
                    lifeCount.setTextSize(screenWidth / 21);
                    lifeCount.setText(String.valueOf(lives));
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                            screenWidth / 11,
                            screenWidth / 10,
                            1.0f
                    );
                    heartImg.setLayoutParams(imgParams);
                    normAns.setTextSize(screenWidth / 16);
                    option1.setTextSize(screenWidth / 24);
                    option2.setTextSize(screenWidth / 24);
                    option3.setTextSize(screenWidth / 24);
                    option4.setTextSize(screenWidth / 24);
                    option5.setTextSize(screenWidth / 24);
                    option6.setTextSize(screenWidth / 24);
                } else if(screenWidth <= 480){
                    opt1HolderWidth = layoutOptionWidth / 3;
                    normLevel.setTextSize(screenWidth / 18);
                    normNum1.setTextSize(screenWidth / 15);
                    normNum2.setTextSize(screenWidth / 15);
                    normOper.setTextSize(screenWidth / 15);
                    normEqual.setTextSize(screenWidth / 15);
                    lifeCount.setTextSize(screenWidth / 18);
                    lifeCount.setText(String.valueOf(lives));
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                            screenWidth / 11,
                            screenWidth / 10,
                            1.0f
                    );
                    heartImg.setLayoutParams(imgParams);
                    normAns.setTextSize(screenWidth / 20);
                    option1.setTextSize(screenWidth / 26);
                    option2.setTextSize(screenWidth / 26);
                    option3.setTextSize(screenWidth / 26);
                    option4.setTextSize(screenWidth / 26);
                    option5.setTextSize(screenWidth / 26);
                    option6.setTextSize(screenWidth / 26);
                } else if(screenWidth <= 1100 && screenWidth > 800) {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 28);
                    normNum1.setTextSize(screenWidth / 23);
                    normNum2.setTextSize(screenWidth / 23);
                    normOper.setTextSize(screenWidth / 23);
                    normEqual.setTextSize(screenWidth / 23);
                    lifeCount.setTextSize(screenWidth / 28);
                    lifeCount.setText(String.valueOf(lives));
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                            screenWidth / 11,
                            screenWidth / 10,
                            1.0f
                    );
                    heartImg.setLayoutParams(imgParams);
                    normAns.setTextSize(screenWidth / 32);
                    option1.setTextSize(screenWidth / 32);
                    option2.setTextSize(screenWidth / 32);
                    option3.setTextSize(screenWidth / 32);
                    option4.setTextSize(screenWidth / 32);
                    option5.setTextSize(screenWidth / 32);
                    option6.setTextSize(screenWidth / 32);
                } else{
                    opt1HolderWidth = layoutOptionWidth / 3;
                    normLevel.setTextSize(screenWidth / 28);
                    normNum1.setTextSize(screenWidth / 23);
                    normNum2.setTextSize(screenWidth / 23);
                    normOper.setTextSize(screenWidth / 23);
                    normEqual.setTextSize(screenWidth / 23);
                    lifeCount.setTextSize(screenWidth / 28);
                    lifeCount.setText(String.valueOf(lives));
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                            screenWidth / 11,
                            screenWidth / 10,
                            1.0f
                    );
                    heartImg.setLayoutParams(imgParams);
                    normAns.setTextSize(screenWidth / 32);
                    option1.setTextSize(screenWidth / 32);
                    option2.setTextSize(screenWidth / 32);
                    option3.setTextSize(screenWidth / 32);
                    option4.setTextSize(screenWidth / 32);
                    option5.setTextSize(screenWidth / 32);
                    option6.setTextSize(screenWidth / 32);
                }

                // The options holder's first two children are taken as the two button rows;
                // setLevel writes the answers into these fields.
                optionsRow1 = (LinearLayout) layoutOptions.getChildAt(0);
                optionsRow2 = (LinearLayout) layoutOptions.getChildAt(1);

                int [] rainbow = getApplicationContext().getResources().getIntArray(R.array.rainbow);
                int n = rainbow.length;
                Random random = new Random();

                // Row two is read at the same index as row one, so it needs at least as many
                // children. Each button gets its own random rainbow color, repeats allowed, plus
                // an 8-pixel gray border and bold white text.
                for(int i=0; i < optionsRow1.getChildCount(); i++){
                    TextView option = (TextView) optionsRow1.getChildAt(i);
                    GradientDrawable border = new GradientDrawable();
                    int index = random.nextInt(n);
                    border.setColor(rainbow[index]);
                    border.setStroke(8, Color.parseColor("#c25c5c5c"));
                    option.setBackground(border);
                    option.setTypeface(option.getTypeface(), Typeface.BOLD);
                    option.setTextColor(Color.parseColor("#ffffff"));

                    TextView option1 = (TextView) optionsRow2.getChildAt(i);
                    GradientDrawable border2 = new GradientDrawable();
                    index = random.nextInt(n);
                    border2.setColor(rainbow[index]);
                    border2.setStroke(8, Color.parseColor("#c25c5c5c"));
                    option1.setBackground(border2);
                    option1.setTypeface(option1.getTypeface(), Typeface.BOLD);
                    option1.setTextColor(Color.parseColor("#ffffff"));
                }


                // First question, drawn only after the sizes and colors above are in place.
                setLevel(lvl);
            }
        });
    }

    /**
     * Builds and shows the question for the given level after playing any pending flag effect.
     * Here lvl is the parameter, which shadows the field: ClickOption passes the field and
     * onResume passes the saved currentLvl.
     */
    public void setLevel(int lvl) {
        // This one animation is attached to the main layout and, in the blocks below, also to
        // lifeCount or normLevel. Setting its duration to 300 there therefore lengthens the main
        // layout's fade as well.
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(200);

        linLayoutMain.setVisibility(View.VISIBLE);
        linLayoutMain.setAnimation(fadeIn);

        // After a wrong answer the life counter shows a red "-1", then after one second fades back
        // to the current lives in the answer's text color. The timer is only a one-second delay
        // and onTick is empty. Because lives is read in onFinish, a reset to 2 by the isWatched
        // block below is what appears.
        if(isWrong){
            isWrong = false;
            lifeCount.setText("-1");
            lifeCount.setTextColor(Color.parseColor("#ff0000"));
            lifeCount.setVisibility(View.INVISIBLE);
            fadeIn.setDuration(300);
            lifeCount.setVisibility(View.VISIBLE);
            lifeCount.setAnimation(fadeIn);
            new CountDownTimer(1000, 1000){
                public void onTick(long millisUntilFinished){

                }
                public void onFinish(){
                    lifeCount.setTextColor(normAns.getTextColors());
                    lifeCount.setVisibility(View.INVISIBLE);
                    lifeCount.setText(String.valueOf(lives));
                    Animation fadeIn = new AlphaAnimation(0, 1);
                    fadeIn.setDuration(300);
                    lifeCount.setVisibility(View.VISIBLE);
                    lifeCount.setAnimation(fadeIn);
                }
            }.start();
        }

        // After a correct answer the level label turns green. The new text is set further down at
        // once, so "Level : n" shows green for one second before returning to the normal color.
        if(isCorrect){
            isCorrect = false;
            normLevel.setTextColor(Color.parseColor("#FF00F204"));
            normLevel.setVisibility(View.INVISIBLE);
            fadeIn.setDuration(300);
            normLevel.setVisibility(View.VISIBLE);
            normLevel.setAnimation(fadeIn);
            new CountDownTimer(1000, 1000){
                public void onTick(long millisUntilFinished){

                }
                public void onFinish(){
                    normLevel.setTextColor(normAns.getTextColors());
                    normLevel.setVisibility(View.INVISIBLE);
                    normLevel.setText("Level : "+String.valueOf(lvl));
                    Animation fadeIn = new AlphaAnimation(0, 1);
                    fadeIn.setDuration(300);
                    normLevel.setVisibility(View.VISIBLE);
                    normLevel.setAnimation(fadeIn);
                }
            }.start();
        }

        // Set by onResume after a rewarded video from the game-over dialog, so play continues with
        // 2 lives.
        if(isWatched){
            lives = 2;
            lifeCount.setText(String.valueOf(lives));
            isWatched = false;
        }

        // On every 17th level (17, 34, ...) an interstitial is loaded and shown as soon as it
        // arrives. If it fails to load, nothing is shown.
        // Once a level: ClickOption saves currentLvl after this call, so a retry or a continue at
        // the same level finds it saved.
        if(lvl % 17 == 0 && gameSharedPrefs.getInt("currentLvl", 0) != lvl){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                }
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
                @Override
                public void onAdClosed() {
                }
            });
        }


        normLevel.setText("Level : "+String.valueOf(lvl));
        String [] signs = {"+"};

        normAns.setText("??");

        Random random = new Random();

        // The bounds are exclusive, and either factor can be 0. Levels 1–5 use factors 0–9 and
        // 0–9, levels 6–25 use 0–19 and 0–4, and levels 26–55 use 0–24 and 0–11. Levels 56–85 use
        // 0–49 and 0–9, and higher levels use 0–99 and 0–49.
        if(lvl<=5){
            n1 = 10;
            n2 = 10;
        }else if(lvl>5 && lvl<=25){
            n1 = 20;
            n2 = 5;
        }else if(lvl>25 && lvl<=55){
            n1 =25;
            n2=12;
        }else if(lvl>55 && lvl<=85){
            n1=50;
            n2=10;
        }else{
            n1 = 100;
            n2 = 50;
        }



        num1 = String.valueOf(random.nextInt(n1));
        num2 = String.valueOf(random.nextInt(n2));
        oper = "x";
        ans = "??";

        // Multiplying as doubles turns 7 × 8 into "56.0". The trimming below keeps at most two
        // digits after the point, so whole products keep their ".0".
        answer = String.valueOf(Double.parseDouble(num1) * Double.parseDouble(num2));

        if(answer.contains(".")){
            String [] parts = answer.split(Pattern.quote("."));
            if(parts[1].length() > 1){
                answer = parts[0] + "." + parts[1].charAt(0) + parts[1].charAt(1);
            }else {
                answer = parts[0] + "." + parts[1].charAt(0);
            }
        }

        //Choosing options

        int m = 6;
        Random random1 = new Random();
        // The slot at index, from 0 to 5, receives the correct answer and the other five get
        // nearby distractors.
        int index = random1.nextInt(m);
        double [] answers = new double[6];

        int i;

        for (i = 0; i < answers.length ; i++) {

            if(i != index) {
                // The offset is a whole number from −9 to +12, so for 56.0 draws of 3 and 7 give
                // 60.0. Small answers can produce negative options such as −5.0.
                answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

               String [] parts1 = String.valueOf(answers[i]).split(Pattern.quote("."));
                if(parts1[1].length() > 1){
                    answers[i] = Double.parseDouble(parts1[0] + "." + parts1[1].charAt(0) + parts1[1].charAt(1));
                }else {
                    answers[i] = Double.parseDouble(parts1[0] + "." + parts1[1].charAt(0));
                }
                // A distractor equal to the answer is redrawn until it differs.
                if (answers[i] == Double.parseDouble(answer) && i != index) {
                    while (answers[i] == Double.parseDouble(answer)) {
                        answers[i] = Double.parseDouble(answer) - (int)(Math.random() * 10) + (int)(Math.random() * 13);
                        String [] parts2 = String.valueOf(answers[i]).split(Pattern.quote("."));
                        if(parts2[1].length() > 1){
                            answers[i] = Double.parseDouble(parts2[0] + "." + parts2[1].charAt(0) + parts2[1].charAt(1));
                        }else {
                            if(parts2[1].length() == 1){
                                answers[i] = Double.parseDouble(parts2[0] + "." + parts2[1].charAt(0));
                            }else{
                                answers[i] = Double.parseDouble(parts2[0] + ".0");
                            }
                        }
                    }
                }

                // Redo this slot if it repeats an earlier option or the answer
                for (int j = 0; j < i ; j++) {
                    if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)){
                        // Decrementing i makes the outer loop's i++ revisit this slot with a fresh
                        // draw. The offsets give 21 values other than the answer, enough for five
                        // distinct distractors.
                        i--;
                        break;
                    }
                }
            }
            else{

                // answer was already trimmed above, so this leaves it unchanged. Stored as a
                // double, it prints back as the same text, which is what lets ClickOption's string
                // comparison match the right button.
                String [] parts3 = answer.split(Pattern.quote("."));
                if(parts3[1].length() > 1){
                    answer = parts3[0] + "." + parts3[1].charAt(0) + parts3[1].charAt(1);
                }else {
                    answer = parts3[0] + "." + parts3[1].charAt(0);
                }

                answers[i] = Double.parseDouble(answer);
            }
        }


        // Slots 0–2 go to the first row and 3–5 to the second, so each row must have three buttons
        // to match the six answers.
        for (i = 0; i < optionsRow1.getChildCount() * 2; i++) {

            if(i < 3) {
                TextView option = (TextView) optionsRow1.getChildAt(i);
                option.setText(String.valueOf(answers[i]));
            }else{
                int j = i - 3;
                TextView option = (TextView) optionsRow2.getChildAt(j);
                option.setText(String.valueOf(answers[i]));
            }
        }

        // ans is "??", so the product stays hidden until a button is chosen.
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
     * Requests a rewarded video only when none is loaded, so it can be called from both onCreate
     * and the close callback.
     */
    public void loadRewardedVideoAd(){
        if(!mAd.isLoaded()){
            mAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY",
                    new AdRequest.Builder().build());
        }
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
    public void onRewardedVideoAdClosed() {
        // Requests the next video as soon as one closes, so a later game over can offer it.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Click handler for an option button that compares its text with answer as strings. Hiding the
     * main layout first lets setLevel's fade-in reveal the next question.
     */
    public void ClickOption(View v) {
        TextView option = (TextView) v;
        String opt = option.getText().toString();
        linLayoutMain.setVisibility(View.INVISIBLE);
        if(opt.equals(answer)) {
            lvl++;
            isCorrect = true;
            setLevel(lvl);
            // currentLvl is saved on each correct answer, so a watched video resumes at the level
            // reached.
            gameSharedPrefs.edit().putInt("currentLvl", lvl).commit();

        }else{
            // setLevel replaces this text with "-1" before showing the count again. At zero lives
            // no new question is drawn and the layout stays hidden. isWrong stays set until
            // onResume calls setLevel after a watched video, so the "-1" effect then plays once.
            lives--;
            lifeCount.setText(String.valueOf(lives));
            isWrong = true;
            if(lives > 0){
                setLevel(lvl);
            }else{
                // The dialog receives the level reached along with the message.
                viewDialog.showDialog(MultiplicationActivity.this,"You Lost You Reached Level "+lvl, lvl);
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on return from the dialog: after a watched video the game restarts at the saved
        // currentLvl with isWatched set, so setLevel grants 2 lives. Clearing closed first keeps a
        // later resume from repeating this.
        if(viewDialog.isClosed() && viewDialog.isWatchedVid()) {
            viewDialog.setClosed(false);
            isWatched = true;
            setLevel(gameSharedPrefs.getInt("currentLvl", 0));
        }

        // A canceled video with the dialog closed ends the game by finishing the activity.
        if(viewDialog.isVideoCanceled() && viewDialog.isClosed()){
            this.finish();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // bestMulLvl is raised whenever the activity pauses, stops or is destroyed. Since only a
        // higher level is written, the later calls change nothing once the first has stored it.
        if(lvl>gameSharedPrefs.getInt("bestMulLvl", 0)) {
            gameSharedPrefs.edit().putInt("bestMulLvl", lvl).commit();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Same record check as onPause, run on destruction.
        if(lvl>gameSharedPrefs.getInt("bestMulLvl", 0)) {
            gameSharedPrefs.edit().putInt("bestMulLvl", lvl).commit();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Same record check as onPause, run when the activity stops.
        if(lvl>gameSharedPrefs.getInt("bestMulLvl", 0)) {
            gameSharedPrefs.edit().putInt("bestMulLvl", lvl).commit();
        }
        super.onStop();
    }
}
