/*
 * Maps one flat product record from JSON into fields through Gson. Each field's @SerializedName
 * gives its JSON key, and every field carries @Expose, so it is kept even when Gson excludes
 * unannotated fields. Many keys are typed Object, so their runtime type follows whatever JSON
 * value arrives, while dates and price stay as text. Sizes come as a list, and plain getters and
 * setters expose every field with no checks or conversion.
 */
package com.solvatro.mediaadvisor.Retrofit.SubcategoryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductFlat {

    /**
     * Boxed Integer, so a missing or null "id" key leaves it null rather than 0, and auto-unboxing
     * it then throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as the raw text from the JSON, with no date parsing here, so callers parse it
     * themselves before comparing times.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: null stays null, a string
     * becomes String, a number becomes Double, an array an ArrayList and an object a
     * LinkedTreeMap. The same holds for every Object field below.
     */
    @SerializedName("parent_id")
    @Expose
    private Object parentId;
    /**
     * Held as a String, unlike the Integer id, so it keeps exactly the text the server sends.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Price arrives as text, so arithmetic needs parsing first: Double.parseDouble("499.50") gives
     * 499.5, and non-numeric text there throws NumberFormatException.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("color")
    @Expose
    private Object color;
    /**
     * Label fields sit beside their code fields (color/colorLabel, size/sizeLabel,
     * brand/brandLabel and the later code/label pairs), and each is filled independently from its
     * own key.
     */
    @SerializedName("color_label")
    @Expose
    private Object colorLabel;
    @SerializedName("size")
    @Expose
    private Object size;
    @SerializedName("size_label")
    @Expose
    private Object sizeLabel;
    @SerializedName("display_type")
    @Expose
    private Object displayType;
    /**
     * Object-typed, so a numeric SKU such as 1024 comes back as the Double 1024.0 and prints with
     * the decimal.
     */
    @SerializedName("sku")
    @Expose
    private Object sku;
    /**
     * Plain text, and no fixed set of values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("brand")
    @Expose
    private Object brand;
    @SerializedName("brand_label")
    @Expose
    private Object brandLabel;
    /**
     * The same Double effect applies: an HSN value sent as the number 6109 reads back as 6109.0,
     * while one sent as "6109" stays a String.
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
    /**
     * Unlike the descriptive fields, this pair is typed String, so a JSON object or array under
     * this key makes Gson fail the whole parse instead of storing it.
     */
    @SerializedName("return_exchange")
    @Expose
    private String returnExchange;
    @SerializedName("return_exchange_label")
    @Expose
    private String returnExchangeLabel;
    /**
     * Description fields stay Object, so callers check instanceof String before treating them as
     * text.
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
     * A nested JSON object here arrives as a map, not as a typed class.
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
    /**
     * String code with its own label field next. Both are read independently, and nothing here
     * keeps them consistent.
     */
    @SerializedName("shipping_type")
    @Expose
    private String shippingType;
    @SerializedName("shipping_type_label")
    @Expose
    private String shippingTypeLabel;
    /**
     * Object-typed, so its shape depends entirely on the JSON sent.
     */
    @SerializedName("shipping_details")
    @Expose
    private Object shippingDetails;
    /**
     * Availability uses the same code-plus-label String pair as shipping and return/exchange.
     */
    @SerializedName("availability_type")
    @Expose
    private String availabilityType;
    @SerializedName("availability_type_label")
    @Expose
    private String availabilityTypeLabel;
    /**
     * The explicit null matches the default. A missing "sizes" key keeps it null, while an empty
     * JSON array yields an empty list, so callers handle both.
     */
    @SerializedName("sizes")
    @Expose
    private List<Size> sizes = null;

    /**
     * Getters hand back the stored value directly, and none of them converts types or substitutes
     * defaults for null.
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

    /**
     * Returns whatever runtime type Gson chose, so casting to Integer fails for a numeric
     * parent_id, which arrives as Double.
     */
    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw price text, which is null if the key was absent.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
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

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public Object getSizeLabel() {
        return sizeLabel;
    }

    public void setSizeLabel(Object sizeLabel) {
        this.sizeLabel = sizeLabel;
    }

    public Object getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Object displayType) {
        this.displayType = displayType;
    }

    public Object getSku() {
        return sku;
    }

    public void setSku(Object sku) {
        this.sku = sku;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getBrand() {
        return brand;
    }

    public void setBrand(Object brand) {
        this.brand = brand;
    }

    public Object getBrandLabel() {
        return brandLabel;
    }

    public void setBrandLabel(Object brandLabel) {
        this.brandLabel = brandLabel;
    }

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

    public String getReturnExchange() {
        return returnExchange;
    }

    public void setReturnExchange(String returnExchange) {
        this.returnExchange = returnExchange;
    }

    public String getReturnExchangeLabel() {
        return returnExchangeLabel;
    }

    public void setReturnExchangeLabel(String returnExchangeLabel) {
        this.returnExchangeLabel = returnExchangeLabel;
    }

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

    /**
     * Object return, so casting needs the instanceof check that applies to every Object field.
     */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getShippingType() {
        return shippingType;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public String getShippingTypeLabel() {
        return shippingTypeLabel;
    }

    public void setShippingTypeLabel(String shippingTypeLabel) {
        this.shippingTypeLabel = shippingTypeLabel;
    }

    public Object getShippingDetails() {
        return shippingDetails;
    }

    public void setShippingDetails(Object shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public String getAvailabilityType() {
        return availabilityType;
    }

    public void setAvailabilityType(String availabilityType) {
        this.availabilityType = availabilityType;
    }

    public String getAvailabilityTypeLabel() {
        return availabilityTypeLabel;
    }

    public void setAvailabilityTypeLabel(String availabilityTypeLabel) {
        this.availabilityTypeLabel = availabilityTypeLabel;
    }

    /**
     * Returns the list itself, not a copy, so a caller adding or removing entries changes this
     * product's sizes.
     */
    public List<Size> getSizes() {
        return sizes;
    }

    /**
     * Stores the given reference as is, including null, so later changes made through that list
     * show up here.
     */
    public void setSizes(List<Size> sizes) {
        this.sizes = sizes;
    }

}
