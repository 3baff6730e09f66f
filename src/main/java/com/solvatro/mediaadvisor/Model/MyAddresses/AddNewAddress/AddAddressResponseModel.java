package com.solvatro.mediaadvisor.Model.MyAddresses.AddNewAddress;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the add/edit address reply; only status and response are read.
 */
public class AddAddressResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;

    public String getStatus() {
        return status;
    }

    public ResponseModel getResponse() {
        return response;
    }
}
