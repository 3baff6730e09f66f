/*
 * Carries one journalist's profile as Gson reads it from JSON, with one field per key and plain
 * getters and setters that do no checks. The numeric ids and the pincode are boxed Integers, so a
 * key missing from the reply leaves them null. Callers that unbox them must test for null first.
 */
package com.solvatro.mediaadvisor.Model.Journalist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JournalistDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("current_media_organization")
    @Expose
    private String currentMediaOrganization;
    @SerializedName("present_designation")
    @Expose
    private String presentDesignation;
    @SerializedName("organization_address")
    @Expose
    private String organizationAddress;
    /**
     * As an Integer, this field keeps no leading zero, so a value of 012345 reads back as 12345.
     */
    @SerializedName("pincode")
    @Expose
    private Integer pincode;
    @SerializedName("correspondence_address")
    @Expose
    private String correspondenceAddress;
    /**
     * These three ids are typed Object, so Gson stores whatever JSON type arrives. A number such
     * as 7 becomes the Double 7.0, text becomes a String and null stays null. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("teaser_id")
    @Expose
    private Object teaserId;
    @SerializedName("maapit_id")
    @Expose
    private Object maapitId;
    @SerializedName("mshare_id")
    @Expose
    private Object mshareId;
    /**
     * This field is separate from status below. Neither has a fixed set of values enforced here.
     */
    @SerializedName("account_status")
    @Expose
    private String accountStatus;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCurrentMediaOrganization() {
        return currentMediaOrganization;
    }

    public void setCurrentMediaOrganization(String currentMediaOrganization) {
        this.currentMediaOrganization = currentMediaOrganization;
    }

    public String getPresentDesignation() {
        return presentDesignation;
    }

    public void setPresentDesignation(String presentDesignation) {
        this.presentDesignation = presentDesignation;
    }

    public String getOrganizationAddress() {
        return organizationAddress;
    }

    public void setOrganizationAddress(String organizationAddress) {
        this.organizationAddress = organizationAddress;
    }

    public Integer getPincode() {
        return pincode;
    }

    public void setPincode(Integer pincode) {
        this.pincode = pincode;
    }

    public String getCorrespondenceAddress() {
        return correspondenceAddress;
    }

    public void setCorrespondenceAddress(String correspondenceAddress) {
        this.correspondenceAddress = correspondenceAddress;
    }

    public Object getTeaserId() {
        return teaserId;
    }

    public void setTeaserId(Object teaserId) {
        this.teaserId = teaserId;
    }

    public Object getMaapitId() {
        return maapitId;
    }

    public void setMaapitId(Object maapitId) {
        this.maapitId = maapitId;
    }

    public Object getMshareId() {
        return mshareId;
    }

    public void setMshareId(Object mshareId) {
        this.mshareId = mshareId;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
