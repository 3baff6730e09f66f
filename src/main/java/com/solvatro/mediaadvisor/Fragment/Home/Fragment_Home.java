/*
 * Builds the home screen: a banner slider, a three-column category grid and a vertical news list,
 * filled from two Retrofit requests started once the activity is created. callBannerImages
 * collects banner ids and images into bannerImagesList, then displayBannerImages turns each entry
 * into a slide. callCategoryDetails shows a blocking progress dialog and, on a "success" status,
 * builds both adapters from one CategoryData. The two requests run independently and may finish in
 * either order. Both Call objects are kept in fields so onDestroyView can cancel them, and taps on
 * the floating button and membership image go through onClick.
 */
package com.solvatro.mediaadvisor.Fragment.Home;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.MemberShipPackage.Activity_Membership;
import com.solvatro.mediaadvisor.Adapter.Adapter_Category;
import com.solvatro.mediaadvisor.Adapter.Adapter_Media;
import com.solvatro.mediaadvisor.Entity.Entity_Category;
import com.solvatro.mediaadvisor.Fragment.Home.BannerListModel.BannerResponseModel;
import com.solvatro.mediaadvisor.Fragment.Home.CategoryList.CategoryData;
import com.solvatro.mediaadvisor.Fragment.Home.CategoryList.CategoryListResponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.EndUrls;
import com.solvatro.mediaadvisor.library.BaseSliderView;
import com.solvatro.mediaadvisor.library.DescriptionAnimation;
import com.solvatro.mediaadvisor.library.SliderLayout;
import com.solvatro.mediaadvisor.library.TextSliderView;
import com.solvatro.mediaadvisor.library.ViewPagerEx;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as slider, page-change and click listener; of those callbacks only onClick has
 * a body.
 */
public class Fragment_Home extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, View.OnClickListener {

    private static final String TAG = "Fragment_Home";
    View rootView;
    FloatingActionButton mFloatingWhatsApp;
    private SliderLayout mPackageSlider;
    /**
     * Maps each banner's id, as a string, to its image value; a repeated id keeps only the last
     * image, and because it is a HashMap the slides come out in hash order rather than response
     * order. It belongs to the fragment instance, so entries survive a recreated view.
     */
    HashMap<String, String> bannerImagesList = new HashMap<>();
    RecyclerView mRcvCategory, mRcvMedia;
    Adapter_Category category_Adapter;
    Adapter_Media media_Adapter;
    ProgressDialog pDialog;
    ImageView mGifMemberShip;
    /**
     * Kept with bannerCall so onDestroyView can cancel whichever request is still in flight.
     */
    Call<CategoryListResponseModel> categoryCall;
    Call<BannerResponseModel> bannerCall;
    public Fragment_Home() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the static EndUrls.value to -1 each time this screen's view is set up, before
        // either request starts.
        EndUrls.value = -1;


