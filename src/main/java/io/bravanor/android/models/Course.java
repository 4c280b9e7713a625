/*
 * A course filled by Gson from the server reply and passed between screens as a Parcelable extra,
 * such as "Course_Details". Its fields are private and have getters only, so they are set either
 * by Gson or by the Parcel constructor.
 */
package io.bravanor.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Course implements Parcelable {
    /**
     * Android uses this to rebuild a Course from a Parcel when the extra is read back.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    private long id;
    private String name;
    private String image;
    /** "0" or "1". */
    private String attendance;
    /**
     * The JSON key spelling differs from the field name, so the mapping must stay as written for
     * the flag to be filled.
     */
    @SerializedName("attandence_done")
    private boolean attandenceDone;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means adding it
     * at the same place in both methods.
     */
    protected Course(Parcel in) {
        id = in.readLong();
        name = in.readString();
        image = in.readString();
        attendance = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        attandenceDone = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(attendance);
        dest.writeByte((byte) (attandenceDone ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAttendance() {
        return attendance;
    }

    public boolean getAttandenceDone() {
        return attandenceDone;
    }
}
