/*
 * Wrapper for a content list response; its data field holds the items.
 */
package io.bravanor.android.models;

import java.util.List;

public class ContentsResponse {
    private List<Content> data;

    public List<Content> getData() {
        return data;
    }
}
