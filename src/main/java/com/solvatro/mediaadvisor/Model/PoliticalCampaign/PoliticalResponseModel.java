package com.solvatro.mediaadvisor.Model.PoliticalCampaign;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the elections reply; data holds the elections, voter desk and institutional lists.
 */
public class PoliticalResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private PoliticalData data;

    public String getStatus() {
        return status;
    }

    public PoliticalData getData() {
        return data;
    }
}
