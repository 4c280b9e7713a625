/*
 * Shows one quiz question passed in through the launching intent, renders it as text, image, audio
 * or video, and posts the chosen option to the server. onCreate reads the question and course
 * parcelables, then initViews fills the radio options and picks a display mode from the question
 * type. Audio and video go through the shared PlayerManager, which is paused and resumed with the
 * activity lifecycle while isMedia is set. Submit runs submitAnswer, which on an HTTP 200 closes
 * this screen and reopens QuizActivity for the same course; the discuss button opens
 * DisqusQuestionActivity with the question's discussion URL.
 */
package io.bravanor.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.activities.DisqusQuestionActivity;
import io.bravanor.android.api.APIService;
import io.bravanor.android.api.APIUrl;
import io.bravanor.android.framework.BaseActivity;
import io.bravanor.android.managers.SharedPrefManager;
import io.bravanor.android.mediaplayer.CallBacks;
import io.bravanor.android.mediaplayer.PlayerManager;
import io.bravanor.android.models.AttendanceResponse;
import io.bravanor.android.models.Course;
import io.bravanor.android.models.QuestionsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Also acts as the PlayerManager listener through CallBacks.playerCallBack, so end-of-playback
 * events reach onPlayingEnd.
 */
public class MainQuestionActivity extends BaseActivity implements View.OnClickListener, CallBacks.playerCallBack {
    private static final String TAG = MainQuestionActivity.class.getSimpleName();

    /**
     * Filled from the intent extras "Question_Details" and "Course_Details"; initViews,
     * submitAnswer and startQuizActivity all read them, and a null question leaves every view
     * field unset.
     */
    private QuestionsResponse selectedQuestions;
    private Course selectedCourse;

    private AppCompatTextView actvTitle, actvQuestion;
    private RadioButton rbtnOptionA, rbtnOptionB, rbtnOptionC, rbtnOptionD;
    private RadioGroup rbOptions;
    private AppCompatButton btnSubmitAnswer;
    private AppCompatButton btnDiscus;
    private ImageView imageView;
    private PlayerView mPlayerView;

    /**
     * Set only after initViews hands an audio or video URL to PlayerManager; the lifecycle
     * callbacks check it so a text or image question never touches the shared player.
     */
    private boolean isMedia;

    @Override
    public void onPlayingEnd() {
        // Only pauses at the end of the stream; the shared player instance is not released here.
        PlayerManager.getSharedInstance(this).pausePlayer();
    }

