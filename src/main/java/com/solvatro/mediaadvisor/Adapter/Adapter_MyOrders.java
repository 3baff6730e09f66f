/*
 * Lists the user's orders with status, date, order id, total and payment mode. Rows with status
 * "Canceled" lose their delete and cancel controls. A row tap saves that order's getOrderID()
 * value into the "OrderDetails" preferences and opens Activity_MyOrderDetails, which can read the
 * saved value. Delete and reorder taps go to the host's OnItemClick as type 1 and type 2, carrying
 * getOrderid(). setData swaps the whole list and redraws every row.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Activity_MyOrderDetails;
import com.solvatro.mediaadvisor.Entity.FeederInfo_MyOrders;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.ViewHolder.ViewHolder_MyOrders;

import java.util.ArrayList;

public class Adapter_MyOrders extends RecyclerView.Adapter<ViewHolder_MyOrders> {

    int currentNos;


    private Context mContext;
    private ArrayList<FeederInfo_MyOrders> mListFeeds;

    private LayoutInflater mInflater;
    private int mPreviousPosition = 0;
    private OnItemClick mCallback;
    String qty;
    String orderid;
    String ORDERID;
    String orderitemid;
    String UserId;


    public Adapter_MyOrders(Context context, ArrayList<FeederInfo_MyOrders> feedItemList, OnItemClick onitemClick) {
        this.mContext = context;
        this.mListFeeds = feedItemList;
        this.mCallback = onitemClick;
        // Read once at construction from the "regId" preferences; the default is "" when no user
        // id is stored.
        this.UserId = mContext.getSharedPreferences("regId", Context.MODE_PRIVATE).getString("UserId", "");

    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds
     * with no per-item diff.
     */
    public void setData(ArrayList<FeederInfo_MyOrders> mListFeeds) {
        this.mListFeeds = mListFeeds;
        notifyDataSetChanged();
    }

    public interface OnItemClick {

        void onClickedItem(int position, String id, int type);


    }

    @Override
    public ViewHolder_MyOrders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorders, parent, false);
        return new ViewHolder_MyOrders(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder_MyOrders holder, final int position) {
        final FeederInfo_MyOrders feederInfo_myOrders = mListFeeds.get(position);

        // getDeliverystatus() must be non-null. Any value other than the three listed shows
        // Pending. A recycled holder gets its delete and cancel controls back.
        holder.imgdelete.setVisibility(View.VISIBLE);
        holder.linearlayoutcancel.setVisibility(View.VISIBLE);
        if (feederInfo_myOrders.getDeliverystatus().equals("In_transit") ){
            holder.deliverystatus.setText("Pending");

        } else if (feederInfo_myOrders.getDeliverystatus().equals("Canceled")) {
            holder.deliverystatus.setText("Cancelled");
            holder.imgdelete.setVisibility(View.GONE);
            holder.linearlayoutcancel.setVisibility(View.GONE);
        } else if (feederInfo_myOrders.getDeliverystatus().equals("Delivered")) {
            holder.deliverystatus.setText("Delivered");
        } else {
            holder.deliverystatus.setText("Pending");
        }

        holder.orderdate.setText(feederInfo_myOrders.getOrderdate());
        holder.orderid.setText(feederInfo_myOrders.getOrderid());
        holder.totalprice.setText(feederInfo_myOrders.getTotalprice());

        holder.paymentmode.setText(feederInfo_myOrders.getPaymentmode());
        // This field is shared by all rows, so each bind overwrites it. After a bind pass it holds
        // the last bound row's value.
        ORDERID =feederInfo_myOrders.getOrderID();

        Log.e("testing", "orderid  = " + ORDERID);
        holder.linearlayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                orderid=feederInfo_myOrders.getOrderid();
                // Reset from this row's own item before saving. The shared field may have been
                // overwritten by later binds.
                ORDERID=feederInfo_myOrders.getOrderID();

                // Two getters are in play: getOrderID() is saved here, while getOrderid() is
                // displayed and passed to callbacks. commit() stores the value synchronously
                // before the details screen starts.
                SharedPreferences.Editor editor = mContext.getSharedPreferences("OrderDetails", Context.MODE_PRIVATE).edit();
                editor.putString("orderid", "" + ORDERID);
                Log.e("testing", "orderid  = " + ORDERID);
                editor.commit();

                Intent gotoo = new Intent(mContext, Activity_MyOrderDetails.class);
                mContext.startActivity(gotoo);

            }
        });


        holder.imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDeliverystatus() must be non-null here too. Taps on cancelled rows are
                // ignored, although the icon is already hidden for them.
                if (!feederInfo_myOrders.getDeliverystatus().equals("Canceled")) {
                    qty = feederInfo_myOrders.getOrderID();
                    Log.e("testing", "qty====adapter" + qty);
                    Log.e("testing", "qty====adapter" + qty);

                    if (mCallback != null) {

                        // Type 1 marks a delete. The id passed is getOrderid(), not the
                        // getOrderID() value kept in qty.
                        mCallback.onClickedItem(position, feederInfo_myOrders.getOrderid(), 1);

                    }

                }


            }
        });

        holder.imgreorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reorder handler has no status check, so it fires for cancelled orders as
                // well.
                qty = feederInfo_myOrders.getOrderID();
                Log.e("testing", "qty====adapter" + qty);
                Log.e("testing", "qty====adapter" + qty);

                if (mCallback != null) {

                    // Type 2 marks a reorder.
                    mCallback.onClickedItem(position, feederInfo_myOrders.getOrderid(), 2);
                }

            }
        });

        // Records the most recently bound position.
        mPreviousPosition = position;

    }

    @Override
    public int getItemCount() {
        return mListFeeds.size();
    }


}
