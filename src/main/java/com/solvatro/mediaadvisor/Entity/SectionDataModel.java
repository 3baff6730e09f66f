/*
 * Mutable holder whose setters store exactly what they are given, the list reference included,
 * without copying.
 */
package com.solvatro.mediaadvisor.Entity;

import java.util.ArrayList;

/**
 * One titled section of the products list, holding its items.
 */
public class SectionDataModel {

    String headerTitle;
    ArrayList<SingleItemModel> allItemsInSection;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * section. It is null until setAllItemsInSection is called.
     */
    public ArrayList<SingleItemModel> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<SingleItemModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
