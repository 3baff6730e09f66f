/*
 * Plain holder for one ordered item, with setters and getters. Every value is a String, quantity
 * and price included, so a line total such as price "120" times quantity "2" needs both parsed to
 * numbers before multiplying.
 */
package com.solvatro.mediaadvisor.Entity;

/**
 * One item of an order's details.
 */
public class FeederInfo_MyOrdersDetails {

    String id;
    String productid;
    String title;
    String price;
    String cart_quantity;
    String image;
    String measure;

    public void setId(String id) {
        this.id = id;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the quantity as the String it was set with; it is null if setCart_quantity was never
     * called.
     */
    public String getCart_quantity() {
        return cart_quantity;
    }

    public void setCart_quantity(String cart_quantity) {
        this.cart_quantity = cart_quantity;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }
}
