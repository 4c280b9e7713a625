/*
 * Drives the moderator's attendance flow against the test API server. The home screen's attendance
 * list opens AttendanceActivity_ for a course, the moderator ticks teachers and submits, and each
 * test reads the JSON the server received. The @Before step signs in moderator 3 with three
 * teachers. Teacher 24 belongs to moderator 4, so a list of exactly three rows shows that only
 * this moderator's teachers appear. Each test adds its own course before opening any screen.
 */
package io.bravanor.android;

import static io.bravanor.android.stubs.AppStart.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import io.bravanor.android.Utils.UserType;
import io.bravanor.android.activities.AttendanceActivity_;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AttendanceTest extends AppTest {

    @Before
    public void fillModerator() {
        // addModerator returns the user JSON, which signIn stores as the session so the home
        // screen opens as this moderator.
        signIn(UserType.Moderator, api.addModerator(3, "Ravi Iyer", "ravi@school.example", "board"));
        api.addTeacherOfModerator(3, 21, "Asha Rao", "SCH-1");
        api.addTeacherOfModerator(3, 22, "Meena Das", "SCH-1");
        api.addTeacherOfModerator(3, 23, "John Paul", "SCH-2");
        api.addTeacherOfModerator(4, 24, "Other Teacher", "SCH-3");
    }

    /** Opens the course at that position from the home screen's attendance list. */
    private RecyclerView openAttendance(int position) throws Exception {
        // Menu index 2 is the attendance screen.
        HomeActivity home = homeShowing(2);
        row(home.findViewById(R.id.recyclerViewUsers), position).findViewById(R.id.btnStartQuiz).performClick();
        // The click only records the intent, because Robolectric does not launch it. The
        // attendance activity is therefore built from the captured intent.
        Activity attendance = Robolectric.buildActivity(AttendanceActivity_.class, nextStartedActivity()).setup().get();
        return attendance.findViewById(R.id.recyclerViewUsers);
    }

    @Test
    public void moderatorMarksTeachersAndSubmits() throws Exception {
        api.addCourse(11, "English", "0", false);
        RecyclerView teachers = openAttendance(0);
        Activity attendance = (Activity) teachers.getContext();

        // A row's text is the teacher's name and school code joined by a newline.
        assertEquals("Asha Rao\nSCH-1", ((CheckedTextView) row(teachers, 0)).getText().toString());
        assertEquals(3, teachers.getAdapter().getItemCount());
        // Ticks rows 0, 1 and 2, then taps row 1 again to untick it. That leaves teachers 21 and
        // 23 marked, which the request body below confirms.
        row(teachers, 0).performClick();
        row(teachers, 1).performClick();
        row(teachers, 2).performClick();
        row(teachers, 1).performClick();
        assertTrue(((CheckedTextView) row(teachers, 2)).isChecked());
        attendance.findViewById(R.id.btnAttendanceSubmit).performClick();
        idleUntil(attendance::isFinishing);

        assertEquals("{\"teacher_id\":[21,23]}", api.attendances.get(0).toString());
        assertEquals("Attendance submitted successfully", latestToast());
    }

    @Test
    public void aReusedRowShowsItsOwnTeachersTick() throws Exception {
        api.addCourse(11, "English", "0", false);
        RecyclerView teachers = openAttendance(0);
        row(teachers, 0).performClick();

        // Binding row 1 then row 0 into one holder must show row 0's tick, and row 0 then row 1
        // must show no tick. A reused holder must not keep the tick of the row it showed before.
        assertTrue(((CheckedTextView) recycled(teachers, 1, 0)).isChecked());
        assertFalse(((CheckedTextView) recycled(teachers, 0, 1)).isChecked());
    }

    @Test
    public void submittingWithNoneMarkedSendsZero() throws Exception {
        api.addCourse(11, "English", "0", false);
        RecyclerView teachers = openAttendance(0);
        // Only waits for the list to load, so the submit happens with nothing ticked.
        row(teachers, 0);

        ((Activity) teachers.getContext()).findViewById(R.id.btnAttendanceSubmit).performClick();
        idleUntil(() -> !api.attendances.isEmpty());

        // With no teacher ticked, the request still carries a list, holding the single id 0.
        assertEquals("{\"teacher_id\":[0]}", api.attendances.get(0).toString());
    }

    @Test
    public void aCourseWhoseAttendanceIsDoneOnlyToasts() throws Exception {
        // The true argument is what the test name treats as attendance already submitted for this
        // course.
        api.addCourse(12, "Maths", "0", true);
        HomeActivity home = homeShowing(2);

        row(home.findViewById(R.id.recyclerViewUsers), 0).findViewById(R.id.btnStartQuiz).performClick();

        // Tapping such a course only shows the toast and starts no activity.
        assertEquals("You have already submitted the attendance for this course!!", latestToast());
        assertNull(nextStartedActivity());
    }
}
