/*
 * Runs a timed survival arithmetic quiz: each round shows two operands and an operator with the
 * result hidden, plus six option cells, one of which holds the correct result cut to at most two
 * decimals. onCreate starts at level 1 with a 20-second budget, sizes the text from the screen
 * width once layout has run, and calls setLevel, which builds a question for the level band and
 * starts timer1 from timeLeft. ClickOption compares the tapped cell with answer, sets isCorrect or
 * isWrong, cancels timer1 and calls setLevel again, which adds or takes five seconds before the
 * new clock starts. When the clock runs out, viewDialog shows the score; onResume then restarts at
 * the saved level with ten seconds if the dialog reports a watched video, or finishes the activity
 * if it reports a cancelled one. Score and level live in label text and in shared preferences, and
 * the lifecycle callbacks store the best score.
 */
package com.tallaren.mathgame;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Game state lives in fields shared by the click handler, the posted runnable and the
 * CountDownTimer callbacks. All of these are created and run on the main thread, so no locking is
 * used.
 */
public class SurvivalActivity extends AppCompatActivity {
    /**
     * Holds the "currentLvl" and "highScore" keys. onCreate opens it before any read or write, and
     * the pause, stop and destroy callbacks compare the score with it.
     */
    SharedPreferences gameSharedPrefs;
    LinearLayout linLayoutMain, layoutTop, layoutNum, layoutAns, layoutOper, layoutOptions, optionsRow1, optionsRow2;
    TextView normLevel,scoreSurvival, normNum1, normNum2, normEqual, normAns, normOper, timerSurvival, option1, option2, option3,
            option4, option5, option6;
    /**
     * answer is the correct result as text, for example "15.0" or "2.33". ClickOption matches the
     * tapped cell's text against it, so it must keep the exact String.valueOf(double) form the
     * cells show. ans is the placeholder put into normAns.
     */
    String answer, ans, num1, num2, oper;
    String finAnswer, opt1, opt2, opt3, opt4, opt5, opt6;
    /**
     * The fields n1 and n2 are written only in the band above level 23; the other bands use locals
     * of the same names. timeLeft is the milliseconds left on the clock: onTick keeps it current
     * and setLevel adjusts it before each new clock.
     */
    int n1,n2,lvl, timeLeft;
    /**
     * Clock for the current question. setLevel overwrites it on every call, so each caller cancels
     * the old one first.
     */
    CountDownTimer timer1;
    int layoutNumHeight, layoutNumWidth, layoutAndHeight, layoutAnsWidth, layoutTopHeight, layoutTopWidth,
            layoutOptionWidth, layoutMainHeight, layoutMainWidth, screenWidth, screenHeight,opt1HolderWidth;
    String resNum1, resOper, resNum2, resAns, resOpt1, resOpt2, resOpt3, resOpt4, resOpt5, resOpt6;
    /**
     * One-shot flags that setLevel reads and clears. ClickOption sets isCorrect or isWrong, and
     * onResume sets isWatched.
     */
    boolean isCorrect = false, isWrong = false, isWatched = false;
    /**
     * Kept for the activity's whole life so that onResume can ask it for its closed, watched and
     * cancelled states after the dialog.
     */
    ViewDialog viewDialog = new ViewDialog();
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survival);

        // Initializes the ads library before the banner below requests an ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // MODE_PRIVATE keeps the preferences file private to this app.
        gameSharedPrefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);

        lvl = 1;
        // A new game saves its first level, so a continue never resumes an earlier game's level.
        gameSharedPrefs.edit().putInt("currentLvl", lvl).commit();

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd works asynchronously, so the game starts without waiting for the banner.
        adView.loadAd(adRequest);

        // 20000 ms is both the starting budget and the cap setLevel applies after a correct
        // answer.
        timeLeft = 20000;

        linLayoutMain = (LinearLayout) findViewById(R.id.normMainLinLayout);
        layoutTop = (LinearLayout) findViewById(R.id.normalLayoutTop);
        layoutNum = (LinearLayout) findViewById(R.id.normLayoutNum);
        layoutAns = (LinearLayout) findViewById(R.id.normalLayoutAns);
        layoutOptions = (LinearLayout) findViewById(R.id.normalOptionHolder);
        normLevel = (TextView) findViewById(R.id.lvlNormal);
        timerSurvival = (TextView) findViewById(R.id.timerSurvival);
        scoreSurvival = (TextView) findViewById(R.id.scoreSurvival);
        normNum1 = (TextView) findViewById(R.id.normalNum1);
        normNum2 = (TextView) findViewById(R.id.normalNum2);
        normEqual = (TextView) findViewById(R.id.normalEqual);
        normAns = (TextView) findViewById(R.id.normalAns);
        normOper = (TextView) findViewById(R.id.normalOper);
        option1 = (TextView) findViewById(R.id.normaloption1);
        option2 = (TextView) findViewById(R.id.normaloption2);
        option3 = (TextView) findViewById(R.id.normaloption3);
        option4 = (TextView) findViewById(R.id.normaloption4);
        option5 = (TextView) findViewById(R.id.normaloption5);
        option6 = (TextView) findViewById(R.id.normaloption6);
        // The option holder's first two children must be row layouts with three option TextViews
        // each. The casts here and the later i - 3 indexing rely on that.
        optionsRow1 = (LinearLayout) layoutOptions.getChildAt(0);
        optionsRow2 = (LinearLayout) layoutOptions.getChildAt(1);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // widthPixels is in physical pixels, and the size bands below compare against that value.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Views have no size until layout runs, so measuring and styling are posted to run
        // afterwards. setLevel at the end of onCreate runs before this runnable, so the first
        // clock is already ticking when this sets the timer text to "20".
        linLayoutMain.post(new Runnable() {
            @Override
            public void run() {

                // These sizes are read here because they are zero before the first layout pass.
                layoutTopWidth = layoutTop.getWidth();
                layoutTopHeight = layoutTop.getHeight();
                layoutOptionWidth = layoutOptions.getWidth();
                opt1HolderWidth = layoutOptionWidth / 3;

                // ClickOption and the timer's onFinish later parse these labels with
                // Integer.parseInt, so they must hold plain digits.
                timerSurvival.setText("20");
                scoreSurvival.setText("0");

                // Text sizes scale with the pixel width, pass through setTextSize as sp, and use
                // integer division. For example, a 1080-pixel width falls in the 800 to 1100 band,
                // giving 1080 / 28 = 38 for the header, 1080 / 23 = 46 for the operands and 1080 /
                // 32 = 33 for the answer and options.
                if (screenWidth > 1450) {
                    opt1HolderWidth = layoutOptionWidth / 3;
                    normLevel.setTextSize(screenWidth / 37);
                    timerSurvival.setTextSize(screenWidth / 37);
                    scoreSurvival.setTextSize(screenWidth / 37);
                    normNum1.setTextSize(screenWidth / 28);
                    normNum2.setTextSize(screenWidth / 28);
                    normOper.setTextSize(screenWidth / 28);
                    normEqual.setTextSize(screenWidth / 28);
                    normAns.setTextSize(screenWidth / 28);

                    option1.setTextSize(screenWidth / 43);
                    option2.setTextSize(screenWidth / 43);
                    option3.setTextSize(screenWidth / 43);
                    option4.setTextSize(screenWidth / 43);
                    option5.setTextSize(screenWidth / 43);
                    option6.setTextSize(screenWidth / 43);

                }else if (screenWidth > 1100 && screenWidth <= 1450) {
                    opt1HolderWidth = layoutOptionWidth / 3;
                    normLevel.setTextSize(screenWidth / 37);
                    timerSurvival.setTextSize(screenWidth / 37);
                    scoreSurvival.setTextSize(screenWidth / 37);
                    normNum1.setTextSize(screenWidth / 28);
                    normNum2.setTextSize(screenWidth / 28);
                    normOper.setTextSize(screenWidth / 28);
                    normEqual.setTextSize(screenWidth / 28);
                    normAns.setTextSize(screenWidth / 28);

                    option1.setTextSize(screenWidth / 43);
                    option2.setTextSize(screenWidth / 43);
                    option3.setTextSize(screenWidth / 43);
                    option4.setTextSize(screenWidth / 43);
                    option5.setTextSize(screenWidth / 43);
                    option6.setTextSize(screenWidth / 43);

                }
                else if (screenWidth <= 800 && screenWidth > 480 ){
                    opt1HolderWidth = layoutOptionWidth / 3;
                    normLevel.setTextSize(screenWidth / 21);
                    timerSurvival.setTextSize(screenWidth / 21);
                    scoreSurvival.setTextSize(screenWidth / 21);
                    normNum1.setTextSize(screenWidth / 16);
                    normNum2.setTextSize(screenWidth / 16);
                    normOper.setTextSize(screenWidth / 16);
                    normEqual.setTextSize(screenWidth / 16);
                    normAns.setTextSize(screenWidth / 16);

                    option1.setTextSize(screenWidth / 24);
                    option2.setTextSize(screenWidth / 24);
                    option3.setTextSize(screenWidth / 24);
                    option4.setTextSize(screenWidth / 24);
                    option5.setTextSize(screenWidth / 24);
                    option6.setTextSize(screenWidth / 24);
                }
                else if (screenWidth <= 480 ){
                    opt1HolderWidth = layoutOptionWidth / 3;
                    normLevel.setTextSize(screenWidth / 18);
                    timerSurvival.setTextSize(screenWidth / 18);
                    scoreSurvival.setTextSize(screenWidth / 18);
                    normNum1.setTextSize(screenWidth / 15);
                    normNum2.setTextSize(screenWidth / 15);
                    normOper.setTextSize(screenWidth / 15);
                    normEqual.setTextSize(screenWidth / 15);
                    normAns.setTextSize(screenWidth / 20);

                    option1.setTextSize(screenWidth / 26);
                    option2.setTextSize(screenWidth / 26);
                    option3.setTextSize(screenWidth / 26);
                    option4.setTextSize(screenWidth / 26);
                    option5.setTextSize(screenWidth / 26);
                    option6.setTextSize(screenWidth / 26);
                }
                else if (screenWidth <= 1100 && screenWidth > 800 ) {
                    opt1HolderWidth = layoutOptionWidth / 3;
                    normLevel.setTextSize(screenWidth / 28);
                    timerSurvival.setTextSize(screenWidth / 28);
                    scoreSurvival.setTextSize(screenWidth / 28);
                    normNum1.setTextSize(screenWidth / 23);
                    normNum2.setTextSize(screenWidth / 23);
                    normOper.setTextSize(screenWidth / 23);
                    normEqual.setTextSize(screenWidth / 23);
                    normAns.setTextSize(screenWidth / 32);

                    option1.setTextSize(screenWidth / 32);
                    option2.setTextSize(screenWidth / 32);
                    option3.setTextSize(screenWidth / 32);
                    option4.setTextSize(screenWidth / 32);
                    option5.setTextSize(screenWidth / 32);
                    option6.setTextSize(screenWidth / 32);

                }else{
                    opt1HolderWidth = layoutOptionWidth / 3;
                    normLevel.setTextSize(screenWidth / 28);
                    timerSurvival.setTextSize(screenWidth / 28);
                    scoreSurvival.setTextSize(screenWidth / 28);
                    normNum1.setTextSize(screenWidth / 23);
                    normNum2.setTextSize(screenWidth / 23);
                    normOper.setTextSize(screenWidth / 23);
                    normEqual.setTextSize(screenWidth / 23);
                    normAns.setTextSize(screenWidth / 32);

                    option1.setTextSize(screenWidth / 32);
                    option2.setTextSize(screenWidth / 32);
                    option3.setTextSize(screenWidth / 32);
                    option4.setTextSize(screenWidth / 32);
                    option5.setTextSize(screenWidth / 32);
                    option6.setTextSize(screenWidth / 32);
                }

                // Each cell draws its own random index into the color array resource, so
                // neighbouring cells can share a color. The array must not be empty, because
                // nextInt(0) throws.
                final int[] rainbow = getApplicationContext().getResources().getIntArray(R.array.rainbow);
                final int n = rainbow.length;
                Random random = new Random();

                // One pass styles cell i of both rows, so the second row needs at least as many
                // children as the first. Inside this loop the local option1 hides the field of the
                // same name.
                for (int i = 0; i < optionsRow1.getChildCount(); i++) {

                    TextView option = (TextView) optionsRow1.getChildAt(i);

                    GradientDrawable border = new GradientDrawable();
                    int index = random.nextInt(n);
                    border.setColor(rainbow[index]);
                    // The stroke width is in pixels and is drawn around every cell.
                    border.setStroke(8, Color.parseColor("#c25c5c5c"));
                    option.setBackground(border);
                    // Passing the view's current typeface keeps its family and only adds bold.
                    option.setTypeface(option.getTypeface(), Typeface.BOLD);
                    option.setTextColor(Color.parseColor("#ffffff"));

                    TextView option1 = (TextView) optionsRow2.getChildAt(i);

                    GradientDrawable border2 = new GradientDrawable();
                    int index2 = random.nextInt(n);
                    border2.setColor(rainbow[index2]);
                    border2.setStroke(8, Color.parseColor("#c25c5c5c"));
                    option1.setBackground(border2);
                    option1.setTypeface(option1.getTypeface(), Typeface.BOLD);
                    option1.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });

        setLevel(lvl);
    }

    /**
     * Applies the flags left by the previous step to timeLeft and starts a new timer1 from it. It
     * then builds a question for the level band it is given and fills the six cells. The parameter
     * shadows the field lvl, so the band and label follow the argument while ClickOption advances
     * the field. Callers cancel the previous timer1 first, because this method overwrites it
     * without stopping it.
     */
    public void setLevel(int lvl) {

        // After a watched video the clock restarts at a fixed 10000 ms, whatever was left before.
        if (isWatched == true) {
            timeLeft = 10000;
            timerSurvival.setText(String.valueOf(timeLeft / 1000));
            isWatched = false;
        }

        // ClickOption hid linLayoutMain, so both answer paths fade it back in over 300 ms.
        if (isCorrect == true) {
            // fade in
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(300);
            linLayoutMain.setVisibility(View.VISIBLE);
            linLayoutMain.setAnimation(fadeIn);

            // A right answer adds 5 s, capped at 20 s. For example, 12400 ms becomes 17400, and
            // 18000 ms becomes 20000.
            timeLeft += 5000;
            if (timeLeft > 20000) {
                timeLeft = 20000;
            }

            timerSurvival.setTextColor(Color.parseColor("#FF00F204"));
            normLevel.setTextColor(Color.parseColor("#FF00F204"));
            scoreSurvival.setTextColor(Color.parseColor("#FF00F204"));

            isCorrect = false;

            // A one-shot 1 s timer returns the three labels to normAns's colors and fades the
            // timer label in again, so the highlight lasts about a second.
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // normAns serves as the source of the default color because the shown code
                    // never recolors it.
                    timerSurvival.setTextColor(normAns.getTextColors());
                    normLevel.setTextColor(normAns.getTextColors());
                    scoreSurvival.setTextColor(normAns.getTextColors());

                    timerSurvival.setVisibility(View.INVISIBLE);
                    //Loading fade
                    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                    fadeIn.setDuration(300);
                    timerSurvival.setVisibility(View.VISIBLE);
                    timerSurvival.setAnimation(fadeIn);
                }
            }.start();
        }

        if (isWrong == true) {
            // fade in
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(300);
            linLayoutMain.setVisibility(View.VISIBLE);
            linLayoutMain.setAnimation(fadeIn);

            // A wrong answer takes off 5 s with no lower bound. For example, 7300 ms becomes 2300,
            // and 3000 ms becomes -2000 before the new clock is built.
            timeLeft -= 5000;
            timerSurvival.setTextColor(Color.parseColor("#e30000"));

            isWrong = false;

            // Same one-second revert as on a right answer, but here only the timer label changed
            // color.
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    timerSurvival.setTextColor(normAns.getTextColors());
                    timerSurvival.setVisibility(View.INVISIBLE);
                    //Loading fade
                    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                    fadeIn.setDuration(300);
                    timerSurvival.setVisibility(View.VISIBLE);
                    timerSurvival.setAnimation(fadeIn);
                }
            }.start();
        }

        // Ticks once a second. onTick keeps timeLeft equal to the time remaining, which is the
        // value the next setLevel and onResume work from.
        timer1 = new CountDownTimer(timeLeft, 1000) {

            public void onTick(long millisUntilFinished) {
                timeLeft = (int) millisUntilFinished;
                // Integer division shows whole seconds rounded down, so 14999 ms shows 14.
                timerSurvival.setText(String.valueOf(millisUntilFinished / 1000));
            }

            // Both paths set timeLeft to 0, which keeps onResume from starting a new question
            // after the game ends.
            public void onFinish() {
                // The message depends on whether the dialog already reports a watched video. In
                // both cases the score passed on is parsed from the score label, which must hold
                // only digits.
                if (viewDialog.isWatchedVid() == false){
                    timeLeft = 0;
                    timerSurvival.setText("0");
                    viewDialog.showDialogScore(SurvivalActivity.this, "You Lost! if you want to continue press watch video.", Integer.parseInt(scoreSurvival.getText().toString()));
                }
                else {
                    timeLeft = 0;
                    viewDialog.showDialogScore(SurvivalActivity.this, "You Lost.", Integer.parseInt(scoreSurvival.getText().toString()));
                }
            }
        }.start();

        //levels

        if (lvl <= 5) {

            // Levels 1 to 5, and any lower value such as the default of 0 read in onResume, use
            // only + and -.
            normLevel.setText("Lv : " + String.valueOf(lvl));

            String[] opers = {"+", "-"};

            normAns.setText("??");
            Random random = new Random();

            int n1 = 20;
            int n2 = 10;
            int countOper = opers.length;

            // nextInt(bound) returns 0 to bound - 1, so num1 runs from 0 to 19 and num2 from 0 to
            // 9. Differences can go down to 0 - 9 = -9.0.
            num1 = String.valueOf(random.nextInt(n1));
            num2 = String.valueOf(random.nextInt(n2));
            oper = opers[random.nextInt(countOper)];
            ans = "??";

            switch (oper) {
                case "+":
                    // The result goes through double so that every operator yields the same "15.0"
                    // style text.
                    answer = String.valueOf(Double.parseDouble(num1) + Double.parseDouble(num2));
                    break;
                case "-":
                    answer = String.valueOf(Double.parseDouble(num1) - Double.parseDouble(num2));
                    break;
            }

            // The result of String.valueOf on a double has a point here, so this block runs. It
            // cuts, without rounding, to at most two decimals: 2.3333333333333335 becomes "2.33",
            // 0.6666666666666666 becomes "0.66", and 15.0 stays "15.0".
            if (answer.contains(".")) {

                String[] split = answer.split(Pattern.quote("."));

                if (split[1].length() > 1) {
                    answer = split[0] + "." + split[1].charAt(0) + split[1].charAt(1);
                } else if (split[1].length() == 1) {
                    answer = split[0] + "." + split[1].charAt(0);
                } else {
                    answer = split[0] + ".0";
                }
            }

            int m = 6;
            Random random1 = new Random();
            // index is the one slot, from 0 to 5, that holds the correct answer. All other slots
            // get distinct wrong values.
            int index = random1.nextInt(m);
            // A new double array starts at 0.0, but the loop below sets every slot before display.
            double[] answers = new double[6];

            for (int i = 0; i < answers.length; i++) {
                if (i != index) {

                    // Each wrong value is the answer moved by a whole offset from -9 to +12: the
                    // first cast gives 0 to 9 and the second 0 to 12. For example, 15.0 - 4 + 7 =
                    // 18.0.
                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    // Adding whole numbers to a fraction such as 2.33 can leave extra digits past
                    // the second decimal. The same cut removes them so wrong cells print in the
                    // same form as the answer.
                    String[] split = String.valueOf(answers[i]).split(Pattern.quote("."));

                    if (split[1].length() > 1) {
                        answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0) + split[1].charAt(1));
                    } else if (split[1].length() == 1) {
                        answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0));
                    } else {
                        answers[i] = Double.parseDouble(split[0] + ".0");
                    }

                    // Equal draws, such as 4 and 4, give an offset of zero and return the answer
                    // itself. This loop redraws until the value differs.
                    if (answers[i] == Double.parseDouble(answer)) {
                        if (i != index) {
                            // Five wrong values are picked from 21 non-zero offsets, so redraws
                            // here and in the duplicate check below are few.
                            while (answers[i] == Double.parseDouble(answer)) {
                                answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);
                                split = String.valueOf(answers[i]).split(Pattern.quote("."));

                                if (split[1].length() > 1) {
                                    answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0) + split[1].charAt(1));
                                } else if (split[1].length() == 1) {
                                    answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0));
                                } else {
                                    answers[i] = Double.parseDouble(split[0] + ".0");
                                }
                            }
                        }
                    }

                    for (int j = 0; j < i; j++) {
                        // This rejects a value that repeats an earlier slot or equals the answer.
                        // Decrementing i makes the for loop redraw the same slot. Slots after
                        // index are not yet filled, so the check only covers slots below i.
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i--;
                            break;
                        }
                    }

                } else {

                    // answer is already cut to two decimals above, so this leaves it unchanged
                    // before placing it at index.
                    String[] split = answer.split(Pattern.quote("."));

                    if (split[1].length() > 1) {
                        answer = split[0] + "." + split[1].charAt(0) + split[1].charAt(1);
                    } else if (split[1].length() == 1) {
                        answer = split[0] + "." + split[1].charAt(0);
                    } else {
                        answer = split[0] + ".0";
                    }

                    // This slot holds the only value equal to the answer, since every other slot
                    // rejects it.
                    answers[i] = Double.parseDouble(answer);
                }
            }

            // Slots 0..2 go to the first row and 3..5 to the second row at i - 3. This assumes
            // three cells per row and six entries in answers.
            for (int i = 0; i < optionsRow1.getChildCount() * 2; i++) {

                if (i < 3) {
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    // String.valueOf of the stored double gives the text ClickOption compares with
                    // answer: 2.33 prints as "2.33" and 15.0 as "15.0".
                    option1.setText(String.valueOf(answers[i]));
                } else {
                    int j = i - 3;
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText(String.valueOf(answers[i]));
                }
            }

        } else if (lvl > 5 && lvl <= 10) {

            // Levels 6 to 10 add multiplication. Products reach 29 * 9 = 261.
            normLevel.setText("Lv : " + String.valueOf(lvl));

            String[] opers = {"+", "-", "x"};

            normAns.setText("??");
            Random random = new Random();

            int n1 = 30;
            int n2 = 10;
            int countOper = opers.length;

            // nextInt(30) and nextInt(10) give 0 to 29 and 0 to 9, so the lowest difference is 0 -
            // 9 = -9.0.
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

                String[] split = answer.split(Pattern.quote("."));

                if (split[1].length() > 1) {
                    answer = split[0] + "." + split[1].charAt(0) + split[1].charAt(1);
                } else if (split[1].length() == 1) {
                    answer = split[0] + "." + split[1].charAt(0);
                } else {
                    answer = split[0] + ".0";
                }
            }

            // From here the slot choice, the wrong values, the duplicate checks and the cell
            // filling follow the first band step for step.
            int m = 6;
            Random random1 = new Random();
            int index = random1.nextInt(m);
            double[] answers = new double[6];

            for (int i = 0; i < answers.length; i++) {
                if (i != index) {

                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    String[] split = String.valueOf(answers[i]).split(Pattern.quote("."));

                    if (split[1].length() > 1) {
                        answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0) + split[1].charAt(1));
                    } else if (split[1].length() == 1) {
                        answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0));
                    } else {
                        answers[i] = Double.parseDouble(split[0] + ".0");
                    }

                    if (answers[i] == Double.parseDouble(answer)) {
                        if (i != index) {
                            while (answers[i] == Double.parseDouble(answer)) {
                                answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);
                                split = String.valueOf(answers[i]).split(Pattern.quote("."));

                                if (split[1].length() > 1) {
                                    answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0) + split[1].charAt(1));
                                } else if (split[1].length() == 1) {
                                    answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0));
                                } else {
                                    answers[i] = Double.parseDouble(split[0] + ".0");
                                }
                            }
                        }
                    }

                    for (int j = 0; j < i; j++) {
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i--;
                            break;
                        }
                    }

                } else {

                    String[] split = answer.split(Pattern.quote("."));

                    if (split[1].length() > 1) {
                        answer = split[0] + "." + split[1].charAt(0) + split[1].charAt(1);
                    } else if (split[1].length() == 1) {
                        answer = split[0] + "." + split[1].charAt(0);
                    } else {
                        answer = split[0] + ".0";
                    }

                    answers[i] = Double.parseDouble(answer);
                }
            }

            for (int i = 0; i < optionsRow1.getChildCount() * 2; i++) {

                if (i < 3) {
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    option1.setText(String.valueOf(answers[i]));
                } else {
                    int j = i - 3;
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText(String.valueOf(answers[i]));
                }
            }

        } else if (lvl > 10 && lvl <= 23) {

            // Levels 11 to 23 add division, with operands from 0 to 29 and 0 to 19.
            normLevel.setText("Lv : " + String.valueOf(lvl));

            String[] opers = {"+", "-", "x", "/"};

            normAns.setText("??");
            Random random = new Random();

            int n1 = 30;
            int n2 = 20;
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
                    // A zero divisor becomes "01", which parses to 1, so the shown operand becomes
                    // 1 and the answer equals num1. For example, 17 / 0 is asked as 17 / 1 = 17.0.
                    if (Integer.parseInt(num2) == 0) {
                        num2 = String.valueOf(Integer.parseInt(num2 + "1"));
                    }
                    // Division is where the two-decimal cut matters: 7 / 3 gives
                    // 2.3333333333333335, and answer becomes "2.33".
                    answer = String.valueOf(Double.parseDouble(num1) / Double.parseDouble(num2));
                    break;
            }

            if (answer.contains(".")) {

                String[] split = answer.split(Pattern.quote("."));

                if (split[1].length() > 1) {
                    answer = split[0] + "." + split[1].charAt(0) + split[1].charAt(1);
                } else if (split[1].length() == 1) {
                    answer = split[0] + "." + split[1].charAt(0);
                } else {
                    answer = split[0] + ".0";
                }
            }

            // Wrong values use the cut answer as their base, so for "2.33" they run from 2.33 - 9
            // = -6.67 to 2.33 + 12 = 14.33.
            int m = 6;
            Random random1 = new Random();
            int index = random1.nextInt(m);
            double[] answers = new double[6];

            for (int i = 0; i < answers.length; i++) {
                if (i != index) {

                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    String[] split = String.valueOf(answers[i]).split(Pattern.quote("."));

                    if (split[1].length() > 1) {
                        answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0) + split[1].charAt(1));
                    } else if (split[1].length() == 1) {
                        answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0));
                    } else {
                        answers[i] = Double.parseDouble(split[0] + ".0");
                    }

                    if (answers[i] == Double.parseDouble(answer)) {
                        if (i != index) {
                            while (answers[i] == Double.parseDouble(answer)) {
                                answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);
                                split = String.valueOf(answers[i]).split(Pattern.quote("."));

                                if (split[1].length() > 1) {
                                    answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0) + split[1].charAt(1));
                                } else if (split[1].length() == 1) {
                                    answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0));
                                } else {
                                    answers[i] = Double.parseDouble(split[0] + ".0");
                                }
                            }
                        }
                    }

                    for (int j = 0; j < i; j++) {
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i--;
                            break;
                        }
                    }

                } else {

                    String[] split = answer.split(Pattern.quote("."));

                    if (split[1].length() > 1) {
                        answer = split[0] + "." + split[1].charAt(0) + split[1].charAt(1);
                    } else if (split[1].length() == 1) {
                        answer = split[0] + "." + split[1].charAt(0);
                    } else {
                        answer = split[0] + ".0";
                    }

                    answers[i] = Double.parseDouble(answer);
                    // Rewrites answer from the stored double, so answer and the cell text share
                    // one String.valueOf form.
                    answer = String.valueOf(answers[i]);
                }
            }

            for (int i = 0; i < optionsRow1.getChildCount() * 2; i++) {

                if (i < 3) {
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    option1.setText(String.valueOf(answers[i]));
                } else {
                    int j = i - 3;
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText(String.valueOf(answers[i]));
                }
            }

        } else {

            // Above level 23 division is no longer offered, and the operand ranges depend on the
            // operator.
            String[] opers = {"+", "-", "x"};

            normLevel.setText("Lv : " + String.valueOf(lvl));
            normAns.setText("??");
            Random random = new Random();
            int countOper = opers.length;
            oper = opers[random.nextInt(countOper)];

            // Products use 0 to 49 times 0 to 11, up to 539. Sums and differences use 0 to 49 and
            // 0 to 29. This band writes the fields n1 and n2, not locals.
            if (oper.equals("x")){
                n1 = 50;
                n2 = 12;
            }
            else {
                n1 = 50;
                n2 = 30;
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

                String[] split = answer.split(Pattern.quote("."));

                if (split[1].length() > 1) {
                    answer = split[0] + "." + split[1].charAt(0) + split[1].charAt(1);
                } else if (split[1].length() == 1) {
                    answer = split[0] + "." + split[1].charAt(0);
                } else {
                    answer = split[0] + ".0";
                }
            }

            // Every value in this band is whole, so the answer and each wrong value print as a
            // number followed by ".0".
            int m = 6;
            Random random1 = new Random();
            int index = random1.nextInt(m);
            double[] answers = new double[6];

            for (int i = 0; i < answers.length; i++) {
                if (i != index) {

                    answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);

                    String[] split = String.valueOf(answers[i]).split(Pattern.quote("."));

                    if (split[1].length() > 1) {
                        answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0) + split[1].charAt(1));
                    } else if (split[1].length() == 1) {
                        answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0));
                    } else {
                        answers[i] = Double.parseDouble(split[0] + ".0");
                    }

                    if (answers[i] == Double.parseDouble(answer)) {
                        if (i != index) {
                            while (answers[i] == Double.parseDouble(answer)) {
                                answers[i] = Double.parseDouble(answer) - (int) (Math.random() * 10) + (int) (Math.random() * 13);
                                split = String.valueOf(answers[i]).split(Pattern.quote("."));

                                if (split[1].length() > 1) {
                                    answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0) + split[1].charAt(1));
                                } else if (split[1].length() == 1) {
                                    answers[i] = Double.parseDouble(split[0] + "." + split[1].charAt(0));
                                } else {
                                    answers[i] = Double.parseDouble(split[0] + ".0");
                                }
                            }
                        }
                    }

                    for (int j = 0; j < i; j++) {
                        if (answers[i] == answers[j] || answers[i] == Double.parseDouble(answer)) {
                            i--;
                            break;
                        }
                    }

                } else {

                    String[] split = answer.split(Pattern.quote("."));

                    if (split[1].length() > 1) {
                        answer = split[0] + "." + split[1].charAt(0) + split[1].charAt(1);
                    } else if (split[1].length() == 1) {
                        answer = split[0] + "." + split[1].charAt(0);
                    } else {
                        answer = split[0] + ".0";
                    }

                    answers[i] = Double.parseDouble(answer);
                }
            }

            // Each cell shows its value as a sum over three lines, with num a random whole number
            // from 0 to 9. For example, 47.0 with num 5 shows "42.0", "+", "5". ClickOption adds
            // the two parts back together before comparing.
            for (int i = 0; i < optionsRow1.getChildCount() * 2; i++) {

                if (i < 3) {
                    TextView option1 = (TextView) optionsRow1.getChildAt(i);
                    // num is drawn for each cell, and the first part can be negative: 3.0 with num
                    // 7 shows "-4.0" over "7". Its "-" sign does not clash with the "+" that
                    // ClickOption splits on.
                    int num = (int) (Math.random() * 10);
                    option1.setText((String.valueOf(answers[i] - num)) + "\n" + "+" + "\n" + String.valueOf(num));
                } else {
                    int j = i - 3;
                    int num = (int) (Math.random() * 10);
                    TextView option1 = (TextView) optionsRow2.getChildAt(j);
                    option1.setText((String.valueOf(answers[i] - num)) + "\n" + "+" + "\n" + String.valueOf(num));
                }
            }
        }

        // The operands are written after the switch, so in the division band a zero divisor raised
        // to 1 is what the player sees.
        normNum1.setText(num1);
        normNum2.setText(num2);
        normOper.setText(oper);
        // normAns gets the "??" placeholder, so the result itself is not written to the board.
        normAns.setText(ans);

        // Copies the text now shown in the six cells, taken after every band has filled them.
        opt1 = option1.getText().toString();
        opt2 = option2.getText().toString();
        opt3 = option3.getText().toString();
        opt4 = option4.getText().toString();
        opt5 = option5.getText().toString();
        opt6 = option6.getText().toString();
    }

    /**
     * Handles a tap on an option cell, which must be a TextView. It rebuilds the cell's value as
     * text, compares it with answer as strings, and starts the next question through setLevel with
     * isCorrect or isWrong set.
     */
    public void ClickOption(View v) {

        TextView t = (TextView) v;
        String txt = t.getText().toString();
        // The board is hidden here, and setLevel fades it back in because both branches below set
        // a flag that does so.
        linLayoutMain.setVisibility(View.INVISIBLE);

        // Only cells from the band above level 23 contain "+". Double.parseDouble trims the
        // newlines around each part, so "42.0\n" and "\n5" give 42.0 and 5.0, and their sum prints
        // as "47.0".
        if (txt.contains("+")) {

            String[] split = txt.split(Pattern.quote("+"));
            txt = String.valueOf(Double.parseDouble(split[0]) + Double.parseDouble(split[1]));
        }

        // Matching is by string, so the value must print exactly as answer: 47.0 matches "47.0",
        // but "47" would not.
        if (txt.equals(answer)) {
            // right answer
            int score = Integer.parseInt(scoreSurvival.getText().toString());
            // The score grows by the whole seconds shown at the tap: a score of 40 with the timer
            // at "14" becomes 54.
            int timer = Integer.parseInt(timerSurvival.getText().toString());
            scoreSurvival.setText(String.valueOf(score + timer));
            lvl++;
            isCorrect = true;
            // timer1 must be cancelled before setLevel replaces it. Otherwise the old clock would
            // keep ticking, and its onFinish would still end the game.
            timer1.cancel();
            setLevel(lvl);
            // Saving after the increment keeps "currentLvl" equal to the level now shown, which is
            // where onResume restarts after a video.
            gameSharedPrefs.edit().putInt("currentLvl", lvl).commit();

        } else {
            // wrong answer
            isWrong = true;
            // A wrong tap keeps the level and draws a fresh question at that level, with 5 s less
            // on the clock.
            timer1.cancel();
            setLevel(lvl);
        }
    }

    @Override
    protected void onPause() {
        // Stops the clock while the activity is not in front. onResume builds a new one from the
        // saved timeLeft.
        timer1.cancel();

        // The score label is stored only if it beats the saved "highScore", which defaults to 0.
        // commit writes synchronously before the activity moves on.
        int highScore = Integer.parseInt(scoreSurvival.getText().toString());
        if (highScore > gameSharedPrefs.getInt("highScore",0)){
            gameSharedPrefs.edit().putInt("highScore",highScore).commit();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Same stop-and-save as onPause. It writes only when the score is higher, so running after
        // onPause and onStop stores nothing new.
        timer1.cancel();

        int highScore = Integer.parseInt(scoreSurvival.getText().toString());
        if (highScore > gameSharedPrefs.getInt("highScore",0)){
            gameSharedPrefs.edit().putInt("highScore",highScore).commit();
        }

        super.onDestroy();
    }

    @Override
    protected void onStop() {

        // Repeats the stop-and-save from onPause, which runs before it.
        timer1.cancel();

        int highScore = Integer.parseInt(scoreSurvival.getText().toString());
        if (highScore > gameSharedPrefs.getInt("highScore",0)){
            gameSharedPrefs.edit().putInt("highScore",highScore).commit();
        }

        super.onStop();
    }

    @Override
    protected void onResume() {

        // onPause cancelled the clock. While the game runs, a new question goes on with the time
        // that was left.
        if (timeLeft > 0) {
            // Cancelling first keeps a single clock running. This also runs on the first onResume
            // after onCreate, where timeLeft is 20000, so the question and clock made in onCreate
            // are replaced here.
            timer1.cancel();
            setLevel(lvl);
        }

        // After the clock has run out, timeLeft is 0, so the branch above does not also run.
        // Clearing the closed flag makes this branch run once for each time the dialog closes.
        if (viewDialog.isClosed() && viewDialog.isWatchedVid()){
            viewDialog.setClosed(false);
            isWatched = true;
            // Resumes with the saved level and a 10 s clock, set through isWatched.
            setLevel(gameSharedPrefs.getInt("currentLvl",0));
        }
        // A cancelled video with the dialog closed ends the activity. finish does not return
        // early, so super.onResume below still runs.
        if (viewDialog.isVideoCanceled() && viewDialog.isClosed()){
            finish();
        }

        super.onResume();
    }
}
