/*
 * Gson target for the package reply: "status" and "response" carry the outcome, and "data" is
 * parsed into a BookPackageData object. The reply's "data" must therefore be a JSON object or
 * null, not an array.
 */
package com.solvatro.mediaadvisor.Retrofit.BookPackage;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the category packages reply.
 */
public class BookPackage {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private BookPackageData data;

    public String getStatus() {
        return status;
    }

    public ResponseModel getResponse() {
        return response;
    }

    public BookPackageData getData() {
        return data;
    }
}
