/*
 * Shows subcategories as selectable rows, one highlighted in green with white text and the rest
 * gray with black text. A click sends the row position and the subcategory id to the OnItemClick
 * callback given to the constructor. It then moves the highlight to that row and rebinds every row
 * so the old highlight is cleared.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Model.CategoryModel.CategorySubList;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class ChildCategoryAdapter extends RecyclerView.Adapter<ChildCategoryAdapter.ChildCategoryAdapterChild> {
    /**
     * Receives the clicked row's position and the subcategory id converted to a string with
     * toString().
     */
    public interface OnItemClick {
        void onClickedItem(int pps,String strsubid);
    }
    private List<CategorySubList> categorySubLists;

    protected Context activity;
    private OnItemClick mCallback;
    /**
     * Index of the highlighted row; starting at 0 highlights the first row before any click, and
     * with an empty list no row matches.
     */
    private Integer selectedPos = 0;
    public ChildCategoryAdapter(Context activity, List<CategorySubList> categorySubLists, OnItemClick mCallback) {
        this.activity = activity;
        this.categorySubLists = categorySubLists;
        this.mCallback = mCallback;
    }

    @Override
    public ChildCategoryAdapterChild onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.item_subcategory, parent, false);
        ChildCategoryAdapterChild childItem = new ChildCategoryAdapterChild(v);
        return childItem;
    }

    @Override
    public void onBindViewHolder(final ChildCategoryAdapterChild holder, final int position) {
        final CategorySubList categorySubList = categorySubLists.get(position);
        // Both branches set background and text color, so a recycled holder never keeps the colors
        // of the row it showed before.
        if (position == selectedPos){
            holder.mRelayMain.setBackgroundColor(activity.getResources().getColor(R.color.green));
            holder.mTvCategoryName.setTextColor(activity.getResources().getColor(R.color.white));
        }else {
            holder.mRelayMain.setBackgroundColor(activity.getResources().getColor(R.color.gray));
            holder.mTvCategoryName.setTextColor(activity.getResources().getColor(R.color.black));
        }
        holder.mTvCategoryName.setText(categorySubList.getName());
        holder.mRelayMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback the click is ignored entirely, so the highlight also stays
                // where it was.
                if(mCallback!=null){
                    mCallback.onClickedItem(position, categorySubList.getId().toString());
                    selectedPos = position;
                    // Rebinding every row clears the old highlight, because the previously
                    // selected row takes the gray branch above on its next bind; for example,
                    // after clicking row 3 with row 0 selected, row 0 turns gray and row 3 turns
                    // green.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categorySubLists.size();
    }

    /**
     * Holds the clickable row container and its name label, looked up once per inflated view.
     */
    class ChildCategoryAdapterChild extends RecyclerView.ViewHolder {
        RelativeLayout mRelayMain;
        TextView mTvCategoryName;
        public ChildCategoryAdapterChild(View itemView) {
            super(itemView);
            mRelayMain = itemView.findViewById(R.id.xRelayMain);
            mTvCategoryName = itemView.findViewById(R.id.xTvCategoryName);
        }
    }


}
