/*
 * Gson target with getters only. packageId is null when the reply has no "package_id", and
 * purchase_datetime stays the raw text the server sends, unparsed.
 */
package com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The package the user has bought, if any.
 */
public class MembershipPayment {

    @SerializedName("package_id")
    @Expose
    private Integer packageId;
    @SerializedName("purchase_datetime")
    @Expose
    private String purchase_datetime;

    public Integer getPackageId() {
        return packageId;
    }

    public String getPurchase_datetime() {
        return purchase_datetime;
    }
}
