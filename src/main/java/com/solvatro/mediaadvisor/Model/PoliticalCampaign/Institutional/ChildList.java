package com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of "child_list" as the institutional list shows it.
 */
public class ChildList {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
