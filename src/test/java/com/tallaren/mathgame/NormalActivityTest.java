package com.tallaren.mathgame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NormalActivityTest {

    @Test
    public void divisionAnswerReadsLikeItsOptionInNormalAndSurvival() {
        NormalActivity normal = Robolectric.buildActivity(NormalActivity.class).setup().get();
        SurvivalActivity survival = Robolectric.buildActivity(SurvivalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        for (int divisions = 0; divisions < 1000; ) {
            normal.setLevel(15);
            if (normal.oper.equals("/")) {
                divisions++;
                assertTrue(normal.answer, Arrays.asList(normal.opt1, normal.opt2, normal.opt3,
                        normal.opt4, normal.opt5, normal.opt6).contains(normal.answer));
            }
        }
        for (int divisions = 0; divisions < 1000; ) {
            survival.setLevel(15);
            if (survival.oper.equals("/")) {
                divisions++;
                assertTrue(survival.answer, Arrays.asList(survival.opt1, survival.opt2, survival.opt3,
                        survival.opt4, survival.opt5, survival.opt6).contains(survival.answer));
            }
        }
    }
}
