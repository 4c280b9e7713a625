package io.bravanor.android;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import io.bravanor.android.models.Course;
import io.bravanor.android.models.Question;

import java.util.List;

/**
 * Course question list with a progress donut, driven by the "Course_Details" extra.
 */
public class QuizActivityLegacy extends AppCompatActivity {
    private static final String TAG = QuizActivityLegacy.class.getSimpleName();
    DonutProgress donutProgress;
    private boolean isFragmentResumed;
    private Course selectedCourse;
    private List<Question> selectedCourseQuestions;
    private RecyclerView recyclerViewUsers;
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        if (getIntent() != null) {
            selectedCourse = getIntent().getParcelableExtra("Course_Details");
        }

        // Without a course the question list stays null, so initViews shows the not-started
        // message.
        if (selectedCourse != null)
            selectedCourseQuestions = selectedCourse.getQuestions();

        initViews();

    }

    private void initViews() {

        donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
        // Max of 100, so progress is given as a percentage.
        donutProgress.setMax(100);
        donutProgress.setFinishedStrokeColor(Color.parseColor("#FFFB385F"));
        donutProgress.setTextColor(Color.parseColor("#FFFB385F"));
        // Keeps the screen awake while this view is shown.
        donutProgress.setKeepScreenOn(true);
        recyclerViewUsers = (RecyclerView) findViewById(R.id.rvQuestionsList);
        recyclerViewUsers.setHasFixedSize(true); // set the size of layout will fixed
        recyclerViewUsers.setLayoutManager(new LinearLayoutManager(this));
        // A null or empty question list leaves the RecyclerView without an adapter and only shows
        // a toast.
        if (selectedCourseQuestions != null && selectedCourseQuestions.size() > 0) {
            recyclerViewUsers.setAdapter(adapter);
            recyclerViewUsers.scheduleLayoutAnimation();
        } else {
            Toast.makeText(this, "The course will start on the designated date.", Toast.LENGTH_SHORT).show();
        }

    }

 }
