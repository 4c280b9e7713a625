/*
 * Wrapper for a course list response; its data field holds the courses.
 */
package io.bravanor.android.models;

import java.util.List;

public class CoursesResponse {
    private List<Course> data;

    public List<Course> getData() {
        return data;
    }
}
