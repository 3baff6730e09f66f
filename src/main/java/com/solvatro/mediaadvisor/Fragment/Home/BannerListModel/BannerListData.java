/*
 * Gson target for one banner entry: the JSON keys "id" and "image" fill the two private fields,
 * which have getters only.
 */
package com.solvatro.mediaadvisor.Fragment.Home.BannerListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home slider.
 */
public class BannerListData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
