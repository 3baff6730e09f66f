/*
 * Shows one row per Entity_Milk entry. Each row has a fixed rounded logo and a subscription text;
 * the entry's own fields are not displayed. Tapping the image or the text calls the host's
 * OnItemClickmilk with the row position, the adapter's qty field, an empty product id and an order
 * code. The code is 1 for the image and 2 for the text.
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

import com.solvatro.mediaadvisor.Entity.Entity_Milk;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class Adapter_Milk extends RecyclerView.Adapter<Adapter_Milk.FilterViewHolder> {
    private Context mCtx;
    private List<Entity_Milk> milk_list;
    String sub_category_id;
    String qty;
    /**
     * May be null; both click handlers then do nothing.
     */
    private OnItemClickmilk mCallback1;

    public Adapter_Milk(Context mCtx, List<Entity_Milk> milk_list, OnItemClickmilk onitemClick1) {
        this.mCtx = mCtx;
        this.milk_list = milk_list;
        mCallback1 = onitemClick1;

    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_milk, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        Entity_Milk milk = milk_list.get(position);
        // Every row gets the same drawable, whatever the bound entry is.
        holder.product_image.setImageResource(R.drawable.roundedlogo);

        holder.product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    if (mCallback1 != null) {
                        Log.e("testing", "qtyadapter" + qty);

                        // Order code 1 marks a tap on the image.
                        mCallback1.OnItemClickmilk(position,qty,"",1);
                        Log.e("testing", "qtyadapter" + qty);
                        Log.e("testing", "ProductId=="  + qty);


                    }


                }
            }
        });

        holder.textsubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback1 != null) {

                    Log.e("testing", "qtyadapter" + qty);

                    // Order code 2 marks a tap on the subscription text. The other arguments match
                    // the image handler.
                    mCallback1.OnItemClickmilk(position,qty,"",2);
                    Log.e("testing", "qtyadapter" + qty);
                    Log.e("testing", "ProductId=="  + qty);


                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return milk_list.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView product_image;
        TextView textsubscription;

        public FilterViewHolder(View view) {
            super(view);
            product_image = view.findViewById(R.id.product_image);
            textsubscription = view.findViewById(R.id.textsubscription);

        }
    }

    /**
     * The last argument tells the host which view was tapped.
     */
    public interface OnItemClickmilk {
        void OnItemClickmilk(int position, String qty, String productid,int order);
    }

}
