/*
 * Gives activities a shared blocking progress dialog and a factory for an OkHttp client that logs
 * request and response headers.
 */
package io.bravanor.android.framework;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Static, so one dialog reference is shared by every BaseActivity instance; hideProgress
     * dismisses whichever dialog was shown last, from any activity.
     */
    static ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showProgress(String title, String message){
        Log.d(TAG, "showProgress: ");
        progressDialog = ProgressDialog.show(this, title, message, true);
        progressDialog.show();
    }

    public void hideProgress(){
        // Does nothing when no dialog was ever shown or the last one is already dismissed.
        if(progressDialog != null && progressDialog.isShowing()) {
            Log.d(TAG, "BF hideProgress: ");
            progressDialog.dismiss();
        }
    }

    public OkHttpClient getRetrofitLoggerClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with their headers but not the bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();
    }
}
