package com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" object of the child list reply.
 */
public class ChildListData {

    @SerializedName("child_list")
    @Expose
    private List<ChildList> childList;

    public List<ChildList> getChildList() {
        return childList;
    }
}
