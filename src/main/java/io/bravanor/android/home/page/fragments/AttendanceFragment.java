/*
 * Lists the teachers assigned to the signed-in user and submits which of them are present. On view
 * creation it loads teachers with getAllTeachers and wraps them in an AttendanceAdapter, which the
 * submit button later asks for the selected ids. The adapter field stays null until that load
 * succeeds, so the button does nothing before then. The ids are wrapped as a JSON body for
 * submitTeachersAttendanceOld, and whatever the server answers, the screen is closed with a back
 * press; a network failure keeps it open for another try.
 */
package io.bravanor.android.home.page.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.bravanor.android.R;
import io.bravanor.android.adapters.AttendanceAdapter;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.framework.BaseFragment;
import io.bravanor.android.managers.IOnClickListener;
import io.bravanor.android.managers.SharedPrefManager;
import io.bravanor.android.models.AllTeachersResponse;
import io.bravanor.android.models.AttendanceResponse;
import io.bravanor.android.models.Course;
import io.bravanor.android.models.Post;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AttendanceFragment extends BaseFragment implements IOnClickListener {
    private static final String TAG = AttendanceFragment.class.getSimpleName();
    private RecyclerView recyclerViewUsers;
    private AttendanceAdapter adapter;
    private AppCompatButton btnAttendanceSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attendance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.lbl_attendance));
        initViews(view);
        // The stored user id is sent as the moderator_id form field.
        makeAPICall(SharedPrefManager.getInstance(getContext()).getUserId());
    }

    private void makeAPICall(int userId) {
        showProgress("Please wait..", "loading assigned teachers");
        // A new Retrofit instance and OkHttp client are built on every call; nothing is kept
        // between loads.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        Call<AllTeachersResponse> call = apiService.getAllTeachers(userId);
        call.enqueue(new Callback<AllTeachersResponse>() {
            @Override
            public void onResponse(Call<AllTeachersResponse> call, Response<AllTeachersResponse> response) {
                Log.d(TAG, "Attendance response " + response.toString());
                // The screen may be gone by the time the reply comes; then there is nothing to show.
                if (getActivity() == null) return;
                // Only exactly 200 counts as success; any other code, other 2xx codes included,
                // shows the failure toast and leaves the list empty.
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
                }else{
                    // Stored through setAdapter so the submit button can read the selection later;
                    // the adapter gets this fragment as its click listener.
                    setAdapter(new AttendanceAdapter(response.body().getData(), getActivity(), AttendanceFragment.this));
                    recyclerViewUsers.setAdapter(getAdapter());
                }
                // Reached after either branch, so the dialog closes on both success and server
                // error.
                hideProgress();
            }

            @Override
            public void onFailure(Call<AllTeachersResponse> call, Throwable t) {
                Log.d(TAG, " error " + t.toString());
                if (getActivity() == null) return;
                hideProgress();
                Toast.makeText(getActivity(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void submitAttendanceCall(ArrayList<Integer> selectedTeacherIds) {
        showProgress("Please wait..", "submitting the attendance");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getRetrofitLoggerClient())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        // The body is built from the ids the adapter reports as present; see
        // getAttendanceRequestParameters for the empty case.
        Call<AttendanceResponse> call = apiService.submitTeachersAttendanceOld(getAttendanceRequestParameters(selectedTeacherIds));
        call.enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                Log.d(TAG, "Attendance response " + response.toString());
                if (getActivity() == null) return;
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), "Attendance submission failed or already submitted", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(getActivity(), "Attendance submitted successfully", Toast.LENGTH_LONG).show();
                }
                hideProgress();
                // Runs after both success and a non-200 reply, so the user leaves the screen
                // either way; only onFailure keeps it open.
                getActivity().onBackPressed();
            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                Log.d(TAG, " error " + t.toString());
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Failed to submit attendance at this moment, try again", Toast.LENGTH_SHORT).show();
                hideProgress();
            }
        });
    }

    private void initViews(View view) {
        recyclerViewUsers = view.findViewById(R.id.recyclerViewUsers);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        recyclerViewUsers.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewUsers.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerViewUsers.getContext(),
                mLayoutManager.getOrientation());
        recyclerViewUsers.addItemDecoration(dividerItemDecoration);
        recyclerViewUsers.scheduleLayoutAnimation();
        btnAttendanceSubmit = view.findViewById(R.id.btnAttendanceSubmit);
        btnAttendanceSubmit.setOnClickListener(view1 -> {
            // Null until the teacher list has loaded, so taps before then are ignored.
            if(getAdapter() != null) {
                submitAttendanceCall(getAdapter().getPresentTeachers());
            }
        });
    }

    /**
     * No post or course clicks are handled on this screen, so both listener methods do nothing.
     */
    @Override
    public void onItemClick(Post item) {

    }

    @Override
    public void onCoursesItemClick(Course course) {

    }

    /**
     * Builds {"teacher_id":[...]} with org.json and re-parses its text into a Gson JsonObject for
     * the Body call; for ids [3, 7] the result is {"teacher_id":[3,7]}.
     */
    private JsonObject getAttendanceRequestParameters(ArrayList<Integer> presentTeacher) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // An empty selection becomes [0], so the server always receives a non-empty array;
            // this also adds 0 to the caller's own list.
            if(presentTeacher.size() == 0){
                presentTeacher.add(0);
            }
            for (int i = 0; i < presentTeacher.size(); i++) {
                jsonArray.put(presentTeacher.get(i));
            }
            jsonObject.put("teacher_id", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // jsonObject is assigned before anything in the try can throw, so it is never null here.
        return (JsonObject) new JsonParser().parse(jsonObject.toString());
    }

    public AttendanceAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AttendanceAdapter adapter) {
        this.adapter = adapter;
    }
}
