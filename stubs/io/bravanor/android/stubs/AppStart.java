/*
 * The app's start here, where Robolectric is its host (`mvn test -Dtest=AppStart`): starts the API
 * stand-in with a teacher and a moderator, launches the teacher login launcher, signs in through
 * the real screen and reaches HomeActivity, printing what it saw.
 */
package io.bravanor.android.stubs;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import io.bravanor.android.HomeActivity;
import io.bravanor.android.R;
import io.bravanor.android.TeachersLoginActivity;
import io.bravanor.android.managers.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SchoolApiServer api = new SchoolApiServer().start();
        api.addTeacher(1, "Asha Rao", "teacher@school.example", "teacher");
        api.addModerator(2, "Ravi Iyer", "moderator@school.example", "moderator");
        api.addPost("Welcome", "The new term starts on Monday", "Classes begin at nine.");
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity login = Robolectric.buildActivity(TeachersLoginActivity.class, launcher).setup().get();
            System.out.println("Launched: " + login.getTitle());
            ((EditText) login.findViewById(R.id.tietEmailId)).setText("teacher@school.example");
            ((EditText) login.findViewById(R.id.tietPassword)).setText("teacher");
            login.findViewById(R.id.btn_teachers_login).performClick();
            idleUntil(login::isFinishing);

            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            SharedPrefManager session = SharedPrefManager.getInstance(home);
            System.out.println("Signed in as " + session.getUserName() + " (" + session.getUserType() + ")");
            RecyclerView posts = home.findViewById(R.id.recyclerViewUsers);
            idleUntil(() -> posts.getAdapter() != null);
            System.out.println("Reached " + home.getClass().getSimpleName() + ", showing " + home.getTitle()
                    + " with " + posts.getAdapter().getItemCount() + " post(s)");
        } finally {
            api.stop();
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("The app did not get there in ten seconds");
        }
    }
}
