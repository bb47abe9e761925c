/*
 * Checks that each launcher button starts its own screen. Each click's intent is read with
 * getNextStartedActivity right after that click, which pairs intents to buttons. It then compares
 * the target class names with Saved and Shop.
 */
package com.melrezo.pianonotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenSavedAndShop() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btn_saved).performClick();
        Intent saved = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.btn_shop).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();

        assertEquals(Saved.class.getName(), saved.getComponent().getClassName());
        assertEquals(Shop.class.getName(), shop.getComponent().getClassName());
    }
}
