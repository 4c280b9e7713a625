/*
 * Runs the teacher and moderator login screens against the test API server, then checks what
 * SharedPrefManager stores as the session. logIn types both fields and taps the given button.
 * idleUntil then waits for the screen to finish, because the reply comes back asynchronously. A
 * wrong password must show the invalid-login toast, keep the screen open, start no activity and
 * leave the session type empty.
 */
package io.bravanor.android;

import static io.bravanor.android.stubs.AppStart.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import io.bravanor.android.managers.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTest {

    /** Types the e-mail and password into the login screen and taps its button. */
    private static void logIn(Activity screen, int buttonId, String email, String password) {
        ((EditText) screen.findViewById(R.id.tietEmailId)).setText(email);
        ((EditText) screen.findViewById(R.id.tietPassword)).setText(password);
        // Each login screen has its own button id, passed in by the caller.
        screen.findViewById(buttonId).performClick();
    }

    private static SharedPrefManager session() {
        return SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void teacherSignsInAndReachesHome() throws Exception {
        // addTeacher returns the teacher's JSON, so the extra mobile_number key is expected back
        // through the login reply into the session.
        api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk").addProperty("mobile_number", "9876543210");
        Activity screen = Robolectric.buildActivity(TeachersLoginActivity.class).setup().get();

        // The padded password still signs in, while the wrong-password test shows that one extra
        // character fails. Surrounding spaces therefore don't take part in the match.
        logIn(screen, R.id.btn_teachers_login, "asha@school.example", " chalk ");
        idleUntil(screen::isFinishing);

        assertEquals(HomeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The session stores the user type as the string "Teacher".
        assertEquals("Teacher", session().getUserType());
        assertEquals(7, session().getUserId());
        assertEquals("Asha Rao", session().getUserName());
        assertEquals("9876543210", session().getUserMobileNo());
    }

    @Test
    public void moderatorSignsInAndReachesHome() throws Exception {
        api.addModerator(3, "Ravi Iyer", "ravi@school.example", "board");
        Activity screen = Robolectric.buildActivity(ModeratorLoginActivity.class).setup().get();

        logIn(screen, R.id.btn_moderator_login, "ravi@school.example", "board");
        idleUntil(screen::isFinishing);

        assertEquals(HomeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("Moderator", session().getUserType());
        assertEquals(3, session().getUserId());
        // The moderator check reads the stored e-mail instead of the name.
        assertEquals("ravi@school.example", session().getUserEmail());
    }

    @Test
    public void wrongPasswordShowsInvalidLoginAndStays() throws Exception {
        api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk");
        Activity screen = Robolectric.buildActivity(TeachersLoginActivity.class).setup().get();

        logIn(screen, R.id.btn_teachers_login, "asha@school.example", "chalks");
        // A failed login does not finish the screen, so the wait is for any toast to appear.
        idleUntil(() -> latestToast() != null);

        assertEquals(screen.getString(R.string.tst_msg_invalid_login_details), latestToast());
        assertFalse(screen.isFinishing());
        assertNull(nextStartedActivity());
        // With no one signed in, the user type reads as an empty string, not null.
        assertEquals("", session().getUserType());
    }
}
