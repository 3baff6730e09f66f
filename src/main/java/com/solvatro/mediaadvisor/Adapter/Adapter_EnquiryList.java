/*
 * Lists enquiries with a status label, date, id and price per row. Binding maps each raw status
 * string to its label and hides the delete and cancel controls only for "Canceled" rows. A row tap
 * decides by the price text actually on screen. If that text is the placeholder, a toast is shown.
 * Otherwise the enquiry id and price go into the "EnquiryDetails" preferences before
 * Activity_PaymentAddress starts, so the values are already stored when that screen opens.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Activity_PaymentAddress;
import com.solvatro.mediaadvisor.Model.EnquiryList.EnquiryListData;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.ViewHolder.ViewHolder_EnquiryLlist;

import java.util.List;

/**
 * Binds EnquiryListData rows to item_enquirylist. Delete taps go to OnItemClick with type 1;
 * reorder taps do nothing. Tapping a priced enquiry saves it and opens its payment.
 */
public class Adapter_EnquiryList extends RecyclerView.Adapter<ViewHolder_EnquiryLlist> {
    private Context mContext;
    /**
     * Held as the caller's own list reference. getItemCount and onBindViewHolder read it directly,
     * so the caller's changes show only after the adapter is notified.
     */
    List<EnquiryListData> enquiryListDataList;
    /**
     * May be null; the delete handler checks it before calling.
     */
    private OnItemClick mCallback;
    String qty;
    String orderid;
    String ORDERID;

    public Adapter_EnquiryList(Context mContext, List<EnquiryListData> enquiryListDataList, OnItemClick onitemClick) {
        this.mContext = mContext;
        this.enquiryListDataList = enquiryListDataList;
        mCallback = onitemClick;

    }

    @Override
    public ViewHolder_EnquiryLlist onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquirylist, parent, false);
        return new ViewHolder_EnquiryLlist(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder_EnquiryLlist holder, int position) {
        EnquiryListData feederInfo_myOrders = enquiryListDataList.get(position);
        // A null status clears deliverystatus. A recycled holder gets its delete and cancel
        // controls back.
        holder.imgdelete.setVisibility(View.VISIBLE);
        holder.linearlayoutcancel.setVisibility(View.VISIBLE);
        if (feederInfo_myOrders.getStatus() != null) {
            // Matching is exact and case-sensitive. "In_transit" and any unrecognised value both
            // show "Pending", for example "in_transit" or "Shipped".
            if (feederInfo_myOrders.getStatus().equals("In_transit") ){
                holder.deliverystatus.setText("Pending");

            } else if (feederInfo_myOrders.getStatus().equals("Canceled")) {
                holder.deliverystatus.setText("Cancelled");
                holder.imgdelete.setVisibility(View.GONE);
                holder.linearlayoutcancel.setVisibility(View.GONE);
            } else if (feederInfo_myOrders.getStatus().equals("Delivered")) {
                holder.deliverystatus.setText("Delivered");
            } else {
                holder.deliverystatus.setText("Pending");
            }
        } else {
            holder.deliverystatus.setText("");
        }

        holder.orderdate.setText(feederInfo_myOrders.getDate());
        // getId() must not be null, because toString() is called on it here and again in the
        // delete handler.
        holder.orderid.setText(feederInfo_myOrders.getId().toString());
        holder.paymentmode.setText("");
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder. The click
        // handler compares against this same literal, so the two strings must stay identical.
        holder.totalprice.setText(TextUtils.isEmpty(feederInfo_myOrders.getPrice()) ? "Price yet not given by AGENT" : feederInfo_myOrders.getPrice());
        Log.e("testing", "orderid  = " + ORDERID);
        holder.linearlayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bound TextView rather than the model. For example, price "" shows the
                // placeholder and leads to the toast, while price "499" continues to the payment
                // step.
                if (holder.totalprice.getText().toString().equals("Price yet not given by AGENT")) {

                    Toast.makeText(mContext, "Agent Will update price very soon." ,Toast.LENGTH_LONG).show();
                } else {
                    // commit() writes synchronously, so both keys are stored before startActivity
                    // runs. The "" + getId() concatenation turns the id into a string.
                    mContext.getSharedPreferences("EnquiryDetails", Context.MODE_PRIVATE).edit().putString("enquiryid", "" + feederInfo_myOrders.getId())
                            .putString("enquiryamount", feederInfo_myOrders.getPrice()).commit();
                    mContext.startActivity(new Intent(mContext, Activity_PaymentAddress.class));
                }
            }
        });
        holder.imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literal is compared first, so a null status still passes and reaches the
                // callback.
                if (!"Canceled".equals(feederInfo_myOrders.getStatus())) {
                    qty = feederInfo_myOrders.getId().toString();
                    Log.e("testing", "qty====adapter" + qty);
                    Log.e("testing", "qty====adapter" + qty);

                    if (mCallback != null) {

                        // Type 1 marks a delete. The host gets the position captured at bind time
                        // and the id as a string.
                        mCallback.onClickedItem(position, feederInfo_myOrders.getId().toString(), 1);

                    }

                }


            }
        });

        holder.imgreorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return enquiryListDataList.size();
    }

    /**
     * The host implements this; the type argument tells row actions apart.
     */
    public interface OnItemClick {

        void onClickedItem(int position, String id, int type);

    }
}
