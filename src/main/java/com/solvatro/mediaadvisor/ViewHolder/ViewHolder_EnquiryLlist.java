package com.solvatro.mediaadvisor.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.R;

/**
 * Row of Adapter_EnquiryList (layout item_enquirylist).
 */
public class ViewHolder_EnquiryLlist extends RecyclerView.ViewHolder {
    public TextView deliverystatus, orderdate, orderid, paymentmode, totalprice;
    public ImageView imgdelete, imgreorder;
    public LinearLayout linearlayoutcancel, linearlayout1;

    public ViewHolder_EnquiryLlist(View itemView) {
        super(itemView);
        deliverystatus = itemView.findViewById(R.id.deliverystatus);
        orderdate = itemView.findViewById(R.id.orderdate);
        orderid = itemView.findViewById(R.id.orderid);
        paymentmode = itemView.findViewById(R.id.paymentmode);
        totalprice = itemView.findViewById(R.id.totalprice);
        imgdelete = itemView.findViewById(R.id.imgdelete);
        imgreorder = itemView.findViewById(R.id.imgreorder);
        linearlayoutcancel = itemView.findViewById(R.id.linearlayoutcancel);
        linearlayout1 = itemView.findViewById(R.id.linearlayout1);
    }
}
