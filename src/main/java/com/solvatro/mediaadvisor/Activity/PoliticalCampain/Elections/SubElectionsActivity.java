/*
 * Shows one election sub-category and the packages offered for it. The title and description come
 * from the starting Intent, and the packages are fetched with Retrofit and bound to a vertical
 * RecyclerView through BookNowAdapter. onCreate runs its steps in a fixed order: views, then
 * listeners, then Intent values, and last the request. The request must come last because it reads
 * sub_category_id, which mSetValues sets. A loader is shown before the call and closed in both
 * callbacks. Item clicks arriving through ChildCategoryAdapter.OnItemClick copy the chosen entry's
 * image and name into the detail views.
 */
package com.solvatro.mediaadvisor.Activity.PoliticalCampain.Elections;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Activity.NewCategories.SubCategoryActivity;
import com.solvatro.mediaadvisor.Adapter.BookNowAdapter;
import com.solvatro.mediaadvisor.Adapter.ChildCategoryAdapter;
import com.solvatro.mediaadvisor.Model.CategoryModel.CategorySubList;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Retrofit.BookPackage.BookPackage;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubElectionsActivity extends AppCompatActivity implements View.OnClickListener, ChildCategoryAdapter.OnItemClick {
    private RelativeLayout mRelayBack;
    private LinearLayout mLinlayChildSubCategory;
    private TextView mTvTitle, mTvSubChildTittle,mTvDescreption;
    private RecyclerView xRecyExtraList;
    private ChildCategoryAdapter childCategoryAdapter;
    /**
     * updateData reads this list by the clicked position, so it must be filled, in the same order
     * as the rows that report positions.
     */
    List<CategorySubList> categorySubLists;
    private ChildCategoryAdapter.OnItemClick mCallback;
    private ImageView mIvSubChildImage;
    /**
     * sub_category_id is null when the starting Intent lacks the extra, and it is sent to the
     * server unchanged.
     */
    private String userId, sub_category_id;
    private ConnectionDetector cd;

    RecyclerView mRecyPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_elections);
        mInitWidgets();
        mInitObjects();
        mSetValues();
        // Must follow mSetValues, because the request body uses the sub_category_id read there.
        getPackageList();
    }

    private void mInitWidgets() {
        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        mLinlayChildSubCategory = (LinearLayout) findViewById(R.id.xLinlayChildSubCategory);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
        xRecyExtraList = (RecyclerView) findViewById(R.id.xRecyExtraList);
        mTvSubChildTittle = (TextView) findViewById(R.id.xTvSubChildTittle);
        mTvDescreption = (TextView) findViewById(R.id.xTvDescreption);
        mIvSubChildImage = (ImageView) findViewById(R.id.xIvSubChildImage);

        mCallback = this;
        mRecyPack = (RecyclerView) findViewById(R.id.xRecyPack);
        mRecyPack.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout when contents change.
        mRecyPack.setHasFixedSize(true);
    }

    private void mInitObjects() {
        cd = new ConnectionDetector(this);
        // This anonymous listener is what the back view uses; the xRelayBack case in onClick runs
        // only if the activity itself is registered for that view.
        mRelayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void mSetValues() {
        // A missing userId in the registerUser file gives an empty string, not null.
        SharedPreferences pref = getSharedPreferences("registerUser", MODE_PRIVATE);
        userId = pref.getString("userId", "");

        final Intent mIntent = getIntent();
        if (mIntent != null) {
            // getStringExtra returns null for an absent key, and setText(null) leaves the TextView
            // empty.
            sub_category_id = mIntent.getStringExtra("sub_categoryid");
            String aTitle = mIntent.getStringExtra("sub_category_title");
            String aDescreption = mIntent.getStringExtra("sub_category_desc");


            mTvTitle.setText(aTitle);
            mTvDescreption.setText(aDescreption);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; a click from any other id does nothing.
        switch (v.getId()) {
            case R.id.xRelayBack:
                onBackPressed();
                break;
            case R.id.xTvContinue:
                Intent categoryIntent = new Intent(SubElectionsActivity.this, SubCategoryActivity.class);
                startActivity(categoryIntent);
                break;
        }
    }

    @Override
    public void onClickedItem(int position, String id) {
        // The id argument is not used; only position chooses the entry.
        updateData(position);
    }

    private void updateData(Integer position) {

        // The image URL is parsed with Uri.parse and loaded by Glide, and R.drawable.logo is shown
        // if the load fails. Using the application context ties the request to the app, not to
        // this activity.
        Glide.with(getApplicationContext())
                .load(Uri.parse(categorySubLists.get(position).getImage()))
                .error(R.drawable.logo)
                .into(mIvSubChildImage);
        mTvSubChildTittle.setText(categorySubLists.get(position).getName());
    }

    private void getPackageList() {
        // Each callback below closes this loader first, so neither a response nor a failure leaves
        // it open.
        Functions.Show_loader(SubElectionsActivity.this, false, false);
        Api api = ApiClient.getClient().create(Api.class);
        Call<BookPackage> call = api.getBookPackageList(sub_category_id);
        call.enqueue(new Callback<BookPackage>() {
            @Override
            public void onResponse(Call<BookPackage> call, Response<BookPackage> response) {
                Functions.cancel_loader();
                // Packages are bound only when the status is non-null, non-empty and exactly
                // "success". Any other non-empty status shows the server message, and no body (an
                // HTTP error status) or a null or empty status leaves the screen unchanged.
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().length() != 0) {
                        if (response.body().getStatus().equals("success")) {
                            Log.e("testing", response.body().getStatus());
                            // A new adapter is built on each successful response, replacing
                            // whatever the list showed before.
                            BookNowAdapter adapter = new BookNowAdapter(response.body().getData().getPackages(), getApplicationContext());
                            mRecyPack.setAdapter(adapter);
                        } else {
                            Log.e("testing", "error");
                            Functions.showToast(getApplicationContext(), response.body().getResponse().getMessage());

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<BookPackage> call, Throwable t) {
                // onFailure covers network and conversion errors and shows a fixed message rather
                // than the throwable's text.
                Functions.cancel_loader();
                Functions.showToast(getApplicationContext(), "Something went wrong");
            }
        });

    }

}
