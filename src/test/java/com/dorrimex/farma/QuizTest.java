/*
 * Runs the "Остеология" test from the AllTests list through all its questions under Robolectric.
 * Each question screen is an AllTestQ started by the previous one. The Advert value decides
 * whether a wrong answer moves on with a toast or shows a hint and stays, and the last answer
 * leads to AllTestRes with the tallies.
 */
package com.dorrimex.farma;

import static com.dorrimex.farma.Screens.click;
import static com.dorrimex.farma.Screens.next;
import static com.dorrimex.farma.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static AllTestQ openTest(String advert) {
        AllTests list = start(AllTests.class, advert);
        click(list.findViewById(R.id.buttonlayout), "Остеология");
        return next(list, AllTestQ.class);
    }

    /**
     * Ticks one box and presses OK; boxes stay ticked between calls, so a retry must untick first.
     */
    private static void answer(AllTestQ question, int checkBox) {
        ((CheckBox) question.findViewById(checkBox)).setChecked(true);
        question.findViewById(R.id.okbottom).performClick();
    }

    @Test
    public void wholeTestCountsRightAndWrongAnswers() {
        AllTestQ q1 = openTest("enable");
        // The header shows the question number out of 3, so three answers reach the results.
        assertEquals("Остеология\n(Вопрос 1 из 3)", ((TextView) q1.findViewById(R.id.myAwesomeTextView)).getText().toString());
        assertEquals("Сколько позвонков в шейном отделе?", ((TextView) q1.findViewById(R.id.predmet)).getText().toString());
        // answer2 is the right one, as the hint in the no-ads test shows.
        answer(q1, R.id.answer2);
        assertTrue(q1.isFinishing());

        AllTestQ q2 = next(q1, AllTestQ.class);
        // the key is "1,3": box 1 alone is incomplete
        answer(q2, R.id.answer1);
        // With ads on, a wrong answer only toasts, and the next question still opens.
        assertEquals("Неправильный или неполный ответ.", ShadowToast.getTextOfLatestToast());

        AllTestQ q3 = next(q2, AllTestQ.class);
        answer(q3, R.id.answer3);

        assertTrue(q3.isFinishing());
        AllTestRes res = next(q3, AllTestRes.class);
        String text = ((TextView) res.findViewById(R.id.myAwesomeTextView)).getText().toString();
        // Two right answers (questions 1 and 3) and one wrong (question 2).
        assertTrue(text, text.contains("Правильных ответов: 2"));
        assertTrue(text, text.contains("Неправильных ответов: 1"));
        assertTrue(text, text.contains("Среднее время ответа: 0с."));
        res.findViewById(R.id.okbottom).performClick();
        assertTrue(res.isFinishing());
        // OK on the results screen returns to the list and keeps the Advert value.
        assertEquals("enable", next(res, AllTests.class).getIntent().getStringExtra("Advert"));
    }

    @Test
    public void withoutAdsAWrongAnswerShowsTheHintAndStays() {
        AllTestQ q1 = openTest("disable");
        answer(q1, R.id.answer1);
        // The hint gives the right box number; no screen starts and the question stays open.
        assertEquals("Подсказка. Ответ: [2]", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(q1).getNextStartedActivity());
        assertFalse(q1.isFinishing());
        ((CheckBox) q1.findViewById(R.id.answer1)).setChecked(false);
        answer(q1, R.id.answer2);
        assertTrue(q1.isFinishing());
        // pitannya carries the next question's number as a string.
        assertEquals("2", next(q1, AllTestQ.class).getIntent().getStringExtra("pitannya"));
    }

    @Test
    public void nothingTickedOnlyToasts() {
        AllTestQ q1 = openTest("enable");
        q1.findViewById(R.id.okbottom).performClick();
        // With nothing ticked, there is only a toast and no navigation.
        assertEquals("Необходимо выбрать хотя бы один вариант ответа!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(q1).getNextStartedActivity());
    }

    @Test
    public void exitNeedsTwoTapsAndBackOnlyToasts() {
        AllTestQ q1 = openTest("enable");
        q1.onBackPressed();
        assertEquals("Для выхода используйте кнопку \"Выйти из теста\" выше.", ShadowToast.getTextOfLatestToast());
        q1.findViewById(R.id.nobottom).performClick();
        // The first nobottom tap starts nothing; only the second leaves for AllTests.
        assertNull(shadowOf(q1).getNextStartedActivity());
        q1.findViewById(R.id.nobottom).performClick();
        assertTrue(q1.isFinishing());
        assertEquals("enable", next(q1, AllTests.class).getIntent().getStringExtra("Advert"));
    }
}
