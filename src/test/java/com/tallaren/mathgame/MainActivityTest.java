/*
 * Seeds a best level and a high score, opens the main menu and checks that both are shown. It then
 * clicks each mode button in turn and checks that each click starts the matching activity.
 */
package com.tallaren.mathgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsStoredScoresAndOpensEachMode() {
        // Distinct values 23 and 141 make it clear which label reads which key.
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
                .edit().putInt("bestLvl", 23).putInt("highScore", 141).commit();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted work run so the labels are final before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Your Best Level is : 23", ((TextView) menu.findViewById(R.id.tvBestLevel)).getText());
        assertEquals("Your High Score is : 141", ((TextView) menu.findViewById(R.id.tvHighScore)).getText());

        // Drops any activity started during setup, such as the intro a first launch opens, so each
        // getNextStartedActivity below returns the intent from the click before it.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.normal).performClick();
        assertEquals(NormalActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.survival).performClick();
        assertEquals(SurvivalActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.categs).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
