/*
 * Fetches the question list for the course in the "Course_Details" extra and fills the donut with
 * the share of questions already answered. onCreate reads the course and sets up the views. It
 * then calls loadQuestions, or calls showQuestions directly when there is no course. loadQuestions
 * picks the teacher or the moderator endpoint from the stored user type. On a 200 reply it stores
 * the list in selectedCourseQuestions and calls showQuestions. A tapped row opens
 * MainQuestionActivity with both the question and the course.
 */
package io.bravanor.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.adapters.QuestionsAdapter;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.framework.BaseActivity;
import io.bravanor.android.managers.IOnClickQuestionsListener;
import io.bravanor.android.managers.SharedPrefManager;
import io.bravanor.android.models.Course;
import io.bravanor.android.models.QuestionsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Course question list with a progress donut, driven by the "Course_Details" extra.
 */
public class QuizActivity extends BaseActivity implements IOnClickQuestionsListener {
    private static final String TAG = QuizActivity.class.getSimpleName();
    DonutProgress donutProgress;
    private boolean isFragmentResumed;
    /**
     * Read from the intent in onCreate; when it is null, loadQuestions is never called, since it
     * dereferences this.
     */
    private Course selectedCourse;
    /**
     * Stays null until a 200 reply arrives; showQuestions treats null and empty alike.
     */
    private List<QuestionsResponse> selectedCourseQuestions;
    private RecyclerView recyclerViewUsers;
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        if (getIntent() != null) {
            selectedCourse = getIntent().getParcelableExtra("Course_Details");
        }

        initViews();

        // Without a course the question list stays null, so showQuestions shows the not-started
        // message.
        if (selectedCourse != null)
            loadQuestions();
        else
            showQuestions();

    }

    /**
     * Loads the course's questions, each marked answered or not for the signed-in user.
     */
    private void loadQuestions() {
        showProgress("Please wait..", "loading the questions");
        // A new Retrofit client is built on every load, with the logging OkHttp client from
        // BaseActivity.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        // Falls back to 0 when no user is stored in the session.
        int userId = SharedPrefManager.getInstance(this).getUserId();
        Call<List<QuestionsResponse>> call;
        // UserType.Teacher.toString() is the enum name "Teacher", matching what
        // SharedPrefManager.saveLogin stores; any other stored value, including the empty default,
        // takes the moderator endpoint.
        if (SharedPrefManager.getInstance(this).getUserType().equalsIgnoreCase(UserType.Teacher.toString()))
            call = service.getAllQuestions(selectedCourse.getId(), userId);
        else
            call = service.getAllModQuestions(selectedCourse.getId(), userId);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // touched directly.
        call.enqueue(new Callback<List<QuestionsResponse>>() {
            @Override
            public void onResponse(Call<List<QuestionsResponse>> call, Response<List<QuestionsResponse>> response) {
                Log.d(TAG, "Questions response " + response.toString());
                // Any code other than 200, including other 2xx codes, counts as a failure, and the
                // list stays as it was.
                if (response.code() != 200) {
                    Toast.makeText(getApplicationContext(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
                } else {
                    // A 200 reply with no body leaves the field null, and showQuestions then only
                    // shows its toast.
                    selectedCourseQuestions = response.body();
                    showQuestions();
                }
                // The progress dialog closes on both branches.
                hideProgress();
            }

            @Override
            public void onFailure(Call<List<QuestionsResponse>> call, Throwable t) {
                Log.d(TAG, " error " + t.toString());
                hideProgress();
                Toast.makeText(getApplicationContext(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initViews() {

        donutProgress = findViewById(R.id.donut_progress);
        // Max of 100, so progress is given as a percentage.
        donutProgress.setMax(100);
        donutProgress.setFinishedStrokeColor(Color.parseColor("#FFFB385F"));
        donutProgress.setTextColor(Color.parseColor("#FFFB385F"));
        // Keeps the screen awake while this view is shown.
        donutProgress.setKeepScreenOn(true);
        recyclerViewUsers = findViewById(R.id.rvQuestionsList);
        recyclerViewUsers.setHasFixedSize(true); // set the size of layout will fixed
        recyclerViewUsers.setLayoutManager(new LinearLayoutManager(this));
    }

    private void showQuestions() {
        // A null or empty question list leaves the RecyclerView without an adapter and only shows
        // a toast.
        if (selectedCourseQuestions != null && selectedCourseQuestions.size() > 0) {
            // Only an isAnswered value equal to "yes", in any case, counts; every other value
            // counts as unanswered.
            int answered = 0;
            for (QuestionsResponse question : selectedCourseQuestions) {
                if (question.getIsAnswered().equalsIgnoreCase("yes"))
                    answered++;
            }
            // Integer division rounds down: with 3 of 7 answered, 300 / 7 gives 42. The list is
            // non-empty here, so the divisor is never zero.
            donutProgress.setProgress(answered * 100 / selectedCourseQuestions.size());
            adapter = new QuestionsAdapter(selectedCourseQuestions, this, this);
            recyclerViewUsers.setAdapter(adapter);
            // Plays the RecyclerView's layout animation for the new rows, if one is set on it.
            recyclerViewUsers.scheduleLayoutAnimation();
        } else {
            Toast.makeText(this, "The course will start on the designated date.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the question; this list closes, and the question screen opens it again, refreshed,
     * when it is left.
     */
    @Override
    public void onItemClick(QuestionsResponse question, int taskNumber) {
        Intent intent = new Intent(this, MainQuestionActivity.class);
        intent.putExtra("Question_Details", question);
        // Uses the same key that onCreate reads, so the question screen can hand the course back
        // when it reopens this list.
        intent.putExtra("Course_Details", selectedCourse);
        startActivity(intent);
        finish();
    }

 }
