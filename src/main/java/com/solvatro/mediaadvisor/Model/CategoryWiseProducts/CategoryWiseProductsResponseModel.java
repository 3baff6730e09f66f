/*
 * Maps a category listing reply: "status" text, a "response" block into ResponseDataModel, "data"
 * as a list of CategoryWiseProductData, and "pagination" left as untyped values.
 */
package com.solvatro.mediaadvisor.Model.CategoryWiseProducts;

import com.solvatro.mediaadvisor.Model.ResponseDataModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryWiseProductsResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseDataModel response;
    @SerializedName("data")
    @Expose
    private List<CategoryWiseProductData> data = null;
    /**
     * Elements are plain Object, so Gson builds maps, lists, strings or Doubles from the JSON; a
     * "pagination" value sent as an object rather than an array makes the parse fail.
     */
    @SerializedName("pagination")
    @Expose
    private List<Object> pagination = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResponseDataModel getResponse() {
        return response;
    }

    public void setResponse(ResponseDataModel response) {
        this.response = response;
    }

    public List<CategoryWiseProductData> getData() {
        return data;
    }

    public void setData(List<CategoryWiseProductData> data) {
        this.data = data;
    }

    public List<Object> getPagination() {
        return pagination;
    }

    public void setPagination(List<Object> pagination) {
        this.pagination = pagination;
    }

}
