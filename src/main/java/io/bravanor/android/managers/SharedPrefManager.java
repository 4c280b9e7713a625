/*
 * Writes the logged-in user's role and profile fields to one private preferences file in
 * saveLogin, and returns them through typed getters. Every getter has a default: 0 for the id and
 * an empty string for the text fields. An empty string or 0 therefore means either that no one has
 * logged in or that the value was stored that way.
 */
package io.bravanor.android.managers;

import android.content.Context;
import android.content.SharedPreferences;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.models.User;

/**
 * The signed-in user's session, kept in SharedPreferences.
 */
public class SharedPrefManager {
    /**
     * Every instance opens this one file, so all callers share the same session data.
     */
    private static final String SHARED_PREF_NAME = "bravanor_session";
    private static final String KEY_TYPE = "user_type";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_MOBILE = "mobile_number";
    private static final String KEY_WHATSAPP = "wat_number";
    private static final String KEY_DOB = "dob";
    private static final String KEY_EDUCATION = "education";
    private static final String KEY_PROFESSION = "profession";
    private static final String KEY_GENDER = "gender";

    private final SharedPreferences sharedPreferences;

    private SharedPrefManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefManager getInstance(Context context) {
        // Returns a new wrapper on each call. Android returns the same SharedPreferences object
        // for a given name within the process, so all wrappers see the same values.
        return new SharedPrefManager(context);
    }

    /**
     * Keeps the type and the user of that type: the teacher for UserType.Teacher, else the
     * moderator.
     */
    public void saveLogin(UserType userType, User teacher, User moderator) {
        // Only the user that matches the role is stored. For UserType.Moderator the moderator's
        // fields are written and the teacher argument is ignored.
        User user = userType == UserType.Teacher ? teacher : moderator;
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // reads right after this see the new session.
        sharedPreferences.edit()
                .putString(KEY_TYPE, userType.name())
                .putInt(KEY_ID, user.getId())
                .putString(KEY_NAME, user.getName())
                .putString(KEY_EMAIL, user.getEmail())
                .putString(KEY_MOBILE, user.getMobileNumber())
                .putString(KEY_WHATSAPP, user.getWatNumber())
                .putString(KEY_DOB, user.getDob())
                .putString(KEY_EDUCATION, user.getEducation())
                .putString(KEY_PROFESSION, user.getProfession())
                .putString(KEY_GENDER, user.getGender())
                .apply();
    }

    public int getUserId() {
        // Returns 0 when no id has been stored.
        return sharedPreferences.getInt(KEY_ID, 0);
    }

    public String getUserType() {
        // Returns "" when no one has logged in; that matches neither UserType name.
        return sharedPreferences.getString(KEY_TYPE, "");
    }

    public String getUserName() {
        return sharedPreferences.getString(KEY_NAME, "");
    }

    public String getUserEmail() {
        return sharedPreferences.getString(KEY_EMAIL, "");
    }

    public String getUserMobileNo() {
        return sharedPreferences.getString(KEY_MOBILE, "");
    }

    public String getUserWhtAppNo() {
        return sharedPreferences.getString(KEY_WHATSAPP, "");
    }

    public String getUserDOB() {
        return sharedPreferences.getString(KEY_DOB, "");
    }

    public String getUserEducation() {
        return sharedPreferences.getString(KEY_EDUCATION, "");
    }

    public String getUserProfession() {
        return sharedPreferences.getString(KEY_PROFESSION, "");
    }

    public String getUserGender() {
        return sharedPreferences.getString(KEY_GENDER, "");
    }
}
