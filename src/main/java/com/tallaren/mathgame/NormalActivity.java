/*
 * Runs one session of a multiple-choice arithmetic game. Each level shows a two-number problem
 * with six answer tiles, and exactly one tile holds the correct result. onCreate sets up ads and
 * stores level 1, then waits for layout to size the text, colour the tiles and call setLevel,
 * which builds each question. ClickOption evaluates a tapped tile and either advances the level,
 * saving it as currentLvl, or costs a life, with a dialog when none are left. The two methods
 * communicate through shared fields: answer, lvl, lives and the one-shot flags isCorrect, isWrong,
 * isWatched and subTxt. onResume continues at the saved level when viewDialog reports a watched
 * video, and the pause, stop and destroy callbacks record bestLvl.
 */
package com.tallaren.mathgame;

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
 * Implements the rewarded-video listener so that the ad instance created in onCreate reports its
 * events to the callbacks below.
 */
public class NormalActivity extends AppCompatActivity implements RewardedVideoAdListener {

    AdView adView;
    RewardedVideoAd mAd;
    InterstitialAd interstitialAd;
    /**
     * Created once with the activity, so whatever state it holds is still there when onResume
     * queries it after the dialog or the video.
     */
    ViewDialog viewDialog = new ViewDialog();
    /**
     * screenWidth and screenHeight are filled in onCreate. lvl is the current level and starts at
     * 1. lives starts at 5 and is reset to 2 after a watched video.
     */
    int screenWidth,screenHeight,layoutOptionHeight,layoutOptionWidth,opt1HolderWidth,opt2HolderWidth,opt3HolderWidth,opt4HolderWidth,opt5HolderWidth,opt6HolderWidth,layoutTopWidth, layoutTopHeight, layoutNumWidth, layoutNumHeight, layoutAnsWidth, layoutMainWidth, layoutMainHeight,layoutAndHeight,lvl,lives;
    SharedPreferences gameSharedPrefs;
    LinearLayout layoutTop,layoutNum,layoutAns,layoutOptions,linLayoutMain,layoutOper;
    LinearLayout optionsRow1,optionsRow2;
    TextView lifeCount,option1,option2,option3,option4,option5,option6,normNum1,normNum2,normOper,normEqual,normAns,normLevel;
    ImageView heartImg;
    /**
     * answer holds the correct result as the text of a double cut to at most two decimals, for
     * example "10.0" or "2.33". ClickOption compares tile text to it by exact string equality.
     */
    String answer,resAns,ans,num1,resNum1,num2,resNum2,oper,resOper,finAnswer,opt1,resOpt1,opt2,resOpt2,opt3,resOpt3,opt4,resOpt4,opt5,resOpt5,opt6,resOpt6;
    /**
     * Set to "--" only by the level 35+ branch of setLevel. It tells ClickOption to read the
     * tapped text as a subtraction, and ClickOption clears it after use.
     */
    String subTxt = "";
    /**
     * One-shot flags. ClickOption and onResume set them, and setLevel consumes and clears them.
     */
    boolean isWatched = false, isCorrect = false, isWrong = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);

        //Ad
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // The banner is requested once per activity; nothing later reloads it.
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The rewarded ad is preloaded here so it is likely ready by the time the player runs out
        // of lives.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        if(!mAd.isLoaded()){
            loadRewardedVideoAd();
        }
        //Ad end

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Measured in pixels. These widths select the text-size bands in the layout runnable
        // below.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // The preferences file holds currentLvl, saved at the start and after each correct
        // answer, and bestLvl, saved when the activity pauses, stops or is destroyed.
        gameSharedPrefs = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // A fresh game always starts at level 1 with five lives.
        lvl=1;
        lives=5;
        // A new game saves its first level, so a continue never resumes an earlier game's level.
        gameSharedPrefs.edit().putInt("currentLvl",lvl).commit();

        linLayoutMain = (LinearLayout)findViewById(R.id.normMainLinLayout);
        layoutTop = (LinearLayout)findViewById(R.id.normalLayoutTop);

        layoutNum = (LinearLayout)findViewById(R.id.normLayoutNum);

        layoutAns = (LinearLayout)findViewById(R.id.normalLayoutAns);
        layoutOptions = (LinearLayout)findViewById(R.id.normalOptionHolder);

        normLevel = (TextView)findViewById(R.id.lvlNormal);
        normNum1 = (TextView)findViewById(R.id.normalNum1);
        normNum2 = (TextView)findViewById(R.id.normalNum2);
        normEqual = (TextView)findViewById(R.id.normalEqual);
        normAns = (TextView)findViewById(R.id.normalAns);
        normOper = (TextView)findViewById(R.id.normalOper);
        lifeCount = (TextView)findViewById(R.id.lifeCount);
        heartImg = (ImageView)findViewById(R.id.livesImg);

        option1 = (TextView)findViewById(R.id.normaloption1);
        option2 = (TextView)findViewById(R.id.normaloption2);
        option3 = (TextView)findViewById(R.id.normaloption3);
        option4 = (TextView)findViewById(R.id.normaloption4);
        option5 = (TextView)findViewById(R.id.normaloption5);
        option6 = (TextView)findViewById(R.id.normaloption6);


        // Posting to the layout's queue delays this block until after the first layout pass, so
        // getWidth returns measured sizes rather than 0. optionsRow1 and optionsRow2 are assigned
        // inside this block, and the first setLevel call comes at its end, so no question is built
        // before the rows exist.
        linLayoutMain.post(new Runnable() {
            @Override
            public void run() {

                layoutTopWidth = layoutTop.getWidth();
                layoutTopHeight = layoutTop.getHeight();
                layoutOptionWidth = layoutOptions.getWidth();


                // Text sizes scale with screen width in five bands: above 1450, 1101 to 1450, 801
                // to 1100, 481 to 800, and 480 or less. For example, a 1080-pixel screen falls in
                // the 801 to 1100 band and gets 1080/28 = 38 for the level label, 1080/23 = 46 for
                // the problem and 1080/32 = 33 for the tiles.
                if(screenWidth > 1450) {

                    opt1HolderWidth = layoutOptionWidth / 3;

                    // The integer quotient is passed to setTextSize, which treats it as sp. On a
                    // 1440-pixel screen, for example, this gives 1440/37 = 38.
                    normLevel.setTextSize(screenWidth/37);
                    normNum1.setTextSize(screenWidth/28);
                    normNum2.setTextSize(screenWidth/28);
                    normOper.setTextSize(screenWidth/28);
                    normEqual.setTextSize(screenWidth/28);
                    lifeCount.setTextSize(screenWidth/37);
                    lifeCount.setText(String.valueOf(lives));

                    // The heart image is screenWidth/11 wide and screenWidth/10 high with weight
                    // 1, which is 98 by 108 pixels on a 1080-pixel screen. This is the same in
                    // every band.
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(screenWidth/11, screenWidth/10, 1f);
                    heartImg.setLayoutParams(param1);

                    normAns.setTextSize(screenWidth/28);

                    option1.setTextSize(screenWidth/43);
                    option2.setTextSize(screenWidth/43);
                    option3.setTextSize(screenWidth/43);
                    option4.setTextSize(screenWidth/43);
                    option5.setTextSize(screenWidth/43);
                    option6.setTextSize(screenWidth/43);

                }

                else if(screenWidth > 1100 && screenWidth <= 1450){

                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/37);
                    normNum1.setTextSize(screenWidth/28);
                    normNum2.setTextSize(screenWidth/28);
                    normOper.setTextSize(screenWidth/28);
                    normEqual.setTextSize(screenWidth/28);
                    lifeCount.setTextSize(screenWidth/37);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(screenWidth/11, screenWidth/10, 1f);
                    heartImg.setLayoutParams(param1);

                    normAns.setTextSize(screenWidth/28);

                    option1.setTextSize(screenWidth/43);
                    option2.setTextSize(screenWidth/43);
                    option3.setTextSize(screenWidth/43);
                    option4.setTextSize(screenWidth/43);
                    option5.setTextSize(screenWidth/43);
                    option6.setTextSize(screenWidth/43);
                }

                else if(screenWidth <= 800 && screenWidth > 480){

                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/21);
                    normNum1.setTextSize(screenWidth/16);
                    normNum2.setTextSize(screenWidth/16);
                    normOper.setTextSize(screenWidth/16);
                    normEqual.setTextSize(screenWidth/16);
                    lifeCount.setTextSize(screenWidth/21);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(screenWidth/11, screenWidth/10, 1f);
                    heartImg.setLayoutParams(param1);

                    normAns.setTextSize(screenWidth/16);

                    option1.setTextSize(screenWidth/24);
                    option2.setTextSize(screenWidth/24);
                    option3.setTextSize(screenWidth/24);
                    option4.setTextSize(screenWidth/24);
                    option5.setTextSize(screenWidth/24);
                    option6.setTextSize(screenWidth/24);
                }
                else if(screenWidth<=480){

                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/18);
                    normNum1.setTextSize(screenWidth/15);
                    normNum2.setTextSize(screenWidth/15);
                    normOper.setTextSize(screenWidth/15);
                    normEqual.setTextSize(screenWidth/15);
                    lifeCount.setTextSize(screenWidth/18);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(screenWidth/11, screenWidth/10, 1f);
                    heartImg.setLayoutParams(param1);

                    normAns.setTextSize(screenWidth/20);

                    option1.setTextSize(screenWidth/26);
                    option2.setTextSize(screenWidth/26);
                    option3.setTextSize(screenWidth/26);
                    option4.setTextSize(screenWidth/26);
                    option5.setTextSize(screenWidth/26);
                    option6.setTextSize(screenWidth/26);

                }else if(screenWidth<=1100 && screenWidth>800){

                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/28);
                    normNum1.setTextSize(screenWidth/23);
                    normNum2.setTextSize(screenWidth/23);
                    normOper.setTextSize(screenWidth/23);
                    normEqual.setTextSize(screenWidth/23);
                    lifeCount.setTextSize(screenWidth/28);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(screenWidth/11, screenWidth/10, 1f);
                    heartImg.setLayoutParams(param1);

                    normAns.setTextSize(screenWidth/32);

                    option1.setTextSize(screenWidth/32);
                    option2.setTextSize(screenWidth/32);
                    option3.setTextSize(screenWidth/32);
                    option4.setTextSize(screenWidth/32);
                    option5.setTextSize(screenWidth/32);
                    option6.setTextSize(screenWidth/32);
                } else {

                    opt1HolderWidth = layoutOptionWidth / 3;

                    normLevel.setTextSize(screenWidth/28);
                    normNum1.setTextSize(screenWidth/23);
                    normNum2.setTextSize(screenWidth/23);
                    normOper.setTextSize(screenWidth/23);
                    normEqual.setTextSize(screenWidth/23);
                    lifeCount.setTextSize(screenWidth/28);
                    lifeCount.setText(String.valueOf(lives));

                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(screenWidth/11, screenWidth/10, 1f);
                    heartImg.setLayoutParams(param1);

                    normAns.setTextSize(screenWidth/32);

                    option1.setTextSize(screenWidth/32);
                    option2.setTextSize(screenWidth/32);
                    option3.setTextSize(screenWidth/32);
                    option4.setTextSize(screenWidth/32);
                    option5.setTextSize(screenWidth/32);
                    option6.setTextSize(screenWidth/32);
                }

                // The options holder needs two LinearLayout children, one per row of tiles;
                // setLevel fills them by index.
                optionsRow1 = (LinearLayout)layoutOptions.getChildAt(0);
                optionsRow2 = (LinearLayout)layoutOptions.getChildAt(1);

                //color

                int rainbow[] = getApplicationContext().getResources().getIntArray(R.array.rainbow);
                int n = rainbow.length;
                Random random = new Random();

                // Each tile in row 1, and the tile at the same index in row 2, gets its own
                // drawable with a colour picked independently from the rainbow array, so colours
                // can repeat. The colours are set once per session; setLevel only changes the
                // text. Row 2 must have at least as many children as row 1.
                for(int i=0;i<optionsRow1.getChildCount();i++){

                    TextView option = (TextView)optionsRow1.getChildAt(i);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int index = random.nextInt(n);
                    gradientDrawable.setColor(rainbow[index]);
                    gradientDrawable.setStroke(8,Color.parseColor("#c25c5c5c"));
                    option.setBackground(gradientDrawable);
                    option.setTypeface(option.getTypeface(), Typeface.BOLD);
                    option.setTextColor(Color.parseColor("#ffffff"));

                    TextView option1 = (TextView)optionsRow2.getChildAt(i);
                    GradientDrawable gradientDrawable1 = new GradientDrawable();
                    index = random.nextInt(n);
                    gradientDrawable1.setColor(rainbow[index]);
                    gradientDrawable1.setStroke(8,Color.parseColor("#c25c5c5c"));
                    option1.setBackground(gradientDrawable1);
                    option1.setTypeface(option1.getTypeface(), Typeface.BOLD);
                    option1.setTextColor(Color.parseColor("#ffffff"));
                }

                setLevel(lvl);

            }
        });
    }

    /**
     * Builds the question for the given level. It clears any pending feedback flags, picks the
     * difficulty band, sets num1, num2, oper and answer, and writes six distinct options with the
     * correct one in a random slot. The parameter shadows the lvl field, so the level label and
     * the interstitial check use the value passed in. It is called from the layout runnable, from
     * ClickOption and from onResume.
     */
    public void setLevel(final int lvl){

        // ClickOption hides the main layout when a tile is tapped. This fades the next question
        // back in.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200);
        linLayoutMain.setVisibility(View.VISIBLE);
        linLayoutMain.setAnimation(anim);

        // isWrong is set by ClickOption after a wrong tap. It shows "-1" in place of the life
        // count for one second, then shows the current number of lives.
        if(isWrong){
            isWrong = false;
            lifeCount.setText("-1");
            lifeCount.setTextColor(Color.parseColor("#ff0000"));
            lifeCount.setVisibility(View.INVISIBLE);

            // This is the same Animation object already applied to linLayoutMain, so setting it
            // here also stretches the main layout's fade to 300 ms.
            anim.setDuration(300);
            lifeCount.setVisibility(View.VISIBLE);
            lifeCount.setAnimation(anim);

            // With a duration equal to the interval, only onFinish does any work, one second
            // later.
            new CountDownTimer(1000,1000){

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Restores the normal colour by copying normAns's colours, since the original
                    // colour of lifeCount is not kept.
                    lifeCount.setTextColor(normAns.getTextColors());
                    lifeCount.setVisibility(View.INVISIBLE);
                    // Reads the lives field when the timer fires, so after a continue it already
                    // shows the 2 set by the isWatched block below.
                    lifeCount.setText(String.valueOf(lives));

                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(300);
                    lifeCount.setVisibility(View.VISIBLE);
                    lifeCount.setAnimation(anim);

                }
            }.start();
        }

        // isCorrect is set by ClickOption after a right answer. The level label flashes in a
        // highlight colour for one second, then returns to its normal colour.
        if(isCorrect){
            isCorrect = false;
            normLevel.setTextColor(Color.parseColor("#FF00F204"));
            normLevel.setVisibility(View.INVISIBLE);

            anim.setDuration(300);
            normLevel.setVisibility(View.VISIBLE);
            normLevel.setAnimation(anim);

            new CountDownTimer(1000, 1000){
                @Override
                public void onTick(long millisUntilFinished) {}

                @Override
                public void onFinish() {
                    normLevel.setTextColor(normAns.getTextColors());
                    normLevel.setVisibility(View.INVISIBLE);
                    // Above level 18 the label uses the shorter "Lv : " prefix, matching the text
                    // the level branches set.
                    normLevel.setText((lvl > 18 ? "Lv : " : "Level : ") + String.valueOf(lvl));

                    Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                    animation1.setDuration(300);
                    normLevel.setVisibility(View.VISIBLE);
                    normLevel.setAnimation(animation1);
                }
            }.start();
        }

        // onResume sets isWatched after a rewarded video. The player then continues with exactly 2
        // lives, whatever count they had before.
        if(isWatched){
            lives=2;
            lifeCount.setText(String.valueOf(lives));
            isWatched = false;
        }

        // Every 17th level (17, 34, 51, ...) creates a new interstitial. It is shown as soon as it
        // finishes loading, and a failed load is ignored.
        // Once a level: ClickOption saves currentLvl after this call, so a retry or a continue at
        // the same level finds it saved.
        if(lvl%17==0 && gameSharedPrefs.getInt("currentLvl",0)!=lvl){

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest1 = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest1);

            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });

        }

        // Levels 1 to 5 use only + and -. Each branch below follows the same steps: draw the
        // operands, compute answer, cut it to two decimals, generate five distinct wrong values
        // around it, and write all six to the tiles.
        if(lvl <= 5){

            normLevel.setText("Level : " + String.valueOf(lvl));
            String[] opers = {"+", "-"};
            normAns.setText("??");

            Random random = new Random();
            // nextInt's bound is exclusive, so num1 is 0 to 19 and num2 is 0 to 9. Subtraction can
            // go negative; for example, 3 - 8 gives "-5.0".
            int n1 = 20, n2 = 10;
            int countOper = opers.length;

            num1 = String.valueOf(random.nextInt(n1));
            num2 = String.valueOf(random.nextInt(n2));
            oper = opers[random.nextInt(countOper)];

            ans = "??";

            switch (oper) {
                case "+":
                    // Double.toString of a whole result always has one digit after the point, so 7
                    // + 3 gives "10.0". The option tiles use the same format.
                    answer = String.valueOf(Double.parseDouble(num1) + Double.parseDouble(num2));
                    break;
                case "-":
                    answer = String.valueOf(Double.parseDouble(num1) - Double.parseDouble(num2));
                    break;
            }
            // Truncates the text, without rounding, to at most two decimal digits:
            // "2.3333333333333335" becomes "2.33", while "10.0" is left as it is.
            if (answer.contains(".")) {
                String spAnswer[] = answer.split(Pattern.quote("."));
                if (spAnswer[1].length() > 1) {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                } else {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                }
            }

            //options
            double answers[];
            // index is the slot, 0 to 5, that will hold the correct answer. Every other slot gets
            // a wrong value.
            int m = 6;

            Random rand = new Random(); //instance of random class
            int index = rand.nextInt(m);

            answers = new double[6];
            //assigning the values generated by random class to answers array.
            for (int i = 0; i < answers.length; i++) {

                if (i != index) {

                    // The wrong value is answer minus 0 to 9 plus 0 to 12, an offset between -9
                    // and +12. For example, answer 10.0 with draws 4 and 7 gives 13.0. An offset
                    // of 0 reproduces the answer, which the while loop below redraws.
                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    // Applies the same two-decimal text cut as for answer, so option values
                    // compare equal to answer when they should.
                    String spAnswer[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1));
                    } else {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0));
                    }

                    if (answers[i] == Double.parseDouble(answer) && i != index) {

                        while (answers[i] == Double.parseDouble(answer)) {

                            answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                            String spOption[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                            if (spOption[1].length() > 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0) + spOption[1].charAt(1));
                            } else if (spOption[1].length() == 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0));
                            } else {
                                answers[i] = Double.parseDouble(spOption[0] + ".0");
                            }
                        }
                    }

                    // If this slot repeats an earlier slot or the answer, i is decreased and the
                    // loop's i++ regenerates the same slot. Only earlier slots are compared. For a
                    // whole answer there are 21 non-zero offsets, so five distinct wrong values
                    // can always be found.
                    for (int j = 0; j < i; j++) {
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i = i - 1;
                            break;
                        }
                    }
                } else {

                    // The answer is re-cut and stored in its slot. Sums and differences are whole,
                    // so Double.toString of the parsed value gives the same text as answer.
                    String spAnswer[] = answer.split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                    } else {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                    }

                    answers[i] = Double.parseDouble(answer);
                }
            }

            // Slots 0 to 2 go to row 1 and slots 3 to 5 go to row 2, which relies on each row
            // having three tiles.
            for (int i = 0; i < (optionsRow1.getChildCount() * 2); i++) {

                if (i < 3) {
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    // Tiles show String.valueOf of the double, for example "13.0", the same format
                    // as answer, so ClickOption can compare them as strings.
                    option1.setText(String.valueOf(answers[i]));
                } else {
                    int j = i - 3;
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText(String.valueOf(answers[i]));
                }
            }

        }else if(lvl > 5 && lvl <= 12){

            normLevel.setText("Level : " + String.valueOf(lvl));
            String[] opers = {"+", "-", "x"};
            normAns.setText("??");

            Random random = new Random();
            int n1 = 30, n2 = 10;
            int countOper = opers.length;

            num1 = String.valueOf(random.nextInt(n1));
            num2 = String.valueOf(random.nextInt(n2));
            oper = opers[random.nextInt(countOper)];

            ans = "??";

            switch (oper) {
                case "+":
                    answer = String.valueOf(Double.parseDouble(num1) + Double.parseDouble(num2));
                    break;
                case "-":
                    answer = String.valueOf(Double.parseDouble(num1) - Double.parseDouble(num2));
                    break;
                case "x":
                    answer = String.valueOf(Double.parseDouble(num1) * Double.parseDouble(num2));
                    break;
            }
            if (answer.contains(".")) {
                String spAnswer[] = answer.split(Pattern.quote("."));
                if (spAnswer[1].length() > 1) {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                } else {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                }
            }

            //options
            double answers[];
            int m = 6;

            Random rand = new Random(); //instance of random class
            int index = rand.nextInt(m);

            answers = new double[6];
            //assigning the values generated by random class to answers array.
            for (int i = 0; i < answers.length; i++) {

                if (i != index) {

                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    String spAnswer[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1));
                    } else {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0));
                    }

                    if (answers[i] == Double.parseDouble(answer) && i != index) {

                        while (answers[i] == Double.parseDouble(answer)) {

                            answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                            String spOption[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                            if (spOption[1].length() > 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0) + spOption[1].charAt(1));
                            } else if (spOption[1].length() == 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0));
                            } else {
                                answers[i] = Double.parseDouble(spOption[0] + ".0");
                            }
                        }
                    }

                    for (int j = 0; j < i; j++) {
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i = i - 1;
                            break;
                        }
                    }
                } else {

                    String spAnswer[] = answer.split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                    } else {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                    }

                    answers[i] = Double.parseDouble(answer);
                }
            }

            for (int i = 0; i < (optionsRow1.getChildCount() * 2); i++) {

                if (i < 3) {
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    option1.setText(String.valueOf(answers[i]));
                } else {
                    int j = i - 3;
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText(String.valueOf(answers[i]));
                }
            }

        }else if(lvl > 12 && lvl <= 18){

            normLevel.setText("Level : " + String.valueOf(lvl));
            String[] opers = {"+", "-", "x", "/"};
            normAns.setText("??");

            Random random = new Random();
            int n1 = 30, n2 = 20;
            int countOper = opers.length;

            num1 = String.valueOf(random.nextInt(n1));
            num2 = String.valueOf(random.nextInt(n2));
            oper = opers[random.nextInt(countOper)];

            ans = "??";

            switch (oper) {
                case "+":
                    answer = String.valueOf(Double.parseDouble(num1) + Double.parseDouble(num2));
                    break;
                case "-":
                    answer = String.valueOf(Double.parseDouble(num1) - Double.parseDouble(num2));
                    break;
                case "x":
                    answer = String.valueOf(Double.parseDouble(num1) * Double.parseDouble(num2));
                    break;
                case "/":
                    // A zero divisor is replaced by parsing "0" + "1" = "01" as 1, so 17 / 0 is
                    // shown and solved as 17 / 1 = 17.0.
                    if (Integer.parseInt(num2) == 0) {
                        num2 = String.valueOf(Integer.parseInt(num2 + "1"));
                    }
                    // For example, 7 / 3 gives "2.3333333333333335", which the cut below turns
                    // into "2.33".
                    answer = String.valueOf(Double.parseDouble(num1) / Double.parseDouble(num2));
                    break;
            }
            if (answer.contains(".")) {
                String spAnswer[] = answer.split(Pattern.quote("."));
                if (spAnswer[1].length() > 1) {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                } else {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                }
            }

            //options
            double answers[];
            int m = 6;

            Random rand = new Random(); //instance of random class
            int index = rand.nextInt(m);

            answers = new double[6];
            //assigning the values generated by random class to answers array.
            for (int i = 0; i < answers.length; i++) {

                if (i != index) {

                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    String spAnswer[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1));
                    } else {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0));
                    }

                    if (answers[i] == Double.parseDouble(answer) && i != index) {

                        while (answers[i] == Double.parseDouble(answer)) {

                            answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                            String spOption[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                            if (spOption[1].length() > 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0) + spOption[1].charAt(1));
                            } else if (spOption[1].length() == 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0));
                            } else {
                                answers[i] = Double.parseDouble(spOption[0] + ".0");
                            }
                        }
                    }

                    for (int j = 0; j < i; j++) {
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i = i - 1;
                            break;
                        }
                    }
                } else {

                    String spAnswer[] = answer.split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                    } else {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                    }

                    answers[i] = Double.parseDouble(answer);
                    // The value is parsed and written back as text so that answer matches the tile
                    // format. For example, 21 / 19 = 1.1052631578947367 is cut to "1.10", but the
                    // tile shows String.valueOf(1.1) = "1.1". Without this step, answer would stay
                    // "1.10" and no tile would ever match it.
                    answer = String.valueOf(answers[i]);
                }
            }

            for (int i = 0; i < (optionsRow1.getChildCount() * 2); i++) {

                if (i < 3) {
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    option1.setText(String.valueOf(answers[i]));
                } else {
                    int j = i - 3;
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText(String.valueOf(answers[i]));
                }
            }

        }else if(lvl > 18 && lvl <= 34){

            String[] opers = {"+", "-", "x"};
            normLevel.setText("Lv : " + String.valueOf(lvl));
            normAns.setText("??");

            Random random = new Random();
            int n1 = 50, n2 = 30;
            int countOper = opers.length;

            oper = opers[random.nextInt(countOper)];

            // Multiplication uses num1 from 0 to 49 and num2 from 0 to 11; addition and
            // subtraction use num2 from 0 to 29. These assignments replace the initial values of
            // n1 and n2.
            if(oper.equals("x")){
                n1=50; n2=12;
            }else{
                n1 = 50; n2 = 30;
            }

            num1 = String.valueOf(random.nextInt(n1));
            num2 = String.valueOf(random.nextInt(n2));

            ans = "??";

            switch (oper) {
                case "+":
                    answer = String.valueOf(Double.parseDouble(num1) + Double.parseDouble(num2));
                    break;
                case "-":
                    answer = String.valueOf(Double.parseDouble(num1) - Double.parseDouble(num2));
                    break;
                case "x":
                    answer = String.valueOf(Double.parseDouble(num1) * Double.parseDouble(num2));
                    break;
                case "/":
                    if (Integer.parseInt(num2) == 0) {
                        num2 = String.valueOf(Integer.parseInt(num2 + "1"));
                    }
                    answer = String.valueOf(Double.parseDouble(num1) / Double.parseDouble(num2));
                    break;
            }
            // The third case writes ".0" when nothing follows the point, so the text always has
            // one or two decimal digits.
            if (answer.contains(".")) {
                String spAnswer[] = answer.split(Pattern.quote("."));
                if (spAnswer[1].length() > 1) {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                } else if (spAnswer[1].length() == 1) {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                } else {
                    answer = spAnswer[0] + ".0";
                }
            }

            //options
            double answers[];
            int m = 6;

            Random rand = new Random(); //instance of random class
            int index = rand.nextInt(m);

            answers = new double[6];
            //assigning the values generated by random class to answers array.
            for (int i = 0; i < answers.length; i++) {

                if (i != index) {

                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    String spAnswer[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1));
                    } else if (spAnswer[1].length() == 1) {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0));
                    } else {
                        answers[i] = Double.parseDouble(spAnswer[0] + ".0");
                    }

                    if (answers[i] == Double.parseDouble(answer) && i != index) {

                        while (answers[i] == Double.parseDouble(answer)) {

                            answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                            String spOption[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                            if (spOption[1].length() > 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0) + spOption[1].charAt(1));
                            } else if (spOption[1].length() == 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0));
                            } else {
                                answers[i] = Double.parseDouble(spOption[0] + ".0");
                            }
                        }
                    }

                    for (int j = 0; j < i; j++) {
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i = i - 1;
                            break;
                        }
                    }
                } else {

                    String spAnswer[] = answer.split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                    } else if (spAnswer[1].length() == 1) {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                    } else {
                        answer = spAnswer[0] + ".0";
                    }

                    answers[i] = Double.parseDouble(answer);
                }
            }

            // Each tile gets its own num from 0 to 9 and shows (value - num), "+" and num on three
            // lines. For example, slot value 13.0 with num 4 shows "9.0\n+\n4", which ClickOption
            // adds back up to 13.0.
            for(int i=0; i<optionsRow1.getChildCount()*2;i++){

                if(i < 3) {
                    int num = (int) (Math.random() * 10);
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    option1.setText(String.valueOf(answers[i] - num) + "\n+\n" + String.valueOf(num));
                }else{
                    int num = (int) (Math.random() * 10);
                    int j = i - 3;
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText(String.valueOf(answers[i] - num) + "\n+\n" + String.valueOf(num));
                }
            }
        }else {

            final String[] opers = {"+", "-", "x"};
            normLevel.setText("Lv : " + String.valueOf(lvl));
            normAns.setText("??");

            Random random = new Random();
            int n1 = 50, n2 = 30;
            final int countOper = opers.length;

            oper = opers[random.nextInt(countOper)];

            if(oper.equals("x")){
                n1=50; n2=12;
            }else{
                n1 = 50; n2 = 30;
            }

            num1 = String.valueOf(random.nextInt(n1));
            num2 = String.valueOf(random.nextInt(n2));

            ans = "??";

            switch (oper) {
                case "+":
                    answer = String.valueOf(Double.parseDouble(num1) + Double.parseDouble(num2));
                    break;
                case "-":
                    answer = String.valueOf(Double.parseDouble(num1) - Double.parseDouble(num2));
                    break;
                case "x":
                    answer = String.valueOf(Double.parseDouble(num1) * Double.parseDouble(num2));
                    break;
                case "/":
                    if (Integer.parseInt(num2) == 0) {
                        num2 = String.valueOf(Integer.parseInt(num2 + "1"));
                    }
                    answer = String.valueOf(Double.parseDouble(num1) / Double.parseDouble(num2));
                    break;
            }
            if (answer.contains(".")) {
                String spAnswer[] = answer.split(Pattern.quote("."));
                if (spAnswer[1].length() > 1) {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                } else if (spAnswer[1].length() == 1) {
                    answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                } else {
                    answer = spAnswer[0] + ".0";
                }
            }

            //options
            double answers[];
            int m = 6;

            Random rand = new Random(); //instance of random class
            int index = rand.nextInt(m);

            answers = new double[6];
            //assigning the values generated by random class to answers array.
            for (int i = 0; i < answers.length; i++) {

                if (i != index) {

                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    String spAnswer[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1));
                    } else if (spAnswer[1].length() == 1) {
                        answers[i] = Double.parseDouble(spAnswer[0] + "." + spAnswer[1].charAt(0));
                    } else {
                        answers[i] = Double.parseDouble(spAnswer[0] + ".0");
                    }

                    if (answers[i] == Double.parseDouble(answer) && i != index) {

                        while (answers[i] == Double.parseDouble(answer)) {

                            answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                            String spOption[] = String.valueOf(answers[i]).split(Pattern.quote("."));
                            if (spOption[1].length() > 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0) + spOption[1].charAt(1));
                            } else if (spOption[1].length() == 1) {
                                answers[i] = Double.parseDouble(spOption[0] + "." + spOption[1].charAt(0));
                            } else {
                                answers[i] = Double.parseDouble(spOption[0] + ".0");
                            }
                        }
                    }

                    for (int j = 0; j < i; j++) {
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i = i - 1;
                            break;
                        }
                    }
                } else {

                    String spAnswer[] = answer.split(Pattern.quote("."));
                    if (spAnswer[1].length() > 1) {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0) + spAnswer[1].charAt(1);
                    } else if (spAnswer[1].length() == 1) {
                        answer = spAnswer[0] + "." + spAnswer[1].charAt(0);
                    } else {
                        answer = spAnswer[0] + ".0";
                    }

                    answers[i] = Double.parseDouble(answer);
                }
            }

            for (int i = 0; i < (optionsRow1.getChildCount() * 2); i++) {

                if (i < 3) {
                    int num = (int) (Math.random() * 10);
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    // Shows (value + num), "-" and num, so slot value 9.0 with num 4 becomes
                    // "13.0\n-\n4".
                    option1.setText(String.valueOf(answers[i] + num) + "\n-\n" + String.valueOf(num));
                } else {
                    int num = (int) (Math.random() * 10);
                    int j = i - 3;
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText(String.valueOf(answers[i] + num) + "\n-\n" + String.valueOf(num));
                }
            }
            // A "-" in the tile text cannot mark this format by itself, because plain negative
            // options such as "-5.0" also contain it. The flag tells ClickOption to evaluate the
            // subtraction.
            subTxt = "--";

        }
        // ans is always "??" by this point, so the result stays hidden until the player answers.
        normNum1.setText(num1);
        normNum2.setText(num2);
        normOper.setText(oper);
        normAns.setText(ans);

        // Copies the tiles' current text into the opt1 to opt6 fields after all branches have
        // written them.
        opt1 = option1.getText().toString();
        opt2 = option2.getText().toString();
        opt3 = option3.getText().toString();
        opt4 = option4.getText().toString();
        opt5 = option5.getText().toString();
        opt6 = option6.getText().toString();

        // Re-enables the tiles that ClickOption disabled, so the new question accepts exactly one
        // tap.
        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);
        option5.setEnabled(true);
        option6.setEnabled(true);

    }

    /**
     * Handles a tap on one answer tile, so v must be a TextView. It hides the question, locks the
     * tiles, reduces a sum or difference tile to a single value, then compares that value with
     * answer as a string.
     */
    public void ClickOption(View v){

        TextView t=(TextView)v;
        String txt = t.getText().toString();

        // Stays hidden until setLevel fades the next question in. After the last life it stays
        // hidden behind the dialog.
        linLayoutMain.setVisibility(View.INVISIBLE);

        // Blocks further taps until setLevel re-enables the tiles, so a quick double tap cannot be
        // scored twice.
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
        option5.setEnabled(false);
        option6.setEnabled(false);

        // higher levels show options as "a + b" or "a - b"; evaluate them before comparing
        if(txt.contains("+")) {

            // Double.parseDouble trims whitespace, so the parts "9.0\n" and "\n4" of "9.0\n+\n4"
            // parse cleanly and sum to 13.0, written as "13.0".
            String sanitize[] = txt.split(Pattern.quote("+"));
            txt = String.valueOf(Double.parseDouble(sanitize[0]) + Double.parseDouble(sanitize[1]));

        }else if(subTxt.equals("--")) {

            String sanitize[] = txt.split(Pattern.quote("-"));
            // "13.0\n-\n4" splits into two parts and gives 9.0. "-5.0\n-\n3" splits into "",
            // "5.0\n" and "\n3", which the negative path turns into -5.0 - 3.0 = -8.0.
            if(sanitize.length>2){
                // first operand was negative, so its minus sign produced an empty leading part
                txt = String.valueOf(-Double.parseDouble(sanitize[1]) - Double.parseDouble(sanitize[2]));
            }else {
                txt = String.valueOf(Double.parseDouble(sanitize[0]) - Double.parseDouble(sanitize[1]));
            }
            // Cleared after one use. setLevel sets it again for the next question at level 35 or
            // above.
            subTxt = "";
        }

        // The match is on exact text, so "13.0" matches answer "13.0" but "13" would not.
        final boolean isCorrectAnswer = txt.equals(answer);

        if(isCorrectAnswer){

            // The field is increased before setLevel runs, so the next question already uses the
            // new level's band. For example, a correct answer at level 5 moves on to level 6,
            // where multiplication can appear.
            lvl++;
            isCorrect = true;
            setLevel(lvl);


            // commit writes synchronously before returning, so any later read of currentLvl, in
            // setLevel or in onResume, sees this level.
            gameSharedPrefs.edit().putInt("currentLvl",lvl).commit();

        }else{

            // Starting from five lives, the fifth wrong answer brings lives to 0 and ends the
            // game.
            lives--;
            lifeCount.setText(String.valueOf(lives));
            // The flag stays set when lives reach 0, so the setLevel call from a later continue
            // also shows the "-1" flash before showing the 2 new lives.
            isWrong = true;

            if(lives>0) {
                setLevel(lvl);
            }else{
                // setLevel is not called on this path, so the tiles stay disabled and the question
                // stays hidden while the dialog is open.
                viewDialog.showDialog(NormalActivity.this,"You Lost You Reached Level " + lvl, lvl);
            }
        }



    }

    /**
     * Runs at first start and again when returning from the dialog or the video. Each time it
     * first requests a rewarded ad if none is loaded.
     */
    @Override
    protected void onResume() {
        loadRewardedVideoAd();
        // When viewDialog reports both isClosed and isWatchedVid, setClosed(false) is called
        // before continuing, so the same result is not acted on again on a later resume.
        if(viewDialog.isClosed() && viewDialog.isWatchedVid()){
            viewDialog.setClosed(false);
            isWatched = true;
            // Continues at the saved currentLvl, which equals the level at which the game was
            // lost, because it is saved after each correct answer. The isWatched block in setLevel
            // then gives 2 lives.
            setLevel(gameSharedPrefs.getInt("currentLvl",0));
        }
        if(viewDialog.isVideoCanceled() && viewDialog.isClosed()){
            // When viewDialog reports both isVideoCanceled and isClosed, the activity closes, and
            // the pause, stop and destroy callbacks then record the best level.
            finish();
        }
        super.onResume();
    }

    /**
     * Only requests an ad when none is loaded, so a ready ad is not replaced.
     */
    public void loadRewardedVideoAd(){
        if(!mAd.isLoaded()){
            mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }

    /**
     * The listener interface requires this callback; its empty body means the event is ignored.
     */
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
        // A new ad is requested after one is closed, so the next continue can have one ready.
        loadRewardedVideoAd();
    }

    /**
     * The reward item is not read here. The extra lives come from the viewDialog check in
     * onResume.
     */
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

    @Override
    protected void onPause() {
        // Records lvl as bestLvl only if it beats the stored value. For example, with bestLvl 12
        // and lvl 15 it writes 15, and the later stop and destroy checks then find nothing to
        // write.
        if(lvl>gameSharedPrefs.getInt("bestLvl",0)){
            gameSharedPrefs.edit().putInt("bestLvl",lvl).commit();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Repeats the same best-level check so the level is recorded whichever of these lifecycle
        // callbacks runs.
        if(lvl>gameSharedPrefs.getInt("bestLvl",0)){
            gameSharedPrefs.edit().putInt("bestLvl",lvl).commit();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // onStop performs the same best-level check, with the same comparison as onPause.
        if(lvl>gameSharedPrefs.getInt("bestLvl",0)){
            gameSharedPrefs.edit().putInt("bestLvl",lvl).commit();
        }
        super.onStop();
    }
}
