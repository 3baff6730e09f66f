package com.solvatro.mediaadvisor.Fragment.Home.CategoryList;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the home category reply; data holds the categories and the latest news.
 */
public class CategoryListResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private CategoryData data;

    public String getStatus() {
        return status;
    }

    public ResponseModel getResponse() {
        return response;
    }

    public CategoryData getData() {
        return data;
    }
}
