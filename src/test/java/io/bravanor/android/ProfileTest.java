/*
 * Checks the profile screen (menu index 6) for a teacher and a moderator. It must show the
 * signed-in user's stored details and refuse a short mobile number. A valid update must change
 * both the record on the test API server and the local session. withProfile adds the profile keys
 * to the user JSON before signIn stores it, so every field has a value to show.
 */
package io.bravanor.android;

import static io.bravanor.android.stubs.AppStart.idleUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.home.page.fragments.BlogsFragment;
import io.bravanor.android.managers.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ProfileTest extends AppTest {

    /**
     * Adds the keys in place and returns the same object, so it can wrap the JSON that addTeacher
     * or addModerator returns.
     */
    private static JsonObject withProfile(JsonObject user) {
        user.addProperty("mobile_number", "9876543210");
        user.addProperty("wat_number", "9876543211");
        user.addProperty("dob", "05-03-1990");
        user.addProperty("education", "B.Ed.");
        user.addProperty("profession", "Graduate");
        user.addProperty("gender", "female");
        return user;
    }

    /**
     * The fields are TextInputLayouts, so the text is read and set through their inner EditText.
     */
    private static EditText field(HomeActivity home, int layoutId) {
        return ((TextInputLayout) home.findViewById(layoutId)).getEditText();
    }

    @Test
    public void showsTheStoredProfileAndRefusesAShortMobileNumber() {
        signIn(UserType.Teacher, withProfile(api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk")));
        HomeActivity home = homeShowing(6);

        // The stored name "Asha Rao" is split at the space into first and last name.
        assertEquals("Asha", field(home, R.id.tilFirstName).getText().toString());
        assertEquals("Rao", field(home, R.id.tilLastName).getText().toString());
        assertEquals("asha@school.example", field(home, R.id.tilEmailAddress).getText().toString());
        assertEquals("9876543210", field(home, R.id.tilMobileNumber).getText().toString());
        assertEquals("9876543211", field(home, R.id.tilWhatsAppNumber).getText().toString());
        assertEquals("05-03-1990", field(home, R.id.tilDOB).getText().toString());
        // The stored education and profession values select the matching spinner entries.
        assertEquals("B.Ed.", ((Spinner) home.findViewById(R.id.acsEducation)).getSelectedItem());
        assertEquals("Graduate", ((Spinner) home.findViewById(R.id.acsProfessionalEducation)).getSelectedItem());
        // The stored gender "female" checks the female radio button.
        assertEquals(R.id.radioFemale, ((RadioGroup) home.findViewById(R.id.radioGender)).getCheckedRadioButtonId());

        // Nine digits, one short of the ten the screen requires.
        field(home, R.id.tilMobileNumber).setText("987654321");
        home.findViewById(R.id.buttonUpdate).performClick();

        assertEquals("Enter 10-digit valid mobile number", latestToast());
        // The refused update never reached the server, since the teacher's name is unchanged.
        assertEquals("Asha Rao", api.teacher(7).get("name").getAsString());
    }

    @Test
    public void aValidChangeReachesTheTeacherAndTheStoredProfile() throws Exception {
        signIn(UserType.Teacher, withProfile(api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk")));
        HomeActivity home = homeShowing(6);

        field(home, R.id.tilLastName).setText("Menon");
        field(home, R.id.tilMobileNumber).setText("9123456780");
        home.findViewById(R.id.buttonUpdate).performClick();
        idleUntil(() -> "Profile submitted successfully".equals(latestToast()));

        JsonObject teacher = api.teacher(7);
        // First and last name are joined with a space into one name before sending.
        assertEquals("Asha Menon", teacher.get("name").getAsString());
        assertEquals("9123456780", teacher.get("mobile_number").getAsString());
        // The gender goes out as "Female" although it was stored as "female".
        assertEquals("Female", teacher.get("gender").getAsString());
        // The session is updated as well as the server, so the new name and number show without
        // signing in again.
        SharedPrefManager session = SharedPrefManager.getInstance(home);
        assertEquals("Asha Menon", session.getUserName());
        assertEquals("9123456780", session.getUserMobileNo());
        // After a successful update the screen returns to the blog list.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_page_content) instanceof BlogsFragment);
    }

    @Test
    public void aModeratorsUpdateGoesToEditModerators() throws Exception {
        signIn(UserType.Moderator, withProfile(api.addModerator(7, "Ravi Iyer", "ravi@school.example", "board")));
        // A teacher with the same id 7 shows that the update changes only the moderator's record.
        api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk");
        HomeActivity home = homeShowing(6);

        field(home, R.id.tilFirstName).setText("Ravindra");
        home.findViewById(R.id.buttonUpdate).performClick();
        idleUntil(() -> "Profile submitted successfully".equals(latestToast()));

        assertEquals("Ravindra Iyer", api.moderator(7).get("name").getAsString());
        assertEquals("Asha Rao", api.teacher(7).get("name").getAsString());
        // The update keeps the session's user type as Moderator.
        assertEquals("Moderator", SharedPrefManager.getInstance(home).getUserType());
        assertEquals("Ravindra Iyer", SharedPrefManager.getInstance(home).getUserName());
    }

    @Test
    public void anUpdateAnsweredAfterTheScreenClosesIsStillStored() throws Exception {
        signIn(UserType.Teacher, withProfile(api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk")));
        ActivityController<HomeActivity> screen = homeControllerShowing(6);
        field(screen.get(), R.id.tilLastName).setText("Menon");

        // The update is sent while the server holds its reply, and the screen is closed before the
        // reply arrives. The new name still reaches both the server and the session, so the reply
        // is handled after the screen is destroyed.
        leaveBeforeTheReply(screen, () -> screen.get().findViewById(R.id.buttonUpdate).performClick());

        assertEquals("Asha Menon", api.teacher(7).get("name").getAsString());
        assertEquals("Asha Menon", SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getUserName());
    }
}
