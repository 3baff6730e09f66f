/*
 * Mutable holder for one address, filled field by field through setters and read through matching
 * getters. All ten fields are Strings, the pincode included, and nothing here checks a value; a
 * field whose setter is never called stays null.
 */
package com.solvatro.mediaadvisor.Entity;

/**
 * One payment address row of Adapter_address.
 */
public class FeederInfo_address {

    String id;
    String textname;
    String textaddress;
    /**
     * textlandmark and landMark1 are separate fields with their own accessors, so setting one does
     * not change the other.
     */
    String textlandmark;
    String landMark1;
    /**
     * Held as text, so a pincode such as "0123" keeps its leading zero, which parsing it to an int
     * would drop.
     */
    String textpincode;
    String emailId;
    String state;
    String city;
    String country;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextname() {
        return textname;
    }

    public void setTextname(String textname) {
        this.textname = textname;
    }

    public String getTextaddress() {
        return textaddress;
    }

    public void setTextaddress(String textaddress) {
        this.textaddress = textaddress;
    }

    public String getTextlandmark() {
        return textlandmark;
    }

    public void setTextlandmark(String textlandmark) {
        this.textlandmark = textlandmark;
    }

    public String getLandMark1() {
        return landMark1;
    }

    public void setLandMark1(String landMark1) {
        this.landMark1 = landMark1;
    }

    public String getTextpincode() {
        return textpincode;
    }

    public void setTextpincode(String textpincode) {
        this.textpincode = textpincode;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
