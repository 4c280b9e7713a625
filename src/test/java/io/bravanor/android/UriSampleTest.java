/*
 * Checks that UriSample.buildIntent puts the sample's URI in the intent data, sets the VIEW
 * action, and copies the extension, stereo mode, decoder preference and file type into extras.
 */
package io.bravanor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import io.bravanor.android.mediamanager.UriSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriSampleTest {
    @Test
    public void intentCarriesTheUriActionAndExtras() {
        Uri uri = Uri.parse("http://127.0.0.1/media/lesson.mp4");
        // file_type comes from the "video" argument of buildIntent, not from the constructor's
        // "audio". The true argument becomes prefer_extension_decoders, and the constructor's null
        // arguments and "audio" are not checked.
        Intent intent = new UriSample("Lesson", null, uri, "mp4", null, "mono", "audio")
                .buildIntent(RuntimeEnvironment.getApplication(), true, "video");

        assertEquals(uri, intent.getData());
        assertEquals("com.google.android.exoplayer.demo.action.VIEW", intent.getAction());
        assertEquals("mp4", intent.getStringExtra("extension"));
        assertEquals("mono", intent.getStringExtra("spherical_stereo_mode"));
        assertTrue(intent.getBooleanExtra("prefer_extension_decoders", false));
        assertEquals("video", intent.getStringExtra("file_type"));
    }
}
