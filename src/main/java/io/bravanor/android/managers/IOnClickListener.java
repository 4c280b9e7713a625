/*
 * Click callbacks for list rows: one for a blog post and one for a course.
 */
package io.bravanor.android.managers;

import io.bravanor.android.models.Course;
import io.bravanor.android.models.Post;

public interface IOnClickListener {
    void onItemClick(Post item);

    void onCoursesItemClick(Course course);
}
