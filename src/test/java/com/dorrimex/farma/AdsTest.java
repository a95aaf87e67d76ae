/*
 * Drives screens through Screens.start with an Advert value and checks two outcomes: the intent
 * started on Back, and the scroll view's bottom margin read from its RelativeLayout params.
 */
package com.dorrimex.farma;

import static com.dorrimex.farma.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Advert extra: Back from a list screen with ads on, banner or bottom margin on the others. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void backWithAdsReachesMenu() {
        StattiSpisok list = start(StattiSpisok.class, "enable");
        // Back starts Menu and finishes the list screen.
        list.onBackPressed();
        assertEquals(Menu.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void withoutAdsScrollViewKeepsOnlyBottomMargin() {
        // With the banner the margin is larger than 10; without it, it is exactly 10.
        assertTrue(bottomMargin("enable") > 10);
        assertEquals(10, bottomMargin("disable"));
    }

    private static int bottomMargin(String advert) {
        View scroll = start(AllTests.class, advert).findViewById(R.id.scrollView1);
        return ((RelativeLayout.LayoutParams) scroll.getLayoutParams()).bottomMargin;
    }
}
