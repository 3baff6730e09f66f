/*
 * RecyclerView adapter over a JSONArray of country objects; each row shows the "name" value and
 * the "dial_code" value separated by a space. Tapping a row passes its layout position to the
 * OnItemClick callback, so the caller maps that index back into the same array.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterCountryNames extends RecyclerView.Adapter<AdapterCountryNames.AdapterCountryNamesChild> {

    private OnItemClick mCallback;
    private JSONArray countryNamesArray;

    @NonNull
    @Override
    public AdapterCountryNamesChild onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_countrynameslist,parent,false);
        return   new AdapterCountryNamesChild(view);
    }

    /**
     * The context is accepted but not stored.
     */
    public AdapterCountryNames(Context context,OnItemClick callback, JSONArray countryNamesArray) {
        this.mCallback = callback;
        this.countryNamesArray = countryNamesArray;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCountryNamesChild holder, int position) {
        try {
            // Each element must be a JSONObject, or the cast throws ClassCastException. For
            // {"name":"A","dial_code":"+1"} the row reads "A +1".
            JSONObject jsonObject=(JSONObject) countryNamesArray.get(position);
            holder.mTvCountryName.setText(jsonObject.getString("name")+" "+jsonObject.getString("dial_code"));
        } catch (JSONException e) {
            // A missing key ends up here; the row's text is not updated, so a recycled holder
            // keeps the previous row's text.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Row count equals the array length, so the array must be non-null.
        return countryNamesArray.length();
    }


    public interface OnItemClick {
        void onClickedItem(int position);
    }



    class AdapterCountryNamesChild extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTvCountryName;
        public AdapterCountryNamesChild(@NonNull View itemView) {
            super(itemView);
            mTvCountryName=itemView.findViewById(R.id.xTvCountryName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The callback must be non-null. It receives the row index as currently laid out.
            mCallback.onClickedItem(getLayoutPosition());
        }

    }
}
