/*
 * Wraps the single JournalistDetails object found under the JSON key "journalist"; it stays null
 * when that key is missing.
 */
package com.solvatro.mediaadvisor.Model.Journalist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JournalistData {

    @SerializedName("journalist")
    @Expose
    private JournalistDetails journalist;

    public JournalistDetails getJournalist() {
        return journalist;
    }

    public void setJournalist(JournalistDetails journalist) {
        this.journalist = journalist;
    }

}
