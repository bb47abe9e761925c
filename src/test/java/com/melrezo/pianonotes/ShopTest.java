/*
 * Opens Shop the way the launcher does, from the intent that MainActivity starts for btn_shop. It
 * then checks that the screen is full screen with no action bar and that ll_products holds one
 * button per product. Each click must open a product page, and back must finish the screen.
 */
package com.melrezo.pianonotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void opensFullScreenAndEachButtonOpensItsProductPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_shop).performClick();
        Shop shop = Robolectric.buildActivity(Shop.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertFalse(shop.getSupportActionBar().isShowing());
        // The flag is tested on the window attributes, not on the layout.
        assertTrue((shop.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Each entry is a path fragment, and button i must match products[i], so the button order
        // in the layout matters.
        String[] products = {"/JRK695-", "/Kadence-Digital-DP-01-", "/Yamaha-PSRF51-", "/Casio-SA-77-",
                "/Casio-SA-46-", "/Casio-CTK-2550-", "/Kadence-Keyboard-Stand-", "/Juliet-", "/Kadence-Keyboard-Sustain-"};
        ViewGroup buttons = shop.findViewById(R.id.ll_products);
        assertEquals(products.length, buttons.getChildCount());
        for (int i = 0; i < products.length; i++) {
            buttons.getChildAt(i).performClick();
            // Read right after each click, so each intent pairs with its own button.
            Intent intent = shadowOf(shop).getNextStartedActivity();
            String link = intent.getDataString();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // The link is the failure message; each link must start with the site prefix plus the
            // fragment and end with the language parameter.
            assertTrue(link, link.startsWith("https://www.amazon.in" + products[i]) && link.endsWith("&language=en_IN"));
        }

        shop.onBackPressed();
        assertTrue(shop.isFinishing());
    }
}
