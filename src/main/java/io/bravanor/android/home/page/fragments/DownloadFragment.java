/*
 * Shows a single button that tells the user where the app's downloads are stored and opens a
 * system chooser for picking a file.
 */
package io.bravanor.android.home.page.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import io.bravanor.android.R;
import io.bravanor.android.framework.BaseFragment;

public class DownloadFragment extends BaseFragment {
    private Button btnDownloads;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Download");
        btnDownloads = view.findViewById(R.id.btnDownloads);
        btnDownloads.setOnClickListener(view1 -> openFolder());
    }

    // Shows where downloads are kept and opens a file chooser
    public void openFolder() {
        // The toast text is a fixed path string, not derived from the storage APIs below.
        Toast.makeText(getActivity(), "Navigate to \n /storage/emulated/0/Android/data/io.bravanor.android/files/Download/", Toast.LENGTH_LONG).show();

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        // The data URI is the system download cache directory's path with /Download/ appended,
        // parsed as a plain string.
        Uri uri = Uri.parse(
                Environment.getDownloadCacheDirectory().getPath() + "/Download/");

        intent.setDataAndType(uri, "*/*");
        startActivity(Intent.createChooser(intent, "Open app downloads folder"));
    }
}
