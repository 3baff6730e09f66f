/*
 * Shows InstitutionalElection items as image-and-name cards in a RecyclerView, built from the
 * elections_list_item layout. The list comes in through setData, which replaces it and rebinds
 * every row. Before that, getItemCount returns 0 for the null list, so nothing is bound. A card
 * tap passes its bound position to the OnItemClick supplied at construction, and the caller
 * resolves the item from that index.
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
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional.InstitutionalElection;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class InstitutionalListItemAdapter extends RecyclerView.Adapter<InstitutionalListItemAdapter.ViewHolder> {
    Context context;
    public OnItemClick listener;
    int selectedPosition = 0;
    OnListItemClickListener headerItemClickListener;
    private List<InstitutionalElection> headerData;

    public interface OnListItemClickListener {
    }


    /**
     * Keeps the click listener, which onBindViewHolder's card handler calls directly, so it must
     * not be null.
     */
    public InstitutionalListItemAdapter(Context mContext, OnItemClick onItemClicked ) {
        this.context = mContext;
        this.listener = onItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row get RecyclerView layout params
        // without being added twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elections_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InstitutionalElection item = headerData.get(position);

        // Glide loads the parsed image Uri into the row and falls back to the logo drawable on
        // error.
        Glide.with(context).load(Uri.parse(item.getImage())).error(R.drawable.logo).into(holder.image);
        holder.text.setText(item.getName());

         holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this holder had when it was bound.
                listener.onClickedItem(position);
            }
        });

    }


    /**
     * Replaces the backing list by reference; null is accepted and shows zero rows.
     */
    public void setData(List<InstitutionalElection> headerData) {
        this.headerData = headerData;
        notifyDataSetChanged();
    }

    private int applyColor(int color){
        return ContextCompat.getColor(context, color);
    }

    @Override
    public int getItemCount() {
        // Guards the window before setData, when headerData is still null.
        return headerData != null ? headerData.size() : 0;
    }

    /**
     * Holds the image, name and card views that are looked up once per inflated row.
     */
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
