/*
 * Walks the six-section observation form on the home screen. It covers the disclaimer gate, the
 * required-field check of each section, the Previous button's data-loss dialog, and the JSON the
 * test API server records on submit. SECTIONS and SIX_TEXT_FIELDS say which fields to type.
 * fillAndSubmit fills each one with "section.answer", so every value sent can be traced to its
 * field. Field ids are looked up by name at run time, such as tietS2A1 or S6A18.
 */
package io.bravanor.android;

import static io.bravanor.android.stubs.AppStart.idleUntil;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.home.page.fragments.BlogsFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ObservationsTest extends AppTest {
    /**
     * The entry {2, 13} means section 2 has fields tietS2A1 to tietS2A13, sent as s2q1 to s2q13.
     * Across sections 2 to 5 that makes 13 + 4 + 11 + 3 = 31 typed answers.
     */
    private static final int[][] SECTIONS = {{2, 13}, {3, 4}, {4, 11}, {5, 3}};
    /**
     * The section 6 fields listed here are typed. Of the rest, only s6q1 and s6q7 are checked, and
     * they arrive as "Not Sure" and "High".
     */
    private static final int[] SIX_TEXT_FIELDS = {2, 3, 4, 18, 20, 21, 22, 23};

    /** Whether the view shows, once the form's groups have been laid out. */
    private static boolean shows(HomeActivity home, int id) {
        // Idles first so that visibility changes posted to the main looper have taken effect.
        shadowOf(getMainLooper()).idle();
        return home.findViewById(id).isShown();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * getIdentifier returns 0 for an unknown name, so a wrong field name ends in a
     * NullPointerException at setText.
     */
    private static void fill(HomeActivity home, String idName, String value) {
        ((EditText) home.findViewById(home.getResources().getIdentifier(idName, "id", home.getPackageName()))).setText(value);
    }

    private static AlertDialog latestAlert() {
        // Idles so that the dialog raised by the last click is showing before it is fetched.
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps "Move" on the data-loss dialog. */
    private static void move() {
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Accepts the disclaimer, fills each section with its answers ("n.k") and submits section six. */
    private static void fillAndSubmit(HomeActivity home) {
        ((CheckBox) home.findViewById(R.id.accbDisclaimer)).setChecked(true);
        // With the disclaimer ticked, Next leaves section 1 for section 2.
        home.findViewById(R.id.acbtnNext).performClick();
        for (int[] section : SECTIONS) {
            for (int k = 1; k <= section[1]; k++) {
                fill(home, "tietS" + section[0] + "A" + k, section[0] + "." + k);
            }
            home.findViewById(R.id.acbtnNext).performClick();
        }
        for (int k : SIX_TEXT_FIELDS) {
            fill(home, "S6A" + k, "6." + k);
        }
        // In section 6 this button reads Submit and sends the form.
        home.findViewById(R.id.acbtnNext).performClick();
    }

    @Test
    public void sectionsAreCheckedOneByOneAndTheFormIsSubmitted() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        HomeActivity home = homeShowing(3);

        // Next without the disclaimer raises the terms alert and stays on section 1.
        home.findViewById(R.id.acbtnNext).performClick();
        assertEquals("Accept the Terms & Conditions before proceeding",
                ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
        assertEquals("Section 1", text(home, R.id.actvSectionHeader));

        ((CheckBox) home.findViewById(R.id.accbDisclaimer)).setChecked(true);
        home.findViewById(R.id.acbtnNext).performClick();
        // The second Next, with section 2 left empty, is refused with a toast and section 2 stays
        // shown.
        home.findViewById(R.id.acbtnNext).performClick();
        assertEquals("All fields are compulsory, fill all the details", latestToast());
        assertEquals("Section 2", text(home, R.id.actvSectionHeader));
        assertTrue(shows(home, R.id.tietS2A1));

        // Previous from section 2 takes effect only after Move on the dialog. That brings back
        // section 1, where fillAndSubmit's first Next begins.
        home.findViewById(R.id.acbtnPrevious).performClick();
        move();
        fillAndSubmit(home);
        idleUntil(() -> !api.observations.isEmpty());

        JsonObject sent = api.observations.get(0);
        for (int[] section : SECTIONS) {
            for (int k = 1; k <= section[1]; k++) {
                assertEquals(section[0] + "." + k, sent.get("s" + section[0] + "q" + k).getAsString());
            }
        }
        for (int k : SIX_TEXT_FIELDS) {
            assertEquals("6." + k, sent.get("s6q" + k).getAsString());
        }
        // These two section 6 answers are never typed, so they hold what the form sends without
        // input.
        assertEquals("Not Sure", sent.get("s6q1").getAsString());
        assertEquals("High", sent.get("s6q7").getAsString());
        // user_id goes out as a string, "7" for teacher 7.
        assertEquals("7", sent.get("user_id").getAsString());
        // "T" marks a teacher; the moderator test expects "M".
        assertEquals("T", sent.get("type").getAsString());
        idleUntil(() -> "Your Observation form submitted successfully!!".equals(latestToast()));
        shadowOf(getMainLooper()).idle();
        // A successful submit replaces the form with the blog list.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_page_content) instanceof BlogsFragment);
    }

    @Test
    public void lastSectionSubmitsAndPreviousStepsBackOnMove() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        HomeActivity home = homeShowing(3);
        ((CheckBox) home.findViewById(R.id.accbDisclaimer)).setChecked(true);
        home.findViewById(R.id.acbtnNext).performClick();
        for (int[] section : SECTIONS) {
            for (int k = 1; k <= section[1]; k++) {
                fill(home, "tietS" + section[0] + "A" + k, "x");
            }
            home.findViewById(R.id.acbtnNext).performClick();
        }
        assertEquals("Section 6", text(home, R.id.actvSectionHeader));
        assertEquals("Submit", text(home, R.id.acbtnNext));
        // Section 6's own field shows once the form reaches that section.
        assertTrue(shows(home, R.id.S6A2));

        // Previous alone only raises the dialog. The header still reads Section 6 until Move is
        // tapped.
        home.findViewById(R.id.acbtnPrevious).performClick();
        assertEquals("Section 6", text(home, R.id.actvSectionHeader));
        move();

        assertEquals("Section 5", text(home, R.id.actvSectionHeader));
        assertEquals("Next", text(home, R.id.acbtnNext));
        assertTrue(shows(home, R.id.tietS5A1));
        // Stepping back hides section 6's fields again.
        assertFalse(shows(home, R.id.S6A2));
    }

    @Test
    public void aModeratorsFormIsSentAsM() throws Exception {
        signIn(UserType.Moderator, api.addModerator(3, "Ravi Iyer", "ravi@school.example", "board"));
        HomeActivity home = homeShowing(3);

        // fillAndSubmit ticks the disclaimer itself, so it works from a freshly opened form.
        fillAndSubmit(home);
        idleUntil(() -> !api.observations.isEmpty());

        assertEquals("M", api.observations.get(0).get("type").getAsString());
        assertEquals("3", api.observations.get(0).get("user_id").getAsString());
    }

    @Test
    public void aFormSentAsTheScreenClosesIsRecorded() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        ActivityController<HomeActivity> screen = homeControllerShowing(3);

        // The form is submitted and the screen closed while the server holds its reply. One
        // recorded observation shows that closing the screen does not drop the request.
        leaveBeforeTheReply(screen, () -> fillAndSubmit(screen.get()));

        assertEquals(1, api.observations.size());
    }

    @Test
    public void comingBackToTheFormStartsItAgainAtSectionOne() {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        ActivityController<HomeActivity> screen = homeControllerShowing(3);
        HomeActivity home = screen.get();
        ((CheckBox) home.findViewById(R.id.accbDisclaimer)).setChecked(true);
        home.findViewById(R.id.acbtnNext).performClick();
        for (int k = 1; k <= 13; k++) {
            fill(home, "tietS2A" + k, "x");
        }
        home.findViewById(R.id.acbtnNext).performClick();
        assertEquals("Section 3", text(home, R.id.actvSectionHeader));

        // The same activity is stopped and restarted, not recreated. The form still returns to
        // section 1 even though section 2 was filled.
        screen.pause().stop().restart().resume();

        assertEquals("Section 1", text(home, R.id.actvSectionHeader));
        home.findViewById(R.id.acbtnNext).performClick();
        assertEquals("Section 2", text(home, R.id.actvSectionHeader));
    }
}
