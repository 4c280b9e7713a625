package io.bravanor.android.models;

public class AllTeachers {
    private Integer id;
    private String name;
    private String schcd;

    /**
     * An Integer, so that removing it from a list of ids removes the id and not an index.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchcd() {
        return schcd;
    }
}
