/*
 * Checks HomeActivity's menu and list screens against the test API server. It covers which
 * fragment fills home_page_content for each menu index, what back does, the blog and resource
 * lists, and requests that fail after the screen is gone. The shown helper reads whatever fragment
 * the container holds now, so each step idles the main looper first to let pending fragment
 * transactions commit.
 */
package io.bravanor.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.home.page.fragments.BlogFragment;
import io.bravanor.android.home.page.fragments.BlogsFragment;
import io.bravanor.android.home.page.fragments.CoursesFragment;
import io.bravanor.android.home.page.fragments.DownloadFragment;
import io.bravanor.android.home.page.fragments.ObservationsFragment;
import io.bravanor.android.home.page.fragments.ProfileFragment;
import io.bravanor.android.home.page.fragments.ResourceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    /**
     * Returns null while no fragment has been added to the container.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_page_content);
    }

    @Test
    public void menuShowsEachScreen() {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idles so that the first fragment transaction commits before the blog list is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(home) instanceof BlogsFragment);

        // Indices 1 and 2 both show CoursesFragment, and only the title ("Courses" or
        // "Attendance") tells them apart.
        Class<?>[] screens = {BlogsFragment.class, CoursesFragment.class, CoursesFragment.class, ObservationsFragment.class,
                ResourceFragment.class, DownloadFragment.class, ProfileFragment.class};
        String[] titles = {"Blogs", "Courses", "Attendance", "Observations", "Resources", "Download", "Profile"};
        for (int i = 0; i < screens.length; i++) {
            shadowOf(home).clickMenuItem(i);
            shadowOf(getMainLooper()).idle();
            assertSame(screens[i], shown(home).getClass());
            assertEquals(titles[i], home.getTitle().toString());
        }
    }

    @Test
    public void backFromObservationFormShowsDialogAndStays() {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        HomeActivity home = homeShowing(3);

        // On the observation form, back does not leave. It raises a confirmation dialog and the
        // form stays shown.
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the start of the message is checked, so the rest of its wording can change.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Moving to previous section"));
        assertTrue(shown(home) instanceof ObservationsFragment);
    }

    @Test
    public void blogListOpensAPostAndBackReturnsToTheList() throws Exception {
        api.addPost("Phonics week", "Sounds first", "Start each class with the sounds.");
        api.addPost("Story time", "Read aloud", "Read a story aloud every Friday.");
        // No one signs in here, so the blog list and post view are shown to work without a
        // session.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerViewUsers);

        // This first call waits until the adapter is set and row 1 is bound, so the item count
        // below is not read too early.
        row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(shown(home) instanceof BlogFragment);
        assertEquals("Story time", ((TextView) home.findViewById(R.id.aptvTitle)).getText().toString());
        assertEquals("Read aloud", ((TextView) home.findViewById(R.id.aptvShortDescription)).getText().toString());
        assertEquals("Read a story aloud every Friday.", ((TextView) home.findViewById(R.id.aptvFullDescription)).getText().toString());

        // Back from a post returns to the list. The list is looked up again because the fragment's
        // views may have been rebuilt.
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(home) instanceof BlogsFragment);
        RecyclerView restored = home.findViewById(R.id.recyclerViewUsers);
        assertEquals("Phonics week", ((TextView) row(restored, 0).findViewById(R.id.textViewName)).getText().toString());
    }

    @Test
    public void resourcesListTheContentsAndQueueADownload() throws Exception {
        api.addContent("Lesson plan", "plan.pdf");
        api.addContent("Worksheet", "sheet.pdf");
        // Menu index 4 is the resources screen.
        HomeActivity home = homeShowing(4);
        RecyclerView list = home.findViewById(R.id.recyclerViewUsers);

        assertEquals("sheet.pdf", ((TextView) row(list, 1).findViewById(R.id.actvShortDescrip)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Two rows but one queued request: opening the screen queues one download, not one per
        // row.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void listsLeftBeforeTheirRequestFailsIgnoreIt() throws Exception {
        // With the server stopped, the course list (index 1) and resource list (index 4) requests
        // fail.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        api.stop();

        leaveBeforeTheReply(home, () -> {
            // executePendingTransactions makes each fragment start its request inside the held
            // block, before the activity is destroyed.
            for (int screen : new int[]{1, 4}) {
                shadowOf(home.get()).clickMenuItem(screen);
                home.get().getSupportFragmentManager().executePendingTransactions();
            }
        });

        // The test passes only if the late failure callbacks throw nothing. This line just
        // confirms the screen was gone when they arrived.
        assertTrue(home.get().isDestroyed());
    }

    @Test
    public void downloadsOpensTheChooser() {
        // Menu index 5 is the download screen.
        HomeActivity home = homeShowing(5);

        home.findViewById(R.id.btnDownloads).performClick();

        // Only the chooser action is checked, not what it targets.
        assertEquals(Intent.ACTION_CHOOSER, nextStartedActivity().getAction());
    }
}
