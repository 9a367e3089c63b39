/*
 * Runs a subtraction quiz screen where each level shows two random operands, a minus sign and six
 * answer buttons, one of which holds the difference. onCreate loads a banner and a rewarded video,
 * reads the screen width and saves level 1 to preferences. It then waits for the first layout pass
 * before sizing text, coloring the buttons and building the first problem with setLevel.
 * ClickOption takes the tapped button and either advances the level or costs a life, and at zero
 * lives it opens the loss dialog. The preference currentLvl lets onResume continue after a watched
 * video and limits the interstitial to one per level that is a multiple of 17, while bestSubLvl
 * keeps the highest level reached.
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
 * Implements RewardedVideoAdListener so the rewarded-ad instance reports its events here; of these
 * events, only the close event acts, by requesting the next video.
 */
public class SubtractionActivity extends AppCompatActivity implements RewardedVideoAdListener {

    LinearLayout linLayoutMain, layoutTop, layoutNum, layoutAns, layoutOptions, optionsRow1, optionsRow2;
    int layoutMainHeight, layoutMainWidth, layoutTopWidth, layoutTopHeight, layoutNumHeight, layoutAndHeight, layoutNumWidth, layoutAnsWidth, layoutOptionHeight, layoutOptionWidth;
    TextView normLevel, normNum1, normNum2, normEqual, normAns, normOper, lifeCount, option1, option2, option3, option4, option5, option6;
    ImageView heartImg;
    /**
     * Of these holder widths, only opt1HolderWidth is assigned, to a third of the options holder
     * width during the layout pass.
     */
    int screenWidth, screenHeight, opt1HolderWidth, opt2HolderWidth, opt3HolderWidth, opt4HolderWidth, opt5HolderWidth, opt6HolderWidth;

    ViewDialog viewDialog = new ViewDialog();
    /**
     * One-shot flags that setLevel reads and clears: ClickOption sets isWrong on a miss and
     * isCorrect on a hit, and onResume sets isWatched after a watched video.
     */
    boolean isWatched = false, isCorrect = false, isWrong = false;

    SharedPreferences gameSharedPrefs;
    /**
     * n1 and n2 are exclusive upper bounds for the two operands, chosen per level band in
     * setLevel; lives starts at 5 and is set to 2 after a watched video.
     */
    int lvl, n1, n2, lives;
    /**
     * answer holds the expected option label; num1, num2 and oper are the displayed operands and
     * sign, and ans is the ?? placeholder for the answer slot.
     */
    String  finAnswer, ans, oper, num1, num2, answer, opt1, opt2, opt3, opt4, opt5, opt6, resAns, resOper, resNum1, resNum2, resOpt1, resOpt2, resOpt3, resOpt4, resOpt5, resOpt6;

