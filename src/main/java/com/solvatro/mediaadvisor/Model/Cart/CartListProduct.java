/*
 * Gson target for one cart entry, with getters only. id is a boxed Integer, so an entry without
 * "id" gives null, and unboxing getId() into an int then throws NullPointerException.
 */
package com.solvatro.mediaadvisor.Model.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of "cart_list".
 */
public class CartListProduct {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public String getImage() {
        return image;
    }
}
