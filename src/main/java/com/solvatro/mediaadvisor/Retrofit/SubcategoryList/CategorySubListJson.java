package com.solvatro.mediaadvisor.Retrofit.SubcategoryList;

import com.solvatro.mediaadvisor.Model.ResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of rest/category/sub_list when sent with user_id. Nothing calls that method or reads this
 * model.
 */
public class CategorySubListJson {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ResponseModel response;
}
