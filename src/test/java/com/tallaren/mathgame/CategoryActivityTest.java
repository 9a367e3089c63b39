/*
 * Seeds four distinct best levels in shared preferences and opens the category menu. Each label
 * must show its own level, and each button must start its own game activity. Because the seeded
 * values all differ, a label wired to the wrong key fails.
 */
package com.tallaren.mathgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void showsEachBestLevelAndOpensEachGame() {
        // commit writes synchronously, so the values are stored before the activity's creation
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
                .putInt("bestAddLvl", 4).putInt("bestSubLvl", 6).putInt("bestMulLvl", 8).putInt("bestDivLvl", 9).commit();
        CategoryActivity menu = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        int[] labels = {R.id.tvBestAddLevel, R.id.tvBestSubLevel, R.id.tvBestMulLevel, R.id.tvBestDivLevel};
        int[] buttons = {R.id.btnAddition, R.id.btnSubtraction, R.id.btnMultiplication, R.id.btnDivision};
        Class<?>[] games = {AdditionActivity.class, SubtractionActivity.class, MultiplicationActivity.class, DivisionActivity.class};
        int[] best = {4, 6, 8, 9};
        for (int i = 0; i < 4; i++) {
            assertEquals("Your Best Level is : " + best[i], ((TextView) menu.findViewById(labels[i])).getText());
            // getNextStartedActivity pops the oldest recorded start; each click starts one
            // activity, so each loop pass checks the intent from that click.
            menu.findViewById(buttons[i]).performClick();
            assertEquals(games[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
