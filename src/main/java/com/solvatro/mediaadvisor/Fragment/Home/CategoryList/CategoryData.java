/*
 * Holds a parsed payload with two lists: categories under the "category" key and latest news under
 * "latest_news". Gson fills both through the annotated fields.
 */
package com.solvatro.mediaadvisor.Fragment.Home.CategoryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryData {

    @SerializedName("category")
    @Expose
    private List<CategoryListData> category = null;
    @SerializedName("latest_news")
    @Expose
    private List<LatestNewsListData> latestNews = null;

    public List<CategoryListData> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryListData> category) {
        this.category = category;
    }

    public List<LatestNewsListData> getLatestNews() {
        return latestNews;
    }

    public void setLatestNews(List<LatestNewsListData> latestNews) {
        this.latestNews = latestNews;
    }
}
