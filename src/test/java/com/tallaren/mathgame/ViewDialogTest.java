/*
 * Covers the lost dialog that the game screens share. The leave button shows an interstitial
 * before the game finishes. The watch button plays the rewarded video, which continues the game
 * once at its current level with two lives (ten seconds in survival). A video closed without a
 * reward ends the game. A continue starts from this game's own level even when preferences hold
 * another game's level. MobileAds hands every screen the same rewarded video, so one screen's show
 * leaves it unloaded until something loads it again.
 */
package com.tallaren.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.tallaren.mathgame.Categories.AdditionActivity;
import com.tallaren.mathgame.Categories.DivisionActivity;
import com.tallaren.mathgame.Categories.MultiplicationActivity;
import com.tallaren.mathgame.Categories.SubtractionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ViewDialogTest {

    /**
     * Each wrong pick costs one life, so five wrong picks from a fresh game open the lost dialog,
     * returned as the latest dialog.
     */
    private static Dialog loseAllLives(NormalActivity game, int lives) {
        for (int i = 0; i < lives; i++) {
            Options.pick(game, game.answer, false).performClick();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void leavingShowsAnInterstitialThenEndsTheGame() {
        NormalActivity game = Robolectric.buildActivity(NormalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog dialog = loseAllLives(game, 5);
        // The game must not finish on the click itself, only after the main looper runs the
        // interstitial's load, show and close.
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertFalse(game.isFinishing());
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertFalse(dialog.isShowing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aWatchedVideoContinuesOnceAndAnUnrewardedOneEndsTheGame() {
        ActivityController<NormalActivity> controller = Robolectric.buildActivity(NormalActivity.class).setup();
        NormalActivity game = controller.get();
        ShadowLooper.idleMainLooper();
        // Two right picks put the game on level 3 before the lives run out.
        Options.pick(game, game.answer, true).performClick();
        Options.pick(game, game.answer, true).performClick();
        Button watch = loseAllLives(game, 5).findViewById(R.id.watch_dialog);
        assertTrue(watch.isEnabled());
        // The video plays through on the main looper; pause and resume then stand for the player
        // coming back from it.
        watch.performClick();
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The continue keeps level 3 and gives two lives rather than five.
        assertEquals("Level : 3", ((TextView) game.findViewById(R.id.lvlNormal)).getText());
        assertEquals("2", ((TextView) game.findViewById(R.id.lifeCount)).getText());
        Options.pick(game, game.answer, true).performClick();
        // One more right pick must store currentLvl 4, so progress goes on from the continued
        // level.
        assertEquals(4, game.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("currentLvl", 0));
        // After one continue, losing the two lives shows the dialog with watch disabled: one
        // continue per game.
        assertFalse(loseAllLives(game, 2).findViewById(R.id.watch_dialog).isEnabled());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.survival).performClick();
        Intent survivalIntent = shadowOf(menu).getNextStartedActivity();
        ActivityController<SurvivalActivity> survivalController = Robolectric.buildActivity(SurvivalActivity.class, survivalIntent).setup();
        // Twenty-one seconds runs out a clock of at most twenty, so the lost dialog is up before
        // watch is clicked.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.watch_dialog).performClick();
        ShadowLooper.idleMainLooper();
        survivalController.pause().resume();
        ShadowLooper.idleMainLooper();
        // A continue in survival puts ten seconds on the clock.
        assertEquals("10", ((TextView) survivalController.get().findViewById(R.id.timerSurvival)).getText());

        ActivityController<NormalActivity> unrewarded = Robolectric.buildActivity(NormalActivity.class).setup();
        ShadowLooper.idleMainLooper();
        loseAllLives(unrewarded.get(), 5).findViewById(R.id.watch_dialog).performClick();
        // The listener is closed directly with no onRewarded before it, and the resume that
        // follows must end the game.
        unrewarded.get().viewDialog.onRewardedVideoAdClosed();
        unrewarded.pause().resume();
        assertTrue(unrewarded.get().isFinishing());
    }

    @Test
    public void aContinueGoesOnAtThisGamesLevelAndNotAtAnEarlierGames() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        Class<?>[] games = {NormalActivity.class, AdditionActivity.class, SubtractionActivity.class,
                MultiplicationActivity.class, DivisionActivity.class, SurvivalActivity.class};
        for (Class<?> type : games) {
            // A stale currentLvl of 9, as an earlier game could leave it, is stored before each
            // game starts.
            prefs.edit().putInt("currentLvl", 9).commit();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
            Activity game = controller.get();
            ShadowLooper.idleMainLooper();
            // Survival is skipped here; its dialog comes from the clock running out during the
            // 21-second idle below.
            for (int lives = 5; lives > 0 && type != SurvivalActivity.class; lives--) {
                Options.pick(game, ReflectionHelpers.getField(game, "answer"), false).performClick();
            }
            ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
            ShadowDialog.getLatestDialog().findViewById(R.id.watch_dialog).performClick();
            ShadowLooper.idleMainLooper();
            controller.pause().resume();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Every game must continue at level 1, its own level, and not at the stored 9;
            // survival labels it "Lv" and the others "Level".
            assertEquals(type.getSimpleName(), type == SurvivalActivity.class ? "Lv : 1" : "Level : 1",
                    ((TextView) game.findViewById(R.id.lvlNormal)).getText());
        }
    }
}
