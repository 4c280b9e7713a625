/*
 * Holds the user fields that Gson fills from the JSON login and profile replies, renaming the
 * snake_case keys mobile_number and wat_number. The class has only getters and no setters or
 * constructor, so its values come only from deserialization.
 */
package io.bravanor.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * A signed-in teacher or moderator, as the login and profile endpoints return it.
 */
public class User {
    private int id;
    private String name;
    private String email;
    @SerializedName("mobile_number")
    private String mobileNumber;
    @SerializedName("wat_number")
    private String watNumber;
    /**
     * Kept as the string the JSON gives, such as "05-03-1990"; nothing here parses it.
     */
    private String dob;
    private String education;
    private String profession;
    /**
     * Stored exactly as sent; the profile tests send it in lower case, as "female".
     */
    private String gender;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getWatNumber() {
        return watNumber;
    }

    public String getDob() {
        return dob;
    }

    public String getEducation() {
        return education;
    }

    public String getProfession() {
        return profession;
    }

    public String getGender() {
        return gender;
    }
}
