/*
 * Gson target for one voter desk entry: a name and image to show, and the url, kept as the raw
 * String from the key "url" with no parsing or checking here.
 */
package com.solvatro.mediaadvisor.Model.PoliticalCampaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One voter desk link of the Voter desk tab.
 */
public class VoterDesk {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
