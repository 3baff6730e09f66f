/*
 * Shows a list of saved addresses in a RecyclerView. Each row has a name, a phone number, a
 * one-line address, a radio button for the chosen address and an icon that opens the address
 * screen in edit mode for that row. The index of the chosen row is held in selectedAddress. It is
 * set by the constructor and replaced when a radio button is tapped. The tap first reports the
 * position to the OnItemClick callback, then rebinds every row so that only the matching row stays
 * checked.
 */
package com.solvatro.mediaadvisor.Adapter.MyAddress;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.MyAddress.Activity_AddNewAddess;
import com.solvatro.mediaadvisor.Model.MyAddresses.AddressList.AddressListData;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class Adapter_AddressList extends RecyclerView.Adapter<Adapter_AddressList.ViewHolder_AddressList> {
    private List<AddressListData> addressListData;
    private Context mContext;
    /**
     * Index of the checked row. A value outside 0 to size-1, such as -1, leaves every radio button
     * unchecked.
     */
    int selectedAddress;
    /**
     * Optional; a radio tap skips the callback when this is null.
     */
    private OnItemClick mCallback;
    @Override
    public ViewHolder_AddressList onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_addnewaddress,null);
        ViewHolder_AddressList viewHolder_addressList = new ViewHolder_AddressList(view);
        return viewHolder_addressList;
    }

    /**
     * The list is stored as given and must not be null, because getItemCount calls size() on it.
     */
    public Adapter_AddressList(Context context, List<AddressListData> data,int selectedAddress, OnItemClick onItemClick) {
        mContext = context;
        addressListData = data;
        this.selectedAddress = selectedAddress;
        mCallback = onItemClick;
    }

    @Override
    public int getItemCount() {
        return addressListData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder_AddressList _holder, final int position) {
     final AddressListData addressData = addressListData.get(position);
     _holder.mTvname.setText(addressData.getName().toString());
     _holder.mTvMobileNumber.setText(addressData.getPhone().toString());

     // Builds the address line, for example house 12, locality "Park Road", city "Springfield" and
     // pincode 40001 give "12, Park Road, Springfield - 40001".
     String temp = addressData.getHouseNo()+", "+addressData.getLocality()+", "+addressData.getCity()+" - "+addressData.getpincode();
     _holder.mTvAddress.setText(temp);

        // Both branches are needed because holders are recycled, so a reused row that was checked
        // for another position must be cleared.
        if(selectedAddress == position){
            _holder.mRbDefaultAddress.setChecked(true);
        }else{
            _holder.mRbDefaultAddress.setChecked(false);
        }

     _holder.mImgMore.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             Intent editAddress = new Intent(mContext, Activity_AddNewAddess.class);
             editAddress.putExtra("isEditAddress",true);
             // The row's own data object goes with the edit flag, under keys that the opened
             // screen must read by the same names.
             editAddress.putExtra("edit_address",addressData);
             mContext.startActivity(editAddress);

         }
     });

     // The callback sees the tapped position before selectedAddress changes. The full rebind then
     // clears the old row, so with row 0 checked, tapping row 2 unchecks row 0 and checks row 2.
     _holder.mRbDefaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallback!=null){
                    mCallback.onClickedItem(position);
                }
                selectedAddress = position;
                Adapter_AddressList.this.notifyDataSetChanged();
            }
        });

    }

    public class ViewHolder_AddressList extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mImgMore;
        RadioButton mRbDefaultAddress;
        public TextView mTvMobileNumber;
        public TextView mTvname;
        public TextView mTvAddress;
        public ViewHolder_AddressList(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            mTvname = (TextView)itemView.findViewById(R.id.xTvname);
            mTvAddress = (TextView)itemView.findViewById(R.id.xTvAddress);
            mTvMobileNumber = (TextView)itemView.findViewById(R.id.xTvMobileNumber);
            mImgMore = (ImageView)itemView.findViewById(R.id.xImgMore);
            mRbDefaultAddress = (RadioButton)itemView.findViewById(R.id.xRbDefaultAddress);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Receives the adapter position of the row whose radio button was tapped.
     */
    public interface OnItemClick{
        void onClickedItem(int position);
    }
}
