/*
 * Starts the app the way the phone does: it asks the package manager for the launch intent, loads
 * the activity class that intent names, and builds that activity with the intent. It then lets the
 * main looper run, walks the visible view tree and prints every non-empty text. The test passes
 * only if the printed screen has both score lines at zero, as it should on a fresh install with no
 * stored scores.
 */
package com.tallaren.mathgame;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: launches the manifest's launcher activity, as the phone does, and prints the
 * texts its screen shows. README: mvn -q test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallShowsZeroScores() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest through this intent, so the test follows
        // whatever activity the manifest marks as the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted to the main looper, such as ad loads, so the texts read next are
        // settled.
        ShadowLooper.idleMainLooper();

        StringBuilder shown = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), shown);
        System.out.print(shown);
        // The failure message is the whole collected screen, and the trailing "\n" means the line
        // must end right after the 0.
        assertTrue(shown.toString(), shown.toString().contains("Your Best Level is : 0\n"));
        assertTrue(shown.toString(), shown.toString().contains("Your High Score is : 0\n"));
    }

    /**
     * Depth-first and parent-first: children are visited in index order. isShown is false when
     * this view or any ancestor is not VISIBLE, so a hidden subtree is skipped whole.
     */
    private static void collectTexts(View view, StringBuilder shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
