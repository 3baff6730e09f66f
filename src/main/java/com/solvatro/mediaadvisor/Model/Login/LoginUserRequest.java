/*
 * Builds the login request body. The constructor takes phone, auth_token, fcm_token and
 * device_details in that order, and Gson writes each field under the key in its @SerializedName.
 */
package com.solvatro.mediaadvisor.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginUserRequest {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("auth_token")
    @Expose
    private String auth_token;

    /**
     * Field names keep the underscore spelling of the JSON keys, which is why accessors read as
     * getFcm_token.
     */
    @SerializedName("fcm_token")
    @Expose
    private String fcm_token;
    @SerializedName("device_details")
    @Expose
    private String device_details;

    /**
     * All four arguments are positional Strings, so swapping two compiles but sends the wrong
     * values. By default Gson leaves out any field that is null.
     */
    public LoginUserRequest(String phone, String auth_token, String fcm_token, String device_details) {
        this.phone = phone;
        this.auth_token = auth_token;
        this.fcm_token = fcm_token;
        this.device_details = device_details;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getFcm_token() {
        return fcm_token;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public String getDevice_details() {
        return device_details;
    }

    public void setDevice_details(String device_details) {
        this.device_details = device_details;
    }
}
