/*
 * Wraps the "cart_list" array of a cart reply. Gson fills cartList, which stays null if the key is
 * absent.
 */
package com.solvatro.mediaadvisor.Model.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartListData {

    @SerializedName("cart_list")
    @Expose
    private List<CartListProduct> cartList = null;

    public List<CartListProduct> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListProduct> cartList) {
        this.cartList = cartList;
    }

}
