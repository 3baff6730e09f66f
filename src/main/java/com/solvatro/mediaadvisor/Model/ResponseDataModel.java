/*
 * Uses the same status, response and data envelope as the cart reply, but parses data as a profile
 * object. It has no pagination field, so Gson ignores a "pagination" key in the JSON by default.
 */
package com.solvatro.mediaadvisor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDataModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private GetProfileDataModel data;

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

    public GetProfileDataModel getData() {
        return data;
    }

    public void setData(GetProfileDataModel data) {
        this.data = data;
    }
}