    //==== Ads
    RewardedVideoAd mAd;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);

        //=== Ads ===//
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Video ad =====
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before any load so the close callback can queue the next
        // video; the load is skipped if the instance already holds one.
        mAd.setRewardedVideoAdListener(this);
        if (!mAd.isLoaded()) {
            loadRewardedVideoAd();
        }

        // The raw pixel width of the default display drives every text-size bucket in the layout
        // pass below.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // The same preference file holds currentLvl for resuming and bestSubLvl for the record.
        gameSharedPrefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);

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


        // Posted to the main layout so it runs after the first layout pass, when the holders
        // report real widths; setLevel is first called from here, so optionsRow1 and optionsRow2
        // are assigned before it indexes them.
        linLayoutMain.post(new Runnable() {
            @Override
            public void run() {

                layoutTopWidth = layoutTop.getWidth();
                layoutTopHeight = layoutTop.getHeight();
                layoutOptionWidth = layoutOptions.getWidth();

                // Buckets by pixel width; each bucket divides the width by fixed divisors and
                // passes the int result to setTextSize, which reads it as sp. Example: a
                // 1080-pixel screen falls in the 800 to 1100 bucket, giving level and lives 38,
                // operands 46, and answer and options 33.
                if (screenWidth > 1450) {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 37);

                    normNum1.setTextSize(screenWidth / 28);
                    normNum2.setTextSize(screenWidth / 28);
                    normOper.setTextSize(screenWidth / 28);
                    normEqual.setTextSize(screenWidth / 28);

                    lifeCount.setTextSize(screenWidth / 37);
                    lifeCount.setText(String.valueOf(lives));

                    // The heart image gets a width of one eleventh and a height of one tenth of
                    // the screen width, with layout weight 1.
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, (screenWidth / 10), 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 28);

                    option1.setTextSize(screenWidth / 43);
                    option2.setTextSize(screenWidth / 43);
                    option3.setTextSize(screenWidth / 43);
                    option4.setTextSize(screenWidth / 43);
                    option5.setTextSize(screenWidth / 43);
                    option6.setTextSize(screenWidth / 43);
                } else if (screenWidth > 1100 && screenWidth <= 1450) {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 37);

                    normNum1.setTextSize(screenWidth / 28);
                    normNum2.setTextSize(screenWidth / 28);
                    normOper.setTextSize(screenWidth / 28);
                    normEqual.setTextSize(screenWidth / 28);

                    lifeCount.setTextSize(screenWidth / 37);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, (screenWidth / 10), 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 28);

                    option1.setTextSize(screenWidth / 43);
                    option2.setTextSize(screenWidth / 43);
                    option3.setTextSize(screenWidth / 43);
                    option4.setTextSize(screenWidth / 43);
                    option5.setTextSize(screenWidth / 43);
                    option6.setTextSize(screenWidth / 43);
                } else if (screenWidth <= 800 && screenWidth > 480) {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 21);

                    normNum1.setTextSize(screenWidth / 16);
                    normNum2.setTextSize(screenWidth / 16);
                    normOper.setTextSize(screenWidth / 16);
                    normEqual.setTextSize(screenWidth / 16);

                    lifeCount.setTextSize(screenWidth / 21);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, (screenWidth / 10), 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 16);

                    option1.setTextSize(screenWidth / 24);
                    option2.setTextSize(screenWidth / 24);
                    option3.setTextSize(screenWidth / 24);
                    option4.setTextSize(screenWidth / 24);
                    option5.setTextSize(screenWidth / 24);
                    option6.setTextSize(screenWidth / 24);
                } else if (screenWidth <= 480) {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 18);

                    normNum1.setTextSize(screenWidth / 15);
                    normNum2.setTextSize(screenWidth / 15);
                    normOper.setTextSize(screenWidth / 15);
                    normEqual.setTextSize(screenWidth / 15);

                    lifeCount.setTextSize(screenWidth / 18);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, (screenWidth / 10), 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 20);

                    option1.setTextSize(screenWidth / 26);
                    option2.setTextSize(screenWidth / 26);
                    option3.setTextSize(screenWidth / 26);
                    option4.setTextSize(screenWidth / 26);
                    option5.setTextSize(screenWidth / 26);
                    option6.setTextSize(screenWidth / 26);
                } else if (screenWidth <= 1100 && screenWidth > 800) {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 28);

                    normNum1.setTextSize(screenWidth / 23);
                    normNum2.setTextSize(screenWidth / 23);
                    normOper.setTextSize(screenWidth / 23);
                    normEqual.setTextSize(screenWidth / 23);

                    lifeCount.setTextSize(screenWidth / 28);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, (screenWidth / 10), 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 32);

                    option1.setTextSize(screenWidth / 32);
                    option2.setTextSize(screenWidth / 32);
                    option3.setTextSize(screenWidth / 32);
                    option4.setTextSize(screenWidth / 32);
                    option5.setTextSize(screenWidth / 32);
                    option6.setTextSize(screenWidth / 32);
                } else {
                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth / 28);

                    normNum1.setTextSize(screenWidth / 23);
                    normNum2.setTextSize(screenWidth / 23);
                    normOper.setTextSize(screenWidth / 23);
                    normEqual.setTextSize(screenWidth / 23);

                    lifeCount.setTextSize(screenWidth / 28);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenWidth / 11, (screenWidth / 10), 1.0f);
                    heartImg.setLayoutParams(imgParams);

                    normAns.setTextSize(screenWidth / 32);

                    option1.setTextSize(screenWidth / 32);
                    option2.setTextSize(screenWidth / 32);
                    option3.setTextSize(screenWidth / 32);
                    option4.setTextSize(screenWidth / 32);
                    option5.setTextSize(screenWidth / 32);
                    option6.setTextSize(screenWidth / 32);
                }
                // The options holder must have two LinearLayout rows as its first children, each
                // holding TextView buttons, because of the casts here and in setLevel.
                optionsRow1 = (LinearLayout) layoutOptions.getChildAt(0);
                optionsRow2 = (LinearLayout) layoutOptions.getChildAt(1);

                int[] values = getApplicationContext().getResources().getIntArray(R.array.rainbow);
                int valuesLen = values.length;
                Random random = new Random();
                // Row two is indexed with row one's counter, so both rows need the same child
                // count. Each button gets its own random color from the rainbow array, an 8-pixel
                // grey stroke and bold white text, chosen once per activity rather than per level.
                for (int i = 0; i < optionsRow1.getChildCount(); i++) {
                    TextView thisOption = (TextView) optionsRow1.getChildAt(i);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int index = random.nextInt(valuesLen);
                    gradientDrawable.setColor(values[index]);
                    gradientDrawable.setStroke(8, Color.parseColor("#c25c5c5c"));
                    thisOption.setBackground(gradientDrawable);
                    thisOption.setTypeface(thisOption.getTypeface(), Typeface.BOLD);
                    thisOption.setTextColor(Color.parseColor("#ffffff"));
                    TextView thisOption2 = (TextView) optionsRow2.getChildAt(i);
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    index = random.nextInt(valuesLen);
                    gradientDrawable2.setColor(values[index]);
                    gradientDrawable2.setStroke(8, Color.parseColor("#c25c5c5c"));
                    thisOption2.setBackground(gradientDrawable2);
                    thisOption2.setTypeface(thisOption2.getTypeface(), Typeface.BOLD);
                    thisOption2.setTextColor(Color.parseColor("#ffffff"));
                }

                // The first problem is built only after the views are sized and the rows are
                // assigned.
                setLevel(lvl);

            }
        });

    }

    /**
     * Builds and shows the problem for the given level, first playing the feedback flagged by the
     * previous answer. The parameter shadows the field, so onResume can pass a saved level without
     * touching the field. Every call draws fresh operands, so a retry after a miss gets a new
     * problem at the same level.
     */
    public void setLevel(int lvl) {

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);

        // ClickOption hid the main layout, so this fade reveals the new problem.
        linLayoutMain.setVisibility(View.VISIBLE);
        linLayoutMain.setAnimation(animation);

        // On a miss the life counter briefly shows -1 in red. One second later it takes normAns's
        // text color back and fades in the remaining lives. The flag is cleared first, so the next
        // call shows no feedback unless ClickOption sets it again.
        if (isWrong) {
            isWrong = false;

            lifeCount.setText("-1");
            lifeCount.setTextColor(Color.parseColor("#ff0000"));
            lifeCount.setVisibility(View.INVISIBLE);

            animation.setDuration(300);

            lifeCount.setVisibility(View.VISIBLE);
            lifeCount.setAnimation(animation);

            // With the interval equal to the total time, only onFinish does any work; onTick is
            // empty.
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    lifeCount.setTextColor(normAns.getTextColors());
                    lifeCount.setVisibility(View.INVISIBLE);
                    lifeCount.setText(String.valueOf(lives));
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(300);
                    lifeCount.setVisibility(View.VISIBLE);
                    lifeCount.setAnimation(animation);
                }
            }.start();

        }
        // On a hit the level label turns green, and one second later it gets normAns's color back
        // and fades in with the new level text.
        if (isCorrect) {
            isCorrect = false;
            normLevel.setTextColor(Color.parseColor("#FF00F204"));
            normLevel.setVisibility(View.INVISIBLE);

            animation.setDuration(300);
            normLevel.setVisibility(View.VISIBLE);
            normLevel.setAnimation(animation);

            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    normLevel.setTextColor(normAns.getTextColors());
                    normLevel.setVisibility(View.INVISIBLE);
                    normLevel.setText("Level : " + String.valueOf(lvl));
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(300);
                    normLevel.setVisibility(View.VISIBLE);
                    normLevel.setAnimation(animation);
                }
            }.start();
        }

        // Whatever lives remained, a game resumed after a watched video continues with two.
        if (isWatched) {
            lives = 2;
            lifeCount.setText(String.valueOf(lives));
            isWatched = false;
        }

        // Every 17th level (17, 34, ...) builds an interstitial and shows it as soon as it loads.
        // Once a level: ClickOption saves currentLvl after this call, so a retry or a continue at
        // the same level finds it saved.
        if (lvl % 17 == 0 && gameSharedPrefs.getInt("currentLvl", 0) != lvl) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // show runs only from onAdLoaded; a failed load or a close does nothing, so no
            // interstitial appears if loading fails.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });

        }

        // The answer slot shows ?? until a choice is made; it is set again below from ans.
        normLevel.setText("Level : " + String.valueOf(lvl));
        normAns.setText("??");

        Random random = new Random();

        // nextInt excludes its bound, so levels 1 to 5 draw 0 to 9, levels 6 to 25 draw 0 to 19,
        // levels 26 to 55 draw 0 to 49, levels 56 to 85 draw 0 to 99, and higher levels draw 0 to
        // 999. Both operands share a bound, so num2 can exceed num1 and the answer can be
        // negative.
        if (lvl <= 5) {
            n1 = 10;
            n2 = 10;
        } else if (lvl > 5 && lvl <= 25) {
            n1 = 20;
            n2 = 20;
        } else if (lvl > 25 && lvl <= 55) {
            n1 = 50;
            n2 = 50;
        } else if (lvl > 55 && lvl <= 85) {
            n1 = 100;
            n2 = 100;
        } else {
            n1 = 1000;
            n2 = 1000;
        }

        //=== num1
        num1 = String.valueOf(random.nextInt(n1));

        //=== num2
        num2 = String.valueOf(random.nextInt(n2));

        //=== oper
        oper = "-";

        //=== ans
        ans = "??";

        // The answer is kept as a double's string so it matches option labels made by
        // String.valueOf(double), and the split keeps at most two decimals. Example: 7 minus 12
        // gives -5.0, which splits into -5 and 0 and stays -5.0.
        answer = String.valueOf(Double.parseDouble(num1) - Double.parseDouble(num2));
        String[] value2Dec;
        if (answer.contains(".")) {
            value2Dec = answer.split(Pattern.quote("."));
            if (value2Dec[1].length() > 1) {
                answer = value2Dec[0] + "." + value2Dec[1].charAt(0) + value2Dec[1].charAt(1);
            } else {
                answer = value2Dec[0] + "." + value2Dec[1].charAt(0);
            }
        }

        int optionsLength = 6;
        Random generator = new Random();
        // correctOption picks which of the six slots holds the answer; every other slot gets a
        // distractor.
        int correctOption = generator.nextInt(optionsLength);

        double[] values = new double[6];
        for (int i = 0; i < values.length; i++) {
            if (i != correctOption) {
                // Each distractor is the answer minus 0 to 9 plus 0 to 12, so it lies from
                // answer-9 to answer+12. Example: answer 3.0 with draws 4 and 7 gives 6.0. The
                // split then trims it to at most two decimals.
                values[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + ((int) (Math.random() * 13));
                value2Dec = String.valueOf(values[i]).split(Pattern.quote("."));
                if (value2Dec[1].length() > 1) {
                    values[i] = Double.parseDouble(value2Dec[0] + "." + value2Dec[1].charAt(0) + value2Dec[1].charAt(1));
                } else {
                    values[i] = Double.parseDouble(value2Dec[0] + "." + value2Dec[1].charAt(0));
                }

                // Equal draws reproduce the answer, so the slot is redrawn until it differs.
                if (values[i] == Double.parseDouble(answer) && i != correctOption) {
                    while (values[i] == Double.parseDouble(answer)) {
                        values[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + ((int) (Math.random() * 13));
                        value2Dec = String.valueOf(values[i]).split(Pattern.quote("."));
                        if (value2Dec[1].length() > 1) {
                            values[i] = Double.parseDouble(value2Dec[0] + "." + value2Dec[1].charAt(0) + value2Dec[1].charAt(1));
                        } else if (value2Dec[1].length() == 1) {
                            values[i] = Double.parseDouble(value2Dec[0] + "." + value2Dec[1].charAt(0));
                        } else {
                            values[i] = Double.parseDouble(value2Dec[0] + ".0");
                        }
                    }
                }

                // Retry this slot if it duplicates an earlier option or the answer
                for (int j = 0; j < i; j++) {
                    if (values[i] == values[j] || values[i] == Double.parseDouble(answer)) {
                        // Stepping i back makes the outer loop's increment regenerate this same
                        // slot. Slots before the correct one still lack the answer in the array,
                        // which is why the answer is tested directly as well.
                        i = i - 1;
                        break;
                    }
                }
            } else {

                // The correct slot re-trims answer the same way and stores it as a double, so its
                // label prints exactly as answer does.
                value2Dec = answer.split(Pattern.quote("."));
                if (value2Dec[1].length() > 1) {
                    answer = value2Dec[0] + "." + value2Dec[1].charAt(0) + value2Dec[1].charAt(1);
                } else {
                    answer = value2Dec[0] + "." + value2Dec[1].charAt(0);
                }

                values[i] = Double.parseDouble(answer);
            }

        }

        // Writes values 0 to 2 into the first row and 3 to 5 into the second; this mapping needs
        // exactly three buttons per row.
        for (int i = 0; i < optionsRow1.getChildCount() * 2; i++) {
            if (i < 3) {
                TextView thisOption = (TextView) optionsRow1.getChildAt(i);
                thisOption.setText(String.valueOf(values[i]));
            } else {
                int j = i - 3;
                TextView thisOption = (TextView) optionsRow2.getChildAt(j);
                thisOption.setText(String.valueOf(values[i]));
            }
        }

        normNum1.setText(num1);
        normNum2.setText(num2);
        normOper.setText(oper);
        normAns.setText(ans);

        // Snapshots of the six button labels, taken after they are set.
        opt1 = option1.getText().toString();
        opt2 = option2.getText().toString();
        opt3 = option3.getText().toString();
        opt4 = option4.getText().toString();
        opt5 = option5.getText().toString();
        opt6 = option6.getText().toString();

    }

    /**
     * Requests a video only when none is ready; it is called at startup and after each close, so a
     * new video is requested each time one is dismissed.
     */
    public void loadRewardedVideoAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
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
        loadRewardedVideoAd();
    }

    /**
     * Grants nothing here; the extra lives come from isWatched, which onResume sets from
     * viewDialog's state.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load is not retried by this callback; the next request comes with the next close.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Handles a tap on an option, so v must be a TextView. Its label is compared to answer as
     * strings, which match because both come from String.valueOf of the same double. The main
     * layout is hidden here, and setLevel shows it again.
     */
    public void ClickOption(View v) {
        TextView t = (TextView) v;
        String txt = t.getText().toString();
        linLayoutMain.setVisibility(View.INVISIBLE);
        if (txt.equals(answer)) {
            lvl++;
            isCorrect = true;
            setLevel(lvl);

            // commit writes synchronously, so the new level is stored before the next tap or a
            // resume after a video reads it.
            gameSharedPrefs.edit().putInt("currentLvl", lvl).commit();

        } else {
            // The counter is updated at once, and setLevel then replaces it with the red -1 flash.
            // At zero lives no new problem is built, and the layout stays hidden while the loss
            // dialog shows the level reached.
            lives--;
            lifeCount.setText(String.valueOf(lives));
            isWrong = true;
            if (lives > 0) {
                setLevel(lvl);
            } else {
                viewDialog.showDialog(this, "You Lost You Reached Level " + lvl, lvl);
            }
        }
    }

    @Override
    protected void onResume() {
        // Checked on every resume; only a closed dialog whose video was watched resumes play, and
        // setClosed(false) keeps later resumes from repeating this.
        if (viewDialog.isClosed() && viewDialog.isWatchedVid()) {
            viewDialog.setClosed(false);
            isWatched = true;

            // currentLvl is written when the game starts and on each correct answer.
            setLevel(gameSharedPrefs.getInt("currentLvl", 0));
        }

        // A closed dialog whose video was canceled ends the activity.
        if (viewDialog.isVideoCanceled() && viewDialog.isClosed()) {
            finish();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        //=== Save Best score
        if (lvl > gameSharedPrefs.getInt("bestSubLvl", 0)) {
            // The record is written only when the current level beats it. onPause, onStop and
            // onDestroy repeat this check, so the first to run writes the value and the later ones
            // find it equal and skip. Example: with 9 stored and lvl 12, 12 is written once.
            gameSharedPrefs.edit().putInt("bestSubLvl", lvl).commit();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //=== Save Best score
        if (lvl > gameSharedPrefs.getInt("bestSubLvl", 0)) {
            gameSharedPrefs.edit().putInt("bestSubLvl", lvl).commit();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        //=== Save Best score
        if (lvl > gameSharedPrefs.getInt("bestSubLvl", 0)) {
            // Same best-level rule as in onPause; a second call at the same level changes nothing.
            gameSharedPrefs.edit().putInt("bestSubLvl", lvl).commit();
        }
        super.onStop();
    }


}
