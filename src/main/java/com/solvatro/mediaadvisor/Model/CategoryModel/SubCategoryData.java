/*
 * Same shape as CategoryChildData but bound to the JSON key "sub_categories";
 * SubCategoryResponseModel reaches it under "data", and a missing key leaves the list null.
 */
package com.solvatro.mediaadvisor.Model.CategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryData {

    @SerializedName("sub_categories")
    @Expose
    private List<CategorySubList> categorySubLists;

    public List<CategorySubList> getCategorySubLists() {
        return categorySubLists;
    }

    public void setCategorySubLists(List<CategorySubList> categorySubLists) {
        this.categorySubLists = categorySubLists;
    }
}
