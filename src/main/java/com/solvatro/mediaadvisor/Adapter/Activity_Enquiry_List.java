/*
 * RecyclerView adapter that shows one card row per EnquiryListData and binds only the entry's id
 * into the order-id text. It keeps the caller's list and callback as given. Each row registers its
 * holder as its click listener, but the holder's onClick is empty, so the callback is never
 * invoked here.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Model.EnquiryList.EnquiryListData;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class Activity_Enquiry_List extends RecyclerView.Adapter<Activity_Enquiry_List.ViewHolder_Enquiry_Llist> {


    private Context mContext;
    List<EnquiryListData> enquiryListDataList;
    private OnItemClick mCallback;
    @NonNull
    @Override
    public ViewHolder_Enquiry_Llist onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquiry_list,parent,false);
        return new ViewHolder_Enquiry_Llist(view) ;

    }

    public Activity_Enquiry_List(Context mContext,List<EnquiryListData> enquiryListDataList,OnItemClick mCallback) {
        this.mContext = mContext;
        this.enquiryListDataList = enquiryListDataList;
        this.mCallback=mCallback;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the count follows the caller's list, since it is not copied.
        return enquiryListDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder_Enquiry_Llist holder, int position) {
        EnquiryListData enquiryListData=enquiryListDataList.get(position);
        // toString is called on the id, so a null id throws NullPointerException. The date and
        // status views are left as inflated.
        holder.mTvOrderId.setText(enquiryListData.getId().toString());

    }


    /**
     * The contract for row taps: an id, a type string and a category id.
     */
    public  interface OnItemClick{
       public void onClickedItem(int ID, String Type, int categoryid);}


    /**
     * Caches the row's views so binding avoids repeated findViewById lookups.
     */
    class ViewHolder_Enquiry_Llist extends  RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTvOrderId,mTvOrderdate,mTvOrderStatus;

        public CardView mCardEnquiryList;
        public ViewHolder_Enquiry_Llist( View itemView) {
            super(itemView);
            // The whole row, not just the card, is registered for clicks.
            itemView.setOnClickListener(this);
            mTvOrderId=itemView.findViewById(R.id.xTvOrderId);
            mTvOrderdate=itemView.findViewById(R.id.xTvOrderdate);
            mTvOrderStatus=itemView.findViewById(R.id.xTvOrderStatus);
            mCardEnquiryList=itemView.findViewById(R.id.xCardEnquiryList);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
