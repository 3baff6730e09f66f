/*
 * Gson target for the address list reply: the keys "status", "response" and "data" fill the three
 * fields.
 */
package com.solvatro.mediaadvisor.Model.MyAddresses.AddressList;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the address list reply; data is the list of addresses.
 */
public class AddressListResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private List<AddressListData> data;

    public String getStatus() {
        return status;
    }

    /**
     * Returns the list Gson built, not a copy; it is null, not empty, when the reply omits "data".
     */
    public List<AddressListData> getData() {
        return data;
    }
}
