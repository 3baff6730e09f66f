/*
 * Gson target for one party entry. name, image and url are each read from the JSON key of the same
 * name and returned unchanged; an absent key makes its getter return null.
 */
package com.solvatro.mediaadvisor.Model.PoliticalParty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One political party with its web site.
 */
public class PoliticalParty {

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
