/*
 * Shows each Entity_Subscription as a row with its product image and a subscription label, and
 * reports taps back to the screen that owns the list. The owner supplies the list and an
 * OnItemClickSubscription callback. onCreateViewHolder inflates item_subscription, and
 * onBindViewHolder sets the image and wires two click listeners. Both listeners feed the same
 * callback, told apart only by the key argument.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Entity.Entity_Subscription;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class Adapter_Subscription extends RecyclerView.Adapter<Adapter_Subscription.FilterViewHolder>{
    private Context mCtx;
    private OnItemClickSubscription mCallback1;

    private List<Entity_Subscription> subscription_list;

    /**
     * qty is passed unchanged as the callback's qty argument and appears in the log lines.
     */
    String qty, sub_category_id;

    /**
     * Receives the tapped row's position, the qty field, an empty product id and a key: 1 for the
     * image, 2 for the label.
     */
    public interface OnItemClickSubscription {
        void OnItemClickSubscription(int position, String qty, String ProductId,int key);
    }

    public Adapter_Subscription(Context mCtx, List<Entity_Subscription> subscription_list, OnItemClickSubscription mCallback1){
        this.mCtx = mCtx;
        this.subscription_list = subscription_list;
        this.mCallback1 = mCallback1;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.item_subscription, parent, false);
        return new FilterViewHolder(view);
    }

    /**
     * The entity supplies the image as a drawable resource id. The listeners capture the bind-time
     * position, so a row bound at position 3 reports 3 until it is rebound.
     */
    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
      Entity_Subscription subscription = subscription_list.get(position);
        holder.product_image.setImageResource(subscription.getProductImage());

        holder.product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback makes both taps do nothing instead of throwing.
                if (mCallback1 != null) {
                    Log.e("testing", "qtyadapter" + qty);
                    mCallback1.OnItemClickSubscription(position, qty, "", 1);
                    Log.e("testing", "qtyadapter" + qty);
                    Log.e("testing", "ProductId==" + qty);
                }
            }
        });

        holder.textsubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback1 != null) {
                    Log.e("testing", "qtyadapter" + qty);
                    mCallback1.OnItemClickSubscription(position, qty, "", 2);
                    Log.e("testing", "qtyadapter" + qty);
                    Log.e("testing", "ProductId==" + qty);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subscription_list.size();
    }

    /**
     * Holds the two views, looked up once per inflated row, so binding does not search the layout
     * again.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
         ImageView product_image;
        TextView textsubscription;

        public FilterViewHolder(View view) {
            super(view);
            product_image  = view.findViewById(R.id.product_image);
            textsubscription = view.findViewById(R.id.textsubscription);
        }
    }

}
