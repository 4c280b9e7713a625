/*
 * Holds one course question as Gson fills it from JSON, with snake_case keys mapped through
 * @SerializedName, and carries it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the same eleven fields in one fixed order. Reading gives back the
 * object only while both keep that order, so any new field must be added at the same place in
 * both.
 */
package io.bravanor.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One course question, with whether the signed-in user has answered it.
 */
public class QuestionsResponse implements Parcelable {
    /**
     * Android looks this static field up by name to rebuild instances. createFromParcel reads
     * through the protected constructor, and newArray lets typed array reads size their result.
     */
    public static final Creator<QuestionsResponse> CREATOR = new Creator<QuestionsResponse>() {
        @Override
        public QuestionsResponse createFromParcel(Parcel in) {
            return new QuestionsResponse(in);
        }

        @Override
        public QuestionsResponse[] newArray(int size) {
            return new QuestionsResponse[size];
        }
    };

    private long id;
    private String question;
    @SerializedName("option_a")
    private String optionA;
    @SerializedName("option_b")
    private String optionB;
    @SerializedName("option_c")
    private String optionC;
    @SerializedName("option_d")
    private String optionD;
    /** image, audio, video, or anything else for text. */
    private String type;
    /** The URL of the image, audio or video. */
    private String content;
    /** "yes" or "no". */
    @SerializedName("is_answered")
    private String isAnswered;
    /**
     * Kept as the raw int from the JSON; this class never turns it into a boolean.
     */
    @SerializedName("can_discuss")
    private int canDiscuss;
    @SerializedName("discuss_url")
    private String discussUrl;

    /**
     * Reads in exactly the order writeToParcel writes: the long id, eight strings from question to
     * isAnswered, the int canDiscuss, then discussUrl. A shifted read would put one field's bytes
     * into another.
     */
    protected QuestionsResponse(Parcel in) {
        id = in.readLong();
        question = in.readString();
        optionA = in.readString();
        optionB = in.readString();
        optionC = in.readString();
        optionD = in.readString();
        type = in.readString();
        content = in.readString();
        isAnswered = in.readString();
        canDiscuss = in.readInt();
        discussUrl = in.readString();
    }

    /**
     * flags are not used. Null strings survive the round trip, since Parcel.writeString and
     * readString carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(question);
        dest.writeString(optionA);
        dest.writeString(optionB);
        dest.writeString(optionC);
        dest.writeString(optionD);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(isAnswered);
        dest.writeInt(canDiscuss);
        dest.writeString(discussUrl);
    }

    /**
     * 0 means that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getIsAnswered() {
        return isAnswered;
    }

    public int getCanDiscuss() {
        return canDiscuss;
    }

    public String getDiscussUrl() {
        return discussUrl;
    }
}
