/*
 * Gson target for the whole banner reply: "status" and "response" describe the outcome, and "data"
 * carries the banner entries.
 */
package com.solvatro.mediaadvisor.Fragment.Home.BannerListModel;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the banner list reply; data is the list of banners.
 */
public class BannerResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    /**
     * A missing or null "data" key leaves this null rather than an empty list, so check it before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<BannerListData> data;

    public String getStatus() {
        return status;
    }

    public ResponseModel getResponse() {
        return response;
    }

    public List<BannerListData> getData() {
        return data;
    }
}
