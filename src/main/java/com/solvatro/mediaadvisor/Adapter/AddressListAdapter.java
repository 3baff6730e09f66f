/*
 * Shows a list of addresses, each as its locality and address type, and tells the owner which row
 * was tapped. The owner supplies the EntityAddressList items and an OnclickAddrss callback, and
 * looks the address up itself by the returned position.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Entity.EntityAddressList;
import com.solvatro.mediaadvisor.R;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressListAdapterChild> {
    ArrayList<EntityAddressList> entityaddressList;
    private Context mCtx;

    /**
     * Static, so one value is shared by every instance of this adapter; nothing in this class
     * changes it.
     */
    public static int count = 0;

    OnclickAddrss mCallBack;

    public AddressListAdapter(Context mCtx, ArrayList<EntityAddressList> entityaddressList, OnclickAddrss mCallBack) {
        this.mCtx = mCtx;
        this.entityaddressList = entityaddressList;
        this.mCallBack = mCallBack;
    }

    @Override
    public AddressListAdapterChild onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.item_list_address, parent, false);

        return new AddressListAdapterChild(view);
    }

    @Override
    public void onBindViewHolder(final AddressListAdapterChild holder, final int position) {
        EntityAddressList address = entityaddressList.get(position);

        holder.xTvDefaultAddress.setText(address.getLocality());
        holder.xTvAddressType.setText(address.getAddress_type());

        // The callback is invoked without a null check, so the adapter must be built with a
        // non-null OnclickAddrss.
        holder.xRelayAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onclick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return entityaddressList.size();
    }

    /**
     * Receives only the tapped position as it was at bind time; the owner indexes its own list
     * with it.
     */
    public interface OnclickAddrss {
        void onclick(int position);
    }

    /**
     * Looks up the locality, type and tappable container views once per inflated row.
     */
    public class AddressListAdapterChild extends RecyclerView.ViewHolder {
        TextView xTvDefaultAddress, xTvAddressType;
        RelativeLayout xRelayAddress;

        public AddressListAdapterChild(View itemView) {
            super(itemView);

            xTvDefaultAddress = itemView.findViewById(R.id.xTvDefaultAddress);
            xTvAddressType = itemView.findViewById(R.id.xTvAddressType);
            xRelayAddress = itemView.findViewById(R.id.xRelayAddress);
        }
    }
}
