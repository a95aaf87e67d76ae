package com.dorrimex.farma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app as a user does: saved theme, the next started screen, a button by its text. */
final class Screens {
    private Screens() {
    }

    static void saveTheme(String tema) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Menu.MY_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("tema", tema).commit();
    }

    static <T extends Activity> T start(Class<T> type, String advert) {
        return Robolectric.buildActivity(type, new Intent().putExtra("Advert", advert)).setup().get();
    }

    /** Builds the screen that {@code from} started last, checking that it is of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the button below {@code root} whose text is {@code text}. */
    static void click(View root, String text) {
        Button button = find(root, text);
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        button.performClick();
    }

    static Button find(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
