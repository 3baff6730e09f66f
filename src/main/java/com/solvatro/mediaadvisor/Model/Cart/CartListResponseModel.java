/*
 * Top-level shape of the cart list reply: a status string, a response object, a data object
 * wrapping the cart products, and pagination. Gson maps each JSON key named in the annotations
 * onto the matching field.
 */
package com.solvatro.mediaadvisor.Model.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartListResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private CartListResponse response;
    @SerializedName("data")
    @Expose
    private CartListData data;
    @SerializedName("pagination")
    @Expose
    private List<Object> pagination = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CartListResponse getResponse() {
        return response;
    }

    public void setResponse(CartListResponse response) {
        this.response = response;
    }

    public CartListData getData() {
        return data;
    }

    public void setData(CartListData data) {
        this.data = data;
    }

    public List<Object> getPagination() {
        return pagination;
    }

    public void setPagination(List<Object> pagination) {
        this.pagination = pagination;
    }
}
