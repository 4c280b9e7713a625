/*
 * Shows a list of courses as cards with a name, an image and one action button, in one of two
 * modes chosen by isCourses: course mode or attendance mode. Each bind sets the button's label and
 * background from the mode and the course's attendance fields, starts a Glide image load guarded
 * by a progress bar, and sends a button tap to onCoursesItemClick with that course. The click
 * listener is set on the button, not on the card.
 */
package io.bravanor.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.bravanor.android.R;
import io.bravanor.android.managers.IOnClickListener;
import io.bravanor.android.models.Course;

import java.util.List;

public class CoursesAdapter extends RecyclerView.Adapter<CoursesAdapter.CourseViewHolder> {
    private static final String TAG = "_spras_123__ " + CoursesAdapter.class.getSimpleName();

    private List<Course> courses;
    private Context mCtx;
    private IOnClickListener mItemClickListener;
    /**
     * True for course mode, false for attendance mode; fixed for the adapter's life and read both
     * when holders are built and on every bind.
     */
    private boolean isCourses;

    public CoursesAdapter(List<Course> courses,
                          Context mCtx,
                          IOnClickListener iOnClickListener,
                          boolean isCourses) {
        this.courses = courses;
        this.mCtx = mCtx;
        this.mItemClickListener = iOnClickListener;
        this.isCourses = isCourses;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_courses, parent, false);
        return new CourseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        final Course course = courses.get(position);
        holder.aptvCourseTitle.setText(course.getName());

        // A reused holder may show another row's label and look, so both are set for this row:
        // the mode's label, and the enabled background in course mode, or in attendance mode
        // while attendance is not yet done.
        holder.btnStartQuiz.setText(isCourses ? "START NOW" : "MARK COURSE ATTENDANCE");
        if (isCourses || !course.getAttandenceDone())
            holder.btnStartQuiz.setBackground(mCtx.getDrawable(R.drawable.custom_button));
        else
            holder.btnStartQuiz.setBackground(mCtx.getDrawable(R.drawable.custom_button_disable));

        // The attendance string can override the label and background set above. Example: in
        // attendance mode a course whose getAttendance() is "1" shows "No attendance available"
        // with the disabled look even when getAttandenceDone() is false; in course mode a value of
        // "0" shows "No course available". getAttendance must not return null.
        if (!isCourses) {
            if (courses.get(position).getAttendance().equalsIgnoreCase("1")) {
                holder.btnStartQuiz.setText("No attendance available");
                holder.btnStartQuiz.setBackground(mCtx.getDrawable(R.drawable.custom_button_disable));
            }
        } else {
            if (courses.get(position).getAttendance().equalsIgnoreCase("0")) {
                holder.btnStartQuiz.setText("No course available");
                holder.btnStartQuiz.setBackground(mCtx.getDrawable(R.drawable.custom_button_disable));
            }
        }
        // Shown on each bind because a reused holder may have hidden it; either Glide callback
        // hides it again.
        holder.progressBar.setVisibility(View.VISIBLE);
        Glide.with(mCtx)
                .load(course.getImage())
                .listener(new RequestListener<Drawable>() {
                    // Returning false in both callbacks leaves Glide's normal handling in place:
                    // the loaded drawable is set, or the failure goes its usual way.
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.acivCourseImage);
        //handling item click event
        holder.btnStartQuiz.setOnClickListener(
                view -> mItemClickListener.onCoursesItemClick(course)
        );
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * As an inner class it reads isCourses from the adapter, which is already set by the time
     * onCreateViewHolder runs.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        CardView cvBlogHolder;
        TextView aptvCourseTitle;
        AppCompatButton btnStartQuiz;
        AppCompatImageView acivCourseImage;
        ProgressBar progressBar;

        CourseViewHolder(View itemView) {
            super(itemView);
            cvBlogHolder = itemView.findViewById(R.id.cvBlogHolder);
            aptvCourseTitle = itemView.findViewById(R.id.textViewName);
            btnStartQuiz = itemView.findViewById(R.id.btnStartQuiz);
            acivCourseImage = itemView.findViewById(R.id.acivCourseImage);
            progressBar = itemView.findViewById(R.id.pbBlogImage);
            // The label is chosen by mode; onBindViewHolder sets it again for each row, and
            // overwrites it for rows shown as unavailable.
            if (isCourses) {
                btnStartQuiz.setText("START NOW");
            } else {
                btnStartQuiz.setText("MARK COURSE ATTENDANCE");
            }
        }
    }
}
