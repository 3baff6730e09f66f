package com.solvatro.mediaadvisor.Entity;

/**
 * One product found by the search.
 */
public class Entity_SearchProducts {

    String id;
    String categoryname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }
}
