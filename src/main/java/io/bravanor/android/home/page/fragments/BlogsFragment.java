/*
 * Fetches the posts once and shows them in a RecyclerView. onViewCreated either redraws from
 * mFetchedPost or starts the request, and a 200 reply stores the posts and calls onRestoreFragment
 * to set the adapter. A tap pushes the post's screen through pushHomeFragment, with this fragment
 * passed along as the IOnRestoreFragment.
 */
package io.bravanor.android.home.page.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.bravanor.android.R;
import io.bravanor.android.adapters.BlogsAdapter;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.framework.BaseFragment;
import io.bravanor.android.managers.IOnClickListener;
import io.bravanor.android.managers.IOnRestoreFragment;
import io.bravanor.android.models.Course;
import io.bravanor.android.models.Post;
import io.bravanor.android.models.Posts;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The blog list, the home screen's first view. A tapped post opens in BlogFragment; when it
 * closes, the list is restored from the posts already fetched.
 */
public class BlogsFragment extends BaseFragment implements IOnClickListener, IOnRestoreFragment {
    private static final String TAG = BlogsFragment.class.getSimpleName();
    private RecyclerView recyclerViewUsers;
    /**
     * Belongs to the fragment instance rather than its view, so it outlives the view being
     * rebuilt, as happens when the fragment returns from the back stack.
     */
    private List<Post> mFetchedPost;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment_courses layout, which supplies the recyclerViewUsers list below.
        return inflater.inflate(R.layout.fragment_courses, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Blogs");
        recyclerViewUsers = view.findViewById(R.id.recyclerViewUsers);
        recyclerViewUsers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Once posts are held, a rebuilt view is filled from them, with no new request and no
        // progress dialog.
        if (mFetchedPost != null) {
            onRestoreFragment();
            return;
        }

        showProgress(getString(R.string.msg_please_wait), "loading blogs");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        // The reply can arrive after the user has left this screen, so both callbacks check for a
        // detached fragment before using the activity.
        apiService.getPosts().enqueue(new Callback<Posts>() {
            @Override
            public void onResponse(Call<Posts> call, Response<Posts> response) {
                Log.d(TAG, "Posts response " + response.toString());
                // The screen may be gone by the time the reply comes; then there is nothing to show.
                if (getActivity() == null) return;
                // A non-200 reply keeps mFetchedPost null, so the next view rebuild tries the
                // request again.
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
                } else {
                    // Storing the posts before onRestoreFragment is needed because that method
                    // reads this field.
                    mFetchedPost = response.body().getData();
                    onRestoreFragment();
                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<Posts> call, Throwable t) {
                Log.d(TAG, " error " + t.toString());
                // When detached, it returns before hideProgress, as onResponse does.
                if (getActivity() == null) return;
                hideProgress();
                Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onItemClick(Post item) {
        // This fragment is passed with the post so it can be told to redraw once the post closes.
        pushHomeFragment(BlogFragment.newInstance(item, this));
    }

    /**
     * This list holds only posts, so course clicks are ignored.
     */
    @Override
    public void onCoursesItemClick(Course course) {
    }

    /** Shows the fetched posts in the list. */
    @Override
    public void onRestoreFragment() {
        // Builds a new adapter on each call, so each call redraws the list from mFetchedPost.
        recyclerViewUsers.setAdapter(new BlogsAdapter(mFetchedPost, getActivity(), this));
    }
}
