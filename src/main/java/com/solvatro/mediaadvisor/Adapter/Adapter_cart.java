/*
 * Shows the cart's CartListProduct entries with name, SKU and a product image loaded through
 * Glide, and reports delete taps to the owner. The owner passes the list and an OnItemClick
 * callback. The delete icon sends the product id with key 2, and the owner is left to remove the
 * item and refresh the list.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Model.Cart.CartListProduct;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class Adapter_cart extends RecyclerView.Adapter<Adapter_cart.NotificationViewHolder> {

    List<CartListProduct> listData;
    private Context mCtx;
    private OnItemClick mCallback;

    /**
     * Carries the row position, the product id as text and an action key; this adapter sends only
     * key 2.
     */
    public interface OnItemClick {
        void onClickedItem(int position, String id, int key);

    }

    public Adapter_cart(Context mCtx, List<CartListProduct> listData, OnItemClick mCallback) {
        this.mCtx = mCtx;
        this.listData = listData;
        this.mCallback = mCallback;

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final Adapter_cart.NotificationViewHolder holder, final int position) {
        final CartListProduct cartlistdata = listData.get(position);
        holder.product_name.setText(cartlistdata.getName().toString());
        // The SKU goes into the textmeasure view.
        holder.textmeasure.setText(cartlistdata.getSku().toString());

        // A null or empty image address loads the bundled logo instead of a remote image. In both
        // branches, error() puts the logo in place when Glide cannot load the source.
        if (cartlistdata.getImage() == null || cartlistdata.getImage().length() == 0) {
            Glide.with(mCtx)
                    .load(Uri.parse(String.valueOf(R.drawable.logo)))
                    .error(R.drawable.logo)
                    .into(holder.product_image);
        } else {
            Glide.with(mCtx)
                    .load(Uri.parse(cartlistdata.getImage()))
                    .error(R.drawable.logo)
                    .into(holder.product_image);
        }



        // Sends the id of the item captured at bind time, together with that bind-time position.
        holder.imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onClickedItem(position, cartlistdata.getId().toString(), 2);
                }
            }
        });

    }


    /**
     * Inflates with the adapter's context rather than the parent's. attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    @NonNull
    @Override
    public Adapter_cart.NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.item_cart, parent, false);
        return new Adapter_cart.NotificationViewHolder(view);
    }

    /**
     * Caches the views of item_cart once per inflated row; binding reaches only the name, SKU,
     * image and delete icon.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearlayout1;
        ImageView product_image, dec_image, inc_image, imgdelete;
        TextView product_name, add_item_text, product_quantity_text, rupees_text, textmeasure;
        RelativeLayout relative;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            linearlayout1 = itemView.findViewById(R.id.linearlayout1);
            product_image = itemView.findViewById(R.id.product_image);
            dec_image = itemView.findViewById(R.id.dec_image);
            inc_image = itemView.findViewById(R.id.inc_image);
            imgdelete = itemView.findViewById(R.id.imgdelete);

            add_item_text = itemView.findViewById(R.id.add_item_text);
            product_name = itemView.findViewById(R.id.product_name);
            product_quantity_text = itemView.findViewById(R.id.product_quantity_text);
            rupees_text = itemView.findViewById(R.id.rupees_text);
            textmeasure = itemView.findViewById(R.id.textmeasure);
            relative = itemView.findViewById(R.id.relative);


        }


    }
}
