/*
 * Profile reply whose user field holds the profile.
 */
package io.bravanor.android.models;

public class ModeratorProfileResponse {
    private User user;

    public User getUser() {
        return user;
    }
}
