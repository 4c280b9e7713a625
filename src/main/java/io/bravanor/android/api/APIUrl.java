package io.bravanor.android.api;

public class APIUrl {
    public static final String BASE_URL = "http://api.school.example/api/";
}
