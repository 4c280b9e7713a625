/*
 * Declares the server endpoints as a Retrofit interface. Each method maps to a path relative to
 * the base URL that the calling fragment passes to Retrofit.Builder, and returns a Call that the
 * caller runs; in the fragments shown, the caller uses enqueue with a callback delivered on the
 * main thread. Methods marked FormUrlEncoded send their parameters as form fields named by each
 * Field annotation. The Body methods hand a whole object to the converter, which is Gson in every
 * caller shown. Each reply is parsed into the declared model type, so a key changed here must
 * match the server's key exactly, spellings such as cource_id included.
 */
package io.bravanor.android.api;

import com.google.gson.JsonObject;

import io.bravanor.android.models.AllTeacherModerator;
import io.bravanor.android.models.AllTeachersResponse;
import io.bravanor.android.models.AttendanceResponse;
import io.bravanor.android.models.ContentsResponse;
import io.bravanor.android.models.CoursesResponse;
import io.bravanor.android.models.ModeratorLoginResponse;
import io.bravanor.android.models.ModeratorProfileResponse;
import io.bravanor.android.models.ObsRequest;
import io.bravanor.android.models.Posts;
import io.bravanor.android.models.QuestionsResponse;
import io.bravanor.android.models.TeacherLoginResponse;
import io.bravanor.android.models.TeacherProfileResponse;
import io.bravanor.android.models.VersionResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIService {
    /**
     * Sends the app's version name and code as two form fields and parses the reply into
     * VersionResponse.
     */
    @FormUrlEncoded
    @POST("version")
    Call<VersionResponse> getLatestAvailableVersion(@Field("versionName") String versionName,
                                                    @Field("versionCode") int versionCode);

    @GET("courses")
    Call<CoursesResponse> getCourses();

    /**
     * Fetches the questions for one course and teacher; the reply is a bare JSON array, so the
     * return type is a List rather than a wrapper model.
     */
    @FormUrlEncoded
    @POST("questions")
    Call<List<QuestionsResponse>> getAllQuestions(@Field("course_id") long courseId,
                                       @Field("teacher_id") long teacherId);


    /**
     * Same shape as getAllQuestions but keyed by moderator_id and served from mod-questions, so
     * teacher and moderator question sets come from separate paths.
     */
    @FormUrlEncoded
    @POST("mod-questions")
    Call<List<QuestionsResponse>> getAllModQuestions(@Field("course_id") long courseId,
                                                     @Field("moderator_id") long moderatorId);


    /**
     * Form-field variant of attendance: one present value and one absent value per call plus a
     * date string, posted to the same teacher-attendents path as the JSON variant below.
     */
    @FormUrlEncoded
    @POST("teacher-attendents")
    Call<AttendanceResponse> submitTeachersAttendance(@Field("cource_id") long courseId,
                                           @Field("teacher_present") long teacherPresent,
                                           @Field("teacher_absent") long teacherAbsent,
                                           @Field("date") String date,
                                           @Field("moderator_id") long moderatorId);

    /**
     * Posts a prebuilt Gson JsonObject as the raw JSON body to the same path; AttendanceFragment
     * sends it in the form {"teacher_id":[3,7]} holding the ids of the teachers marked present.
     */
    @POST("teacher-attendents")
    Call<AttendanceResponse> submitTeachersAttendanceOld(@Body JsonObject jsonObject);


    /**
     * The ObsRequest is serialized whole by the converter into the JSON body, so its field names
     * become the JSON keys.
     */
    @POST("observations")
    Call<AttendanceResponse> sendObservations(@Body ObsRequest obs);

    /**
     * Submits one answer to one question; submitModeratorAnswer below has the same shape but names
     * the author with moderator_id and posts to moderator-answers.
     */
    @FormUrlEncoded
    @POST("teacher-answers")
    Call<AttendanceResponse> submitAnswer(@Field("teacher_id") long teacherId,
                                               @Field("question_id") long questionId,
                                               @Field("answer") String answer,
                                               @Field("cource_id") long courseId);

    @FormUrlEncoded
    @POST("moderator-answers")
    Call<AttendanceResponse> submitModeratorAnswer(@Field("moderator_id") long moderator_id,
                                          @Field("question_id") long questionId,
                                          @Field("answer") String answer,
                                          @Field("cource_id") long courseId);


    /**
     * Credentials go as form fields in the POST body, not in the URL query.
     */
    @FormUrlEncoded
    @POST("teacher-login")
    Call<TeacherLoginResponse> teacherLogin(@Field("email") String email,
                                            @Field("password") String password);

    @FormUrlEncoded
    @POST("moderator-login")
    Call<ModeratorLoginResponse> moderatorLogin(@Field("email") String email,
                                            @Field("password") String password);


    @GET("moderators")
    Call<AllTeacherModerator> getAllModerators();

    /**
     * Unlike the long ids elsewhere, moderator_id here is an int; AttendanceFragment passes the
     * stored user id.
     */
    @FormUrlEncoded
    @POST("teachers")
    Call<AllTeachersResponse> getAllTeachers(@Field("moderator_id") int moderator_id);

    @GET("posts")
    Call<Posts> getPosts();


    @GET("contents")
    Call<ContentsResponse> getContents();

    /**
     * Every profile field is sent on each call; Retrofit leaves out any Field whose argument is
     * null, so passing null omits that key rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("edit-teachers")
    Call<TeacherProfileResponse> teacherProfileUpdate(@Field("id") int id,
                                                      @Field("first_name") String first_name,
                                                      @Field("last_name") String last_name,
                                                      @Field("mobile_number") String mobile_number,
                                                      @Field("mail") String mail,
                                                      @Field("gender") String gender,
                                                      @Field("wat_number") String wat_number,
                                                      @Field("dob") String dob,
                                                      @Field("education") String education,
                                                      @Field("profession") String profession,
                                                      @Field("password") String password);

    /**
     * Same field list and null handling as teacherProfileUpdate, posted to edit-moderators and
     * parsed into ModeratorProfileResponse.
     */
    @FormUrlEncoded
    @POST("edit-moderators")
    Call<ModeratorProfileResponse> moderatorProfileUpdate(@Field("id") int id,
                                                          @Field("first_name") String first_name,
                                                          @Field("last_name") String last_name,
                                                          @Field("mobile_number") String mobile_number,
                                                          @Field("mail") String mail,
                                                          @Field("gender") String gender,
                                                          @Field("wat_number") String wat_number,
                                                          @Field("dob") String dob,
                                                          @Field("education") String education,
                                                          @Field("profession") String profession,
                                                          @Field("password") String password);
}
