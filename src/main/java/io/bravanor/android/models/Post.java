/*
 * A blog post filled by Gson; the JSON key short_description maps to shortDescription, and the
 * other keys match their field names.
 */
package io.bravanor.android.models;

import com.google.gson.annotations.SerializedName;

public class Post {
    private String title;
    @SerializedName("short_description")
    private String shortDescription;
    private String description;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
