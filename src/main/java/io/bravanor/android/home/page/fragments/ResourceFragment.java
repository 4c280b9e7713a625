/*
 * Lists content items fetched from the server in a RecyclerView and, each time the view is
 * created, queues a file download through the system download service. onViewCreated binds the
 * list, starts the asynchronous content request and then the download, so the two run
 * independently. A 200 reply builds a ContentsAdapter with this fragment as its click listener,
 * though both click callbacks do nothing.
 */
package io.bravanor.android.home.page.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.bravanor.android.R;
import io.bravanor.android.adapters.ContentsAdapter;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.framework.BaseFragment;
import io.bravanor.android.managers.IOnClickListener;
import io.bravanor.android.models.ContentsResponse;
import io.bravanor.android.models.Course;
import io.bravanor.android.models.Post;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ResourceFragment extends BaseFragment implements IOnClickListener {

    private static final String TAG = ResourceFragment.class.getSimpleName();
    private RecyclerView recyclerViewUsers;
    /**
     * Replaced only when a 200 reply arrives; until then the list has no adapter and shows
     * nothing.
     */
    private RecyclerView.Adapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resources, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.lbl_resource));
        initViews(view);
        makeAPICall();

        // Runs right after the request is queued, without waiting for the content reply.
        downloadFile();
    }


    private void makeAPICall() {
        showProgress(getString(R.string.msg_please_wait), getString(R.string.msg_loading_resources));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<ContentsResponse> call = service.getContents();

        call.enqueue(new Callback<ContentsResponse>() {
            @Override
            public void onResponse(Call<ContentsResponse> call, Response<ContentsResponse> response) {
                Log.d(TAG, "Resources response " + response.toString());
                // The screen may be gone by the time the reply comes; then there is nothing to show.
                if (getActivity() == null) return;
                // Only 200 counts as success; any other code leaves the list as it was.
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();

                } else {

                    // Passing this fragment routes item taps to onItemClick and
                    // onCoursesItemClick.
                    adapter = new ContentsAdapter(response.body().getData(), getActivity(), ResourceFragment.this);
                    recyclerViewUsers.setAdapter(adapter);
                    recyclerViewUsers.scheduleLayoutAnimation();

                }
                hideProgress();

            }

            @Override
            public void onFailure(Call<ContentsResponse> call, Throwable t) {
                Log.d(TAG, " error " + t.toString());
                if (getActivity() == null) return;
                showToast(getActivity().getString(R.string.msg_server_call_failed));
                hideProgress();
            }
        });
    }

    private void initViews(View view) {
        recyclerViewUsers = view.findViewById(R.id.recyclerViewUsers);
        // Lets the RecyclerView skip resizing itself when its items change.
        recyclerViewUsers.setHasFixedSize(true);
        recyclerViewUsers.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Left empty, so tapping a post does nothing.
     */
    @Override
    public void onItemClick(Post post) {

    }

    @Override
    public void onCoursesItemClick(Course course) {

    }


    void downloadFile() {

        // The system service carries out the download, so it goes on even after this screen is
        // closed.
        DownloadManager downloadManager = (DownloadManager)
                getActivity().getSystemService(Context.DOWNLOAD_SERVICE);


        Uri uri = Uri.parse("http://commondatastorage.googleapis.com/" +
                "gtv-videos-bucket/sample/images/ElephantsDream.jpg");

        DownloadManager.Request request = new DownloadManager.Request(uri);
        //Setting title of request
        request.setTitle("Chess ETF");
        //Setting description of request
        request.setDescription("Downloading");
        // The notification shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false);

        // Saves under the Downloads folder of this app's own external files directory with a fixed
        // file name.
        request.setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_DOWNLOADS, "9.jpg");
        // Each call queues a new request, so every time the view is created another download
        // starts.
        downloadManager.enqueue(request);
    }
}
