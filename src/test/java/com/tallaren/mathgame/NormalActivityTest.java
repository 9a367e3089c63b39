/*
 * Drives the game screens through their option views and through private members reached by name.
 * One test climbs 36 levels with right picks, spends all five lives and checks the lost dialog and
 * the best level shown on the menu. Another counts interstitial shows up to level 17. The last two
 * call the private setLevel again and again: once to sample which operators each level band asks,
 * once to check that a division answer is among the six options. Renaming setLevel, oper, answer
 * or opt1 to opt6 breaks these tests.
 */
package com.tallaren.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NormalActivityTest {

    @Test
    public void rightPicksClimbWrongPicksCostLivesAndTheBestLevelReachesTheMenu() {
        ActivityController<NormalActivity> controller = Robolectric.buildActivity(NormalActivity.class).setup();
        NormalActivity game = controller.get();
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = game.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // After each of 36 right picks, currentLvl must equal the next level, so progress is
        // stored on every correct pick and not only at the end.
        for (int level = 1; level <= 36; level++) {
            TextView right = Options.pick(game, game.answer, true);
            // From level 19 the right option must be a sum "a\n+\nb" up to level 34, and a
            // difference from level 35 on. Options.pick adds these up, so "7\n+\n5" counts as 12.
            if (level >= 19) {
                assertTrue(right.getText().toString(), right.getText().toString().contains(level < 35 ? "\n+\n" : "\n-\n"));
            }
            right.performClick();
            assertEquals(level + 1, prefs.getInt("currentLvl", 0));
        }
        assertEquals("Lv : 37", ((TextView) game.findViewById(R.id.lvlNormal)).getText());

        // The first wrong pick; one second of idling lets delayed screen updates run, and the life
        // count drops from 5 to 4.
        Options.pick(game, game.answer, false).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("4", ((TextView) game.findViewById(R.id.lifeCount)).getText());
        // Four more wrong picks leave no lives, and the latest dialog is the lost dialog naming
        // level 37.
        for (int lives = 4; lives > 0; lives--) {
            Options.pick(game, game.answer, false).performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You Lost You Reached Level 37", ((TextView) dialog.findViewById(R.id.text_dialog)).getText());

        // bestLvl is read only after destroy, so it must be saved by teardown.
        controller.pause().stop().destroy();
        assertEquals(37, prefs.getInt("bestLvl", 0));
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Your Best Level is : 37", ((TextView) menu.findViewById(R.id.tvBestLevel)).getText());
    }

    @Test
    public void theSeventeenthLevelShowsAnInterstitial() {
        // A shown interstitial writes one log under the InterstitialAd tag, so the log count
        // counts shows.
        NormalActivity game = Robolectric.buildActivity(NormalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Sixteen right picks move from level 1 to level 17. No show may happen before that. The
        // idle after each pick lets the ad load posted on the main looper finish, since show does
        // nothing while nothing is loaded.
        for (int level = 1; level < 17; level++) {
            assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
            Options.pick(game, game.answer, true).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Exactly one show, so it happens on reaching level 17 and not again.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void eachLevelBandAsksItsOwnOperatorsInNormalAndSurvival() {
        // Expected bands: level 5 asks only + and -, level 6 adds x, level 13 asks all four, and
        // levels 19 and 35 drop /. In survival, / appears by level 11 and is gone by level 24.
        NormalActivity normal = Robolectric.buildActivity(NormalActivity.class).setup().get();
        SurvivalActivity survival = Robolectric.buildActivity(SurvivalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(operators("+-"), operatorsAsked(normal, 5));
        assertEquals(operators("+-x"), operatorsAsked(normal, 6));
        assertEquals(operators("+-x/"), operatorsAsked(normal, 13));
        assertEquals(operators("+-x"), operatorsAsked(normal, 19));
        assertEquals(operators("+-x"), operatorsAsked(normal, 35));
        assertEquals(operators("+-"), operatorsAsked(survival, 5));
        assertEquals(operators("+-x"), operatorsAsked(survival, 6));
        assertEquals(operators("+-x/"), operatorsAsked(survival, 11));
        assertEquals(operators("+-x"), operatorsAsked(survival, 24));
    }

    @Test
    public void divisionAnswerReadsLikeItsOptionInNormalAndSurvival() {
        Activity[] games = {Robolectric.buildActivity(NormalActivity.class).setup().get(),
                Robolectric.buildActivity(SurvivalActivity.class).setup().get()};
        ShadowLooper.idleMainLooper();
        for (Activity game : games) {
            // The counter grows only on division questions, so the loop ends only after 1000 of
            // them and relies on level 15 asking / in both games.
            for (int divisions = 0; divisions < 1000; ) {
                setLevel(game, 15);
                if (ReflectionHelpers.getField(game, "oper").equals("/")) {
                    divisions++;
                    String answer = ReflectionHelpers.getField(game, "answer");
                    List<String> options = new ArrayList<>();
                    for (int i = 1; i <= 6; i++) {
                        options.add(ReflectionHelpers.getField(game, "opt" + i));
                    }
                    // The message shows the answer and all six options, so a failure shows what
                    // was offered.
                    assertTrue(answer + " " + options, options.contains(answer));
                }
            }
        }
    }

    /**
     * Calls the private setLevel(int), after which oper, answer and opt1 to opt6 are read for the
     * new question.
     */
    private static void setLevel(Activity game, int level) {
        ReflectionHelpers.callInstanceMethod(game, "setLevel", ClassParameter.from(int.class, level));
    }

    private static Set<String> operatorsAsked(Activity game, int level) {
        Set<String> asked = new TreeSet<>();
        // With 200 draws per level, an operator drawn one time in four is missed with probability
        // (3/4)^200, about 1e-25.
        for (int question = 0; question < 200; question++) {
            setLevel(game, level);
            asked.add(ReflectionHelpers.getField(game, "oper"));
        }
        return asked;
    }

    /**
     * split("") gives one string per character with no leading empty string, so "+-x" becomes
     * {"+", "-", "x"}; a TreeSet makes equality ignore order and duplicates.
     */
    private static Set<String> operators(String signs) {
        return new TreeSet<>(Arrays.asList(signs.split("")));
    }
}
