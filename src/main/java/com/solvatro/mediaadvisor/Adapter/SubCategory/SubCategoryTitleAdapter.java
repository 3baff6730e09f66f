/*
 * Lists subcategory names as rows and opens ChildSubCategoryActivity for the tapped one. The
 * tapped row's id, name and description travel as intent extras. The first row is drawn
 * highlighted, green with white text, and every other row gray with black text. The list is fixed
 * at construction; there is no method to replace it.
 */
package com.solvatro.mediaadvisor.Adapter.SubCategory;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.NewCategories.ChildSubCategoryActivity;
import com.solvatro.mediaadvisor.Model.CategoryModel.CategorySubList;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class SubCategoryTitleAdapter extends RecyclerView.Adapter<SubCategoryTitleAdapter.SubCategoryAdapterChild> {
    private List<CategorySubList> categorySubLists;
    protected Context activity;

    public SubCategoryTitleAdapter(Context activity, List<CategorySubList> categorySubLists) {
        this.activity = activity;
        this.categorySubLists = categorySubLists;
    }

    @NonNull
    @Override
    public SubCategoryAdapterChild onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // without being added to it here.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_subcategory, parent, false);
        return new SubCategoryAdapterChild(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapterChild holder, int position) {
        CategorySubList modalSubCategory = categorySubLists.get(position);
        // Both branches set both colours. A recycled holder still carries the colours of the row
        // it showed before, so a branch that skipped a colour would leave a stale highlight.
        if (position == 0) {
            holder.mRelayMain.setBackgroundColor(activity.getResources().getColor(R.color.green));
            holder.mTvCategoryName.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.mRelayMain.setBackgroundColor(activity.getResources().getColor(R.color.gray));
            holder.mTvCategoryName.setTextColor(activity.getResources().getColor(R.color.black));
        }
        holder.mTvCategoryName.setText(modalSubCategory.getName());
        holder.mRelayMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These extra keys are what the child screen receives. The id is sent as a String
                // through toString, and the description is passed as it is.
                Intent i = new Intent(activity, ChildSubCategoryActivity.class);
                i.putExtra("sub_categoryid", modalSubCategory.getId().toString());
                i.putExtra("sub_category_title", modalSubCategory.getName().toString());
                i.putExtra("sub_category_desc", modalSubCategory.getDescription());
                activity.startActivity(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return categorySubLists.size();
    }

    class SubCategoryAdapterChild extends RecyclerView.ViewHolder {
        TextView mTvCategoryName;
        RelativeLayout mRelayMain;

        public SubCategoryAdapterChild(@NonNull View itemView) {
            super(itemView);
            mRelayMain = itemView.findViewById(R.id.xRelayMain);
            mTvCategoryName = itemView.findViewById(R.id.xTvCategoryName);
        }
    }
}
