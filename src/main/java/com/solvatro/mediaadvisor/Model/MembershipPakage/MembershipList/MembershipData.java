/*
 * Groups the membership "data" block: a list of MembershipListData from "packages_list" and one
 * MembershipPayment from "payment".
 */
package com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipData {

    /**
     * This list is null, not empty, when the reply has no "packages_list" key, so loops over
     * getPackagesList() must check for null first.
     */
    @SerializedName("packages_list")
    @Expose
    private List<MembershipListData> packagesList = null;
    @SerializedName("payment")
    @Expose
    private MembershipPayment payment;

    public List<MembershipListData> getPackagesList() {
        return packagesList;
    }

    public void setPackagesList(List<MembershipListData> packagesList) {
        this.packagesList = packagesList;
    }

    public MembershipPayment getPayment() {
        return payment;
    }

    public void setPayment(MembershipPayment payment) {
        this.payment = payment;
    }
}
