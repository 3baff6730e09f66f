/*
 * Shows ChildList entries as cards with an image and a name, inflated from sub_institutional_item.
 * The rows come from setData, which swaps the list and calls notifyDataSetChanged. While the list
 * is null, getItemCount reports 0. Each card tap forwards the row's bound position to the
 * OnItemClick passed to the constructor, and that listener has to index into the same list it
 * handed to setData.
 */
package com.solvatro.mediaadvisor.Adapter.PoliticalCampain.Institutional;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional.ChildList;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class SubInstitutionalAdapter extends RecyclerView.Adapter<SubInstitutionalAdapter.ViewHolder> {
    Context context;
    public OnItemClick listener;
    int selectedPosition = 0;
    OnListItemClickListener headerItemClickListener;
    private List<ChildList> headerData;

    public interface OnListItemClickListener {
    }


    /**
     * The listener is invoked on every card tap with no null check, so a non-null one is expected.
     */
    public SubInstitutionalAdapter(Context mContext, OnItemClick onItemClicked ) {
        this.context = mContext;
        this.listener = onItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot false leaves adding the row to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_institutional_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ChildList item = headerData.get(position);

        // The image string becomes a Uri for Glide, and the logo drawable replaces it when loading
        // fails.
        Glide.with(context).load(Uri.parse(item.getImage())).error(R.drawable.logo).into(holder.image);
        holder.name.setText(item.getName());

         holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the position captured at bind time.
                listener.onClickedItem(position);
            }
        });

    }


    /**
     * Keeps the caller's list reference; null clears the display, since the count falls back to 0.
     */
    public void setData(List<ChildList> headerData) {
        this.headerData = headerData;
        notifyDataSetChanged();
    }

    private int applyColor(int color){
        return ContextCompat.getColor(context, color);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a non-null list.
        return headerData != null ? headerData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView name;
        CardView itemCardView;
        public ViewHolder(View itemView) {
            super(itemView);
            image=(ImageView)itemView.findViewById(R.id.image);
            name=(TextView)itemView.findViewById(R.id.name);
            itemCardView = (CardView)itemView.findViewById(R.id.itemCardView);
        }

    }
    public interface OnItemClick {
        void onClickedItem(int position);
    }

}
