/*
 * Walks the lecture and article screens under Robolectric, opening list items by their button
 * text. Each text screen's title and the start of its body are checked, and for articles, which
 * pictures were set.
 */
package com.dorrimex.farma;

import static com.dorrimex.farma.Screens.click;
import static com.dorrimex.farma.Screens.next;
import static com.dorrimex.farma.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lectures and articles: list, topic, text. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    private static int picture(StattiText article, int id) {
        ImageView view = article.findViewById(id);
        // A null drawable maps to 0 instead of being passed to shadowOf.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lectureListTopicAndText() {
        // Light theme is saved first, so the list is checked under a non-default theme.
        Screens.saveTheme("light");
        LectsiiSpisok list = start(LectsiiSpisok.class, "enable");
        assertEquals("Лекции", ((TextView) list.findViewById(R.id.myAwesomeTextView)).getText().toString());
        click(list.findViewById(R.id.buttonlayout), "Сердечно-сосудистая система");

        // Lectures take one step more than articles: list, then topic, then text.
        LectsiiSpisokTextiv topic = next(list, LectsiiSpisokTextiv.class);
        click(topic.findViewById(R.id.buttonlayout), "Строение сердца");

        LectsiiText lecture = next(topic, LectsiiText.class);
        assertEquals("Строение сердца", ((TextView) lecture.findViewById(R.id.titlezag)).getText().toString());
        String body = ((TextView) lecture.findViewById(R.id.c_opis)).getText().toString();
        // startsWith checks only the opening of the body, not its full text.
        assertTrue(body, body.startsWith("Сердце — полый мышечный орган"));
    }

    @Test
    public void articleWithItsPictures() {
        // Advert is "disable" here, so the article path is checked without a banner.
        StattiSpisok list = start(StattiSpisok.class, "disable");
        assertEquals("Статьи", ((TextView) list.findViewById(R.id.myAwesomeTextView)).getText().toString());
        click(list.findViewById(R.id.buttonlayout), "Как устроен скелет");

        StattiText article = next(list, StattiText.class);
        assertEquals("Как устроен скелет", ((TextView) article.findViewById(R.id.titlezag)).getText().toString());
        String body = ((TextView) article.findViewById(R.id.c_opis)).getText().toString();
        assertTrue(body, body.startsWith("Скелет взрослого человека"));
        // This article has two pictures: StatImg1 and StatImg2 are filled and StatImg3 stays
        // empty.
        assertEquals(R.drawable.stat_skelet1, picture(article, R.id.StatImg1));
        assertEquals(R.drawable.stat_skelet2, picture(article, R.id.StatImg2));
        assertNull(((ImageView) article.findViewById(R.id.StatImg3)).getDrawable());
    }
}
