/*
 * Models the reply that carries RsaListData, using the same status, response and data keys as the
 * other reply models. It implements Serializable, so an instance can be written with Java
 * serialization. That also requires the ResponseModel and RsaListData objects it holds to be
 * Serializable whenever they are non-null.
 */
package com.solvatro.mediaadvisor.Model.MembershipPakage.RsaList;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RsaResponsModel implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private RsaListData data;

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

    public RsaListData getData() {
        return data;
    }

    public void setData(RsaListData data) {
        this.data = data;
    }

}
