/*
 * Gson target for the teacher login reply, whose user object sits under the JSON key teacher.
 */
package io.bravanor.android.models;

public class TeacherLoginResponse {
    private User teacher;

    public User getTeacher() {
        return teacher;
    }
}
