/*
 * A content item with a title and a file, filled by Gson from fields of the same names.
 */
package io.bravanor.android.models;

public class Content {
    private String title;
    private String file;

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }
}
