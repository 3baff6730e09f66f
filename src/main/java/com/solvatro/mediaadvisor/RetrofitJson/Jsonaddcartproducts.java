package com.solvatro.mediaadvisor.RetrofitJson;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the suggested cart item store call. Nothing calls that endpoint or reads this model.
 */
public class Jsonaddcartproducts {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
}
