package io.bravanor.android.models;

/**
 * The app reads nothing of this response beyond its status code.
 */
public class VersionResponse {
}
