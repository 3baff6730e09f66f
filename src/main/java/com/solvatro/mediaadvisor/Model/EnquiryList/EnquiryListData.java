/*
 * Gson target for one enquiry: a numeric id, plus status, date and price kept as the text the
 * server sends.
 */
package com.solvatro.mediaadvisor.Model.EnquiryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One enquiry of the enquiry list.
 */
public class EnquiryListData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Null when the entry has no "id"; String.valueOf(getId()) then gives "null" instead of
     * throwing.
     */
    public Integer getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }
}
