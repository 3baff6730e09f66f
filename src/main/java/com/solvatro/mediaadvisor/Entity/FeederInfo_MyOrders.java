/*
 * Plain data holder, filled through its setters and read through its getters. Every value is kept
 * as a String, the price and the date included, so a sum of prices or a comparison of dates has to
 * parse the text first.
 */
package com.solvatro.mediaadvisor.Entity;

/**
 * One order of My orders. orderid holds the order number shown to the user, orderID the server id
 * used to cancel and reorder.
 */
public class FeederInfo_MyOrders {

    String deliverystatus;
    String orderstatusid;
    String orderdate;
    /**
     * Java names are case-sensitive, so orderid and orderID are two separate fields. getOrderid
     * and getOrderID return different values, and setting one leaves the other unchanged.
     */
    String orderid;
    String orderID;
    String totalprice;
    String paymentmode;

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public void setDeliverystatus(String deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public void setOrderstatusid(String orderstatusid) {
        this.orderstatusid = orderstatusid;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }
}
