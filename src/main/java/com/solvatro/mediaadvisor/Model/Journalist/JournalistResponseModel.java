/*
 * Models the journalist-profile reply: Gson maps "status", "response" and "data" onto these
 * fields. Reading the profile means calling getData() and then getJournalist(), and either step
 * can return null if its key was absent.
 */
package com.solvatro.mediaadvisor.Model.Journalist;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JournalistResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private JournalistData data;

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

    public JournalistData getData() {
        return data;
    }

    public void setData(JournalistData data) {
        this.data = data;
    }

}
