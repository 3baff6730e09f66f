package com.solvatro.mediaadvisor.Model.MembershipPakage.RsaList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The order the server opened for a package payment. Serializable: it travels as the
 * payment_rsaDetails extra.
 */
public class RsaListData implements Serializable {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }
}
