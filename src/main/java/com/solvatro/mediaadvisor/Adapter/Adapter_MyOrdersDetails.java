/*
 * Displays the line items of one order. Each row shows a title, a measure, a price prefixed with
 * the currency string, a quantity and an image loaded with Glide. The list can be swapped with
 * setData, which redraws every row. Binding only fills views; no listeners are attached to the
 * rows.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Entity.FeederInfo_MyOrdersDetails;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.ViewHolder.ViewHolder_MyOrdersDetails;

import java.util.ArrayList;

public class Adapter_MyOrdersDetails extends RecyclerView.Adapter<ViewHolder_MyOrdersDetails> {

    int currentNos;


    private Context mContext;
    private ArrayList<FeederInfo_MyOrdersDetails> mListFeeds;

    private LayoutInflater mInflater;
    private int mPreviousPosition = 0;
    private OnItemClick mCallback;
    String qty;
    String orderid;
    String ORDERID;
    String orderitemid;
    String UserId;


    public Adapter_MyOrdersDetails(Context context, ArrayList<FeederInfo_MyOrdersDetails> feedItemList, OnItemClick onitemClick) {
        this.mContext = context;
        this.mListFeeds = feedItemList;
        this.mCallback = onitemClick;
        // Read once from the "regId" preferences; the default is "" when no user id is stored.
        this.UserId = mContext.getSharedPreferences("regId", Context.MODE_PRIVATE).getString("UserId", "");

    }

    /**
     * Replaces the list reference and triggers a full rebind of the visible rows.
     */
    public void setData(ArrayList<FeederInfo_MyOrdersDetails> mListFeeds) {
        this.mListFeeds = mListFeeds;
        notifyDataSetChanged();
    }

    public interface OnItemClick {

        void onClickedItem(int position, String id, int type);


    }

    @Override
    public ViewHolder_MyOrdersDetails onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myordersdeails, parent, false);
        return new ViewHolder_MyOrdersDetails(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder_MyOrdersDetails holder, final int position) {
        final FeederInfo_MyOrdersDetails feederInfo_myOrdersDetails = mListFeeds.get(position);
        // The currency text comes from R.string.Rs and is joined to the price with a space. For
        // example, a symbol "Rs" and price "250" give "Rs 250".
        String rs = mContext.getResources().getString(R.string.Rs);

        holder.title_text.setText(feederInfo_myOrdersDetails.getTitle());
        holder.textmeasure.setText(feederInfo_myOrdersDetails.getMeasure());
        holder.rupees_text.setText(rs + " " + feederInfo_myOrdersDetails.getPrice());

        // A null or empty image falls through to a URI built from the logo's resource id. The logo
        // is the error image in both branches.
        if (feederInfo_myOrdersDetails.getImage()!=null && feederInfo_myOrdersDetails.getImage().length()!=0){
            Glide.with(mContext).load(Uri.parse(feederInfo_myOrdersDetails.getImage())).error(R.drawable.logo).into(holder.product_image);
        }else {
            Glide.with(mContext).load(Uri.parse(String.valueOf(R.drawable.logo))).error(R.drawable.logo).into(holder.product_image);
        }


        // The quantity from getCart_quantity() is set as this row's text.
        holder.product_quantity_text.setText(feederInfo_myOrdersDetails.getCart_quantity());

        // Records the most recently bound position.
        mPreviousPosition = position;

    }

    @Override
    public int getItemCount() {
        return mListFeeds.size();
    }


}
