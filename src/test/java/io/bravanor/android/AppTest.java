package io.bravanor.android;

import static android.os.Looper.getMainLooper;
import static io.bravanor.android.stubs.AppStart.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.managers.SharedPrefManager;
import io.bravanor.android.models.User;
import io.bravanor.android.stubs.SchoolApiServer;

import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh API stand-in; helpers to sign in, open screens and tap. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected SchoolApiServer api;

    @Before
    public void startApi() throws IOException {
        api = new SchoolApiServer().start();
    }

    @After
    public void stopApi() throws IOException {
        api.stop();
    }

    /** Stores the user as the session, as a login does. */
    protected static void signIn(UserType type, JsonObject user) {
        User stored = new Gson().fromJson(user, User.class);
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).saveLogin(type, stored, stored);
    }

    /** The home screen with the menu's screen at that index shown. */
    protected static HomeActivity homeShowing(int screen) {
        return homeControllerShowing(screen).get();
    }

    /** The same, as its controller, so that the test can leave the screen. */
    protected static ActivityController<HomeActivity> homeControllerShowing(int screen) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(home.get()).clickMenuItem(screen);
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** Takes the step while the stand-in holds its replies, closes the home screen, then lets the replies in. */
    protected void leaveBeforeTheReply(ActivityController<HomeActivity> home, Runnable step) throws InterruptedException {
        synchronized (api) {
            step.run();
            home.pause().stop().destroy();
        }
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
    }

    protected static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the list, scrolls to the row at that position and returns its view. */
    protected static View row(RecyclerView list, int position) throws InterruptedException {
        idleUntil(() -> list.getAdapter() != null);
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the rows at these positions in turn to one new view holder, as scrolling reuses it. */
    @SuppressWarnings("unchecked")
    protected static View recycled(RecyclerView list, int... positions) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        for (int position : positions) {
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }
}
