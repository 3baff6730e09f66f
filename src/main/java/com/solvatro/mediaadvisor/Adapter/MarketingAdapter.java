/*
 * Lists a fixed array of service names as rows with alternating background colors; the array entry
 * at each position is the row text, and the array length sets the row count.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.R;

public class MarketingAdapter extends RecyclerView.Adapter<MarketingAdapter.MarketingAdapterChild> {
    protected Context activity;
    protected String[] categoryList;

    public MarketingAdapter(Context activity, String[] categoryList) {
        this.activity = activity;
        this.categoryList = categoryList;
    }

    @Override
    public MarketingAdapterChild onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.item_marketing, parent, false);
        MarketingAdapterChild childItem = new MarketingAdapterChild(v);
        return childItem;
    }

    @Override
    public void onBindViewHolder(MarketingAdapterChild holder, final int position) {
        holder.xTvServiceName.setText(categoryList[position]);
        // Odd positions get white and even ones gray2, so rows 0, 2 and 4 are gray2 and rows 1 and
        // 3 are white; because both branches set a color, a recycled view never keeps the previous
        // row's stripe.
        if (position%2==1)
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        else    holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.gray2));
    }


    @Override
    public int getItemCount() {
        // An empty array shows no rows.
        return categoryList.length;
    }

    class MarketingAdapterChild extends RecyclerView.ViewHolder {
        TextView xTvServiceName;
        public MarketingAdapterChild(View itemView) {
            super(itemView);
            xTvServiceName = itemView.findViewById(R.id.xTvServiceName);
        }
    }

}
