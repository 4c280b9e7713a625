package io.bravanor.android.activities;

import android.os.Bundle;

import io.bravanor.android.framework.BaseActivity;
import io.bravanor.android.home.page.fragments.AttendanceFragment;

/**
 * Holds the AttendanceFragment, where a moderator marks the teachers present for a course.
 */
public class AttendanceActivity_ extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AttendanceFragment())
                    .commit();
        }
    }
}
