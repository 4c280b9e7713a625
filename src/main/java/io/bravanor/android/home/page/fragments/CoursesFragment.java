/*
 * Lists courses from the server in one of two modes chosen by the argument bundle: course mode
 * opens a quiz for the tapped course, and attendance mode opens attendance taking unless it was
 * already submitted. onCreate reads the mode, and onViewCreated sets the title and starts the
 * getCourses request. The reply fills a CoursesAdapter that also receives the mode and reports
 * taps back through onCoursesItemClick. Because the request is made in onViewCreated, courses are
 * fetched again each time the view is recreated, for example on returning from the back stack.
 */
package io.bravanor.android.home.page.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.bravanor.android.QuizActivity;
import io.bravanor.android.R;
import io.bravanor.android.activities.AttendanceActivity_;
import io.bravanor.android.adapters.CoursesAdapter;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.framework.BaseFragment;
import io.bravanor.android.managers.IOnClickListener;
import io.bravanor.android.models.Course;
import io.bravanor.android.models.CoursesResponse;
import io.bravanor.android.models.Post;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CoursesFragment extends BaseFragment implements IOnClickListener{
    /**
     * Argument key for the mode: true means course (quiz) mode, false means attendance mode.
     */
    public static final String KEY_IS_COURSE_FRAGMENT = "isCoursesFragment";
    private static final String TAG = CoursesFragment.class.getSimpleName();
    Button btnEnroll, btnEnroll1;
    private RecyclerView recyclerViewUsers;
    private RecyclerView.Adapter adapter;
    private Bundle mOwnSavedStateBundle;
    private List<Post> mFetchedPost;
    private boolean isCourses;
    private boolean isFragmentResumed;

    public CoursesFragment() {

    }

    /**
     * Gets the mode to onCreate through the arguments; e.g. newInstance(false) gives the
     * attendance title and flow.
     */
    public static CoursesFragment newInstance(boolean isCourseFragment) {
        Bundle args = new Bundle(1);
        CoursesFragment fragment = new CoursesFragment();
        args.putBoolean(KEY_IS_COURSE_FRAGMENT, isCourseFragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_courses, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to true when the key is missing, but with no bundle at all the field stays
            // false, so a fragment built with the bare constructor runs in attendance mode.
            isCourses = bundle.getBoolean(KEY_IS_COURSE_FRAGMENT, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(isCourses){
            getActivity().setTitle(getString(R.string.lbl_courses));
        }
        else{
            getActivity().setTitle(getString(R.string.lbl_attendance));
        }

        recyclerViewUsers = view.findViewById(R.id.recyclerViewUsers);
        recyclerViewUsers.setHasFixedSize(true);
        recyclerViewUsers.setLayoutManager(new LinearLayoutManager(getActivity()));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Shown after the Retrofit build and before the call is queued, so it covers only the
        // network wait.
        showProgress(getString(R.string.msg_please_wait), getString(R.string.msg_loading_courses_quiz));
        APIService apiService = retrofit.create(APIService.class);
        Call<CoursesResponse> call = apiService.getCourses();
        call.enqueue(new Callback<CoursesResponse>() {
            @Override
            public void onResponse(Call<CoursesResponse> call, Response<CoursesResponse> response) {
                Log.d(TAG, "Courses response " + response.toString());
                // The screen may be gone by the time the reply comes; then there is nothing to show.
                if (getActivity() == null) return;
                // Only exactly 200 is treated as success; any other code shows the failure toast
                // and no list.
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
                } else {
                    // isCourses is passed on so the rows can differ by mode; the fragment itself
                    // is the click listener.
                    adapter = new CoursesAdapter(response.body().getData(), getActivity(), CoursesFragment.this, isCourses);
                    recyclerViewUsers.setAdapter(adapter);
                    // Runs the list's layout animation for the newly filled rows.
                    recyclerViewUsers.scheduleLayoutAnimation();
                    Log.d(TAG, " response " + response.toString());
                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<CoursesResponse> call, Throwable t) {
                Log.d(TAG, " error " + t.toString());
                if (getActivity() == null) return;
                hideProgress();
                Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onItemClick(Post item) {
    }

    @Override
    public void onCoursesItemClick(Course course) {
        // A null course is ignored.
        if(course != null) {
            if (isCourses) {
                Intent intent = new Intent(getActivity(), QuizActivity.class);
                // Both target activities receive the course under the same Course_Details key.
                intent.putExtra("Course_Details", course);
                startActivity(intent);
            } else {
                // A course already marked as attended is stopped here with a toast, before the
                // activity opens.
                if (course.getAttandenceDone()) {
                    Toast.makeText(getActivity(), "You have already submitted the attendance for this course!!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), AttendanceActivity_.class);
                    intent.putExtra("Course_Details", course);
                    startActivity(intent);
                }
            }
        }
    }
}
