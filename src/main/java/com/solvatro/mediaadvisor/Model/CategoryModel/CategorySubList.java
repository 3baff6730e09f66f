/*
 * The same shape serves both kinds of entry: Gson fills id, name, image and description from the
 * keys of the same names.
 */
package com.solvatro.mediaadvisor.Model.CategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sub category ("sub_categories") or child category ("child_list").
 */
public class CategorySubList {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Boxed, so it is null when the entry lacks "id". Compare ids with equals rather than ==,
     * because == on two Integer objects above 127 compares references.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
