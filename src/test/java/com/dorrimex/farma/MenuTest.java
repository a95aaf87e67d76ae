/*
 * Tests Menu under Robolectric with a test-controlled billing client, covering theme buttons,
 * section buttons, Back, the premium dialog and the store links. Helpers build Menu and then idle
 * the main looper, so store answers queued during creation arrive before any assertion. Ownership
 * set with setOwnedForTest decides whether sections receive "enable" or "disable" as Advert.
 */
package com.dorrimex.farma;

import static com.dorrimex.farma.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @After
    public void nothingOwned() {
        // Runs after every test so that one test's owned products do not carry into the next.
        BillingClient.setOwnedForTest();
    }

    private static Menu menu() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        // Without this idle the billing setup answer would still be queued, and Menu would not yet
        // have received update.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static String savedTheme() {
        // A null default tells "never saved" apart from any stored value.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Menu.MY_PREFS_NAME, Context.MODE_PRIVATE)
                .getString("tema", null);
    }

    /** Opens the premium dialog and answers "Да"; the store's answer arrives on the looper. */
    private static void buyDialogYes(Menu menu) {
        menu.findViewById(R.id.RemAdv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String advertOfSection(Menu menu) {
        menu.findViewById(R.id.button1).performClick();
        // The intent started by button1 carries the Advert value that Menu derived from premium.
        return shadowOf(menu).getNextStartedActivity().getStringExtra("Advert");
    }

    @Test
    public void firstLaunchSavesClassic() {
        menu();
        // With no saved theme, creating Menu alone stores "classic".
        assertEquals("classic", savedTheme());
    }

    @Test
    public void themeButtonsRestyleAtOnceAndNextScreensFollow() {
        Menu menu = menu();
        Button atlas = menu.findViewById(R.id.button1);
        menu.findViewById(R.id.button_black).performClick();
        assertEquals("dark", savedTheme());
        // Theme buttons restyle views that are already shown, not only screens created later.
        assertEquals(Color.parseColor("#76879a"), atlas.getCurrentTextColor());
        menu.findViewById(R.id.button_white).performClick();
        assertEquals("light", savedTheme());
        assertEquals(Color.BLACK, atlas.getCurrentTextColor());
        atlas.performClick();
        // The next screen reads the saved value, so it shows light-theme colours too.
        CategoriiStart start = next(menu, CategoriiStart.class);
        assertEquals(Color.BLACK, ((TextView) start.findViewById(R.id.textView2)).getCurrentTextColor());
    }

    @Test
    public void sectionButtonsShowLoadingAndOpenTheirScreens() {
        int[] buttons = {R.id.button1, R.id.button2, R.id.button7, R.id.button3, R.id.button4,
                R.id.button_test, R.id.button_feedback};
        Class<?>[] screens = {CategoriiStart.class, StattiSpisok.class, LectsiiSpisok.class, Termini.class,
                Slovarik.class, AllTests.class, FeedBack.class};
        // buttons and screens are parallel arrays, so index i pairs a button with the screen it
        // opens. A new Menu is built each round because every click finishes the current one.
        for (int i = 0; i < buttons.length; i++) {
            Menu menu = menu();
            Button button = menu.findViewById(buttons[i]);
            button.performClick();
            assertEquals("Загрузка...", button.getText().toString());
            // The pressed button shows the loading text in rgb(141, 196, 77) before its screen
            // starts.
            assertEquals(Color.rgb(141, 196, 77), button.getCurrentTextColor());
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("enable", intent.getStringExtra("Advert"));
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void backReturnsToStartScreen() {
        Menu menu = menu();
        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void buyButtonWaitsForStoreAndPurchaseEndsUnpaid() {
        // a report from inside BillingManager's constructor would meet Menu's buy button still null
        Menu menu = menu();
        Button buy = menu.findViewById(R.id.RemAdv);
        assertTrue(buy.isEnabled());
        assertEquals("Отключить рекламу", buy.getText().toString());
        buyDialogYes(menu);
        // The test store does not complete the purchase, so the failure toast shows and sections
        // still get "enable".
        assertEquals("Покупка не совершена", ShadowToast.getTextOfLatestToast());
        assertEquals("enable", advertOfSection(menu));
    }

    @Test
    public void premiumHidesBuyTurnsAdsOffAndConsumeTurnsItBack() {
        BillingClient.setOwnedForTest("premium");
        Menu menu = menu();
        assertEquals(View.GONE, menu.findViewById(R.id.RemAdv).getVisibility());
        // Owning premium hides the buy button and switches sections to "disable".
        assertEquals("disable", advertOfSection(menu));
        // performClick still reaches the hidden button's dialog; with premium owned, its "Да"
        // consumes the product, which brings the ads back.
        buyDialogYes(menu);
        assertEquals("Премиум версия отключена", ShadowToast.getTextOfLatestToast());
        assertEquals("enable", advertOfSection(menu));
    }

    @Test
    public void storeLinkFallsBackToWebThenToasts() {
        // With activity checks on, starting an intent that nothing resolves throws, so Rateus ends
        // in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Menu menu = menu();
        menu.Rateus(null);
        assertEquals("Could not open Android market, please check if the market app installed or not. Try again later",
                ShadowToast.getTextOfLatestToast());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorrimex.mediki"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web details URL gives Meduha's web intent a handler, so
        // that intent is the one started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        menu.Meduha(null);
        assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());
    }
}
