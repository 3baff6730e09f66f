package com.solvatro.mediaadvisor.Entity;

/**
 * One cart row of AdapterOrder.
 */
public class Entity_Cart {

    String id;
    String title;
    String price;
    String measure;
    String image;
    String cart_quantity;
    Integer availablestock;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getMeasure() {
        return measure;
    }

    public String getImage() {
        return image;
    }

    public String getCart_quantity() {
        return cart_quantity;
    }

    public void setCart_quantity(String cart_quantity) {
        this.cart_quantity = cart_quantity;
    }

    public Integer getAvailablestock() {
        return availablestock;
    }
}
