/*
 * Caches the views of one saved-address row, resolved once in the constructor so the adapter can
 * fill the text fields and hook the delete icon when binding.
 */
package com.solvatro.mediaadvisor.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.R;

/**
 * Row of Adapter_address (layout item_address).
 */
public class ViewHolder_address extends RecyclerView.ViewHolder {
    public TextView textname, textaddress, textlandmark, textlandmark1, textpincode, textselectaddress;
    public ImageView imgdelete;

    /**
     * itemView must come from a layout holding all seven ids; any id that is missing leaves its
     * field null until the adapter touches it.
     */
    public ViewHolder_address(View itemView) {
        super(itemView);
        textname = itemView.findViewById(R.id.textname);
        textaddress = itemView.findViewById(R.id.textaddress);
        textlandmark = itemView.findViewById(R.id.textlandmark);
        textlandmark1 = itemView.findViewById(R.id.textlandmark1);
        textpincode = itemView.findViewById(R.id.textpincode);
        textselectaddress = itemView.findViewById(R.id.textselectaddress);
        imgdelete = itemView.findViewById(R.id.imgdelete);
    }
}
