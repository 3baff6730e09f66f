package com.solvatro.mediaadvisor.Entity;

/**
 * One item of a section; image is a drawable resource id.
 */
public class SingleItemModel {

    Integer image;

    public int getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }
}
