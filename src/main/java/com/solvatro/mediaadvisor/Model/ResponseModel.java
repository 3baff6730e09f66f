package com.solvatro.mediaadvisor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "response" object of every reply: a numeric code, a type word (for example "account_exists",
 * "save_success") and a message for the user. Serializable because RsaResponsModel holds it.
 */
public class ResponseModel implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
