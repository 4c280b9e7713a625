/*
 * Drives the quiz flow under Robolectric: each test signs in a teacher or moderator, opens the
 * question list of course 11, taps a row to reach MainQuestionActivity, and checks both what the
 * screens show and what answers the API recorded. Robolectric records started activities instead
 * of launching them, so each next screen is built by hand from the intent the previous one
 * started. Answered state is seeded with api.markAnswered before a list loads, and it drives both
 * the grey row stroke and the donut percentage.
 */
package io.bravanor.android;

import static io.bravanor.android.stubs.AppStart.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.activities.DisqusQuestionActivity;
import io.bravanor.android.mediaplayer.PlayerManager;
import io.bravanor.android.models.Course;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class QuizTest extends AppTest {
    /**
     * A colour resource id, not a colour, so tests resolve it through getResources().getColor
     * before comparing it with a card's stroke.
     */
    private static final int GREY = android.R.color.darker_gray;

    @Before
    public void fillCourse() {
        // Questions 101, 102 and 103 are added in that order and become list positions 0, 1 and 2;
        // later tests append question 104 at position 3.
        api.addCourse(11, "English", "1", false);
        JsonObject noun = api.addQuestion(11, 101, "text", "Which is a noun?", null);
        // Only the noun question gets options, set on the returned object after it is added;
        // answering position 0 with option A is expected to send "cat".
        noun.addProperty("option_a", "cat");
        noun.addProperty("option_b", "run");
        api.addQuestion(11, 102, "text", "True or false", null);
        api.addQuestion(11, 103, "text", "Which is a verb?", null);
    }

    /**
     * The Course is built from JSON with only an id and attendance, which is all the list screen
     * is given through the "Course_Details" extra.
     */
    private static QuizActivity questionList(long courseId) {
        Course course = new Gson().fromJson("{\"id\": " + courseId + ", \"attendance\": \"1\"}", Course.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("Course_Details", course);
        // setup() runs the activity through create, start and resume, so the question fetch is
        // already under way when this returns.
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    /** Opens the course's question list and taps the question at that position. */
    private ActivityController<MainQuestionActivity> openQuestion(int position) throws Exception {
        QuizActivity quiz = questionList(11);
        row(quiz.findViewById(R.id.rvQuestionsList), position).performClick();
        // Tapping a row finishes the list screen, so this confirms the click went through before
        // the started intent is read.
        assertTrue(quiz.isFinishing());
        // Returns the controller, not the activity, so callers such as the video test can pause
        // and resume the screen.
        return Robolectric.buildActivity(MainQuestionActivity.class, nextStartedActivity()).setup();
    }

    /**
     * Assumes each row's root view is a MaterialCardView; any other row layout throws
     * ClassCastException here.
     */
    private static int strokeOf(View row) {
        return ((MaterialCardView) row).getStrokeColor();
    }

    @Test
    public void teacherOpensACourseAndSeesItsQuestionsWithTheAnsweredShare() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        // Only the teacher's mark counts for teacher 7, so row 1 (question 102) turns grey. Row 2
        // (question 103, marked only for a moderator) stays open.
        api.markAnswered("T", 7, 102);
        api.markAnswered("M", 7, 103);
        HomeActivity home = homeShowing(1);
        row(home.findViewById(R.id.recyclerViewUsers), 0).findViewById(R.id.btnStartQuiz).performClick();

        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, nextStartedActivity()).setup().get();
        RecyclerView list = quiz.findViewById(R.id.rvQuestionsList);

        int grey = quiz.getResources().getColor(GREY);
        assertTrue(strokeOf(row(list, 0)) != grey);
        assertEquals(grey, strokeOf(row(list, 1)));
        assertTrue(strokeOf(row(list, 2)) != grey);
        assertEquals(3, list.getAdapter().getItemCount());
        // One of three questions answered is 1/3, shown as 33.
        assertEquals(33, ((DonutProgress) quiz.findViewById(R.id.donut_progress)).getProgress());
    }

    @Test
    public void reusedRowsShowTheirOwnCourseAndQuestion() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        api.addCourse(12, "Maths", "0", false);
        RecyclerView courses = homeShowing(1).findViewById(R.id.recyclerViewUsers);
        // Binding position 1 first puts the Maths course (attendance "0") into a row view before
        // that view is reused for course 11.
        row(courses, 1);
        // After reuse, course 11's row must still read "START NOW" rather than anything left from
        // the Maths binding.
        assertEquals("START NOW", ((TextView) recycled(courses, 1, 0).findViewById(R.id.btnStartQuiz)).getText().toString());

        api.markAnswered("T", 7, 102);
        RecyclerView questions = questionList(11).findViewById(R.id.rvQuestionsList);
        // Question 101 is unanswered, so its stroke is the open colour; the reused view from
        // answered position 1 must take that colour back.
        int open = strokeOf(row(questions, 0));
        assertEquals(open, strokeOf(recycled(questions, 1, 0)));
    }

    @Test
    public void aCourseWithoutQuestionsSaysItStartsLater() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        // Course 12 has no questions in the store, so the fetch returns an empty list.
        QuizActivity quiz = questionList(12);

        // The toast appears only after the asynchronous fetch, so the main looper is pumped until
        // one exists.
        idleUntil(() -> latestToast() != null);
        assertEquals("The course will start on the designated date.", latestToast());
        // With no questions, no adapter is ever attached.
        assertNull(((RecyclerView) quiz.findViewById(R.id.rvQuestionsList)).getAdapter());
    }

    @Test
    public void teacherAnswersATextQuestionAndTheListReopensWithItAnswered() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        MainQuestionActivity question = openQuestion(0).get();
        assertEquals("Which is a noun?", ((TextView) question.findViewById(R.id.actvQuestion)).getText().toString());

        ((RadioButton) question.findViewById(R.id.rbtnOptionA)).setChecked(true);
        question.findViewById(R.id.btnSubmitAnswer).performClick();
        // Submitting is asynchronous; the screen finishes only after the server replies.
        idleUntil(question::isFinishing);

        // Option A of question 101 is "cat"; "cource_id" is the form key the app sends, spelled as
        // it stands.
        assertEquals(Map.of("teacher_id", "7", "question_id", "101", "answer", "cat", "cource_id", "11"), api.answers.get(0));
        assertEquals("Your answer submitted successfully!!", latestToast());
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, nextStartedActivity()).setup().get();
        // Reopening the list refetches it, so question 101 now shows grey, and 1 of 3 answered
        // still gives 33.
        assertEquals(quiz.getResources().getColor(GREY), strokeOf(row(quiz.findViewById(R.id.rvQuestionsList), 0)));
        assertEquals(33, ((DonutProgress) quiz.findViewById(R.id.donut_progress)).getProgress());
    }

    @Test
    public void aTextQuestionWithoutItsTextStillOpens() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        // The question text is null; it is the fourth question and so opens at position 3.
        api.addQuestion(11, 104, "text", null, null);

        MainQuestionActivity question = openQuestion(3).get();

        // A missing text shows as empty rather than failing, while the title is built from the id,
        // 104.
        assertEquals("", ((TextView) question.findViewById(R.id.actvQuestion)).getText().toString());
        assertEquals("Question ID# 104", ((TextView) question.findViewById(R.id.actvTitle)).getText().toString());
    }

    @Test
    public void submitWithNoOptionCheckedAsksForOne() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        MainQuestionActivity question = openQuestion(0).get();

        // No looper pumping is needed: the toast is checked straight after the click, so the empty
        // selection is caught before any request.
        question.findViewById(R.id.btnSubmitAnswer).performClick();

        assertEquals("Select at least one option", latestToast());
        assertTrue(api.answers.isEmpty());
    }

    @Test
    public void anAnsweredQuestionSaysSoAndSendsNothing() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        // Question 101 is already answered by teacher 7, so a submit is refused locally and
        // nothing is sent.
        api.markAnswered("T", 7, 101);
        MainQuestionActivity question = openQuestion(0).get();

        ((RadioButton) question.findViewById(R.id.rbtnOptionA)).setChecked(true);
        question.findViewById(R.id.btnSubmitAnswer).performClick();

        assertEquals("Oops...You have already answered this question", latestToast());
        assertTrue(api.answers.isEmpty());
    }

    @Test
    public void moderatorsAnswerGoesToTheModeratorEndpoint() throws Exception {
        signIn(UserType.Moderator, api.addModerator(3, "Ravi Iyer", "ravi@school.example", "board"));
        // Position 1 is question 102, which has no options set, and option C is expected to be
        // hidden.
        MainQuestionActivity question = openQuestion(1).get();
        assertEquals(View.GONE, question.findViewById(R.id.rbtnOptionC).getVisibility());

        ((RadioButton) question.findViewById(R.id.rbtnOptionB)).setChecked(true);
        question.findViewById(R.id.btnSubmitAnswer).performClick();
        // Waits on the recorded answer, since the test checks the request body rather than the
        // screen.
        idleUntil(() -> !api.answers.isEmpty());

        // A moderator's form carries moderator_id and no teacher_id.
        assertEquals("3", api.answers.get(0).get("moderator_id"));
        assertNull(api.answers.get(0).get("teacher_id"));
        assertEquals("102", api.answers.get(0).get("question_id"));
    }

    @Test
    public void aVideoQuestionPlaysOnTheSharedPlayerAndPausesWithTheScreen() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        // The media URL points at the local server, so the player's media item can be compared
        // with it exactly.
        String url = api.url("/media/lesson.mp4");
        api.addQuestion(11, 104, "video", null, url);
        ActivityController<MainQuestionActivity> screen = openQuestion(3);

        Player player = PlayerManager.getSharedInstance(screen.get()).getPlayerView().getPlayer();
        PlayerView view = screen.get().findViewById(R.id.mPlayerView);
        // The screen's PlayerView must show the one player held by PlayerManager's shared
        // instance, not a new one.
        assertSame(player, view.getPlayer());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());

        // Pausing the screen must stop playback intent on the shared player, and resuming must
        // restore it.
        screen.pause();
        assertFalse(player.getPlayWhenReady());
        screen.resume();
        assertTrue(player.getPlayWhenReady());
        // Ends the screen's lifecycle once the checks are done.
        screen.pause().stop().destroy();
    }

    @Test
    public void discussOpensTheQuestionsDiscussionPage() throws Exception {
        signIn(UserType.Teacher, api.addTeacher(7, "Asha Rao", "asha@school.example", "chalk"));
        JsonObject discussed = api.addQuestion(11, 104, "text", "Discuss the poem", null);
        // can_discuss 1 and discuss_url are what make the discussion button open this page.
        discussed.addProperty("can_discuss", 1);
        discussed.addProperty("discuss_url", "http://127.0.0.1/discuss/104");
        MainQuestionActivity question = openQuestion(3).get();

        question.findViewById(R.id.btnDiscus).performClick();

        Intent intent = nextStartedActivity();
        assertEquals(DisqusQuestionActivity.class.getName(), intent.getComponent().getClassName());
        DisqusQuestionActivity page = Robolectric.buildActivity(DisqusQuestionActivity.class, intent).setup().get();
        // The page's content view is expected to hold the WebView as its first child.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // ShadowWebView records the last URL passed to loadUrl, so no page is actually fetched.
        assertEquals("http://127.0.0.1/discuss/104", shadowOf(webView).getLastLoadedUrl());
    }
}
