/*
 * Gson target for one institutional election: a boxed id plus name and image text. Each is filled
 * from the JSON key of the same name and left null when that key is missing.
 */
package com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One institutional election of the Institutional election tab.
 */
public class InstitutionalElection {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
