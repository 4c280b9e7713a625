/*
 * Wrapper for a teacher list response; its data field holds the teachers.
 */
package io.bravanor.android.models;

import java.util.List;

public class AllTeachersResponse {
    private List<AllTeachers> data;

    public List<AllTeachers> getData() {
        return data;
    }
}
