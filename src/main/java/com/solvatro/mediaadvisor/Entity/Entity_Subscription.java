package com.solvatro.mediaadvisor.Entity;

/**
 * One subscription row; productImage is a drawable resource id.
 */
public class Entity_Subscription {

    int productImage;

    public int getProductImage() {
        return productImage;
    }
}
