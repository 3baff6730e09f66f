package com.solvatro.mediaadvisor.Model.UploadProfilePic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of the profile picture upload reply: the new picture's URL.
 */
public class UploadPicDate {

    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    public String getProfilePic() {
        return profilePic;
    }
}
