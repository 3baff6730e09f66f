/*
 * Describes one item in a category listing as Gson reads it: scalar keys map to typed fields,
 * while "product_flat", "cart" and "images" expand into lists of ProductFlat,
 * CategoryWistCartDetails and ProductWiseProductImage. Nothing here validates or converts values,
 * and getters hand back the stored references.
 */
package com.solvatro.mediaadvisor.Model.CategoryWiseProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryWiseProductDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Typed Object so Gson accepts any JSON value here; a number comes back as a Double and null
     * stays null, so callers must check or cast.
     */
    @SerializedName("parent_id")
    @Expose
    private Object parentId;
    @SerializedName("attribute_family_id")
    @Expose
    private Integer attributeFamilyId;
    /**
     * Starts null and stays null when the key is missing, while an empty JSON array gives an empty
     * list, so callers handling both must test for null first.
     */
    @SerializedName("product_flat")
    @Expose
    private List<ProductFlat> productFlat = null;
    @SerializedName("cart")
    @Expose
    private List<CategoryWistCartDetails> cart = null;

    @SerializedName("images")
    @Expose
    private List<ProductWiseProductImage> images = null;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public Integer getAttributeFamilyId() {
        return attributeFamilyId;
    }

    public void setAttributeFamilyId(Integer attributeFamilyId) {
        this.attributeFamilyId = attributeFamilyId;
    }

    public List<ProductFlat> getProductFlat() {
        return productFlat;
    }

    public void setProductFlat(List<ProductFlat> productFlat) {
        this.productFlat = productFlat;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object.
     */
    public List<CategoryWistCartDetails> getCart() {
        return cart;
    }

    public void setCart(List<CategoryWistCartDetails> cart) {
        this.cart = cart;
    }

    public List<ProductWiseProductImage> getImages() {
        return images;
    }

    public void setImages(List<ProductWiseProductImage> images) {
        this.images = images;
    }

}
