/*
 * Shows the child items of one sub-category. It reads the sub-category id, title and description
 * from the launching intent, asks the API for the child list, and fills a horizontal strip plus a
 * detail area with an image and a name. onCreate runs widget lookup, listener setup, intent
 * reading and then the fetch, in that order. The fetched list is kept in a field that both the
 * response handler and the adapter's tap callback read, so the detail area can only be filled
 * after a successful, non-empty response.
 */
package com.solvatro.mediaadvisor.Activity.NewCategories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Adapter.ChildCategoryAdapter;
import com.solvatro.mediaadvisor.Model.CategoryModel.CategorySubList;
import com.solvatro.mediaadvisor.Model.CategoryModel.ChildSubCategoryResponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's OnItemClick so that taps in the strip come back to this activity and
 * select an item.
 */
public class ChildSubCategoryActivity extends AppCompatActivity implements View.OnClickListener, ChildCategoryAdapter.OnItemClick {

    private RelativeLayout mRelayBack;
    private TextView mTvTitle,mTvSubChildTittle, mTvDescreption;
    private LinearLayout mLinlayChildSubCategory;
    private RecyclerView xRecyExtraList;

    private String userId;
    private String sub_category_id;

    private ConnectionDetector cd;
    private ChildCategoryAdapter childCategoryAdapter;
    /**
     * Holds this activity as the adapter's click listener. It is set in mInitWidgets, before any
     * adapter is built.
     */
    private ChildCategoryAdapter.OnItemClick mCallback;
    private ImageView mIvSubChildImage;
    /**
     * Stays null until a successful response arrives. updateData indexes into it by position.
     */
    List<CategorySubList> categorySubLists;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_sub_category);

        mInitWidgets();

        mInitObjects();

        mSetValues();

        // Must run after mSetValues, which reads sub_category_id from the intent.
        fetchSubCategories();
    }

    private void mInitWidgets() {

        this.mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        this.mLinlayChildSubCategory = (LinearLayout) findViewById(R.id.xLinlayChildSubCategory);

        // The section stays hidden while loading and on errors. It is shown only when the server
        // reports success.
        this.mLinlayChildSubCategory.setVisibility(View.GONE);

        this.mTvTitle = (TextView) findViewById(R.id.xTvTitle);

        this.xRecyExtraList = (RecyclerView) findViewById(R.id.xRecyExtraList);

        this.mTvSubChildTittle = (TextView) findViewById(R.id.xTvSubChildTittle);
        this.mTvDescreption = (TextView) findViewById(R.id.xTvDescreption);
        this.mIvSubChildImage = (ImageView) findViewById(R.id.xIvSubChildImage);

        mCallback = this;

    }

    private void mInitObjects() {


        cd = new ConnectionDetector(ChildSubCategoryActivity.this);

        this.mRelayBack.setOnClickListener(this);

        // Replaces the listener set above: back simply closes this screen.
        this.mRelayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


    }

    private void mSetValues() {

        this.userId = getSharedPreferences("registerUser", MODE_PRIVATE).getString("userId", "");

        Intent intent = getIntent();
        if(intent != null) {
            // If the extra "sub_categoryid" is absent, getStringExtra returns null, and that null
            // is passed as-is to the API call.
            sub_category_id = intent.getStringExtra("sub_categoryid");
            String sub_category_title = intent.getStringExtra("sub_category_title");
            String sub_category_desc = intent.getStringExtra("sub_category_desc");
            this.mTvTitle.setText(sub_category_title);
            this.mTvDescreption.setText(sub_category_desc);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.xRelayBack:

                onBackPressed();

                break;

            case R.id.xTvContinue:

                startActivity(new Intent(ChildSubCategoryActivity.this, SubCategoryActivity.class));

                break;


        }
    }

    private void fetchSubCategories() {
        if (cd.isConnectingToInternet()){
            // The loader is cancelled in both onResponse and onFailure, so it closes whichever way
            // the request ends.
            Functions.Show_loader(ChildSubCategoryActivity.this, false, false);
            final Api api = ApiClient.getClient().create(Api.class);
            // enqueue returns at once. The callbacks below run later, on the main thread, when
            // Retrofit delivers the result.
            api.fetchChildSubCategoryList(sub_category_id).enqueue(new Callback<ChildSubCategoryResponseModel>() {
                @Override
                public void onResponse(Call<ChildSubCategoryResponseModel> call, Response<ChildSubCategoryResponseModel> response) {

                    Functions.cancel_loader();

                    // With no body (an HTTP error status) or a null or empty status nothing on
                    // screen changes and the section stays hidden.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0){

                        if (response.body().getStatus().equals("success")){

                            // The section becomes visible on any success, even with an empty list.
                            // In that case only the title and description are filled, and the
                            // strip and detail area are left as they were.
                            mLinlayChildSubCategory.setVisibility(View.VISIBLE);

                             categorySubLists = response.body().getCategoryChildData().getCategorySubLists();

                            if (categorySubLists.size()  != 0){
                                initSubCategoryList(response.body().getCategoryChildData().getCategorySubLists());
                                // The first item is preselected. For example, a list of three
                                // shows item 0's image and name until another item is tapped.
                                updateData(0);
                            }

                        }

                        else {
                            // Any status other than "success" shows the server's own message.
                            Toast.makeText(getApplicationContext(), response.body().getResponseModel().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ChildSubCategoryResponseModel> call, Throwable t) {

                    Functions.cancel_loader();
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {
            // Without a connection, no request is sent, so the section stays hidden.
            cd.networkErrorToast();
        }

    }

    private void initSubCategoryList(List<CategorySubList> categorySubChildLists) {

        // The strip scrolls sideways, and its items appear in the same order as the list.
        xRecyExtraList.setLayoutManager(new LinearLayoutManager(ChildSubCategoryActivity.this,
                LinearLayoutManager.HORIZONTAL, false));
        childCategoryAdapter = new ChildCategoryAdapter(ChildSubCategoryActivity.this, categorySubChildLists, mCallback);
        xRecyExtraList.setAdapter(childCategoryAdapter);

    }

    /**
     * The position comes from the adapter, which was given the same list as categorySubLists. So
     * the index picks the same entry here.
     */
    @Override
    public void onClickedItem(int position, String id) {

        updateData(position);

    }

    private void updateData(Integer position) {
        // The image URL is parsed and loaded, and the logo is shown if loading fails. Tapping
        // position 2, for example, shows the third entry's image and name.
        Glide.with(getApplicationContext()).load(Uri.parse(categorySubLists.get(position).getImage())).error(R.drawable.logo).into(mIvSubChildImage);
        mTvSubChildTittle.setText(categorySubLists.get(position).getName());
    }
}
