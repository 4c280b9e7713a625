/*
 * Gson target for a profile reply, taking the user object from the JSON key user.
 */
package io.bravanor.android.models;

public class TeacherProfileResponse {
    private User user;

    public User getUser() {
        return user;
    }
}
