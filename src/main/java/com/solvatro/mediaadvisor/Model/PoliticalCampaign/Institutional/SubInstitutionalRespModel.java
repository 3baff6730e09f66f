/*
 * Models the reply for sub-institutional entries: Gson maps "status", "response" and "data" onto
 * these fields, parsing data into a ChildListData. Each field stays null if its key is missing, so
 * callers test getData() before using it.
 */
package com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubInstitutionalRespModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private ChildListData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResponseModel getResponse() {
        return response;
    }

    public void setResponse(ResponseModel response) {
        this.response = response;
    }

    public ChildListData getData() {
        return data;
    }

    public void setData(ChildListData data) {
        this.data = data;
    }

}
