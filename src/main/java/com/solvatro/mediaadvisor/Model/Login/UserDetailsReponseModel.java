/*
 * Models the user-details reply: Gson maps "status", "response" and "data" onto these fields,
 * parsing data into a UserDetailsModel. A key missing from the JSON leaves its field null, so
 * callers check getData() before reading from it.
 */
package com.solvatro.mediaadvisor.Model.Login;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsReponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private UserDetailsModel data;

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

    public UserDetailsModel getData() {
        return data;
    }

    public void setData(UserDetailsModel data) {
        this.data = data;
    }

}
