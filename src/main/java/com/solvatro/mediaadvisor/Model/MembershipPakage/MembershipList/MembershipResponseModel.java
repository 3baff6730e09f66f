/*
 * Models the membership-list reply: Gson fills status, the shared ResponseModel and a
 * MembershipData. Callers reach the packages and the payment through getData().getPackagesList()
 * and getData().getPayment(), but only after checking that data is not null, since a missing key
 * leaves it null.
 */
package com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private MembershipData data;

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

    public MembershipData getData() {
        return data;
    }

    public void setData(MembershipData data) {
        this.data = data;
    }
}
