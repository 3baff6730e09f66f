/*
 * Maps a reply whose "data" object carries a "sub_categories" list: Gson fills status,
 * SubCategoryData and ResponseModel from their keys. It mirrors ChildSubCategoryResponseModel
 * except for that inner key, so each reply shape is read through its own class here.
 */
package com.solvatro.mediaadvisor.Model.CategoryModel;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryResponseModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private SubCategoryData subCategoryData;

    @SerializedName("response")
    @Expose
    private ResponseModel responseModel;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SubCategoryData getSubCategoryData() {
        return subCategoryData;
    }

    public void setSubCategoryData(SubCategoryData subCategoryData) {
        this.subCategoryData = subCategoryData;
    }

    public ResponseModel getResponseModel() {
        return responseModel;
    }

    public void setResponseModel(ResponseModel responseModel) {
        this.responseModel = responseModel;
    }

}