    /**
     * Required by CallBacks.playerCallBack; item clicks have no effect on this screen.
     */
    @Override
    public void onItemClickOnItem(Integer item) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player comes from getSharedInstance rather than being owned here, so leaving the
        // screen pauses it instead of releasing it; onResume and onDestroy follow the same rule.
        if (isMedia)
            PlayerManager.getSharedInstance(MainQuestionActivity.this).pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isMedia)
            PlayerManager.getSharedInstance(MainQuestionActivity.this).resumePlayer();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isMedia)
            PlayerManager.getSharedInstance(MainQuestionActivity.this).pausePlayer();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        // getParcelableExtra returns null for a missing extra; a missing question is handled in
        // initViews with a toast, while a missing course only matters later in submitAnswer and
        // startQuizActivity.
        if (getIntent() != null) {
            selectedQuestions = getIntent().getParcelableExtra("Question_Details");
            selectedCourse = getIntent().getParcelableExtra("Course_Details");
        } else {
            // finish() only schedules the close, so execution continues and initViews below still
            // runs.
            finish();
            Toast.makeText(this, "Question not uploaded properly, ask admin to load again", Toast.LENGTH_SHORT).show();
        }

        initViews();

    }

    private void initViews() {
        if (selectedQuestions != null) {
            actvTitle = findViewById(R.id.actvTitle);
            actvQuestion = findViewById(R.id.actvQuestion);
            rbOptions = findViewById(R.id.rbOptions);
            rbtnOptionA = findViewById(R.id.rbtnOptionA);
            rbtnOptionB = findViewById(R.id.rbtnOptionB);
            rbtnOptionC = findViewById(R.id.rbtnOptionC);
            rbtnOptionD = findViewById(R.id.rbtnOptionD);

            btnSubmitAnswer = findViewById(R.id.btnSubmitAnswer);
            btnSubmitAnswer.setOnClickListener(this);
            btnDiscus = findViewById(R.id.btnDiscus);
            btnDiscus.setOnClickListener(this);
            actvTitle.setText("Question ID# " + selectedQuestions.getId());
            rbtnOptionA.setText(selectedQuestions.getOptionA());
            rbtnOptionB.setText(selectedQuestions.getOptionB());
            rbtnOptionC.setText(selectedQuestions.getOptionC());
            rbtnOptionD.setText(selectedQuestions.getOptionD());



            // Only greys out the button; the click still reaches onClick, which checks the same
            // "yes" flag and refuses a second submission.
            if (selectedQuestions.getIsAnswered().equalsIgnoreCase("yes")) {
                btnSubmitAnswer.setBackground(getDrawable(R.drawable.custom_button_disable));
            }

            // Any value of 1 or more shows the discuss button; otherwise it keeps its layout
            // visibility.
            if (selectedQuestions.getCanDiscuss() >= 1) {
                btnDiscus.setVisibility(View.VISIBLE);
            }

            mPlayerView = findViewById(R.id.mPlayerView);
            imageView = findViewById(R.id.imageView);

            // Each branch picks one content view by case-insensitive type: "image" loads the
            // content URL into imageView with Glide, "audio" and "video" stream it through
            // PlayerManager (audio keeps imageView visible and hides the player view), and any
            // other type shows the question text.
            isMedia = false;
            if (selectedQuestions.getType().equalsIgnoreCase("image")) {
                mPlayerView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                actvQuestion.setVisibility(View.GONE);
                Glide.with(this).load(selectedQuestions.getContent()).into(imageView);
            } else if (selectedQuestions.getType().equalsIgnoreCase("audio")) {
                mPlayerView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                actvQuestion.setVisibility(View.GONE);
                setMediaPlayer(selectedQuestions.getContent(), true);
                isMedia = true;

            } else if (selectedQuestions.getType().equalsIgnoreCase("video")) {
                mPlayerView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                actvQuestion.setVisibility(View.GONE);
                setMediaPlayer(selectedQuestions.getContent(), false);
                isMedia = true;


            } else {
                mPlayerView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                actvQuestion.setVisibility(View.VISIBLE);
                actvQuestion.setText(selectedQuestions.getQuestion());

                // A text question whose wording is "True or false", ignoring case, hides options C
                // and D, leaving two choices.
                if (selectedQuestions.getQuestion() != null && selectedQuestions.getQuestion().equalsIgnoreCase("True or false")) {
                    rbtnOptionC.setVisibility(View.GONE);
                    rbtnOptionD.setVisibility(View.GONE);
                }

            }

        } else {
            Toast.makeText(this, "Question not uploaded properly, ask admin to load again", Toast.LENGTH_SHORT).show();
        }
    }

    private void setMediaPlayer(String url, boolean isAudio) {
        // Attaches the shared player to mPlayerView before the stream starts, then sets the audio
        // mode, starts playback and registers this activity as listener so onPlayingEnd is called
        // back.
        mPlayerView.setPlayer(PlayerManager.getSharedInstance(MainQuestionActivity.this).getPlayerView().getPlayer());
        PlayerManager.getSharedInstance(MainQuestionActivity.this).setIsAudio(isAudio);
        PlayerManager.getSharedInstance(MainQuestionActivity.this).playStream(url);
        PlayerManager.getSharedInstance(MainQuestionActivity.this).setPlayerListener(MainQuestionActivity.this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDiscus:
                Toast.makeText(this, "Opening disqus for this course, if you don't have a account,  Kindly create one", Toast.LENGTH_SHORT).show();
                startDisqusActivity();
                break;
            case R.id.btnSubmitAnswer:
                // Duplicate-submission guard: a question already marked "yes" shows a toast and
                // never reaches the network.
                if (selectedQuestions.getIsAnswered().equalsIgnoreCase("yes"))
                    Toast.makeText(this, "Oops...You have already answered this question", Toast.LENGTH_SHORT).show();
                else {
                    submitAnswer();
                }
                break;
        }
    }

    void startDisqusActivity() {
        Intent intent = new Intent(MainQuestionActivity.this, DisqusQuestionActivity.class);
        // The discussion URL travels under the "disqus_url" key; this activity is not finished, so
        // back returns here.
        intent.putExtra("disqus_url", selectedQuestions.getDiscussUrl());
        startActivity(intent);
    }

    private void submitAnswer() {
        // getCheckedRadioButtonId returns -1 when nothing is selected, so a negative id stops
        // submission before the progress dialog appears.
        if (rbOptions.getCheckedRadioButtonId() < 0) {
            Toast.makeText(this, "Select at least one option", Toast.LENGTH_SHORT).show();
            return;
        }

        long courseId = selectedCourse.getId();
        long studentId = SharedPrefManager.getInstance(this).getUserId();
        // The value sent is the selected button's label text, not a letter or index; if option B
        // reads "Paris", the server receives "Paris".
        String studentSelectedAnswer = ((RadioButton) findViewById(rbOptions.getCheckedRadioButtonId())).getText().toString();

        // Hidden again in both callbacks below, whatever the outcome.
        showProgress("Please wait..", "submitting the answer");
        // Retrofit Service call
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.BASE_URL)
                .client(getRetrofitLoggerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<AttendanceResponse> call;
        // The stored user type picks the endpoint: a type equal to UserType.Teacher's name,
        // ignoring case, uses submitAnswer, and every other type uses submitModeratorAnswer; both
        // send the same four values.
        if (SharedPrefManager.getInstance(this).getUserType().equalsIgnoreCase(UserType.Teacher.toString()))
            call = service.submitAnswer(studentId, selectedQuestions.getId(), studentSelectedAnswer, courseId);
        else
            call = service.submitModeratorAnswer(studentId, selectedQuestions.getId(), studentSelectedAnswer, courseId);

        // Runs asynchronously; Retrofit delivers these callbacks on the Android main thread, so
        // they may touch views and show toasts directly.
        call.enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                Log.d(TAG, "answer response " + response.toString());
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // shows the generic failure message and leaves the screen open for another try.
                if (response.code() != 200) {
                    Toast.makeText(getApplicationContext(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Your answer submitted successfully!!", Toast.LENGTH_LONG).show();
                    // finish() followed by startQuizActivity replaces this screen with a fresh
                    // QuizActivity for the course; hideProgress still runs after because finish
                    // does not return early.
                    finish();
                    startQuizActivity();
                }
                hideProgress();

            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                // Reached on transport or conversion errors, not on non-200 replies, which arrive
                // in onResponse.
                Log.d(TAG, " error " + t.toString());
                hideProgress();
                Toast.makeText(getApplicationContext(), R.string.msg_server_call_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void startQuizActivity() {
        // Carries only the course extra; used both after a successful submission and on back.
        Intent intent = new Intent(MainQuestionActivity.this, QuizActivity.class);
        intent.putExtra("Course_Details", selectedCourse);
        startActivity(intent);

    }


    @Override
    public void onBackPressed() {
        // super finishes this activity and the next line starts a new QuizActivity, so back from a
        // question opens the quiz list again for the same course.
        super.onBackPressed();
        startQuizActivity();
    }

}
