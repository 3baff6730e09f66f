/*
 * Gson target for one news entry. Its name, image and link are each read from the JSON key of the
 * same name and returned unchanged by a getter; a key missing from the reply leaves its field
 * null.
 */
package com.solvatro.mediaadvisor.Fragment.Home.CategoryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One latest news item of the home list.
 */
public class LatestNewsListData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("link")
    @Expose
    private String link;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
