/*
 * Shows categories from listData as tiles with an image and a name, and routes taps on each tile.
 * The first position always opens PoliticalCampaignActivity, whatever category sits there. Any
 * other position opens SubCategoryActivity with that category's id, name and description as
 * extras. Each bind makes the main layout visible and the "more" overlay invisible, and a missing
 * image falls back to the logo. The item count and the bound data both come from listData alone.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Activity.NewCategories.SubCategoryActivity;
import com.solvatro.mediaadvisor.Activity.PoliticalCampain.PoliticalCampaignActivity;
import com.solvatro.mediaadvisor.Entity.Entity_Category;
import com.solvatro.mediaadvisor.Fragment.Home.CategoryList.CategoryListData;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.FilterViewHolder> {
    private static final String TAG = "Adapter_Category";
    private Context mContext;
    private List<Entity_Category> fullAllItemscategory;
    private List<CategoryListData> listData;
    private FragmentActivity activity;

    public Adapter_Category(Context context, List<Entity_Category> fullAllItemscategory , List<CategoryListData> listData, FragmentActivity activity) {
        mContext = context;
        this.fullAllItemscategory = fullAllItemscategory;
        this.listData = listData;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        // The count and the bound data both come from listData, so the tiles follow that list and
        // nothing else.
        return listData.size();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category,parent,false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {

        CategoryListData categoryListData = listData.get(position);
        // Visibility is set on every bind because holders are recycled, so a tile never keeps
        // another tile's overlay state.
        holder.mLinLayMain.setVisibility(View.VISIBLE);
        holder.mRelayMore.setVisibility(View.INVISIBLE);
        holder.textname.setText(categoryListData.getName());

        // An empty or null image URL loads the logo resource id as a Uri; error(R.drawable.logo)
        // also covers a failed load of a real URL.
        if(categoryListData.getImage() == null || categoryListData.getImage().length() == 0) {
            Glide.with(mContext).load(Uri.parse(String.valueOf(R.drawable.logo))).error(R.drawable.logo).into(holder.product_image);
        } else {
            Glide.with(mContext).load(Uri.parse(categoryListData.getImage())).error(R.drawable.logo).into(holder.product_image);
        }


        holder.mRelayMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.mCard_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Position 0 is reserved for the campaign screen. In a list of five, the first
                // tile opens PoliticalCampaignActivity and tiles 1 to 4 open SubCategoryActivity
                // for their own category.
                if(position == 0){
                    Intent intent = new Intent(mContext, PoliticalCampaignActivity.class);
                    mContext.startActivity(intent);
                }else {

                    // The category is read from listData again at click time, using the position
                    // captured when the tile was bound.
                    CategoryListData clickedCategory = listData.get(position);
                    String categoryid = clickedCategory.getId();
                    String productName1 = clickedCategory.getName();
                    // A null description is replaced with an empty string, so SubCategoryActivity
                    // always receives a string under "desc".
                    String desc = clickedCategory.getDescription() == null ? "" : clickedCategory.getDescription();
                    Intent intent = new Intent(mContext, SubCategoryActivity.class);
                    intent.putExtra("categoryid",categoryid.toString());
                    intent.putExtra("productName",productName1.toString());
                    intent.putExtra("desc",desc.toString());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * mCard_view1 is the tap target that drives navigation, while mLinLayMain and mRelayMore are
     * the layers whose visibility each bind resets.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView product_image;
        TextView textname;
        RelativeLayout mRelayMore;
        LinearLayout mLinLayMain;
        RelativeLayout mCard_view1;
        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            product_image = itemView.findViewById(R.id.product_image);
            textname = itemView.findViewById(R.id.textname);
            mLinLayMain = itemView.findViewById(R.id.xLinLayMain);
            mRelayMore = itemView.findViewById(R.id.xRelayMore);
            mCard_view1 = itemView.findViewById(R.id.card_view1);
        }
    }
}
