/*
 * Mutable holder for one size option of a product, with a getter and a setter for each of its six
 * String fields. price is text, so arithmetic or sorting by price needs parsing; as strings, "100"
 * sorts before "20".
 */
package com.solvatro.mediaadvisor.Entity;

/**
 * One size of a product, as the product details spinner lists them.
 */
public class Pojo_sizes {

    String id;
    String productid;
    String name;
    String price;
    /**
     * size and name are independent fields; the class does not derive one from the other.
     */
    String size;
    String productname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }
}
