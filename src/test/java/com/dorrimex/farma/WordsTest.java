/*
 * Checks the terms and dictionary screens, where a letter button opens a word-list screen through
 * Screens.next. For terms, clicking a word opens a dialog with its description, which its own
 * button closes.
 */
package com.dorrimex.farma;

import static com.dorrimex.farma.Screens.click;
import static com.dorrimex.farma.Screens.find;
import static com.dorrimex.farma.Screens.next;
import static com.dorrimex.farma.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Terms and the Latin dictionary: a letter, then its words. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {

    /**
     * Joins the text of direct TextView children, each followed by a newline; nested views are not
     * searched.
     */
    private static String texts(ViewGroup group) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                all.append(((TextView) child).getText()).append('\n');
            }
        }
        return all.toString();
    }

    @Test
    public void termLetterListAndDescriptionDialog() {
        // Dark theme is saved first; the next test runs with no theme saved.
        Screens.saveTheme("dark");
        Termini letters = start(Termini.class, "enable");
        click(letters.findViewById(R.id.buttonlayout), "А");

        termin terms = next(letters, termin.class);
        assertEquals("Термины на букву А", ((TextView) terms.findViewById(R.id.TermTextView)).getText().toString());
        View list = terms.findViewById(R.id.buttonlayout);
        // The list holds only words starting with the chosen letter: Артерия is there and Вена is
        // not.
        assertNotNull(find(list, "Артерия"));
        assertNull(find(list, "Вена"));
        click(list, "Аорта");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Самая крупная артерия тела, выходит из левого желудочка.",
                ((TextView) dialog.findViewById(R.id.textdescription)).getText().toString());
        // btnclose dismisses the dialog.
        dialog.findViewById(R.id.btnclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unsetThemeStillShowsTheDescription() {
        Termini letters = start(Termini.class, "disable");
        click(letters.findViewById(R.id.buttonlayout), "А");
        click(next(letters, termin.class).findViewById(R.id.buttonlayout), "Аорта");
        assertEquals("Самая крупная артерия тела, выходит из левого желудочка.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textdescription)).getText().toString());
    }

    @Test
    public void dictionaryLetterListsOnlyItsWords() {
        Slovarik letters = start(Slovarik.class, "disable");
        // This button's text is the Latin "A", unlike the Cyrillic "А" on the terms screen; find
        // matches text exactly, so the two letters are not interchangeable.
        click(letters.findViewById(R.id.buttonlayout), "A");

        SlovarikSlovo words = next(letters, SlovarikSlovo.class);
        assertEquals("Слова на букву A", ((TextView) words.findViewById(R.id.TermTextView)).getText().toString());
        // Each word is followed by a translation line beginning with "- ", and this letter has two
        // words.
        assertEquals("Arteria\n- артерия\nArticulatio\n- сустав\n", texts(words.findViewById(R.id.buttonlayout)));
    }
}
