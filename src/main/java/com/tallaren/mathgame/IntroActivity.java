/*
 * Plays a short animated introduction: it sizes every text from the screen width, fades in the
 * welcome line at once, then the choices line and the normal and survival blocks one step at a
 * time, and finally the start button. A single AlphaAnimation is reused for each step, driven by a
 * four-second CountDownTimer whose ticks pick which view appears. Pressing the button finishes the
 * activity, returning to whichever screen started it.
 */
package com.tallaren.mathgame;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IntroActivity extends AppCompatActivity {

    TextView welcome;
    TextView choices;
    TextView introNormal;
    TextView introNormalSpecs;
    TextView introSurvival;
    TextView introSurvivalSpecs;
    Button btn;
    int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // This is the raw pixel width, not a density-independent one, and it alone picks the size
        // band below.
        screenWidth = displayMetrics.widthPixels;

        welcome = (TextView)findViewById(R.id.welcomeTxt);
        choices = (TextView)findViewById(R.id.choicesTxt);
        introNormal = (TextView)findViewById(R.id.introNormal);
        introNormalSpecs = (TextView)findViewById(R.id.introNormalSpecs);
        introSurvival = (TextView)findViewById(R.id.introSurvival);
        introSurvivalSpecs = (TextView)findViewById(R.id.introSurvivalSpecs);

        btn = (Button)findViewById(R.id.btnStart);

        // Width bands choose the divisors, and setTextSize takes the integer quotient as sp; e.g.
        // a 1080-pixel width lands in the 800 to 1100 band, giving welcome 1080/50 = 21, while 720
        // pixels gives welcome 720/25 = 28.
        if (screenWidth > 1450){
            welcome.setTextSize(screenWidth/42);
            choices.setTextSize(screenWidth/55);
            introNormal.setTextSize(screenWidth/60);
            introNormalSpecs.setTextSize(screenWidth/70);
            introSurvival.setTextSize(screenWidth/60);
            introSurvivalSpecs.setTextSize(screenWidth/70);
            btn.setTextSize(screenWidth/70);
        }else if(screenWidth > 1100 && screenWidth <= 1450){
            welcome.setTextSize(screenWidth/70);
            choices.setTextSize(screenWidth/80);
            introNormal.setTextSize(screenWidth/80);
            introNormalSpecs.setTextSize(screenWidth/85);
            introSurvival.setTextSize(screenWidth/80);
            introSurvivalSpecs.setTextSize(screenWidth/85);
            btn.setTextSize(screenWidth/70);
        }else if (screenWidth <= 800 && screenWidth > 480){
            welcome.setTextSize(screenWidth/25);
            choices.setTextSize(screenWidth/30);
            introNormal.setTextSize(screenWidth/32);
            introNormalSpecs.setTextSize(screenWidth/40);
            introSurvival.setTextSize(screenWidth/32);
            introSurvivalSpecs.setTextSize(screenWidth/40);
            btn.setTextSize(screenWidth/37);
        }else if (screenWidth <= 480){
            welcome.setTextSize(screenWidth/27);
            choices.setTextSize(screenWidth/40);
            introNormal.setTextSize(screenWidth/45);
            introNormalSpecs.setTextSize(screenWidth/45);
            introSurvival.setTextSize(screenWidth/50);
            introSurvivalSpecs.setTextSize(screenWidth/50);
            btn.setTextSize(screenWidth/30);
        }else if (screenWidth <= 1100 && screenWidth > 800){
            welcome.setTextSize(screenWidth/50);
            choices.setTextSize(screenWidth/60);
            introNormal.setTextSize(screenWidth/55);
            introNormalSpecs.setTextSize(screenWidth/70);
            introSurvival.setTextSize(screenWidth/55);
            introSurvivalSpecs.setTextSize(screenWidth/70);
            btn.setTextSize(screenWidth/50);
        }else {
            welcome.setTextSize(screenWidth/50);
            choices.setTextSize(screenWidth/60);
            introNormal.setTextSize(screenWidth/55);
            introNormalSpecs.setTextSize(screenWidth/70);
            introSurvival.setTextSize(screenWidth/55);
            introSurvivalSpecs.setTextSize(screenWidth/70);
            btn.setTextSize(screenWidth/50);
        }

        // One animation object is shared by every fade-in below. Each step starts it again on the
        // next view, and the duration is set again before each use.
        final Animation fadeIn = new AlphaAnimation(0,1);
        fadeIn.setDuration(800);
        welcome.setAnimation(fadeIn);
        welcome.setVisibility(View.VISIBLE);

        // Four seconds with a one-second interval: the first tick comes right after start with
        // just under 4000 ms left, so the three steps fall about one second apart and onFinish
        // comes near the four-second mark.
        new CountDownTimer(4000,1000){

            @Override
            public void onTick(long l) {
                // The cast binds to l before the division, so this is integer division of the
                // remaining milliseconds, e.g. 3990 gives 3 and 2995 gives 2; anything below 1000
                // gives 0 and matches no branch.
                int stateCount = (int)l/1000;
                if (stateCount == 3){
                    fadeIn.setDuration(800);
                    choices.startAnimation(fadeIn);
                    choices.setVisibility(View.VISIBLE);
                }
                else if (stateCount == 2){
                    // The block is reached through the label's parent, so introNormal must sit
                    // directly inside a LinearLayout or the cast throws ClassCastException; title
                    // and specs then fade in together.
                    LinearLayout linNormal = (LinearLayout) introNormal.getParent();
                    fadeIn.setDuration(800);
                    linNormal.startAnimation(fadeIn);
                    linNormal.setVisibility(View.VISIBLE);
                }else if (stateCount == 1){
                    // Same parent lookup and the same LinearLayout precondition, for the survival
                    // title and specs.
                    LinearLayout linSurvival = (LinearLayout) introSurvival.getParent();
                    fadeIn.setDuration(800);
                    linSurvival.startAnimation(fadeIn);
                    linSurvival.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // No duration is set here; the animation keeps the 800 ms set by the earlier
                // steps.
                btn.startAnimation(fadeIn);
                btn.setVisibility(View.VISIBLE);
            }
        }.start();

        // finish() removes the intro from the back stack, so the screen that started it comes back
        // to the front; nothing is saved or returned.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }
}
