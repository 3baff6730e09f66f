/*
 * Holds a Gson-decoded JSON envelope: the "status" string, a shared ResponseModel block and an
 * UploadPicDate payload. Each field is bound to the JSON key in its @SerializedName and is read
 * back through plain getters.
 */
package com.solvatro.mediaadvisor.Model.UploadProfilePic;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadPicResponseModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    /**
     * Null when "data" is missing or null in the JSON, so check it before use.
     */
    @SerializedName("data")
    @Expose
    private UploadPicDate data;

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

    public UploadPicDate getData() {
        return data;
    }

    public void setData(UploadPicDate data) {
        this.data = data;
    }
}
