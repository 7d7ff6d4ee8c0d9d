/*
 * Exercises the feedback screen reached through the side menu. send fills the three fields, clears
 * earlier toasts and presses send, returning the toast that press produced; marked detects the red
 * error background on a field. The first test relies on a stub contact server that records each
 * message as one tab-separated line in a file under target, and it polls the looper until the
 * success toast appears.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ContactTest extends AppTestCase {

    private static ActivityConus openFromMenu() {
        return openFromMenu(R.id.rltFeedBack, ActivityConus.class);
    }

    private static String text(ActivityConus conus, int id) {
        return ((EditText) conus.findViewById(id)).getText().toString();
    }

    // fills the form, presses send and gives the toast it shows
    private static String send(ActivityConus conus, String email, String subject, String message) {
        ((EditText) conus.findViewById(R.id.contactus_et_email)).setText(email);
        ((EditText) conus.findViewById(R.id.contactus_et_subject)).setText(subject);
        ((EditText) conus.findViewById(R.id.contactus_et_message)).setText(message);
        ShadowToast.reset();
        click(conus, R.id.contactus_ersal);
        // Only a toast shown during the click's own looper run is seen here; a send finished on a
        // background thread needs waitFor, as in the first test.
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean marked(ActivityConus conus, int id) {
        Drawable background = conus.findViewById(id).getBackground();
        // A field counts as marked only when its background is a plain colour equal to err_red;
        // any other drawable reads as unmarked.
        return background instanceof ColorDrawable
                && ((ColorDrawable) background).getColor() == conus.getColor(R.color.err_red);
    }

    @Test
    public void aMessageSentFromTheMenuReachesTheContactServerAndTheFormClears() throws Exception {
        ActivityConus conus = openFromMenu();
        // The nanosecond suffix makes the subject unique, so the lookup cannot match a line left
        // in the file by an earlier run.
        String subject = "پیشنهاد " + System.nanoTime();
        send(conus, "ali.rezaei@example.com", subject, "لطفاً دستور کشک بادمجان را اضافه کنید");
        waitFor(() -> conus.getString(R.string.MsgSend).equals(ShadowToast.getTextOfLatestToast()));

        List<String> lines = Files.readAllLines(Path.of("target/stub-server/contact-messages.txt"), StandardCharsets.UTF_8);
        assertTrue(lines.contains("ali.rezaei@example.com\t" + subject + "\tلطفاً دستور کشک بادمجان را اضافه کنید"));
        assertEquals("", text(conus, R.id.contactus_et_email));
        assertEquals("", text(conus, R.id.contactus_et_subject));
        assertEquals("", text(conus, R.id.contactus_et_message));
    }

    @Test
    public void anIncompleteOrMalformedFormIsNotSentAndNamesTheFieldToFix() {
        ActivityConus conus = openFromMenu();
        String incomplete = conus.getString(R.string.errMsgEmail);

        // Each case breaks one field: an empty email, subject or message shares one message, while
        // a malformed address gets its own and marks the email field too.
        assertEquals(incomplete, send(conus, "", "موضوع", "متن"));
        assertTrue(marked(conus, R.id.contactus_et_email));
        assertEquals(conus.getString(R.string.errMsgEmailValid), send(conus, "ali.rezaei@", "موضوع", "متن"));
        assertTrue(marked(conus, R.id.contactus_et_email));

        assertEquals(incomplete, send(conus, "ali@example.com", "", "متن"));
        assertTrue(marked(conus, R.id.contactus_et_subject));
        assertEquals(incomplete, send(conus, "ali@example.com", "موضوع", ""));
        assertTrue(marked(conus, R.id.contactus_et_message));

        // No progress dialog was ever created, so none of the refused sends went out, and a
        // refused send keeps what was typed.
        assertNull(conus.progressDialog);
        assertEquals("موضوع", text(conus, R.id.contactus_et_subject));
    }
}
