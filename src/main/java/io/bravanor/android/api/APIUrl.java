package io.bravanor.android.api;

public class APIUrl {
    /** The "api.base.url" system property, when set, points the app at another server. */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://api.school.example/api/");
}
