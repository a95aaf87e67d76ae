/*
 * Fills the feedback form's two fields and presses its button. An incomplete form must only toast,
 * and a complete one must start a chooser wrapping a mail intent.
 */
package com.dorrimex.farma;

import static com.dorrimex.farma.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Test
    public void emptyFieldSendsNothing() {
        FeedBack form = start(FeedBack.class, "enable");
        ((EditText) form.findViewById(R.id.edit1)).setText("Анна");
        // edit2 is left empty, so validation must stop before any activity starts.
        form.findViewById(R.id.button).performClick();
        assertEquals("Вы не заполнили все поля!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void filledFormOpensMailChooser() {
        FeedBack form = start(FeedBack.class, "enable");
        ((EditText) form.findViewById(R.id.edit1)).setText("Анна");
        ((EditText) form.findViewById(R.id.edit2)).setText("Спасибо");
        form.findViewById(R.id.button).performClick();

        Intent chooser = shadowOf(form).getNextStartedActivity();
        // ACTION_CHOOSER means the user picks the mail app.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual send intent rides inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[] {"support@feedback.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Нормальная анатомия человека APP", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the name, then " написал(а): ", then a blank line and a space, then the
        // message.
        assertEquals("Анна написал(а): \n\n Спасибо", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
