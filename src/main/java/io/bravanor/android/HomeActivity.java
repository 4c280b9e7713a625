/*
 * Shows one home screen at a time in the home_page_content container. onCreate puts up the blog
 * list only on a fresh start. The options menu is built from SCREENS, and each item's id is its
 * index there. onOptionsItemSelected passes that id to getScreen to pick a fragment, which
 * replaces the shown one. Back is offered to the shown screen before the activity handles it.
 */
package io.bravanor.android;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import io.bravanor.android.framework.BaseActivity;
import io.bravanor.android.framework.BaseFragment;
import io.bravanor.android.home.page.fragments.BlogsFragment;
import io.bravanor.android.home.page.fragments.CoursesFragment;
import io.bravanor.android.home.page.fragments.DownloadFragment;
import io.bravanor.android.home.page.fragments.ObservationsFragment;
import io.bravanor.android.home.page.fragments.ProfileFragment;
import io.bravanor.android.home.page.fragments.ResourceFragment;

/**
 * Home after login: opens on the blog list; the options menu shows each home screen in
 * home_page_content, on the back stack.
 */
public class HomeActivity extends BaseActivity {
    /**
     * The order here must match the cases in getScreen, because each menu item's id is its index
     * in this array: "Attendance" is id 2, which builds CoursesFragment with false.
     */
    private static final String[] SCREENS = {"Blogs", "Courses", "Attendance", "Observations", "Resources", "Downloads", "Profile"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // On recreation the fragment manager restores the screen that was shown, so replacing it
        // here would throw that screen away and reset to the blog list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_page_content, new BlogsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SCREENS.length; i++) {
            // The item id and the sort order are both the index, so the menu lists the screens in
            // array order.
            menu.add(Menu.NONE, i, i, SCREENS[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each pick goes on the back stack, so back returns to the previous screen; picking the
        // screen already shown adds another entry.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_page_content, getScreen(item.getItemId()))
                .addToBackStack(null)
                .commit();
        return true;
    }

    /**
     * An index with no case, including 0 ("Blogs"), falls to the blog list.
     */
    private Fragment getScreen(int index) {
        switch (index) {
            case 1:
                return CoursesFragment.newInstance(true);
            case 2:
                return CoursesFragment.newInstance(false);
            case 3:
                return new ObservationsFragment();
            case 4:
                return new ResourceFragment();
            case 5:
                return new DownloadFragment();
            case 6:
                return new ProfileFragment();
            default:
                return new BlogsFragment();
        }
    }

    /**
     * The shown screen handles back first; back goes on only when it returns false.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_page_content);
        // Fragments that are not a BaseFragment get no say, and back goes straight to the default
        // handling.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onFragmentBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
