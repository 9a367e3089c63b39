/*
 * Plays the four category games in turn, all in one test. For each game it checks the operator
 * shown and makes i+1 right picks, so the level climbs to i+2. It then destroys the game and
 * checks that the best level was saved under that game's own key. Preferences build up across the
 * loop, so the category menu opened at the end must show all four saved levels, one under each
 * label.
 */
package com.tallaren.mathgame.Categories;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.tallaren.mathgame.CategoryActivity;
import com.tallaren.mathgame.Options;
import com.tallaren.mathgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CategoryGamesTest {

    @Test
    public void eachGameAsksItsOperatorAndSavesItsOwnBestLevel() {
        Class<?>[] games = {AdditionActivity.class, SubtractionActivity.class, MultiplicationActivity.class, DivisionActivity.class};
        String[] operators = {"+", "-", "x", "/"};
        String[] keys = {"bestAddLvl", "bestSubLvl", "bestMulLvl", "bestDivLvl"};
        int[] labels = {R.id.tvBestAddLevel, R.id.tvBestSubLevel, R.id.tvBestMulLevel, R.id.tvBestDivLevel};
        for (int i = 0; i < games.length; i++) {
            // The controller is kept so the game can be torn down later, after which the saved
            // best level is checked.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(games[i].asSubclass(Activity.class)).setup();
            Activity game = controller.get();
            ShadowLooper.idleMainLooper();
            assertEquals(operators[i], ((TextView) game.findViewById(R.id.normalOper)).getText());
            // Game i gets i+1 right picks (addition 1, …, division 4), so the best levels 2, 3, 4
            // and 5 all differ and a swapped key or label fails an assertion.
            for (int level = 1; level <= i + 1; level++) {
                // The answer is read reflectively because the four game classes share no declared
                // type here; Options.pick returns the option whose value equals it.
                Options.pick(game, ReflectionHelpers.getField(game, "answer"), true).performClick();
            }
            assertEquals("Level : " + (i + 2), ((TextView) game.findViewById(R.id.lvlNormal)).getText());
            // The best level is read only after destroy, so it must be written by the time the
            // activity is torn down.
            controller.pause().stop().destroy();
            SharedPreferences prefs = game.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
            assertEquals(i + 2, prefs.getInt(keys[i], 0));
        }
        // Built after all four games have run, so its labels must reflect every key written above.
        CategoryActivity menu = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        for (int i = 0; i < games.length; i++) {
            assertEquals("Your Best Level is : " + (i + 2), ((TextView) menu.findViewById(labels[i])).getText());
        }
    }
}
