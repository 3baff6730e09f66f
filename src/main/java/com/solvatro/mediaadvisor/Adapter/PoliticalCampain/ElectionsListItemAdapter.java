/*
 * Shows Election items in a RecyclerView as cards, each with an image and a name. setData swaps in
 * the list and rebinds all rows. Until it is called, getItemCount returns 0 because the list is
 * null. Tapping a card passes only its position to the OnItemClick given at construction, so the
 * caller has to map that position back to its own list.
 */
package com.solvatro.mediaadvisor.Adapter.PoliticalCampain;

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
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Election;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class ElectionsListItemAdapter extends RecyclerView.Adapter<ElectionsListItemAdapter.ViewHolder> {
    Context context;
    public OnItemClick listener;
    int selectedPosition = 0;
    OnListItemClickListener headerItemClickListener;
    private List<Election> headerData;

    public interface OnListItemClickListener {
    }


    /**
     * The listener is called on each card tap without a null check, so callers pass a non-null
     * one.
     */
    public ElectionsListItemAdapter(Context mContext, OnItemClick onItemClicked ) {
        this.context = mContext;
        this.listener = onItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes layout params from the RecyclerView and leaves
        // attaching the row to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elections_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Election item = headerData.get(position);

        // The image string is parsed as a Uri and loaded by Glide, which shows the logo drawable
        // if the load fails.
        Glide.with(context).load(Uri.parse(item.getImage())).error(R.drawable.logo).into(holder.image);
        holder.text.setText(item.getName());

         holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured when this row was bound.
                listener.onClickedItem(position);
            }
        });

    }


    /**
     * Stores the list reference; passing null empties the list, because getItemCount treats null
     * as 0.
     */
    public void setData(List<Election> headerData) {
        this.headerData = headerData;
        notifyDataSetChanged();
    }

    /**
     * Turns a color resource id into a color int through the stored context.
     */
    private int applyColor(int color){
        return ContextCompat.getColor(context, color);
    }

    @Override
    public int getItemCount() {
        return headerData != null ? headerData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView text;
        CardView itemCardView;
        public ViewHolder(View itemView) {
            super(itemView);
            image=(ImageView)itemView.findViewById(R.id.image);
            text=(TextView)itemView.findViewById(R.id.name);
            itemCardView = (CardView)itemView.findViewById(R.id.itemCardView);
        }

    }
    public interface OnItemClick {
        void onClickedItem(int position);
    }

}
