/*
 * Gson target for one address, with getters only. Every value except the boxed id is a String,
 * pincode included. An instance passed through an intent extra arrives in the receiving activity
 * as a deserialized copy, so changes made there do not reach this object.
 */
package com.solvatro.mediaadvisor.Model.MyAddresses.AddressList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One saved address. Serializable: it travels as the edit_address and payment_address extras.
 */
public class AddressListData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("address_type")
    @Expose
    private String addressType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("alternate_phone")
    @Expose
    private String alternatePhone;
    @SerializedName("house_no")
    @Expose
    private String houseNo;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public Integer getId() {
        return id;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getLocality() {
        return locality;
    }

    /**
     * Each getter returns null for a key the reply left out; for example, an address sent without
     * "landmark" gives getLandmark() == null.
     */
    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    /**
     * The getter is spelled getpincode with a lowercase p. Gson reads the field, not the getter,
     * so this name matters only to callers.
     */
    public String getpincode() {
        return pincode;
    }
}
