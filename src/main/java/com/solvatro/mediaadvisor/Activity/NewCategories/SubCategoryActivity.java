/*
 * Shows the sub-categories of one category. It reads the category id and name from the intent,
 * fetches the sub-category list, and shows a horizontal strip of titles along with the first
 * entry's image, name and description. Buttons open the booking screen, or the product listing for
 * the same category with the id and name passed along. onCreate sets up widgets, then listeners
 * and the progress dialog, then reads intent values, and finally starts the fetch. A
 * non-cancelable progress dialog covers the screen while the request runs, and it is dismissed in
 * both callbacks.
 */
package com.solvatro.mediaadvisor.Activity.NewCategories;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.solvatro.mediaadvisor.Activity.Book.BookNowActivity;
import com.solvatro.mediaadvisor.Activity.CategoryWiseProducts.Activity_CategoryWiseListing;
import com.solvatro.mediaadvisor.Adapter.SubCategory.SubCategoryTitleAdapter;
import com.solvatro.mediaadvisor.Model.CategoryModel.CategorySubList;
import com.solvatro.mediaadvisor.Model.CategoryModel.SubCategoryResponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One click handler serves the back area, Book Now and Products, and it tells them apart by view
 * id.
 */
public class SubCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mRelayBack;
    private TextView mTvBookNow,mTvProducts;
    private TextView mTvTitle,mTvSubTittle, mTvDescreption;
    private LinearLayout mLinlaySubCategory;
    private RecyclerView mRecySubCategories, xRecyExtraList;

    /**
     * category_id and productName come from the intent and are sent on again when the product
     * listing is opened. desc holds the "desc" extra.
     */
    private String userId,desc,productName,category_id;

    private ConnectionDetector cd;
    private ImageView mIvSubImage;
    /**
     * The dialog is created in mInitWidgets and configured in mInitObjects. So mInitWidgets has to
     * run first.
     */
    private ProgressDialog pDialog;

    private SubCategoryTitleAdapter subCategoryTitleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        mInitWidgets();

        mInitObjects();

        mSetValues();

        fetchSubCategories();
    }

    private void mInitWidgets() {

        this.mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        this.mLinlaySubCategory = (LinearLayout) findViewById(R.id.xLinlaySubCategory);

        // The section is hidden until a non-empty list arrives.
        this.mLinlaySubCategory.setVisibility(View.GONE);

        this.mTvTitle = (TextView) findViewById(R.id.xTvTitle);

        pDialog = new ProgressDialog(SubCategoryActivity.this);
        this.mRecySubCategories = (RecyclerView) findViewById(R.id.xRecySubCategories);
        this.xRecyExtraList = (RecyclerView) findViewById(R.id.xRecyExtraList);

        this.mIvSubImage = (ImageView) findViewById(R.id.xIvSubImage);
        this.mTvDescreption = (TextView) findViewById(R.id.xTvDescreption);
        this.mTvSubTittle = (TextView) findViewById(R.id.xTvSubTittle);
        this.mTvBookNow = (TextView) findViewById(R.id.xTvBookNow);
        this.mTvProducts = (TextView) findViewById(R.id.xTvProducts);

    }

    private void mInitObjects() {

        cd = new ConnectionDetector(SubCategoryActivity.this);

        this.pDialog.setMessage(getString(R.string.loader_please_wait));
        // With cancelable set to false, back presses cannot close the dialog. Only the callbacks
        // of the request dismiss it.
        this.pDialog.setCancelable(false);

        this.mRelayBack.setOnClickListener(this);
        this.mTvBookNow.setOnClickListener(this);
        this.mTvProducts.setOnClickListener(this);

        // This tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // some layout passes.
        this.mRecySubCategories.setHasFixedSize(true);


    }

    private void mSetValues() {

        this.userId = getSharedPreferences("registerUser", MODE_PRIVATE).getString("userId", "");

        Intent intent = getIntent();
        if(intent != null) {
            // The "categoryid" key is the same key used later when forwarding to the product
            // listing.
            category_id = intent.getStringExtra("categoryid");
            Log.e("category_id: ", category_id);
            productName = intent.getStringExtra("productName");
            this.mTvTitle.setText(productName);
            Log.e("productName: ", productName);
            desc = intent.getStringExtra("desc");

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.xRelayBack:

                onBackPressed();

                break;

            case R.id.xTvBookNow:

                startActivity(new Intent(SubCategoryActivity.this, BookNowActivity.class));

                break;

            case R.id.xTvProducts:

                // Forwards the same two extras this screen received, so the listing opens for the
                // current category.
                Intent intent = new Intent(SubCategoryActivity.this, Activity_CategoryWiseListing.class);
                intent.putExtra("categoryid", category_id);
                intent.putExtra("productName", productName);
                startActivity(intent);

                break;

            case R.id.xTvContinue:

                // This opens another instance of this same screen without any extras.
                startActivity(new Intent(SubCategoryActivity.this, SubCategoryActivity.class));

                break;


        }
    }

    private void fetchSubCategories() {
        if (cd.isConnectingToInternet()){
            // The dialog is shown just before the request is enqueued, and it is dismissed in
            // onResponse or onFailure.
            pDialog.show();
            final Api api = ApiClient.getClient().create(Api.class);
            api.fetchSubCategoryList(category_id).enqueue(new Callback<SubCategoryResponseModel>() {
                @Override
                public void onResponse(Call<SubCategoryResponseModel> call, Response<SubCategoryResponseModel> response) {

                    pDialog.dismiss();


                    // No body (an HTTP error status) or a null or empty status leaves the section
                    // hidden and shows no message.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0){

                        if (response.body().getStatus().equals("success")){

                            List<CategorySubList> categorySubLists = response.body().getSubCategoryData().getCategorySubLists();

                            // Unlike the child screen, this section is shown only when there is at
                            // least one entry.
                            if (categorySubLists.size()  != 0){
                                mLinlaySubCategory.setVisibility(View.VISIBLE);
                                initSubCategoryList(response.body().getSubCategoryData().getCategorySubLists());
                                // The detail area is filled from entry 0 only, with the logo shown
                                // if the image fails to load. Nothing in this class updates it
                                // afterwards.
                                Glide.with(getApplicationContext()).load(Uri.parse(categorySubLists.get(0).getImage())).error(R.drawable.logo).into(mIvSubImage);
                                mTvDescreption.setText(categorySubLists.get(0).getDescription());
                                mTvSubTittle.setText(categorySubLists.get(0).getName());
                            }else {
                                // On success with an empty list, the section is hidden again.
                                mLinlaySubCategory.setVisibility(View.GONE);
                            }

                        }

                        else {
                            // A status other than "success" shows the message from the server's
                            // response model.
                            Toast.makeText(getApplicationContext(), response.body().getResponseModel().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<SubCategoryResponseModel> call, Throwable t) {

                    pDialog.dismiss();
                    // A network or parse failure shows a fixed message, and the section stays
                    // hidden.
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {
            // When offline, no request is made and the dialog is never shown.
            cd.networkErrorToast();
        }

    }

    /**
     * Builds a horizontal strip of titles over the fetched list. The adapter gets the list and a
     * context but no click callback.
     */
    private void initSubCategoryList(List<CategorySubList> categorySubLists) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SubCategoryActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        mRecySubCategories.setLayoutManager(linearLayoutManager);
        subCategoryTitleAdapter = new SubCategoryTitleAdapter(SubCategoryActivity.this, categorySubLists);
        mRecySubCategories.setAdapter(subCategoryTitleAdapter);

    }
}
