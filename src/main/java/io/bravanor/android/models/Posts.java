/*
 * Wrapper for the posts reply; BlogsFragment reads its data list.
 */
package io.bravanor.android.models;

import java.util.List;

public class Posts {
    private List<Post> data;

    public List<Post> getData() {
        return data;
    }
}
