/*
 * Gson fills the fields from the server's keys. image is the only field with a setter, so it is
 * the only value that can be changed in place before the object is written back under u_details.
 * Every other value changes only when a new copy is parsed.
 */
package com.solvatro.mediaadvisor.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, as sent by login, register and the profile calls. Gson also writes it to and
 * reads it from the prefs key u_details.
 */
public class UserDetailsModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("auth_token")
    @Expose
    private String authToken;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("profession")
    @Expose
    private String profession;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Boxed Integer, so it is null if the parsed JSON, from the server or from prefs, had no "id".
     */
    public Integer getId() {
        return id;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProfession() {
        return profession;
    }

    public String getQualification() {
        return qualification;
    }

    public String getDescription() {
        return description;
    }
}
