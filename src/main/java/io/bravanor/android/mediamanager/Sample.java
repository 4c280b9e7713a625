/*
 * Base type for a playable media sample: it holds a display name and its DRM details, and starts
 * the Intent used to play it.
 */
package io.bravanor.android.mediamanager;

import android.content.Context;
import android.content.Intent;

/** A media sample that can be played. */
public abstract class Sample {

    public final String name;
    public final DrmInfo drmInfo;

    public Sample(String name, DrmInfo drmInfo) {
        this.name = name;
        this.drmInfo = drmInfo;
    }

    public Intent buildIntent(Context context, boolean preferExtensionDecoders, String filetype) {
        // The Intent has no target component, and context is not read here; only the decoder
        // preference and the file type go in as extras.
        return new Intent()
                .putExtra("prefer_extension_decoders", preferExtensionDecoders)
                .putExtra("file_type", filetype);
    }
}
