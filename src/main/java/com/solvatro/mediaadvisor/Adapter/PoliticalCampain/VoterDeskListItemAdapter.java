/*
 * Shows VoterDesk items in a RecyclerView as cards, each with an image and a name, reusing the
 * elections_list_item layout. setData installs the list and rebinds all rows. A null list, the
 * state before the first setData, yields a count of 0. Tapping a card sends the row's bound
 * position to the OnItemClick given at construction, and the caller looks up the VoterDesk at that
 * index itself.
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
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.VoterDesk;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class VoterDeskListItemAdapter extends RecyclerView.Adapter<VoterDeskListItemAdapter.ViewHolder> {
    Context context;
    public OnItemClick listener;
    int selectedPosition = 0;
    OnListItemClickListener headerItemClickListener;
    private List<VoterDesk> headerData;

    public interface OnListItemClickListener {
    }


    /**
     * The listener is called straight from each card's click handler, so it should be non-null.
     */
    public VoterDeskListItemAdapter(Context mContext, OnItemClick onItemClicked ) {
        this.context = mContext;
        this.listener = onItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but without attaching, which the
        // RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elections_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final VoterDesk item = headerData.get(position);

        // Loads the parsed image Uri with Glide, showing the logo drawable when the load errors.
        Glide.with(context).load(Uri.parse(item.getImage())).error(R.drawable.logo).into(holder.image);
        holder.text.setText(item.getName());

         holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound.
                listener.onClickedItem(position);
            }
        });

    }


    /**
     * Stores the list as given; null is allowed and results in an empty list.
     */
    public void setData(List<VoterDesk> headerData) {
        this.headerData = headerData;
        notifyDataSetChanged();
    }

    private int applyColor(int color){
        return ContextCompat.getColor(context, color);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so binding cannot start before data is set.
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
