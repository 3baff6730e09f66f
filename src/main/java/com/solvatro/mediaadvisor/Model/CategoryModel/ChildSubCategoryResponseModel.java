/*
 * Maps the top-level JSON of a child list reply: "status" as text, "data" into CategoryChildData
 * whose "child_list" holds CategorySubList items, and "response" into ResponseModel. Each field
 * stays null if its key is missing, so callers check it before reaching into the data.
 */
package com.solvatro.mediaadvisor.Model.CategoryModel;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildSubCategoryResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private CategoryChildData categoryChildData;
    @SerializedName("response")
    @Expose
    private ResponseModel responseModel;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CategoryChildData getCategoryChildData() {
        return categoryChildData;
    }

    public void setCategoryChildData(CategoryChildData categoryChildData) {
        this.categoryChildData = categoryChildData;
    }

    public ResponseModel getResponseModel() {
        return responseModel;
    }

    public void setResponseModel(ResponseModel responseModel) {
        this.responseModel = responseModel;
    }

}
