package com.solvatro.mediaadvisor.Entity;

/**
 * One address row of AddressListAdapter.
 */
public class EntityAddressList {

    String locality;
    String address_type;

    public String getLocality() {
        return locality;
    }

    public String getAddress_type() {
        return address_type;
    }
}
