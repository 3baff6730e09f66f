/*
 * Holds the list Gson reads from the JSON key "child_list"; ChildSubCategoryResponseModel reaches
 * it through its "data" key, and the list stays null when that key is absent.
 */
package com.solvatro.mediaadvisor.Model.CategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryChildData {

    @SerializedName("child_list")
    @Expose
    private List<CategorySubList> categorySubLists;

    public List<CategorySubList> getCategorySubLists() {
        return categorySubLists;
    }

    public void setCategorySubLists(List<CategorySubList> categorySubLists) {
        this.categorySubLists = categorySubLists;
    }
}
