package com.solvatro.mediaadvisor.Entity;

/**
 * One enquiry as the enquiry screen's cancel and reorder handlers read it.
 */
public class FeederInfo_EnquiryList {

    String orderID;

    public String getOrderID() {
        return orderID;
    }
}
