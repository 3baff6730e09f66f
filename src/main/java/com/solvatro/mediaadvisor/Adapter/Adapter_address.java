/*
 * Lists saved delivery addresses from FeederInfo_address records and lets the user pick one for
 * checkout or delete it. Binding hides each text field whose value is the literal string "null",
 * so absent parts leave no blank gap. Picking an address stores its id in the "addressdetails"
 * preferences and opens Activity_OrderPayment with the address details as extras. Deleting hands
 * the numeric id back to the owner through OnItemClick, and the owner does the removal. setData
 * lets the owner swap in a fresh list after such changes.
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

import com.solvatro.mediaadvisor.Activity.Activity_OrderPayment;
import com.solvatro.mediaadvisor.Entity.FeederInfo_address;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.ViewHolder.ViewHolder_address;

import java.util.ArrayList;

public class Adapter_address extends RecyclerView.Adapter<ViewHolder_address> {
    private ArrayList<FeederInfo_address> mListFeeds;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClick mCallback;
    int currentNos;
    private int mPreviousPosition = 0;
    String strmobileno;
    String strFullAddress, addressid;

    /**
     * position is the row, data is the address id as an int, and key is the action; this adapter
     * sends only key 1, for delete.
     */
    public interface OnItemClick {
        void onClickedItem(int position, int data, int key);
    }


    public Adapter_address(Context mContext, ArrayList<FeederInfo_address> mListFeeds, OnItemClick mCallback) {
        this.mContext = mContext;
        this.mListFeeds = mListFeeds;
        this.mCallback = mCallback;
    }

    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged carries no range.
     */
    public void setData(ArrayList<FeederInfo_address> mListFeeds) {
        this.mListFeeds = mListFeeds;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder_address onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new ViewHolder_address(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder_address holder_address, final int position) {
        final FeederInfo_address feederInfo_address = mListFeeds.get(position);
        Log.e("testing", "address = " + feederInfo_address.getTextaddress());

        // A value equal to the text "null" counts as absent. Clearing the text as well as hiding
        // the view keeps a recycled row from carrying over an earlier address's name. The address
        // line and both landmark lines below follow the same rule.
        if (!feederInfo_address.getTextname().toString().equals("null")) {
            holder_address.textname.setText(feederInfo_address.getTextname());
            holder_address.textname.setVisibility(View.VISIBLE);
        } else {
            holder_address.textname.setText("");
            holder_address.textname.setVisibility(View.GONE);
        }

        if (!feederInfo_address.getTextaddress().toString().equals("null")) {
            holder_address.textaddress.setText(feederInfo_address.getTextaddress());
            holder_address.textaddress.setVisibility(View.VISIBLE);

        } else {
            holder_address.textaddress.setText("");
            holder_address.textaddress.setVisibility(View.GONE);
        }

        if (!feederInfo_address.getTextlandmark().toString().equals("null")) {
            holder_address.textlandmark.setText(feederInfo_address.getTextlandmark());
            holder_address.textlandmark.setVisibility(View.VISIBLE);
        } else {
            holder_address.textlandmark.setText("");
            holder_address.textlandmark.setVisibility(View.GONE);
        }


        if (!feederInfo_address.getLandMark1().toString().equals("null")) {
            holder_address.textlandmark1.setText(feederInfo_address.getLandMark1());
            holder_address.textlandmark1.setVisibility(View.VISIBLE);
        } else {
            holder_address.textlandmark1.setText("");
            holder_address.textlandmark1.setVisibility(View.GONE);
        }

        // The pincode is shown as is, with no "null" check, and its view is never hidden.
        holder_address.textpincode.setText(feederInfo_address.getTextpincode());

        holder_address.textselectaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each extra is converted with String.valueOf, so a null getter value travels as
                // the text "null" rather than as a missing extra.
                Intent intent = new Intent(mContext, Activity_OrderPayment.class);

                final SharedPreferences.Editor editor1 = mContext.getSharedPreferences("addressdetails", mContext.MODE_PRIVATE).edit();
                editor1.putString("addressid", "" + feederInfo_address.getId());

                SharedPreferences userDatePref1 = mContext.getSharedPreferences("registerUser", mContext.MODE_PRIVATE);


                    intent.putExtra("name", String.valueOf(feederInfo_address.getTextname()));
                    intent.putExtra("textpincode", String.valueOf(feederInfo_address.getTextpincode()));
                    intent.putExtra("textaddress", String.valueOf(feederInfo_address.getTextaddress()));
                    intent.putExtra("emailId", String.valueOf(feederInfo_address.getEmailId()));
                    intent.putExtra("state", String.valueOf(feederInfo_address.getState()));
                    intent.putExtra("city", String.valueOf(feederInfo_address.getCity()));
                    intent.putExtra("country", String.valueOf(feederInfo_address.getCountry()));
                    // commit writes the id synchronously before the next screen starts, so the
                    // payment screen can read addressdetails as soon as it opens.
                    editor1.commit();
                    mContext.startActivity(intent);


            }
        });

        holder_address.imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Integer.parseInt throws NumberFormatException if the stored id is not a plain
                // decimal integer, for example "12a".
                addressid = feederInfo_address.getId();
                if (mCallback != null) {
                    mCallback.onClickedItem(position, Integer.parseInt(addressid), 1);
                }

            }
        });
        // Records the last bound position. Rows bind in whatever order the list scrolls, so this
        // is not necessarily the highest index.
        mPreviousPosition = position;

    }

    @Override
    public int getItemCount() {
        return mListFeeds.size();
    }


}
