package com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One membership package. Serializable: it travels as the package_details extra. getId has the
 * same boxed type as MembershipPayment.getPackageId, which it is compared with.
 */
public class MembershipListData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("limit")
    @Expose
    private String limit;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getLimit() {
        return limit;
    }
}
