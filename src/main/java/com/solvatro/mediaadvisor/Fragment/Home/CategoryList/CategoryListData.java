/*
 * Gson target for one category, read through getters only. All four fields are Strings, the id
 * included; Gson's string handling accepts a JSON number, so an id sent as 5 is read as "5".
 */
package com.solvatro.mediaadvisor.Fragment.Home.CategoryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category of the home grid.
 */
public class CategoryListData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("description")
    @Expose
    private String description;

    public String getId() {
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
