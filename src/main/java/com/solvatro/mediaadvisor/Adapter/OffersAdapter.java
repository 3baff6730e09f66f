/*
 * Shows offer codes and discount percentages on cards. Each card's background color is chosen at
 * random every time the row is bound, so it is not tied to the offer.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Entity.OffersModel;
import com.solvatro.mediaadvisor.R;

import java.util.ArrayList;
import java.util.Random;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OffersAdapterChild> {
    Context context;
    ArrayList<OffersModel> offerArrayList;

    public OffersAdapter(Context context, ArrayList<OffersModel> offerArrayList) {
        this.context = context;
        this.offerArrayList = offerArrayList;
    }

    @Override
    public OffersAdapterChild onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_offres, parent, false);
        OffersAdapterChild childItem = new OffersAdapterChild(v);
        return childItem;
    }

    @Override
    public void onBindViewHolder(OffersAdapterChild holder, final int position) {
        OffersModel model = offerArrayList.get(position);
        // A new Random on every bind gives a card a fresh color whenever it is rebound, such as
        // when it scrolls back into view.
        Random rnd = new Random();
        // Alpha is fixed at 255 so the card is opaque; red, green and blue are each drawn from 0
        // to 255 inclusive, since nextInt(256) excludes 256.
        int color = Color.argb(255,rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        holder.xCardView.setCardBackgroundColor(color);
        holder.xTvCode.setText(model.getOfferCode());
        // The percentage is joined as text, so an offerPer of 15 is shown as "15%".
        holder.xTvOfferPer.setText(model.getOfferPer()+"%");

    }

    @Override
    public int getItemCount() {
        return offerArrayList.size();
    }

    class OffersAdapterChild extends RecyclerView.ViewHolder {
        CardView xCardView;
        TextView xTvOfferPer, xTvCode;
        public OffersAdapterChild(View itemView) {
            super(itemView);
            xCardView = itemView.findViewById(R.id.xCardView);
            xTvCode = itemView.findViewById(R.id.xTvCode);
            xTvOfferPer = itemView.findViewById(R.id.xTvOfferPer);
        }
    }
}
