/*
 * Checks the clock-driven mode. A right pick adds the seconds then shown to the score and five
 * seconds to the clock; a wrong pick takes five seconds away. When the clock reaches zero, the
 * lost dialog shows the score, which is saved as the high score by teardown and then appears on
 * the main menu. A second test checks that pausing and restarting neither resets the clock nor
 * gains or loses time.
 */
package com.tallaren.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SurvivalActivityTest {

    @Test
    public void rightPicksScoreTheClockWrongPicksCostTimeAndTheHighScoreReachesTheMenu() {
        ActivityController<SurvivalActivity> controller = Robolectric.buildActivity(SurvivalActivity.class).setup();
        SurvivalActivity game = controller.get();
        ShadowLooper.idleMainLooper();
        TextView timer = game.findViewById(R.id.timerSurvival);
        TextView score = game.findViewById(R.id.scoreSurvival);
        // After one second the clock has ticked at least once, and first holds the seconds left.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int first = Integer.parseInt(timer.getText().toString());
        Options.pick(game, game.answer, true).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(first), score.getText());
        // Right after the first right pick the clock must show at most 20.
        assertTrue(timer.getText().toString(), Integer.parseInt(timer.getText().toString()) <= 20);

        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        int shown = Integer.parseInt(timer.getText().toString());
        Options.pick(game, game.answer, true).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(first + shown), score.getText());
        // Example: if the clock shows 12, a right pick makes the score first+12 and the clock 17.
        assertEquals(String.valueOf(shown + 5), timer.getText());

        Options.pick(game, game.answer, false).performClick();
        ShadowLooper.idleMainLooper();
        // The wrong pick takes the five seconds back, so 17 returns to 12.
        assertEquals(String.valueOf(shown), timer.getText());

        // shown+1 seconds runs the clock from shown down to zero with a second to spare, so the
        // dialog has appeared.
        ShadowLooper.idleMainLooper(shown + 1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(String.valueOf(first + shown), ((TextView) dialog.findViewById(R.id.bestScore)).getText());

        controller.pause().stop().destroy();
        assertEquals(first + shown, game.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("highScore", 0));
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Your High Score is : " + (first + shown), ((TextView) menu.findViewById(R.id.tvHighScore)).getText());
    }

    @Test
    public void theClockRunsOnWhenThePlayerComesBack() {
        ActivityController<SurvivalActivity> controller = Robolectric.buildActivity(SurvivalActivity.class).setup();
        TextView timer = controller.get().findViewById(R.id.timerSurvival);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        int left = Integer.parseInt(timer.getText().toString());
        // A full stop, restart and resume cycle; exactly three seconds later the clock must read
        // left-3.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(String.valueOf(left - 3), timer.getText());
    }
}
