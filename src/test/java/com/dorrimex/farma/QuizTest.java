package com.dorrimex.farma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AllTestQ openTest(String advert, String title) {
        AllTests list = Robolectric.buildActivity(AllTests.class,
                new Intent().putExtra("Advert", advert)).setup().get();
        LinearLayout buttons = list.findViewById(R.id.buttonlayout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(title)) {
                button.performClick();
                return next(list, AllTestQ.class);
            }
        }
        throw new AssertionError("no test " + title);
    }

    @Test
    public void wholeTestCountsRightAndWrongAnswers() {
        AllTestQ q1 = openTest("enable", "Остеология");
        assertEquals("Остеология\n(Вопрос 1 из 3)", ((TextView) q1.findViewById(R.id.myAwesomeTextView)).getText().toString());
        assertEquals("Сколько позвонков в шейном отделе?", ((TextView) q1.findViewById(R.id.predmet)).getText().toString());
        ((CheckBox) q1.findViewById(R.id.answer2)).setChecked(true);
        q1.findViewById(R.id.okbottom).performClick();

        AllTestQ q2 = next(q1, AllTestQ.class);
        ((CheckBox) q2.findViewById(R.id.answer1)).setChecked(true);
        q2.findViewById(R.id.okbottom).performClick();
        assertEquals("Неправильный или неполный ответ.", ShadowToast.getTextOfLatestToast());

        AllTestQ q3 = next(q2, AllTestQ.class);
        ((CheckBox) q3.findViewById(R.id.answer3)).setChecked(true);
        q3.findViewById(R.id.okbottom).performClick();

        AllTestRes res = next(q3, AllTestRes.class);
        String text = ((TextView) res.findViewById(R.id.myAwesomeTextView)).getText().toString();
        assertTrue(text, text.contains("Правильных ответов: 2"));
        assertTrue(text, text.contains("Неправильных ответов: 1"));
        assertTrue(text, text.contains("Среднее время ответа: "));
        res.findViewById(R.id.okbottom).performClick();
        AllTests back = next(res, AllTests.class);
        assertEquals("enable", back.getIntent().getStringExtra("Advert"));
    }
}
