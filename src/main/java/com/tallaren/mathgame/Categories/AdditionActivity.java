/*
 * Runs an addition quiz screen: each level shows two random whole numbers joined by a plus sign
 * and six option tiles, one of which holds their sum. onCreate binds the views, starts the banner
 * and rewarded-video ads, then posts a runnable that sizes text by screen width, colors the tiles
 * and calls setLevel for level 1. ClickOption receives a tapped tile and checks its text against
 * answer, either advancing the level or costing a life; a loss at zero lives goes to ViewDialog.
 * The flags isCorrect, isWrong and isWatched carry the last outcome, or a watched video, into the
 * next setLevel call, which plays the matching animation and clears them. SharedPreferences keep
 * the level to resume from and the best level reached.
 */
package com.tallaren.mathgame.Categories;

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
 * Registered in onCreate as its own rewarded-video listener; of these callbacks only
 * onRewardedVideoAdClosed does any work, and it reloads the next video.
 */
public class AdditionActivity extends AppCompatActivity implements RewardedVideoAdListener{

    LinearLayout linLayoutMain, layoutTop, layoutNum, layoutAns, layoutOptions, layoutOper;
    /**
     * normAns shows "??" while a question is open, and its text colors are the ones lifeCount and
     * normLevel return to after their flashes.
     */
    TextView normLevel, normNum1, normNum2, normEqual, normAns, normOper, option1, option2, option3, option4, option5, option6, lifeCount;
    ImageView heartImg;
    /**
     * The two rows inside layoutOptions are looked up in the posted runnable; setLevel fills three
     * tiles in each, so it can run only after that lookup.
     */
    LinearLayout optionsRow1, optionsRow2;
    /**
     * answer holds the correct sum in the text form String.valueOf gives a double, such as "7.0",
     * so ClickOption can match it directly against a tapped tile's text.
     */
    String num1, num2, oper, ans, answer, opt1, opt2, opt3, opt4, opt5, opt6, resNum1, resNum2, resOper, resAns,
            resOpt1, resOpt2, resOpt3, resOpt4, resOpt5, resOpt6, finAnswer;
    /**
     * Exclusive upper bounds for the two random addends, chosen from the level in setLevel.
     */
    int n1, n2;
    int layoutOptionHeight, layoutOptionWidth, layoutAndHeight, layoutNumHeight, layoutNumWidth, layoutAnsWidth,
            opt1HolderWidth, opt2HolderWidth, opt3HolderWidth, opt4HolderWidth, opt5HolderWidth, opt6HolderWidth, layoutMainWidth, layoutMainHeight, screenHeight, screenWidth;
    int layoutTopWidth, layoutTopHeight;
    /**
     * lvl is the level being played and lives the wrong answers still allowed; onCreate starts
     * them at 1 and 5.
     */
    int lvl, lives;
    /**
     * Shared with onResume, which reads the dialog's closed, watched and canceled flags after the
     * player comes back from it.
     */
    ViewDialog viewDialog = new ViewDialog();
    /**
     * Each of these three flags is set before a setLevel call and cleared inside it, so each
     * animation or life reset happens once per event.
     */
    boolean isWatched = false ;
    boolean isCorrect = false;
    boolean isWrong = false;
    /**
     * Holds "currentLvl", the level a watched video resumes from, and "bestAddLvl", the highest
     * level reached in this mode.
     */
    SharedPreferences gameSharedPrefs;
    RewardedVideoAd mAd;
    InterstitialAd interstitialAd;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);

        // ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The banner is requested once per creation; the rewarded video is requested early so it
        // can already be loaded when it is needed later.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // prepare the rewarded video ad
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before loading, so onRewardedVideoAdClosed can start the next
        // load after each video ends.
        mAd.setRewardedVideoAdListener(this);
        if(!mAd.isLoaded()) {
            loadRewardedVideoAd();
        }

        // initialize the screen height and width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Full display size in pixels; screenWidth alone picks the text size tier below.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        // connect to shared preference
        gameSharedPrefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);

        // initialize the views
        lvl = 1; lives = 5;
        // A new game saves its first level, so a continue never resumes an earlier game's level.
        gameSharedPrefs.edit().putInt("currentLvl", lvl).commit();
        linLayoutMain = (LinearLayout) findViewById(R.id.normMainLinLayout);
        layoutTop = (LinearLayout) findViewById(R.id.normalLayoutTop);
        layoutNum = (LinearLayout) findViewById(R.id.normLayoutNum);
        layoutAns = (LinearLayout) findViewById(R.id.normalLayoutAns);
        layoutOptions = (LinearLayout) findViewById(R.id.normalOptionHolder);

        normLevel = (TextView) findViewById(R.id.lvlNormal);
        normNum1 = (TextView) findViewById(R.id.normalNum1);
        normNum2 = (TextView) findViewById(R.id.normalNum2);
        normEqual = (TextView) findViewById(R.id.normalEqual);
        normAns = (TextView) findViewById(R.id.normalAns);
        normOper = (TextView) findViewById(R.id.normalOper);
        lifeCount = (TextView) findViewById(R.id.lifeCount);
        heartImg = (ImageView) findViewById(R.id.livesImg);

        option1 = (TextView) findViewById(R.id.normaloption1);
        option2 = (TextView) findViewById(R.id.normaloption2);
        option3 = (TextView) findViewById(R.id.normaloption3);
        option4 = (TextView) findViewById(R.id.normaloption4);
        option5 = (TextView) findViewById(R.id.normaloption5);
        option6 = (TextView) findViewById(R.id.normaloption6);

        // calculate the width of the different layout holders
        linLayoutMain.post(new Runnable() {
            // Posted to the main layout's queue so it runs after the view is attached and laid
            // out; getWidth and getHeight read before layout return 0.
            @Override
            public void run() {
                // calc. the layout width and height
                layoutTopWidth = layoutTop.getWidth();
                layoutTopHeight = layoutTop.getHeight();

                layoutOptionWidth = layoutOptions.getWidth();

                // set the texts sizes of the gui
                if(screenWidth > 1450){
                    opt1HolderWidth = (int) layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/37);
                    normNum1.setTextSize(screenWidth/28);
                    normNum2.setTextSize(screenWidth/28);
                    normOper.setTextSize(screenWidth/28);
                    normEqual.setTextSize(screenWidth/28);

                    lifeCount.setTextSize(screenWidth/37);
                    lifeCount.setText(String.valueOf(lives));

                    // Every tier sizes the heart the same way, screenWidth/11 wide by
                    // screenWidth/10 tall in pixels with weight 1; on a 1080-pixel screen that is
                    // 98 by 108.
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) screenWidth/11 , (int) screenWidth/10 , 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth/28);

                    option1.setTextSize(screenWidth/43);
                    option2.setTextSize(screenWidth/43);
                    option3.setTextSize(screenWidth/43);
                    option4.setTextSize(screenWidth/43);
                    option5.setTextSize(screenWidth/43);
                    option6.setTextSize(screenWidth/43);

                }else if( (screenWidth > 1100) && (screenWidth <= 1450) ){
                    opt1HolderWidth = (int) layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/37);
                    normNum1.setTextSize(screenWidth/28);
                    normNum2.setTextSize(screenWidth/28);
                    normOper.setTextSize(screenWidth/28);
                    normEqual.setTextSize(screenWidth/28);

                    lifeCount.setTextSize(screenWidth/37);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) screenWidth/11 , (int) screenWidth/10 , 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth/28);

                    option1.setTextSize(screenWidth/43);
                    option2.setTextSize(screenWidth/43);
                    option3.setTextSize(screenWidth/43);
                    option4.setTextSize(screenWidth/43);
                    option5.setTextSize(screenWidth/43);
                    option6.setTextSize(screenWidth/43);

                }else if( (screenWidth <= 800) && (screenWidth > 480) ){
                    opt1HolderWidth = (int) layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/21);
                    normNum1.setTextSize(screenWidth/16);
                    normNum2.setTextSize(screenWidth/16);
                    normOper.setTextSize(screenWidth/16);
                    normEqual.setTextSize(screenWidth/16);

                    lifeCount.setTextSize(screenWidth/21);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) screenWidth/11 , (int) screenWidth/10 , 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth/16);

                    option1.setTextSize(screenWidth/24);
                    option2.setTextSize(screenWidth/24);
                    option3.setTextSize(screenWidth/24);
                    option4.setTextSize(screenWidth/24);
                    option5.setTextSize(screenWidth/24);
                    option6.setTextSize(screenWidth/24);

                }else if( (screenWidth <= 480) ){
                    opt1HolderWidth = (int) layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/18);
                    normNum1.setTextSize(screenWidth/15);
                    normNum2.setTextSize(screenWidth/15);
                    normOper.setTextSize(screenWidth/15);
                    normEqual.setTextSize(screenWidth/15);

                    lifeCount.setTextSize(screenWidth/18);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) screenWidth/11 , (int) screenWidth/10 , 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth/20);

                    option1.setTextSize(screenWidth/26);
                    option2.setTextSize(screenWidth/26);
                    option3.setTextSize(screenWidth/26);
                    option4.setTextSize(screenWidth/26);
                    option5.setTextSize(screenWidth/26);
                    option6.setTextSize(screenWidth/26);

                }else if ( (screenWidth <= 1100) && (screenWidth > 800) ){
                    opt1HolderWidth = (int) layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/28);
                    normNum1.setTextSize(screenWidth/23);
                    normNum2.setTextSize(screenWidth/23);
                    normOper.setTextSize(screenWidth/23);
                    normEqual.setTextSize(screenWidth/23);

                    lifeCount.setTextSize(screenWidth/28);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) screenWidth/11 , (int) screenWidth/10 , 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth/32);

                    option1.setTextSize(screenWidth/32);
                    option2.setTextSize(screenWidth/32);
                    option3.setTextSize(screenWidth/32);
                    option4.setTextSize(screenWidth/32);
                    option5.setTextSize(screenWidth/32);
                    option6.setTextSize(screenWidth/32);

                }else{      // rest screen cases
                    opt1HolderWidth = (int) layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/28);
                    normNum1.setTextSize(screenWidth/23);
                    normNum2.setTextSize(screenWidth/23);
                    normOper.setTextSize(screenWidth/23);
                    normEqual.setTextSize(screenWidth/23);

                    lifeCount.setTextSize(screenWidth/28);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) screenWidth/11 , (int) screenWidth/10 , 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth/32);

                    option1.setTextSize(screenWidth/32);
                    option2.setTextSize(screenWidth/32);
                    option3.setTextSize(screenWidth/32);
                    option4.setTextSize(screenWidth/32);
                    option5.setTextSize(screenWidth/32);
                    option6.setTextSize(screenWidth/32);

                }

                // get the two options rows
                optionsRow1 = (LinearLayout) layoutOptions.getChildAt(0);
                optionsRow2 = (LinearLayout) layoutOptions.getChildAt(1);

                // give each option a random background color from the rainbow
                int[] mColors = getApplicationContext().getResources().getIntArray(R.array.rainbow);
                int numColors = mColors.length;
                Random r = new Random();
                // One pass colors the same column in both rows, so optionsRow2 must have at least
                // as many children as optionsRow1.
                for(int i = 0; i < optionsRow1.getChildCount(); i++) {
                    // first options row
                    TextView tv = (TextView) optionsRow1.getChildAt(i);
                    // Each tile gets its own GradientDrawable, so changing one tile's color does
                    // not affect the others; the 8 passed to setStroke below is the border width
                    // in pixels.
                    GradientDrawable shape = new GradientDrawable();

                    int randomColor = r.nextInt(numColors);
                    shape.setColor(mColors[randomColor]);
                    shape.setStroke(8, Color.parseColor("#c25c5c5c"));
                    tv.setBackground(shape);
                    tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                    tv.setTextColor(Color.parseColor("#ffffff"));

                    // the second options row
                    tv = (TextView) optionsRow2.getChildAt(i);
                    shape = new GradientDrawable();

                    randomColor = r.nextInt(numColors);
                    shape.setColor(mColors[randomColor]);
                    shape.setStroke(8, Color.parseColor("#c25c5c5c"));
                    tv.setBackground(shape);
                    tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                    tv.setTextColor(Color.parseColor("#ffffff"));
                }

                // set the first level
                setLevel(lvl);
            }
        });

    }

    // sets up a new level with its animations, question and options
    public void setLevel(int lvl){
        // animate the main layout
        Animation animationDB = new AlphaAnimation(0.0f, 1.0f);
        // The parameter lvl shadows the field, so setLevel draws and labels the given level
        // without changing the field; callers keep the field up to date themselves.
        animationDB.setDuration(200);
        linLayoutMain.setVisibility(View.VISIBLE);
        linLayoutMain.setAnimation(animationDB);
        // After a wrong answer the counter shows a red "-1"; one second later onFinish copies the
        // normal color back from normAns and fades in the current lives.
        if(isWrong){
            isWrong = false;

            lifeCount.setText("-1");
            lifeCount.setTextColor(Color.parseColor("#ff0000"));
            lifeCount.setVisibility(View.INVISIBLE);

            animationDB.setDuration(300);
            lifeCount.setVisibility(View.VISIBLE);
            lifeCount.setAnimation(animationDB);

            // Only onFinish matters here: it runs once, after about 1000 ms, on the thread that
            // started the timer.
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    lifeCount.setTextColor(normAns.getTextColors());
                    lifeCount.setVisibility(View.INVISIBLE);
                    lifeCount.setText(String.valueOf(lives));
                    Animation animationDown = new AlphaAnimation(0.0f, 1.0f);
                    animationDown.setDuration(300);
                    lifeCount.setVisibility(View.VISIBLE);
                    lifeCount.setAnimation(animationDown);
                }
            }.start();
        }

        // if the previous answer was correct then flash the level in green
        if(isCorrect){
            isCorrect = false;

            normLevel.setTextColor(Color.parseColor("#FF00F204"));
            normLevel.setVisibility(View.INVISIBLE);

            animationDB.setDuration(300);
            normLevel.setVisibility(View.VISIBLE);
            normLevel.setAnimation(animationDB);

            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // The label is rewritten with the captured parameter lvl, so it shows the new
                    // level once the green fades out.
                    normLevel.setTextColor(normAns.getTextColors());
                    normLevel.setVisibility(View.INVISIBLE);
                    normLevel.setText("Level : " + String.valueOf(lvl));
                    Animation animationDown = new AlphaAnimation(0.0f, 1.0f);
                    animationDown.setDuration(300);
                    normLevel.setVisibility(View.VISIBLE);
                    normLevel.setAnimation(animationDown);
                }
            }.start();
        }

        // if the user loses and then watches a rewarded video ad
        if(isWatched){
            // Because the losing answer left isWrong set, this call also ran the flash above; the
            // count set here replaces its "-1" text, so the red flash shows 2 until onFinish
            // restores the color.
            lives = 2;
            lifeCount.setText(String.valueOf(lives));
            isWatched = false;
        }

        // every 17 lvls show an interstitial ad
        // Once a level: ClickOption saves currentLvl after this call, so a retry or a continue at
        // the same level finds it saved.
        if(lvl % 17 == 0 && gameSharedPrefs.getInt("currentLvl", 0) != lvl){
            // A new InterstitialAd is built for each qualifying level; if loading fails, the empty
            // onAdFailedToLoad lets the level go on without an ad.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLoaded() {
                    // show the ad as soon as it finishes loading
                    interstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                }
            });
        }

        //  set the level
        normLevel.setText("Level : "+String.valueOf(lvl));

        final String[] operators = {"+"};
        normAns.setText("??");

        Random rand = new Random();

        // the upper bound of the two numbers grows with the level
        if(lvl <= 5){
            n1 = 10; n2 = 10;
        }else if(lvl > 5 && lvl <= 25 ){
            n1 = 20; n2 = 20;
        }else if(lvl > 25 && lvl <= 55){
            n1 = 50; n2 = 50;
        }else if(lvl > 55 && lvl <= 85){
            n1 = 100; n2 = 100;
        }else{
            n1 = 1000; n2 = 1000;
        }
        num1 = String.valueOf(rand.nextInt(n1));
        num2 = String.valueOf(rand.nextInt(n2));
        oper = "+";
        ans = "??";

        // The sum is built as a double, so String.valueOf adds a trailing ".0": 3 + 4 gives "7.0",
        // the same form the option tiles show.
        answer = String.valueOf(Double.parseDouble(num1) + Double.parseDouble(num2));

        // keep at most two digits after the decimal point
        if(answer.contains(".")){
            String[] splits = answer.split(Pattern.quote("."));
            if(splits[1].length() > 1){
                answer = splits[0]+"."+splits[1].charAt(0)+""+splits[1].charAt(1);
            }else{
                answer = splits[0]+"."+splits[1].charAt(0);
            }
        }

        // set the options of the gui here
        int numOptions = 6;
        Random range = new Random();
        // index runs from 0 to 5 and picks the slot, and so the tile, that gets the correct sum;
        // slots 0-2 are the top row and 3-5 the bottom row.
        int index = range.nextInt(numOptions);  // the index to hold the ans.
        double[] answers = new double[6];
        for(int i = 0; i < answers.length; i++){
            if(i != index){
                // place a non-correct answer
                answers[i] =  Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                // keep at most two digits after the decimal point
                String[] splits = String.valueOf(answers[i]).split(Pattern.quote("."));
                if(splits[1].length() > 1){
                    answers[i] = Double.parseDouble(splits[0]+"."+splits[1].charAt(0)+""+splits[1].charAt(1));
                }else{
                    answers[i] = Double.parseDouble(splits[0]+"."+splits[1].charAt(0));
                }

                // checks if the current non-correct option is not equal to the correct answer
                if((answers[i] == Double.parseDouble(answer)) && (i != index)){
                    // replace current with new rand num
                    while (answers[i] == Double.parseDouble(answer)){
                        answers[i] =  Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                        splits = String.valueOf(answers[i]).split(Pattern.quote("."));
                        if(splits[1].length() > 1){
                            answers[i] = Double.parseDouble(splits[0]+"."+splits[1].charAt(0)+""+splits[1].charAt(1));
                        }else if (splits[1].length() == 1){
                            answers[i] = Double.parseDouble(splits[0]+"."+splits[1].charAt(0));
                        }else{
                            answers[i] = Double.parseDouble(splits[0]+".0");
                        }

                    }
                }

                // check for duplicates and redo this option if one is found
                for(int j = 0; j < i; j++){
                    if( answers[i] == answers[j] || (answers[i] == Double.parseDouble(answer))  ){
                        i--;
                        break;
                    }
                }
            }else{
                // place the correct answer in the random index
                String[] splits = answer.split(Pattern.quote("."));
                if(splits[1].length() > 1){
                    answer = splits[0]+"."+splits[1].charAt(0)+""+splits[1].charAt(1);
                }else {
                    answer = splits[0]+"."+splits[1].charAt(0);
                }
                answers[i] = Double.parseDouble(answer);
            }
        }

        // place the gene. numbers into the gui
        for(int i = 0; i < optionsRow1.getChildCount() * 2; i++){
            if(i<3){
                TextView tv = (TextView) optionsRow1.getChildAt(i);
                // String.valueOf(double) produces the same text form as answer, which is what lets
                // ClickOption compare plain strings.
                tv.setText(String.valueOf(answers[i]));
            }else{
                int z = i - 3;
                TextView tv = (TextView) optionsRow2.getChildAt(z);
                tv.setText(String.valueOf(answers[i]));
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
     * Skips the request when a video is already loaded.
     */
    public void loadRewardedVideoAd() {
        if(!mAd.isLoaded())
        mAd.loadAd("ca-app-pub-0000000000000000/2222222222", new AdRequest.Builder().build());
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
        // Reloading on close gets a new video ready for the next loss; the other callbacks are
        // empty, so nothing is recorded here when a reward is granted, and onResume relies on
        // ViewDialog's flags instead.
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

    // when clicking an option
    public void ClickOption(View v){
        TextView t = (TextView) v;
        String txt = t.getText().toString();
        // The main layout is hidden first so setLevel's fade-in reveals the next question; after a
        // final loss it stays hidden while the dialog is shown.
        linLayoutMain.setVisibility(View.INVISIBLE);

        // check if answer is correct or not
        if( txt.equals( answer ) ){
            // if answer is correct go next level
            lvl++;
            isCorrect = true;
            setLevel(lvl);
            // currentLvl is what onResume restarts from after a watched video. It is saved when
            // the game starts and after each correct answer.
            gameSharedPrefs.edit().putInt("currentLvl", lvl).commit(); //for the save current feature

        }else{ // if wrong minus life

            lives--;
            lifeCount.setText(String.valueOf(lives));
            isWrong = true;
            // While lives remain, the same level is redrawn with new numbers; at zero the dialog
            // gets the message and lvl, and isWrong stays set for the setLevel call that follows a
            // watched video.
            if(lives > 0){
                setLevel(lvl);
            }else{
                // display a dialog saying that u lost and the high lvl u reached
                viewDialog.showDialog(AdditionActivity.this, "You Lost You Reached Level " + lvl , lvl);

            }

        }

    }

    @Override
    protected void onResume() {
        //########## FOR WATCHING A REWARDED VIDEO ##########
        // checks to see if the user watched an ad
        if(viewDialog.isClosed() && viewDialog.isWatchedVid()){
            viewDialog.setClosed(false);
            isWatched = true;
            setLevel( gameSharedPrefs.getInt("currentLvl", 0) );
        }

        // checks to see if the user clicked on the x button of the dialog to leave the game fully
        if( viewDialog.isVideoCanceled() && viewDialog.isClosed()){
            //back to home screen
            finish();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // checks to see if the current lvl is better to be saved than the last
        if(lvl > gameSharedPrefs.getInt("bestAddLvl", 0)){
            gameSharedPrefs.edit().putInt("bestAddLvl", lvl).commit();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // check if the current high lvl is greater than the stored high lvl
        if(lvl > gameSharedPrefs.getInt("bestAddLvl", 0)){
            gameSharedPrefs.edit().putInt("bestAddLvl", lvl).commit();
        }

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // check if the current high lvl is greater than the stored high lvl
        if(lvl > gameSharedPrefs.getInt("bestAddLvl", 0)){
            gameSharedPrefs.edit().putInt("bestAddLvl", lvl).commit();
        }

        super.onStop();
    }
}
