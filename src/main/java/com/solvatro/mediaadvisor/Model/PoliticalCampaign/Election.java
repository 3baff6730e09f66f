/*
 * Gson target for one election, read through getters only. name, description and image are text as
 * sent. id is boxed, so a missing "id" yields null, and unboxing it into an int throws
 * NullPointerException.
 */
package com.solvatro.mediaadvisor.Model.PoliticalCampaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One election of the Elections tab.
 */
public class Election {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
