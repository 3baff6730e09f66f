/*
 * Caches the five views of one item line in an order's details, resolved once in the constructor
 * so the adapter can bind without further lookups.
 */
package com.solvatro.mediaadvisor.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.R;

/**
 * Row of Adapter_MyOrdersDetails (layout item_myordersdeails).
 */
public class ViewHolder_MyOrdersDetails extends RecyclerView.ViewHolder {
    public TextView title_text, textmeasure, rupees_text, product_quantity_text;
    public ImageView product_image;

    /**
     * itemView must come from a layout holding these five ids; any id that is missing leaves its
     * field null.
     */
    public ViewHolder_MyOrdersDetails(View itemView) {
        super(itemView);
        title_text = itemView.findViewById(R.id.title_text);
        textmeasure = itemView.findViewById(R.id.textmeasure);
        rupees_text = itemView.findViewById(R.id.rupees_text);
        product_quantity_text = itemView.findViewById(R.id.product_quantity_text);
        product_image = itemView.findViewById(R.id.product_image);
    }
}
