package io.bravanor.android.mediamanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** A sample identified by a URI. */
@SuppressWarnings("all")
public class UriSample extends Sample {

    /** The URI of the media content. */
   public final Uri uri;
    /** The extension of the media content. */
   public final String extension;
    /** The URI of the ad tag. */
   public final String adTagUri;
    /** The stereo mode for spherical videos. */
   public final String sphericalStereoMode;
   /** Type of audio/video */
    String fileType;

    /**
     * @param name The name of the sample.
     * @param drmInfo Optional {@link DrmInfo} for the sample, or null.
     * @param uri The URI of the media content.
     * @param extension The extension of the media content.
     * @param adTagUri The URI of the ad tag.
     * @param sphericalStereoMode The stereo mode for spherical videos.
     * @param fileType Type of audio/video.
     */
    public UriSample(String name, DrmInfo drmInfo, Uri uri, String extension, String adTagUri,
              String sphericalStereoMode, String fileType) {
        super(name, drmInfo);
        this.uri = uri;
        this.extension = extension;
        this.adTagUri = adTagUri;
        this.sphericalStereoMode = sphericalStereoMode;
        // fileType is stored but not put into the intent; buildIntent passes its own filetype
        // argument to the superclass instead.
        this.fileType = fileType;

    }

    @Override
    public Intent buildIntent(Context context, boolean preferExtensionDecoders, String filetype) {
        // The action is set last, so it replaces any action the superclass intent carried. A null
        // adTagUri or sphericalStereoMode still adds its key, mapped to null.
        return super.buildIntent(context, preferExtensionDecoders, filetype)
                .setData(uri)
                .putExtra("extension", extension)
                .putExtra("ad_tag_uri", adTagUri)
                .putExtra("spherical_stereo_mode", sphericalStereoMode)
                .setAction("com.google.android.exoplayer.demo.action.VIEW");
    }
    }
