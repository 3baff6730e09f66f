/*
 * Shows political parties as cards, each with an image loaded by Glide and a name, and reports
 * taps by row position. The list arrives later through setData, which replaces it and redraws
 * every row. Until then the adapter reports zero items. Taps go to the OnItemClick listener given
 * at construction.
 */
package com.solvatro.mediaadvisor.Adapter.PoliticalCampain.PoliticalParty;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Model.PoliticalParty.PoliticalParty;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class PoliticalPartAdapter extends RecyclerView.Adapter<PoliticalPartAdapter.ViewHolder>  {


    OnListItemClickListener headerItemClickListener;

    private List<PoliticalParty> headerData;
    Context context;
 public   OnItemClick listener;
    int selectedPosition=0;

    public PoliticalPartAdapter(Context context, OnItemClick listener)
    {
        this.context = context;
        this.listener=listener;
    }

    @NonNull
    @Override
    public PoliticalPartAdapter.ViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.elections_list_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder (@NonNull  PoliticalPartAdapter.ViewHolder holder, int position) {



        // Binding only happens after setData has supplied a non-null list, because getItemCount
        // reports 0 while headerData is null.
        final PoliticalParty item = headerData.get(position);

        // The image string is parsed as a Uri. If loading fails, Glide shows the logo drawable
        // instead.
        Glide.with(context)
                .load(Uri.parse(item.getImage()))
                .error(R.drawable.logo)
                .into(holder.image);
        holder.text.setText(item.getName());

        // The listener is set again on every bind because holders are recycled. The position
        // passed on is the one captured when the row was bound.
        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickedItem(position);
            }
        });


    }


    public void setData(List<PoliticalParty> list)
    {
        // The list is kept as given. Later changes made by the caller appear only after another
        // setData or notify call.
        headerData = list;
        notifyDataSetChanged();
    }

    private int applyColor(int color) {
        return ContextCompat.getColor(context, color);

    }

    @Override
    public int getItemCount() {
        // A null list, meaning setData was never called, counts as an empty list.
        return headerData != null ? headerData.size() : 0 ;
    }

    public interface OnListItemClickListener
    {
    }

    /**
     * The callback receives the adapter position of the tapped card, not the PoliticalParty
     * itself.
     */
    public interface OnItemClick {
        void onClickedItem( int position);    }




    /**
     * The holder caches the image, name and card views of one elections_list_item row, so binding
     * avoids repeated findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView text;
        CardView itemCardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.name);

            itemCardView =itemView.findViewById(R.id.itemCardView);
        }
    }
}
