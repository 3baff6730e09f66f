/*
 * Gson model of one entry in BookPackageData.packages; each field is filled from the JSON key in
 * its SerializedName and read back unchanged through its getter.
 */
package com.solvatro.mediaadvisor.Retrofit.BookPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bookable package of a category.
 */
public class Package {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as the text the reply carries; nothing here parses it as a number.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("extra_text")
    @Expose
    private String extraText;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getExtraText() {
        return extraText;
    }
}
