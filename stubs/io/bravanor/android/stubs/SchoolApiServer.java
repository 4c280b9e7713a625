/*
 * Stand-in for the school's REST server, which can't be had here: a small working replacement
 * for the tests and the start. It serves every endpoint that the app calls, with APIService's
 * paths and field names, from an in-memory store that its caller fills through the add methods;
 * okhttp's MockWebServer does the HTTP.
 */
package io.bravanor.android.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class SchoolApiServer extends Dispatcher {
    private static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final List<JsonObject> teachers = new ArrayList<>();
    private final List<JsonObject> moderators = new ArrayList<>();
    private final List<JsonObject> courses = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> contents = new ArrayList<>();
    private final Map<String, List<JsonObject>> questionsByCourse = new HashMap<>();
    private final Map<String, List<JsonObject>> teachersByModerator = new HashMap<>();
    /** "T" or "M", the user's id, ":" and the question's id, for each question answered. */
    private final Set<String> answered = new HashSet<>();

    /** The form of each answer received, on either answer endpoint. */
    public final List<Map<String, String>> answers = new ArrayList<>();
    /** The body of each attendance submission. */
    public final List<JsonObject> attendances = new ArrayList<>();
    /** The body of each observation form received. */
    public final List<JsonObject> observations = new ArrayList<>();

    /** Starts serving on 127.0.0.1 at the port of the "api.port" system property. */
    public SchoolApiServer start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("api.port", 18765));
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The base URL of this server, for media and images that the app should fetch from it. */
    public String url(String path) {
        return server.url(path).toString();
    }

    /** Adds a teacher account; the returned user takes further profile fields. */
    public JsonObject addTeacher(int id, String name, String email, String password) {
        return addUser(teachers, id, name, email, password);
    }

    public JsonObject addModerator(int id, String name, String email, String password) {
        return addUser(moderators, id, name, email, password);
    }

    public void addCourse(long id, String name, String attendance, boolean attendanceDone) {
        JsonObject course = new JsonObject();
        course.addProperty("id", id);
        course.addProperty("name", name);
        course.addProperty("attendance", attendance);
        course.addProperty("attandence_done", attendanceDone);
        courses.add(course);
    }

    /** Adds a question to a course; the returned question takes its options and other fields. */
    public JsonObject addQuestion(long courseId, long id, String type, String question, String content) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", type);
        item.addProperty("question", question);
        item.addProperty("content", content);
        questionsByCourse.computeIfAbsent(String.valueOf(courseId), k -> new ArrayList<>()).add(item);
        return item;
    }

    public void addTeacherOfModerator(int moderatorId, int id, String name, String schcd) {
        JsonObject teacher = new JsonObject();
        teacher.addProperty("id", id);
        teacher.addProperty("name", name);
        teacher.addProperty("schcd", schcd);
        teachersByModerator.computeIfAbsent(String.valueOf(moderatorId), k -> new ArrayList<>()).add(teacher);
    }

    public void addPost(String title, String shortDescription, String description) {
        JsonObject post = new JsonObject();
        post.addProperty("title", title);
        post.addProperty("short_description", shortDescription);
        post.addProperty("description", description);
        posts.add(post);
    }

    public void addContent(String title, String file) {
        JsonObject content = new JsonObject();
        content.addProperty("title", title);
        content.addProperty("file", file);
        contents.add(content);
    }

    /** Records that the user, "T" for a teacher or "M" for a moderator, has answered the question. */
    public void markAnswered(String role, int userId, long questionId) {
        answered.add(role + userId + ":" + questionId);
    }

    /** A teacher's stored account, without the password. */
    public JsonObject teacher(int id) {
        return withoutPassword(find(teachers, id));
    }

    public JsonObject moderator(int id) {
        return withoutPassword(find(moderators, id));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        String body = request.getBody().readUtf8();
        Map<String, String> form = parseForm(body);
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "teacher-login":
                return login(teachers, "teacher", form);
            case "moderator-login":
                return login(moderators, "moderator", form);
            case "courses":
                return data(courses);
            case "questions":
                return questions(form.get("course_id"), "T" + form.get("teacher_id"));
            case "mod-questions":
                return questions(form.get("course_id"), "M" + form.get("moderator_id"));
            case "teacher-answers":
                return answer("T" + form.get("teacher_id"), form);
            case "moderator-answers":
                return answer("M" + form.get("moderator_id"), form);
            case "teachers":
                return data(teachersByModerator.getOrDefault(form.get("moderator_id"), new ArrayList<>()));
            case "teacher-attendents":
                attendances.add(JsonParser.parseString(body).getAsJsonObject());
                return status("Attendance recorded");
            case "observations":
                observations.add(JsonParser.parseString(body).getAsJsonObject());
                return status("Observation recorded");
            case "posts":
                return data(posts);
            case "contents":
                return data(contents);
            case "edit-teachers":
                return edit(teachers, form);
            case "edit-moderators":
                return edit(moderators, form);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static JsonObject addUser(List<JsonObject> users, int id, String name, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("password", password);
        users.add(user);
        return user;
    }

    private static JsonObject find(List<JsonObject> users, int id) {
        for (JsonObject user : users) {
            if (user.get("id").getAsInt() == id) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** 200 with the user under the given key when the e-mail and password match, else 401. */
    private static MockResponse login(List<JsonObject> users, String key, Map<String, String> form) {
        for (JsonObject user : users) {
            if (user.get("email").getAsString().equals(form.get("email"))
                    && user.get("password").getAsString().equals(form.get("password"))) {
                JsonObject response = new JsonObject();
                response.add(key, withoutPassword(user));
                return json(response);
            }
        }
        return new MockResponse().setResponseCode(401).setBody("{\"message\":\"Invalid credentials\"}");
    }

    private MockResponse questions(String courseId, String user) {
        JsonArray list = new JsonArray();
        for (JsonObject question : questionsByCourse.getOrDefault(courseId, new ArrayList<>())) {
            JsonObject copy = question.deepCopy();
            copy.addProperty("is_answered", answered.contains(user + ":" + question.get("id").getAsString()) ? "yes" : "no");
            list.add(copy);
        }
        return json(list);
    }

    private MockResponse answer(String user, Map<String, String> form) {
        answers.add(form);
        answered.add(user + ":" + form.get("question_id"));
        return status("Answer recorded");
    }

    /** Changes the stored user to the submitted profile and returns it; 404 for an unknown id. */
    private static MockResponse edit(List<JsonObject> users, Map<String, String> form) {
        JsonObject user = find(users, Integer.parseInt(form.get("id")));
        if (user == null) {
            return new MockResponse().setResponseCode(404);
        }
        user.addProperty("name", form.get("first_name") + " " + form.get("last_name"));
        user.addProperty("email", form.get("mail"));
        for (String field : new String[]{"mobile_number", "wat_number", "dob", "education", "profession", "gender"}) {
            user.addProperty(field, form.get(field));
        }
        if (!form.get("password").isEmpty()) {
            user.addProperty("password", form.get("password"));
        }
        JsonObject response = new JsonObject();
        response.add("user", withoutPassword(user));
        return json(response);
    }

    private static MockResponse data(List<JsonObject> items) {
        JsonObject response = new JsonObject();
        response.add("data", GSON.toJsonTree(items));
        return json(response);
    }

    private static MockResponse status(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("message", message);
        return json(response);
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(body));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        try {
            for (String pair : body.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }
}
