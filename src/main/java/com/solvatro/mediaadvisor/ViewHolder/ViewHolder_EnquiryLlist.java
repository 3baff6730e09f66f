package com.solvatro.mediaadvisor.ViewHolder;

import android.view.View;

/**
 * Row of Adapter_EnquiryList (layout item_enquirylist, an alias of item_myorders): the same views
 * as an order row.
 */
public class ViewHolder_EnquiryLlist extends ViewHolder_MyOrders {

    public ViewHolder_EnquiryLlist(View itemView) {
        super(itemView);
    }
}
