/*
 * Lists the products of a category with name, SKU and image, each with an add-to-cart button that
 * calls the cart API directly. The activity supplies the products and the user id. A tap finds the
 * product by its current adapter position and sends the user and product ids through Retrofit
 * while a blocking progress dialog is shown. The reply decides what the button and toasts show: a
 * saved item turns its button text to "ADDED", and the server's message appears as a toast.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvatro.mediaadvisor.Model.NewCategoryListModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Retrofit.AddtoCart.AddtocartJson;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategorywiselistAdapter extends RecyclerView.Adapter<CategorywiselistAdapter.ItemRowHolder> {
    private ArrayList<NewCategoryListModel> dataList;
    private Context mContext;
    private String userId;

    /**
     * userId is stored once and sent with every add-to-cart request from this adapter.
     */
    public CategorywiselistAdapter(Context context, ArrayList<NewCategoryListModel> dataList, String userId) {
        this.dataList = dataList;
        mContext = context;
        this.userId = userId;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_list, viewGroup, false);
        ItemRowHolder mh = new ItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemRowHolder itemRowHolder, int i) {

        final NewCategoryListModel singleItem = dataList.get(i);

        // The name goes into textsubtitle and the SKU into tvTitle.
        if (singleItem.getName() != null) {
            itemRowHolder.textsubtitle.setText(singleItem.getName());
        }

        if (singleItem.getSku() != null) {
            itemRowHolder.tvTitle.setText(singleItem.getSku());

        }

        itemRowHolder.textaddtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the position at tap time, so an item moved since binding still resolves to
                // the product now shown in that row.
                NewCategoryListModel singleItem = dataList.get(itemRowHolder.getAdapterPosition());
                RetrofitAddtoCart(userId, singleItem.getProductId(), itemRowHolder.textaddtocart);
            }
        });

        // Glide shows the logo through error() when the image address is null, empty or fails to
        // load. DiskCacheStrategy.ALL caches both the source and the resized image on disk.
        if (singleItem.getImage_url() == null || singleItem.getImage_url().isEmpty()) {
            Glide.with(mContext).load(singleItem.getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.drawable.logo)
                    .into(itemRowHolder.itemImage);
        } else {
            Glide.with(mContext).load(singleItem.getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.drawable.logo)
                    .into(itemRowHolder.itemImage);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter can be created before data arrives.
        return (null != dataList ? dataList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle, textsubtitle, textaddtocart;
        protected ImageView itemImage;

        public ItemRowHolder(View view) {
            super(view);
            this.textsubtitle = view.findViewById(R.id.textsubtitle);
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.textaddtocart = view.findViewById(R.id.textaddtocart);
            this.itemImage = view.findViewById(R.id.itemImage);
        }
    }

    /**
     * Runs one add-to-cart request. The text view is the tapped row's button, so the reply can
     * relabel it.
     */
    private void RetrofitAddtoCart(String userId, String ProductId, TextView textaddtocart) {

        final ProgressDialog pProgressDialog = new ProgressDialog(mContext);
        pProgressDialog.setMessage("Please Wait ...");
        pProgressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot tap again until the request ends; onResponse and
        // onFailure both dismiss it.
        pProgressDialog.setCancelable(false);
        pProgressDialog.show();
        // A fresh Api proxy is built for each call from ApiClient's Retrofit client.
        Api apiService = ApiClient.getClient().create(Api.class);
        Call<AddtocartJson> call = apiService.AddtocartJson(userId, ProductId);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the callback
        // on the main thread, so it may touch views and dialogs directly.
        call.enqueue(new Callback<AddtocartJson>() {
            @Override
            public void onResponse(Call<AddtocartJson> call, Response<AddtocartJson> response) {
                pProgressDialog.dismiss();
                // An HTTP error status (no body) or a reply without its response object.
                if (response.body() == null || response.body().getResponse() == null) {
                    Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.e("testing", "status = " + response.body().getStatus());
                Log.e("testing", "response = " + response.body().getResponse().getType());

                // Only a non-empty status is examined. "success" with type "save_success" relabels
                // the button, "delete_success" changes nothing, and any other type shows the
                // message briefly.
                if (response.body().getStatus() != null && response.body().getStatus().length() != 0) {

                    if (response.body().getStatus().equals("success") && response.body().getResponse() != null) {
                        if (response.body().getResponse().getType().equals("save_success")) {
                            textaddtocart.setText("ADDED");
                        } else if (response.body().getResponse().getType().equals("delete_success")) {

                        } else {
                            Toast.makeText(mContext, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                // This toast follows any earlier one whatever the status. A save therefore shows
                // "ADDED" plus the message, and an unrecognised type shows the message once short
                // and once long.
                if ("success".equals(response.body().getStatus())) {
                    Toast.makeText(mContext, response.body().getResponse().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, response.body().getResponse().getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<AddtocartJson> call, Throwable t) {
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                pProgressDialog.dismiss();
            }
        });
    }

}