        // Order matters: views are looked up first, mInitObjects then attaches listeners and
        // layout managers, and the requests come last so adapters only land on configured
        // RecyclerViews.
        mInitWidgets();
        mInitObjects();
        mInitSetValues();
        callBannerImages();
        callCategoryDetails();

    }

    private void mInitWidgets() {


        mFloatingWhatsApp = rootView.findViewById(R.id.xFloatingWhatsApp);
        mGifMemberShip = rootView.findViewById(R.id.xGifMemberShip);
        mPackageSlider = (SliderLayout) rootView.findViewById(R.id.xPackageslider);
        mPackageSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mPackageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        mRcvCategory = rootView.findViewById(R.id.xRcvCategory);
        mRcvMedia = rootView.findViewById(R.id.xRcvMedia);

    }

    private void mInitObjects() {
        mFloatingWhatsApp.setOnClickListener(this);
        mGifMemberShip.setOnClickListener(this);

        mPackageSlider.setCustomAnimation(new DescriptionAnimation());
        mPackageSlider.setDuration(2000);
        mPackageSlider.addOnPageChangeListener(this);

        // setHasFixedSize(true) tells RecyclerView its own size does not change with adapter
        // contents, so updates skip a full relayout.
        mRcvCategory.setHasFixedSize(true);
        // Three columns per row; for example 7 categories fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRcvCategory.setLayoutManager(gridLayoutManager);

        mRcvMedia.setHasFixedSize(true);
        mRcvMedia.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    }

    private void mInitSetValues() {

    }

    private void callCategoryDetails() {
        // Only the category request blocks the screen. The dialog cannot be cancelled, so it
        // closes only in onResponse or onFailure, or when the view is destroyed.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        pDialog.show();

        Api apiService = ApiClient.getClient().create(Api.class);
        Call<CategoryListResponseModel> call = apiService.categoryList();
        categoryCall = call;
        call.enqueue(new Callback<CategoryListResponseModel>() {
            @Override
            public void onResponse(Call<CategoryListResponseModel> call, Response<CategoryListResponseModel> response) {
                // Dismissing first means every path below, including the early return, leaves the
                // dialog closed.
                pDialog.dismiss();
                // No body (an HTTP error status) or a null or empty status ends the callback
                // silently, leaving both lists without adapters.
                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().length() == 0) {
                    return;
                }
                // The status must equal "success" exactly, case included; any other non-empty
                // value goes to the else branch, which toasts the message from getResponse().
                if (response.body().getStatus().equals("success")) {
                    // This list stays empty and the same instance goes to both adapters; the items
                    // shown come from getCategory() and getLatestNews().
                    ArrayList<Entity_Category> list = new ArrayList<>();
                    // A success reply with null data sets no adapters and shows no message.
                    if (response.body().getData() != null) {
                        CategoryData category_list = response.body().getData();
                        category_Adapter = new Adapter_Category(getActivity(), list, category_list.getCategory(), getActivity());
                        mRcvCategory.setAdapter(category_Adapter);

                        media_Adapter = new Adapter_Media(getActivity(), list, category_list.getLatestNews());
                        mRcvMedia.setAdapter(media_Adapter);
                    }
                } else {
                    Log.e("testing", "error");
                    String response_message = response.body().getResponse().getMessage();
                    showAlert(response_message);
                }
            }

            @Override
            public void onFailure(Call<CategoryListResponseModel> call, Throwable t) {
                // Covers network errors and also the cancellation from onDestroyView; either way
                // only the dialog is closed and nothing is shown.
                pDialog.dismiss();
            }
        });
    }


    private void showAlert(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs without the progress dialog, so the screen stays usable while banners load.
     */
    private void callBannerImages() {
        Api apiService = ApiClient.getClient().create(Api.class);
        Call<BannerResponseModel> call = apiService.bannerImages();
        bannerCall = call;
        call.enqueue(new Callback<BannerResponseModel>() {
            @Override
            public void onResponse(Call<BannerResponseModel> call, Response<BannerResponseModel> response) {
                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().length() == 0) {
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    // An empty list adds nothing and skips displayBannerImages, leaving the slider
                    // empty.
                    if (response.body().getData().size() != 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // The numeric id becomes the key through toString; ids 3 and 5, for
                            // example, give keys "3" and "5".
                            bannerImagesList.put(response.body().getData().get(i).getId().toString(), response.body().getData().get(i).getImage());
                        }
                        // Called after the loop so the slider is built from the whole map in one
                        // pass.
                        displayBannerImages();
                    }
                } else {
                    Log.e("testing", "error");
                    String response_message = response.body().getResponse().getMessage();
                    showAlert(response_message);
                }
            }

            @Override
            public void onFailure(Call<BannerResponseModel> call, Throwable t) {
            }
        });
    }

    private void displayBannerImages() {
        // One slide per map entry, each with a blank description and the Fit scale type.
        for (String name : bannerImagesList.keySet()) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView
                    .description("")
                    .image(bannerImagesList.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            // The bundle stores the banner id under "extra", so each slide carries which banner it
            // came from.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            // The anonymous listener opens Activity_Membership for every slide, whatever id its
            // bundle holds.
            textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Intent intent = new Intent(getActivity(), Activity_Membership.class);
                    startActivity(intent);
                }
            });
            mPackageSlider.addSlider(textSliderView);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen closes the dialog and drops both pending replies; a new view asks again.
        pDialog.dismiss();
        categoryCall.cancel();
        bannerCall.cancel();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Only the two ids below react; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.xFloatingWhatsApp:
                // Same WhatsApp flow as the call-order screen: an smsto: URI to a fixed number,
                // the Homepagewhatsappmsg text, and a toast if the app is not installed.
                String whatsappPhn = "5550100123";

                String smsmsg = "smsto:" + whatsappPhn;
                Uri uri = Uri.parse(smsmsg);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", getResources().getString(R.string.Homepagewhatsappmsg));
                intent.setPackage("com.whatsapp");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), "Whatsapp have not been installed.",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.xGifMemberShip:

                // Opens the same membership screen that a banner tap opens.
                Intent intent1 = new Intent(getActivity(), Activity_Membership.class);
                startActivity(intent1);
                break;
        }
    }

}
