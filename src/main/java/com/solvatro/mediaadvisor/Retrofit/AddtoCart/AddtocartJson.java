/*
 * Gson target for the cart store reply, with status and response read through getters. A missing
 * "response" leaves getResponse() null, so reading its type then throws NullPointerException.
 */
package com.solvatro.mediaadvisor.Retrofit.AddtoCart;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the rest/cart/store reply; response.type tells save_success from delete_success.
 */
public class AddtocartJson {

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
