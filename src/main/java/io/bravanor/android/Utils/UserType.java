/*
 * The two user roles. SharedPrefManager stores their names as the session's user type.
 */
package io.bravanor.android.Utils;

public enum UserType {
    Teacher,
    Moderator
}
