/*
 * Covers MainActivity: opening Menu, and the picture and vk view chosen from the theme and
 * premium. It also covers the offline notice on the start button, the vk link and the two-tap
 * Back. Most tests build the screen and then idle the main looper so the store's answer has
 * reached it; ownership comes from setOwnedForTest, which is reset after each test.
 */
package com.dorrimex.farma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void nothingOwned() {
        BillingClient.setOwnedForTest();
    }

    /**
     * Idling delivers the queued billing setup answer, on which the picture and the vk view
     * depend.
     */
    private static MainActivity startAfterStoreAnswers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int picture(MainActivity main, int id) {
        // getCreatedFromResId gives the resource id the ImageView's drawable was built from.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startOpensMenuAndFinishes() {
        // No idle here: the start button works before the store has answered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button).performClick();
        assertEquals(Menu.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void notPremiumShowsThemePictureAndVk() {
        Screens.saveTheme("light");
        MainActivity main = startAfterStoreAnswers();
        // Without premium, the light theme picks its own background and the black vk icon.
        assertEquals(R.drawable.bg_a2_white, picture(main, R.id.imageView));
        assertEquals(R.drawable.vk_black, picture(main, R.id.vk));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vk).getVisibility());
        assertTrue(main.findViewById(R.id.button).isEnabled());
    }

    @Test
    public void offlineTurnsStartIntoNotice() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Button start = startAfterStoreAnswers().findViewById(R.id.button);
        // When offline, the start button turns into a red, disabled notice.
        assertEquals("Отсутствует интернет", start.getText().toString());
        assertEquals(Color.RED, start.getCurrentTextColor());
        assertFalse(start.isEnabled());
    }

    @Test
    public void premiumShowsPremiumPictureWithoutVk() {
        Screens.saveTheme("classic");
        BillingClient.setOwnedForTest("premium");
        MainActivity main = startAfterStoreAnswers();
        // Premium replaces the theme picture with the premium one and hides vk entirely.
        assertEquals(R.drawable.bg_a2_premium, picture(main, R.id.imageView));
        assertEquals(View.GONE, main.findViewById(R.id.vk).getVisibility());
    }

    @Test
    public void vkOpensCommunityLink() {
        MainActivity main = startAfterStoreAnswers();
        main.findViewById(R.id.vk).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // vk opens the community page as an ACTION_VIEW intent.
        assertEquals("https://vk.com/example_community", intent.getDataString());
    }

    @Test
    public void backTwiceLeavesFirstOnlyToasts() {
        MainActivity main = startAfterStoreAnswers();
        // The first Back only warns; the second finishes the screen.
        main.onBackPressed();
        assertEquals("Нажмите еще раз для выхода", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
