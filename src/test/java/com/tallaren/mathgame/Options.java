package com.tallaren.mathgame;

import android.app.Activity;
import android.widget.TextView;

/**
 * Test helper: finds an option on a game screen by the game's own answer, reading "a + b" and
 * "a - b" options the way a player adds them up.
 */
public final class Options {

    private static final int[] IDS = {R.id.normaloption1, R.id.normaloption2, R.id.normaloption3,
            R.id.normaloption4, R.id.normaloption5, R.id.normaloption6};

    public static TextView pick(Activity game, String answer, boolean right) {
        for (int id : IDS) {
            TextView option = game.findViewById(id);
            String[] parts = option.getText().toString().split("\n");
            double value = Double.parseDouble(parts[0]);
            if (parts.length == 3) {
                value += (parts[1].equals("+") ? 1 : -1) * Double.parseDouble(parts[2]);
            }
            if ((value == Double.parseDouble(answer)) == right) {
                return option;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " option for " + answer);
    }
}
