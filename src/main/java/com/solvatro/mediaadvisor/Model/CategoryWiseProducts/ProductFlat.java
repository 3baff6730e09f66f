/*
 * Holds the flat attribute record Gson builds for one entry of "product_flat": each JSON key maps
 * to one field through its SerializedName, and the class keeps no logic beyond getters and
 * setters. Fields typed Object take whatever JSON value arrives and Gson picks the Java type from
 * the value itself, while id, product_id and size are read as Integer and sku, name, status and
 * the brand fields as String. A key absent from the JSON leaves its field null.
 */
package com.solvatro.mediaadvisor.Model.CategoryWiseProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductFlat {

    /**
     * Boxed Integer so a missing or null "id" stays null instead of 0; unboxing it into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Timestamps stay as the JSON strings; nothing here parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("parent_id")
    @Expose
    private Object parentId;
    /**
     * Integer read from "product_id"; a JSON value with a fractional part makes Gson fail the
     * whole parse rather than round.
     */
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Typed Object, so a numeric price arrives as a Double (5 becomes 5.0) and a quoted price as a
     * String; callers need an instanceof check before doing arithmetic.
     */
    @SerializedName("price")
    @Expose
    private Object price;
    /**
     * color and color_label are Object as well; a JSON object here becomes a Gson LinkedTreeMap
     * and an array becomes an ArrayList.
     */
    @SerializedName("color")
    @Expose
    private Object color;
    @SerializedName("color_label")
    @Expose
    private Object colorLabel;
    /**
     * size is a boxed Integer while size_label is a String, so the pair carries a number and a
     * text value separately.
     */
    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("size_label")
    @Expose
    private String sizeLabel;
    @SerializedName("display_type")
    @Expose
    private Object displayType;
    /**
     * sku, status, brand and brand_label are plain String; a JSON number in any of them is turned
     * into its text by Gson's String handling.
     */
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("brand_label")
    @Expose
    private String brandLabel;
    /**
     * From here through availability_type_label every field is Object, so the same instanceof rule
     * applies and a getter can hand back a String, Double, Boolean, map, list or null.
     */
    @SerializedName("hsn_number")
    @Expose
    private Object hsnNumber;
    @SerializedName("style")
    @Expose
    private Object style;
    @SerializedName("pattern")
    @Expose
    private Object pattern;
    @SerializedName("fit")
    @Expose
    private Object fit;
    @SerializedName("sleeve")
    @Expose
    private Object sleeve;
    @SerializedName("fabric")
    @Expose
    private Object fabric;
    @SerializedName("wash_care")
    @Expose
    private Object washCare;
    @SerializedName("return_exchange")
    @Expose
    private Object returnExchange;
    @SerializedName("return_exchange_label")
    @Expose
    private Object returnExchangeLabel;
    /**
     * Description fields are Object too; if the JSON sends text they come back as String and need
     * a cast before display.
     */
    @SerializedName("product_description")
    @Expose
    private Object productDescription;
    @SerializedName("exchange_description")
    @Expose
    private Object exchangeDescription;
    @SerializedName("goods")
    @Expose
    private Object goods;
    @SerializedName("upper_material")
    @Expose
    private Object upperMaterial;
    @SerializedName("sole_material")
    @Expose
    private Object soleMaterial;
    @SerializedName("tip_shape")
    @Expose
    private Object tipShape;
    @SerializedName("closing")
    @Expose
    private Object closing;
    /**
     * category, neck, heel_shape and type all accept any JSON value; none is checked against a
     * fixed set.
     */
    @SerializedName("category")
    @Expose
    private Object category;
    @SerializedName("neck")
    @Expose
    private Object neck;
    @SerializedName("heel_shape")
    @Expose
    private Object heelShape;
    @SerializedName("type")
    @Expose
    private Object type;
    @SerializedName("shipping_type")
    @Expose
    private Object shippingType;
    @SerializedName("shipping_type_label")
    @Expose
    private Object shippingTypeLabel;
    @SerializedName("shipping_details")
    @Expose
    private Object shippingDetails;
    @SerializedName("availability_type")
    @Expose
    private Object availabilityType;
    @SerializedName("availability_type_label")
    @Expose
    private Object availabilityTypeLabel;
    /**
     * Starts null and stays null when "sizes" is missing, while an empty array gives an empty
     * list; elements are untyped like the other Object fields.
     */
    @SerializedName("sizes")
    @Expose
    private List<Object> sizes = null;

    /**
     * Getters below return the stored value as is and setters overwrite it without checks, so a
     * null passed in simply clears the field.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw Object; the caller decides whether it holds a Double or a String before
     * formatting or summing.
     */
    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getColor() {
        return color;
    }

    public void setColor(Object color) {
        this.color = color;
    }

    public Object getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(Object colorLabel) {
        this.colorLabel = colorLabel;
    }

    /**
     * Returns the boxed value, which may be null when the JSON lacked "size".
     */
    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public void setSizeLabel(String sizeLabel) {
        this.sizeLabel = sizeLabel;
    }

    public Object getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Object displayType) {
        this.displayType = displayType;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandLabel() {
        return brandLabel;
    }

    public void setBrandLabel(String brandLabel) {
        this.brandLabel = brandLabel;
    }

    /**
     * Same Object contract as the other untyped getters: cast only after an instanceof check.
     */
    public Object getHsnNumber() {
        return hsnNumber;
    }

    public void setHsnNumber(Object hsnNumber) {
        this.hsnNumber = hsnNumber;
    }

    public Object getStyle() {
        return style;
    }

    public void setStyle(Object style) {
        this.style = style;
    }

    public Object getPattern() {
        return pattern;
    }

    public void setPattern(Object pattern) {
        this.pattern = pattern;
    }

    public Object getFit() {
        return fit;
    }

    public void setFit(Object fit) {
        this.fit = fit;
    }

    public Object getSleeve() {
        return sleeve;
    }

    public void setSleeve(Object sleeve) {
        this.sleeve = sleeve;
    }

    public Object getFabric() {
        return fabric;
    }

    public void setFabric(Object fabric) {
        this.fabric = fabric;
    }

    public Object getWashCare() {
        return washCare;
    }

    public void setWashCare(Object washCare) {
        this.washCare = washCare;
    }

    public Object getReturnExchange() {
        return returnExchange;
    }

    public void setReturnExchange(Object returnExchange) {
        this.returnExchange = returnExchange;
    }

    public Object getReturnExchangeLabel() {
        return returnExchangeLabel;
    }

    public void setReturnExchangeLabel(Object returnExchangeLabel) {
        this.returnExchangeLabel = returnExchangeLabel;
    }

    /**
     * Returns whatever JSON value was read, so a String cast without checking can throw
     * ClassCastException for a map or number.
     */
    public Object getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(Object productDescription) {
        this.productDescription = productDescription;
    }

    public Object getExchangeDescription() {
        return exchangeDescription;
    }

    public void setExchangeDescription(Object exchangeDescription) {
        this.exchangeDescription = exchangeDescription;
    }

    public Object getGoods() {
        return goods;
    }

    public void setGoods(Object goods) {
        this.goods = goods;
    }

    public Object getUpperMaterial() {
        return upperMaterial;
    }

    public void setUpperMaterial(Object upperMaterial) {
        this.upperMaterial = upperMaterial;
    }

    public Object getSoleMaterial() {
        return soleMaterial;
    }

    public void setSoleMaterial(Object soleMaterial) {
        this.soleMaterial = soleMaterial;
    }

    public Object getTipShape() {
        return tipShape;
    }

    public void setTipShape(Object tipShape) {
        this.tipShape = tipShape;
    }

    public Object getClosing() {
        return closing;
    }

    public void setClosing(Object closing) {
        this.closing = closing;
    }

    public Object getCategory() {
        return category;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public Object getNeck() {
        return neck;
    }

    public void setNeck(Object neck) {
        this.neck = neck;
    }

    public Object getHeelShape() {
        return heelShape;
    }

    public void setHeelShape(Object heelShape) {
        this.heelShape = heelShape;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    /**
     * Shipping and availability getters return untyped values; a label field and its base field
     * are separate and never kept in step by this class.
     */
    public Object getShippingType() {
        return shippingType;
    }

    public void setShippingType(Object shippingType) {
        this.shippingType = shippingType;
    }

    public Object getShippingTypeLabel() {
        return shippingTypeLabel;
    }

    public void setShippingTypeLabel(Object shippingTypeLabel) {
        this.shippingTypeLabel = shippingTypeLabel;
    }

    public Object getShippingDetails() {
        return shippingDetails;
    }

    public void setShippingDetails(Object shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public Object getAvailabilityType() {
        return availabilityType;
    }

    public void setAvailabilityType(Object availabilityType) {
        this.availabilityType = availabilityType;
    }

    public Object getAvailabilityTypeLabel() {
        return availabilityTypeLabel;
    }

    public void setAvailabilityTypeLabel(Object availabilityTypeLabel) {
        this.availabilityTypeLabel = availabilityTypeLabel;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes are seen by
     * every other holder of this object.
     */
    public List<Object> getSizes() {
        return sizes;
    }

    /**
     * Stores the given reference as is; passing null makes getSizes return null again.
     */
    public void setSizes(List<Object> sizes) {
        this.sizes = sizes;
    }
}
