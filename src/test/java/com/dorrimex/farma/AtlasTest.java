/*
 * Follows the atlas path a user takes, from the section list to a section, then its item list,
 * then the page. Screens.next builds each screen from the intent the previous one started, and the
 * tests check titles, the video view and the page picture.
 */
package com.dorrimex.farma;

import static com.dorrimex.farma.Screens.click;
import static com.dorrimex.farma.Screens.next;
import static com.dorrimex.farma.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtlasTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void sectionItemListAndAtlasPageInEachTheme() {
        // The theme is saved before the first screen starts, since each screen reads it in
        // onCreate; the same path must work in all three themes.
        for (String tema : new String[] {"classic", "dark", "light"}) {
            Screens.saveTheme(tema);
            CategoriiStart sections = start(CategoriiStart.class, "disable");
            // a1 opens the section titled "Скелет человека", whose video view is hidden.
            sections.findViewById(R.id.a1).performClick();

            CategoriiZag section = next(sections, CategoriiZag.class);
            assertEquals("Скелет человека", text(section, R.id.myAwesomeTextView));
            assertEquals(View.GONE, section.findViewById(R.id.videoView).getVisibility());
            click(section.findViewById(R.id.buttonlayout), "Череп");

            CategoriiDet items = next(section, CategoriiDet.class);
            assertEquals("Череп", text(items, R.id.myAwesomeTextView));
            click(items.findViewById(R.id.buttonlayout), "Лицевой отдел черепа");

            CategoriiAtlas page = next(items, CategoriiAtlas.class);
            assertEquals("Лицевой отдел черепа", text(page, R.id.myAwesomeTextView));
            ImageView picture = page.findViewById(R.id.atlasImg);
            // Comparing the id the drawable was created from proves that the name in the extra
            // resolved to atlas_cherep_lico.
            assertEquals(R.drawable.atlas_cherep_lico, shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void videoOnlyForInternalOrgans() {
        CategoriiStart sections = start(CategoriiStart.class, "enable");
        // a4 is the internal-organs section, the one with a visible video view; the enabled Advert
        // value must also reach the item list.
        sections.findViewById(R.id.a4).performClick();
        CategoriiZag section = next(sections, CategoriiZag.class);
        assertEquals("Внутренние органы", text(section, R.id.myAwesomeTextView));
        assertEquals(View.VISIBLE, section.findViewById(R.id.videoView).getVisibility());
        click(section.findViewById(R.id.buttonlayout), "Органы дыхания");
        assertEquals("enable", next(section, CategoriiDet.class).getIntent().getStringExtra("Advert"));
    }
}
