package io.bravanor.android.mediamanager;

/** DRM details of a sample; no sample uses them yet. */
public class DrmInfo {
}
