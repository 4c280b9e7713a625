/*
 * Supplies fragments with a progress dialog tied to the fragment's view lifetime, toast and
 * HTTP-logging helpers, and back-stack navigation inside the home page container. onDestroyView
 * dismisses any dialog still open, so a fragment whose request is still running does not leave the
 * dialog on screen after its view is gone.
 */
package io.bravanor.android.framework;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.bravanor.android.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class BaseFragment extends Fragment {
    /**
     * Per fragment, unlike the static dialog in BaseActivity; each showProgress overwrites it, so
     * only the latest dialog can be dismissed.
     */
    ProgressDialog progressDialog;
    private static final String TAG = BaseFragment.class.getSimpleName();

    public void showProgress(String title, String message){
        Log.d(TAG, "showProgress: ");
        progressDialog = ProgressDialog.show(getActivity(), title, message, true);
        progressDialog.show();
    }

    public void hideProgress(){
        // isAdded stops a dismiss from running after the fragment has left its activity.
        if(isAdded() && progressDialog != null && progressDialog.isShowing()) {
            Log.d(TAG, "BF hideProgress: ");
            progressDialog.dismiss();
        }
    }

    public void showToast(String message){
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        // Dismissed before super so the dialog goes away before the view is torn down.
        hideProgress();
        super.onDestroyView();
    }

    public OkHttpClient getRetrofitLoggerClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();
    }

    /* Replaces the home page content with the given fragment; back shows the one before it. */
    public void pushHomeFragment(Fragment fragment){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The animations apply only to the operations added after them.
        transaction.setCustomAnimations(R.anim.fade_in_cutom, R.anim.fade_out_custom);
        transaction.replace(R.id.home_page_content, fragment);
        // Added with a null back-stack name; popCurrentFragment's popBackStack reverses the most
        // recent such transaction.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void popCurrentFragment(){
        getActivity().getSupportFragmentManager().popBackStack();
    }
    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean onFragmentBackPressed(){return false;}
}
