package com.solvatro.mediaadvisor.Retrofit.BookPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" object of the category packages reply.
 */
public class BookPackageData {

    @SerializedName("packages")
    @Expose
    private List<Package> packages;

    public List<Package> getPackages() {
        return packages;
    }
}
