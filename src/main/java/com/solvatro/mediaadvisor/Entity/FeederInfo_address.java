package com.solvatro.mediaadvisor.Entity;

/**
 * One payment address row of Adapter_address.
 */
public class FeederInfo_address {

    String id;
    String textname;
    String textaddress;
    String textlandmark;
    String landMark1;
    String textpincode;
    String emailId;
    String state;
    String city;
    String country;

    public String getId() {
        return id;
    }

    public String getTextname() {
        return textname;
    }

    public String getTextaddress() {
        return textaddress;
    }

    public String getTextlandmark() {
        return textlandmark;
    }

    public String getLandMark1() {
        return landMark1;
    }

    public String getTextpincode() {
        return textpincode;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
