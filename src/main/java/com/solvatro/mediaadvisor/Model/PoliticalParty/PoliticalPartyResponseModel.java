/*
 * Holds a Gson-decoded JSON envelope: the "status" string, a shared ResponseModel block and a
 * PoliticalpartyData payload. Each field's @SerializedName gives its JSON key, and the getters and
 * setters read and write the fields unchanged.
 */
package com.solvatro.mediaadvisor.Model.PoliticalParty;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoliticalPartyResponseModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    /**
     * Stays null when the JSON has no "data" key or sends null, so callers check it before reading
     * the payload.
     */
    @SerializedName("data")
    @Expose
    private PoliticalpartyData data;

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

    public PoliticalpartyData getData() {
        return data;
    }

    public void setData(PoliticalpartyData data) {
        this.data = data;
    }
}
