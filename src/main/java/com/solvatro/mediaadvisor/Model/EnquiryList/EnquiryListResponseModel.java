/*
 * Holds the parsed reply of the enquiry-list call. Gson fills status, the shared ResponseModel, a
 * list of EnquiryListData and a loosely typed pagination list from the JSON keys named in each
 * @SerializedName. Callers read these back through the getters.
 */
package com.solvatro.mediaadvisor.Model.EnquiryList;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnquiryListResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
    @SerializedName("data")
    @Expose
    private List<EnquiryListData> data = null;
    /**
     * Each pagination element keeps Gson's generic form. A JSON number such as 3 arrives as the
     * Double 3.0, and a JSON object arrives as a map. The list stays null when the reply has no
     * "pagination" key.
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

    public ResponseModel getResponse() {
        return response;
    }

    public void setResponse(ResponseModel response) {
        this.response = response;
    }

    public List<EnquiryListData> getData() {
        return data;
    }

    public void setData(List<EnquiryListData> data) {
        this.data = data;
    }

    public List<Object> getPagination() {
        return pagination;
    }

    public void setPagination(List<Object> pagination) {
        this.pagination = pagination;
    }

}
