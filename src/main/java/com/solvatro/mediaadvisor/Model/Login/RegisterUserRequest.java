/*
 * Request body with no setters and no getters. The constructor sets the thirteen private fields,
 * and Gson reads those fields directly when it writes the JSON body.
 */
package com.solvatro.mediaadvisor.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for registration, written by Gson under the snake_case keys below. All thirteen
 * values go in through the constructor, in the order Activity_Register passes them.
 */
public class RegisterUserRequest {

    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * dob is a plain String, so its format is whatever the caller passes; nothing here parses or
     * checks it.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("auth_token")
    @Expose
    private String auth_token;
    @SerializedName("fcm_token")
    @Expose
    private String fcm_token;
    @SerializedName("device_details")
    @Expose
    private String device_details;
    @SerializedName("country_code")
    @Expose
    private String country_code;
    @SerializedName("country_name")
    @Expose
    private String country_name;

    /**
     * Every parameter is a String and is passed by position, so swapping two arguments, say email
     * and phone, compiles without error and sends each value under the other's key. With Gson's
     * default settings, a null argument leaves its key out of the JSON instead of sending null.
     */
    public RegisterUserRequest(String fullname, String lastname, String username, String email, String phone,
                               String password, String dob, String gender, String auth_token, String fcm_token,
                               String device_details, String country_code, String country_name) {
        this.fullname = fullname;
        this.lastname = lastname;
        this.username = username;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.dob = dob;
        this.gender = gender;
        this.auth_token = auth_token;
        this.fcm_token = fcm_token;
        this.device_details = device_details;
        this.country_code = country_code;
        this.country_name = country_name;
    }
}
