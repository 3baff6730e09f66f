/*
 * Filled through its setters and read through its getters. Every field is a String, the ids
 * included, so a numeric id must be passed as text, for example "42".
 */
package com.solvatro.mediaadvisor.Model;

/**
 * One product card of the category-wise grid, filled by hand from the products_list JSON.
 */
public class NewCategoryListModel {

    private String name;
    /**
     * productId and category_id are plain Strings, so compare two ids with equals, since ==
     * compares references.
     */
    private String productId;
    private String category_id;
    private String description;
    private String image_url;
    private String sku;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(String type) {
        this.type = type;
    }
}
