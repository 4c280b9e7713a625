/*
 * A plain request body: 54 answer fields plus userId and type, each set through its own setter and
 * never read back here. Gson keeps field names as JSON keys by default, so each key is the field
 * name as written; only userId is renamed to user_id. Gson leaves null fields out by default, so
 * an answer that was never set is not sent at all, rather than sent as null.
 */
package io.bravanor.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * The observation form's answers, sent as the JSON body of the observations request.
 */
public class ObsRequest {
    /**
     * The s2 group runs from s2q1 to s2q13, thirteen fields.
     */
    private String s2q1;
    private String s2q2;
    private String s2q3;
    private String s2q4;
    private String s2q5;
    private String s2q6;
    private String s2q7;
    private String s2q8;
    private String s2q9;
    private String s2q10;
    private String s2q11;
    private String s2q12;
    private String s2q13;
    /**
     * The s3 group runs from s3q1 to s3q4.
     */
    private String s3q1;
    private String s3q2;
    private String s3q3;
    private String s3q4;
    /**
     * The s4 group runs from s4q1 to s4q11.
     */
    private String s4q1;
    private String s4q2;
    private String s4q3;
    private String s4q4;
    private String s4q5;
    private String s4q6;
    private String s4q7;
    private String s4q8;
    private String s4q9;
    private String s4q10;
    private String s4q11;
    /**
     * The s5 group runs from s5q1 to s5q3.
     */
    private String s5q1;
    private String s5q2;
    private String s5q3;
    /**
     * The s6 group runs from s6q1 to s6q23, the largest group.
     */
    private String s6q1;
    private String s6q2;
    private String s6q3;
    private String s6q4;
    private String s6q5;
    private String s6q6;
    private String s6q7;
    private String s6q8;
    private String s6q9;
    private String s6q10;
    private String s6q11;
    private String s6q12;
    private String s6q13;
    private String s6q14;
    private String s6q15;
    private String s6q16;
    private String s6q17;
    private String s6q18;
    private String s6q19;
    private String s6q20;
    private String s6q21;
    private String s6q22;
    private String s6q23;
    /**
     * Held as a String, so it goes out quoted: an id of 42 is sent as "42".
     */
    @SerializedName("user_id")
    private String userId;
    /** T for a teacher, M for a moderator. */
    private String type;

    /**
     * Each answer setter stores its value as given, with no check, so an empty string is sent as
     * an empty answer while a value never set is left out.
     */
    public void setS2q1(String s2q1) {
        this.s2q1 = s2q1;
    }

    public void setS2q2(String s2q2) {
        this.s2q2 = s2q2;
    }

    public void setS2q3(String s2q3) {
        this.s2q3 = s2q3;
    }

    public void setS2q4(String s2q4) {
        this.s2q4 = s2q4;
    }

    public void setS2q5(String s2q5) {
        this.s2q5 = s2q5;
    }

    public void setS2q6(String s2q6) {
        this.s2q6 = s2q6;
    }

    public void setS2q7(String s2q7) {
        this.s2q7 = s2q7;
    }

    public void setS2q8(String s2q8) {
        this.s2q8 = s2q8;
    }

    public void setS2q9(String s2q9) {
        this.s2q9 = s2q9;
    }

    public void setS2q10(String s2q10) {
        this.s2q10 = s2q10;
    }

    public void setS2q11(String s2q11) {
        this.s2q11 = s2q11;
    }

    public void setS2q12(String s2q12) {
        this.s2q12 = s2q12;
    }

    public void setS2q13(String s2q13) {
        this.s2q13 = s2q13;
    }

    public void setS3q1(String s3q1) {
        this.s3q1 = s3q1;
    }

    public void setS3q2(String s3q2) {
        this.s3q2 = s3q2;
    }

    public void setS3q3(String s3q3) {
        this.s3q3 = s3q3;
    }

    public void setS3q4(String s3q4) {
        this.s3q4 = s3q4;
    }

    public void setS4q1(String s4q1) {
        this.s4q1 = s4q1;
    }

    public void setS4q2(String s4q2) {
        this.s4q2 = s4q2;
    }

    public void setS4q3(String s4q3) {
        this.s4q3 = s4q3;
    }

    public void setS4q4(String s4q4) {
        this.s4q4 = s4q4;
    }

    public void setS4q5(String s4q5) {
        this.s4q5 = s4q5;
    }

    public void setS4q6(String s4q6) {
        this.s4q6 = s4q6;
    }

    public void setS4q7(String s4q7) {
        this.s4q7 = s4q7;
    }

    public void setS4q8(String s4q8) {
        this.s4q8 = s4q8;
    }

    public void setS4q9(String s4q9) {
        this.s4q9 = s4q9;
    }

    public void setS4q10(String s4q10) {
        this.s4q10 = s4q10;
    }

    public void setS4q11(String s4q11) {
        this.s4q11 = s4q11;
    }

    public void setS5q1(String s5q1) {
        this.s5q1 = s5q1;
    }

    public void setS5q2(String s5q2) {
        this.s5q2 = s5q2;
    }

    public void setS5q3(String s5q3) {
        this.s5q3 = s5q3;
    }

    /**
     * The s6 setters follow the same pattern as the other groups, one per field from s6q1 to
     * s6q23.
     */
    public void setS6q1(String s6q1) {
        this.s6q1 = s6q1;
    }

    public void setS6q2(String s6q2) {
        this.s6q2 = s6q2;
    }

    public void setS6q3(String s6q3) {
        this.s6q3 = s6q3;
    }

    public void setS6q4(String s6q4) {
        this.s6q4 = s6q4;
    }

    public void setS6q5(String s6q5) {
        this.s6q5 = s6q5;
    }

    public void setS6q6(String s6q6) {
        this.s6q6 = s6q6;
    }

    public void setS6q7(String s6q7) {
        this.s6q7 = s6q7;
    }

    public void setS6q8(String s6q8) {
        this.s6q8 = s6q8;
    }

    public void setS6q9(String s6q9) {
        this.s6q9 = s6q9;
    }

    public void setS6q10(String s6q10) {
        this.s6q10 = s6q10;
    }

    public void setS6q11(String s6q11) {
        this.s6q11 = s6q11;
    }

    public void setS6q12(String s6q12) {
        this.s6q12 = s6q12;
    }

    public void setS6q13(String s6q13) {
        this.s6q13 = s6q13;
    }

    public void setS6q14(String s6q14) {
        this.s6q14 = s6q14;
    }

    public void setS6q15(String s6q15) {
        this.s6q15 = s6q15;
    }

    public void setS6q16(String s6q16) {
        this.s6q16 = s6q16;
    }

    public void setS6q17(String s6q17) {
        this.s6q17 = s6q17;
    }

    public void setS6q18(String s6q18) {
        this.s6q18 = s6q18;
    }

    public void setS6q19(String s6q19) {
        this.s6q19 = s6q19;
    }

    public void setS6q20(String s6q20) {
        this.s6q20 = s6q20;
    }

    public void setS6q21(String s6q21) {
        this.s6q21 = s6q21;
    }

    public void setS6q22(String s6q22) {
        this.s6q22 = s6q22;
    }

    public void setS6q23(String s6q23) {
        this.s6q23 = s6q23;
    }

    /**
     * SharedPrefManager keeps the id as an int, so it must be converted first, for example with
     * String.valueOf(42), which gives "42".
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The setter does not check the value against the letters listed on the field.
     */
    public void setType(String type) {
        this.type = type;
    }
}
