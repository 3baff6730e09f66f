/*
 * Lists search results by category name only. Tapping a row stores its product id in the
 * "categoryprodid" preferences and then starts Activity_ProductDetails, so that screen opens with
 * the id already saved. The id and name of the last tapped row are also kept in fields on the
 * adapter.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Activity_ProductDetails;
import com.solvatro.mediaadvisor.Entity.Entity_SearchProducts;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class Adapter_SearchProducts extends RecyclerView.Adapter<Adapter_SearchProducts.FilterViewHolder>  {
    private Context mCtx;
    private List<Entity_SearchProducts> products_list;
    String sub_category_id;
    String categoryName;
    String qty;
    String postid;
    private OnItemClickProducts mCallback1;

    public Adapter_SearchProducts(Context mCtx, List<Entity_SearchProducts> products_list, OnItemClickProducts onitemClick1) {
        this.mCtx = mCtx;
        this.products_list = products_list;
        mCallback1 = onitemClick1;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_searchproducts, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        Entity_SearchProducts product = products_list.get(position);
        String rs = mCtx.getResources().getString(R.string.Rs);
        // Only the category name is shown; the product id is used only when the row is tapped.
        holder.textname.setText(product.getCategoryname());

        holder.linearlayoutmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These fields are shared across rows and hold the values of the most recent tap.
                postid=product.getId();
                categoryName=product.getCategoryname();
                Intent intent = new Intent(mCtx, Activity_ProductDetails.class);
                // The id is stored as a string under the key "categoryprodid" in the file of the
                // same name. commit() writes it synchronously, before startActivity runs.
                SharedPreferences.Editor editor2 = mCtx.getSharedPreferences("categoryprodid", Context.MODE_PRIVATE).edit();
                editor2.putString("categoryprodid", "" + product.getId());
                Log.e("testing", "categoryprodid  = " + product.getId());
                editor2.commit();
                mCtx.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return products_list.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView textname;
        LinearLayout linearlayoutmain;

        public FilterViewHolder(View view) {
            super(view);
            textname = view.findViewById(R.id.textname);
            linearlayoutmain = view.findViewById(R.id.linearlayoutmain);

        }
    }
    /**
     * The host supplies this callback together with the row position.
     */
    public interface OnItemClickProducts {
        void OnItemClickProducts(int position);
    }

}
