package com.solvatro.mediaadvisor.Activity.Welcome;

/**
 * One welcome page: its text, background colour (#rrggbb) and picture (a drawable id).
 */
public class Datawelcome {

    String id;
    String username;
    String bgcolor;
    Integer imgwelcome;

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public Integer getImgwelcome() {
        return imgwelcome;
    }

    public void setImgwelcome(Integer imgwelcome) {
        this.imgwelcome = imgwelcome;
    }
}
