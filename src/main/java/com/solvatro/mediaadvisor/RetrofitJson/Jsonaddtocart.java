/*
 * Gson model of the user_cart replies, filled from the status and response keys and read back
 * unchanged through the two getters.
 */
package com.solvatro.mediaadvisor.RetrofitJson;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the user_cart replies; response.type tells save_success from delete_success.
 */
public class Jsonaddtocart {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;

    public String getStatus() {
        return status;
    }

    /**
     * Null when the reply JSON has no response key, since Gson leaves unmatched fields unset.
     */
    public ResponseModel getResponse() {
        return response;
    }
}
