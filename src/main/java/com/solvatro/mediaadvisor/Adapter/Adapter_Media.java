/*
 * Shows news items as cards, each with a title and a Glide-loaded image. Tapping a card opens
 * NewsUpdateActivity with that item's link and title as extras. Row count and content come only
 * from listData.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Activity.NewsUpdateActivity;
import com.solvatro.mediaadvisor.Entity.Entity_Category;
import com.solvatro.mediaadvisor.Fragment.Home.CategoryList.LatestNewsListData;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class Adapter_Media extends RecyclerView.Adapter<Adapter_Media.FilterViewHolder> {
    private static final String TAG = "Adapter_Category";
    private Context mContext;
    private List<Entity_Category> fullAllItemscategory;
    private List<LatestNewsListData> listData;

    public Adapter_Media(Context mContext, List<Entity_Category> fullAllItemscategory, List<LatestNewsListData> listData) {
        this.mContext = mContext;
        this.fullAllItemscategory = fullAllItemscategory;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        // Only listData sets the row count; the category list has no effect on it.
        return listData.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_media, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        final LatestNewsListData follow = listData.get(position);
        holder.texttitle.setText(follow.getName());
        // A null or empty image string takes the else branch. That branch loads a URI built from
        // the logo's numeric resource id. Both branches fall back to the logo when loading fails.
        if (follow.getImage()!=null && follow.getImage().length()!=0){
            Glide.with(mContext).load(Uri.parse(follow.getImage())).error(R.drawable.logo).into(holder.product_image);
        }else {
            Glide.with(mContext).load(Uri.parse(String.valueOf(R.drawable.logo))).error(R.drawable.logo).into(holder.product_image);
        }


        holder.card_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the item at the bound position when the card is tapped. This shadows
                // the outer variable of the same name.
                LatestNewsListData follow = listData.get(position);
                Intent gotoo = new Intent(mContext, NewsUpdateActivity.class);
                // getLink() and getName() must be non-null, since toString() is called on both.
                // The extras are keyed "newsLink" and "title".
                gotoo.putExtra("newsLink", follow.getLink().toString());
                gotoo.putExtra("title", follow.getName().toString());
                mContext.startActivity(gotoo);
            }
        });
    }

    /**
     * Holds the three views looked up once per inflated item_media row and reused on every later
     * bind.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView product_image;
        TextView texttitle;
        LinearLayout card_view1;



        public FilterViewHolder(View view) {
            super(view);

            product_image = view.findViewById(R.id.product_image);
            texttitle = view.findViewById(R.id.texttitle);
            card_view1 = view.findViewById(R.id.card_view1);



        }
    }

}
