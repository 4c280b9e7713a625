/*
 * Login reply whose moderator field holds the user who logged in.
 */
package io.bravanor.android.models;

public class ModeratorLoginResponse {
    private User moderator;

    public User getModerator() {
        return moderator;
    }
}
