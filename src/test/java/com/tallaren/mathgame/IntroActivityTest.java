/*
 * On a first launch the main menu opens the intro. The intro starts with its choice rows and start
 * button hidden, reveals them over time on the main looper, and closes when start is clicked. A
 * second main menu built in the same test starts no activity, so the first-launch state must
 * persist once the intro has been seen.
 */
package com.tallaren.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void firstLaunchOpensIntroThatRevealsInStagesAndCloses() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), opened.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, opened).setup().get();
        View choices = intro.findViewById(R.id.choicesTxt);
        // The rows are checked through the parents of their labels, since the rows themselves are
        // what becomes visible.
        View normalRow = (View) intro.findViewById(R.id.introNormal).getParent();
        View survivalRow = (View) intro.findViewById(R.id.introSurvival).getParent();
        View start = intro.findViewById(R.id.btnStart);
        assertEquals(View.INVISIBLE, normalRow.getVisibility());
        assertEquals(View.INVISIBLE, start.getVisibility());

        // Advances the looper clock by four seconds and runs every delayed post that falls due, so
        // every staged reveal within that span has happened.
        shadowOf(intro.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, choices.getVisibility());
        assertEquals(View.VISIBLE, normalRow.getVisibility());
        assertEquals(View.VISIBLE, survivalRow.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(intro.isFinishing());

        // Preferences written by the intro remain for the rest of the test; null means this menu
        // started nothing.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
