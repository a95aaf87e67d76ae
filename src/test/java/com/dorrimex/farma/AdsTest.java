package com.dorrimex.farma;

import static com.dorrimex.farma.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Advert extra: interstitial on Back from list screens, banner or bottom margin on the others. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void backReachesMenu(StattiSpisok list, boolean throughAd) {
        assertEquals(throughAd, list.interstitialAd.isLoaded());
        list.onBackPressed();
        assertEquals(Menu.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
        assertFalse(list.interstitialAd.isLoaded());
    }

    @Test
    public void backWithAdsPassesThroughInterstitial() {
        backReachesMenu(start(StattiSpisok.class, "enable"), true);
    }

    @Test
    public void backWithoutAdsGoesStraightToMenu() {
        backReachesMenu(start(StattiSpisok.class, "disable"), false);
    }

    @Test
    public void withoutAdsScrollViewKeepsOnlyBottomMargin() {
        assertTrue(bottomMargin("enable") > 10);
        assertEquals(10, bottomMargin("disable"));
    }

    private static int bottomMargin(String advert) {
        View scroll = start(AllTests.class, advert).findViewById(R.id.scrollView1);
        return ((RelativeLayout.LayoutParams) scroll.getLayoutParams()).bottomMargin;
    }
}
