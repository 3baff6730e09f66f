/*
 * Shows cart entries as rows with a title, price, measurement, quantity and image, and lets the
 * user change each row's quantity with add, decrement and increment controls. Each control writes
 * the new quantity back into that row's Entity_Cart in the shared list. It then reports the change
 * to the OnItemClick callback supplied by the owner, which decides what to do with it. A decrement
 * that reaches zero reports a removal instead, drops the entry from the list and redraws every
 * row. The constructor reads the saved token and registered user fields from SharedPreferences
 * once, and the click handlers share a few fields that keep the last touched position, id and
 * quantity.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Entity.Entity_Cart;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.RetrofitJson.Jsonaddtocart;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps a reference to the caller's list rather than a copy, so the quantity updates and removals
 * made by the click handlers are seen by whoever passed the list in.
 */
public class AdapterOrder extends RecyclerView.Adapter<AdapterOrder.NotificationViewHolder> {

    /**
     * locatelanguage is refilled each time a view holder is created; the other three strings are
     * not assigned anywhere in this class.
     */
    String locatelanguage , strnotification, strnotificationtype, strnotificationname;
    private ProgressDialog pDialog;
    private Context mCtx;
    private List<Entity_Cart> clearList;
    JSONParser jsonParser = new JSONParser();

    private OnItemClick mCallback;

    // state 1: quantity changed (id carries the new quantity), state 3: item removed (id carries the cart id)
    public interface OnItemClick {
        /**
         * posi is the position handed to onBindViewHolder when the row was last bound, captured by
         * the listener, not looked up again at click time.
         */
        void onClickedItem(int posi, String id, int state);
    }

    public AdapterOrder(Context mCtx, List<Entity_Cart> clearList, OnItemClick mCallback) {
        this.mCtx = mCtx;
        this.clearList = clearList;
        this.mCallback = mCallback;

        // Missing keys come back as the empty default, and the log below records only whether a
        // token is present, not the token itself.
        SharedPreferences prefsToken = this.mCtx.getSharedPreferences("registerToken", Context.MODE_PRIVATE);
        registerToken = prefsToken.getString("registerToken", "");
        Log.e("testing", "status in main activity = " + (registerToken != null && registerToken.length() != 0));
        // The user id, name, email and phone are read from a separate "registeruser" preferences
        // file once per adapter, with empty strings for any key that was never saved.
        SharedPreferences preferences = mCtx.getSharedPreferences("registeruser", Context.MODE_PRIVATE);
        registeruserid    = preferences.getString("registeruserid", "");      //userid
        registername    = preferences.getString("registername", "");      //username
        registeremail   = preferences.getString("registeremail", "");
        registerphone   = preferences.getString("registerphone", "");
    }

    /**
     * Set by the constructor from the "registerToken" preferences file.
     */
    String registerToken;
    String registeruserid , registerphone;
    String registername;
    String registeremail;

    /**
     * These fields are shared by every row and overwritten on each click, so they only ever hold
     * values from the most recent add, decrement or increment.
     */
    Integer selectposition;
    String quantity , qty , strquantity;
    /**
     * Holds the last quantity parsed by the increment handler; it is a field, so it keeps its
     * previous value between clicks.
     */
    int currentNos;

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_order, parent, false);

        // A missing, blank or literal "null" language value falls back to "default", so
        // locatelanguage is never empty after a holder is created.
        SharedPreferences language = mCtx.getSharedPreferences("language", Context.MODE_PRIVATE);
        locatelanguage = language.getString("language","");
        if(locatelanguage == null || locatelanguage.trim().length() == 0 || locatelanguage.equals("null")){
            locatelanguage = "default" ;
        }

        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

        // Captured as final so the click listeners below can read this row's entry and its id
        // after binding has returned.
        final Entity_Cart follow = clearList.get(position);

        // The currency text from resources goes before the price with a space, so a price of "250"
        // shows as that text followed by " 250".
        String strRs = mCtx.getResources().getString(R.string.Rs);

        holder.title_text.setText(follow.getTitle());
        // Price, measurement and quantity treat null, empty and the literal text "null" alike and
        // write an empty string, which also clears text left over in a recycled holder.
        if(follow.getPrice() == null || follow.getPrice().length() == 0 || follow.getPrice().equals("null")) {
            holder.rupees_text.setText("");
        } else {
            holder.rupees_text.setText(strRs + " " + follow.getPrice());
        }

        if(follow.getMeasure() == null || follow.getMeasure().length() == 0 || follow.getMeasure().equals("null")) {
            holder.textmeasure.setText("");
        } else {
            holder.textmeasure.setText("Measurement: " + follow.getMeasure());
        }

        if(follow.getCart_quantity() == null || follow.getCart_quantity().length() == 0 || follow.getCart_quantity().equals("null")) {
            holder.product_quantity_text.setText("");
        } else {
            holder.product_quantity_text.setText(follow.getCart_quantity());
        }

        // With no image URL the logo resource id is turned into a Uri string; in both branches
        // error(R.drawable.logo) makes Glide show the logo if the load fails.
        if(follow.getImage() == null || follow.getImage().length() == 0) {

            Glide.with(mCtx).load(Uri.parse(String.valueOf(R.drawable.logo))).error(R.drawable.logo)
                    .into(holder.product_image);
        } else {

            Glide.with(mCtx).load(Uri.parse(follow.getImage())).error(R.drawable.logo)
                    .into(holder.product_image);
        }

        // Add: hides the add button, reveals the quantity controls in relative, and starts the
        // quantity at "1", which is written into the entry so the list and the screen agree.
        holder.add_item_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectposition = position;

                holder.relative.setVisibility(View.VISIBLE);
                holder.add_item_text.setVisibility(View.GONE);
                holder.product_quantity_text.setText("1");
                quantity = holder.product_quantity_text.getText().toString();
                Entity_Cart entity_cart = clearList.get(selectposition);

                entity_cart.setCart_quantity(quantity);

                // State 1 passes the new quantity string in the id slot, here always "1", together
                // with the bound position.
                if(!(mCallback == null)) {
                    qty = follow.getId();
                    strquantity = quantity;
                    Log.e("testing", "position = "+ position);
                    Log.e("testing", "strquantity = "+ strquantity);
                    mCallback.onClickedItem(position,strquantity, 1);
                }

                qty = follow.getId();
                strquantity = quantity;
            }

            private void RetrofitAddtoCart(String userId, String productId, String quantity) {
                final ProgressDialog pProgressDialog = new ProgressDialog(mCtx);
                pProgressDialog.setMessage("Please Wait ...");
                pProgressDialog.setIndeterminate(false);
                pProgressDialog.setCancelable(false);
                pProgressDialog.show();

                Api apiService =
                        ApiClient.getClient().create(Api.class);

                Call<Jsonaddtocart> call = apiService.addtocart(userId, productId, quantity);
                call.enqueue(new Callback<Jsonaddtocart>() {
                    @Override
                    public void onResponse(Call<Jsonaddtocart> call, Response<Jsonaddtocart> response) {
                        pProgressDialog.dismiss();

                        Log.e("testing", "status = "+ response.body().getStatus());
                        Log.e("testing", "response = "+ response.body().getResponse().getType());

                        if(!(response.body().getStatus() == null || response.body().getStatus().length() == 0)) {
                            if(response.body().getStatus().equals("success")) {
                                if(!(response.body().getResponse()==null)) {
                                    if(!response.body().getResponse().getType().equals("save_success") && !response.body().getResponse().getType().equals("delete_success")) {
                                        Toast.makeText(mCtx, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                        }

                        response.body().getStatus().equals("success");

                    }

                    @Override
                    public void onFailure(Call<Jsonaddtocart> call, Throwable t) {
                        Toast.makeText(mCtx, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        pProgressDialog.dismiss();
                    }
                });

            }

        });
        // Decrement: works only when the shown quantity is above zero. For example, "2" becomes
        // "1" and is reported as state 1 with "1", while "1" becomes "0" and turns into a removal.
        holder.dec_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectposition = position;
                int newVal = Integer.parseInt(holder.product_quantity_text.getText().toString());
                // A shown quantity of 0 skips the whole branch, so no value is written and no
                // callback fires.
                if(newVal > 0) {
                    newVal = newVal - 1;
                    holder.product_quantity_text.setText(String.valueOf(newVal));
                    quantity = holder.product_quantity_text.getText().toString();
                    Entity_Cart entity_cart = clearList.get(selectposition);

                    entity_cart.setCart_quantity(quantity);

                    // Reaching "0" reports state 3 with the entry's getId() value instead of a
                    // quantity, then removes the row.
                    if(quantity == null || quantity.trim().length() == 0 || quantity.equals("0")) {
                        qty = follow.getId();
                        if(!(mCallback == null)) {
                            mCallback.onClickedItem(position,qty, 3);
                        }
                        // The callback runs before the removal, so the owner still sees the entry
                        // at this position. notifyDataSetChanged then rebinds every row, so each
                        // listener captures a position that matches the shortened list.
                        clearList.remove(position);
                        notifyDataSetChanged();
                    } else {
                        if(!(mCallback == null)) {
                            qty = follow.getId();
                            strquantity = quantity;
                            Log.e("testing", "position = "+ position);
                            Log.e("testing", "strquantity = "+ strquantity);
                            mCallback.onClickedItem(position,strquantity, 1);
                        }
                    }
                }

                qty = follow.getId();
                strquantity = quantity;
            }

            private void RetrofitAddtoCart(String userId, String productId, String quantity) {
                final ProgressDialog pProgressDialog = new ProgressDialog(mCtx);
                pProgressDialog.setMessage("Please Wait ...");
                pProgressDialog.setIndeterminate(false);
                pProgressDialog.setCancelable(false);
                pProgressDialog.show();

                Api apiService =
                        ApiClient.getClient().create(Api.class);

                Call<Jsonaddtocart> call = apiService.addtocart(userId, productId, quantity);
                call.enqueue(new Callback<Jsonaddtocart>() {
                    @Override
                    public void onResponse(Call<Jsonaddtocart> call, Response<Jsonaddtocart> response) {
                        pProgressDialog.dismiss();


                        Log.e("testing", "status = "+ response.body().getStatus());
                        Log.e("testing", "response = "+ response.body().getResponse().getType());

                        if(!(response.body().getStatus() == null || response.body().getStatus().length() == 0)) {
                            if(response.body().getStatus().equals("success")) {
                                if(!(response.body().getResponse()==null)) {
                                    if(!response.body().getResponse().getType().equals("save_success") && !response.body().getResponse().getType().equals("delete_success")) {
                                        Toast.makeText(mCtx, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                        }

                        response.body().getStatus().equals("success");

                    }

                    @Override
                    public void onFailure(Call<Jsonaddtocart> call, Throwable t) {
                        Toast.makeText(mCtx, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        pProgressDialog.dismiss();
                    }
                });

            }
        });
        // Increment: parses the shown quantity into currentNos, adds one and shows it. For
        // example, "3" becomes "4", which is stored in the entry and reported as state 1 with "4".
        holder.inc_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("testing", "increment");
                selectposition = position;
                try {
                    currentNos = Integer.parseInt(holder.product_quantity_text.getText().toString());
                } catch(NumberFormatException nfe) {
                    System.out.print(nfe);
                }
                Integer instock = follow.getAvailablestock();
                Log.e("testing", "currentNos = "+currentNos);

                Log.e("testing", "instock = "+instock);

                // The pre-increment updates currentNos before it is turned into text, so the
                // shown, stored and reported values are all the new quantity.
                holder.product_quantity_text.setText(String.valueOf(++currentNos));
                quantity = holder.product_quantity_text.getText().toString();
                Entity_Cart entity_cart = clearList.get(selectposition);

                Log.e("testing", "increment2");
                entity_cart.setCart_quantity(quantity);

                Log.e("testing", "increment3");

                qty = follow.getId();
                strquantity = quantity;
                Log.e("testing", "position = "+ position);
                Log.e("testing", "strquantity = "+ strquantity);
                mCallback.onClickedItem(position,strquantity, 1);
            }

            private void RetrofitAddtoCart(String userId, String productId, String quantity) {
                final ProgressDialog pProgressDialog = new ProgressDialog(mCtx);
                pProgressDialog.setMessage("Please Wait ...");
                pProgressDialog.setIndeterminate(false);
                pProgressDialog.setCancelable(false);

                Api apiService =
                        ApiClient.getClient().create(Api.class);

                Call<Jsonaddtocart> call = apiService.addtocart(userId, productId, quantity);
                call.enqueue(new Callback<Jsonaddtocart>() {
                    @Override
                    public void onResponse(Call<Jsonaddtocart> call, Response<Jsonaddtocart> response) {
                        Log.e("testing", "status = "+ response.body().getStatus());
                        Log.e("testing", "response = "+ response.body().getResponse().getType());

                        if(!(response.body().getStatus() == null || response.body().getStatus().length() == 0)) {
                            if(response.body().getStatus().equals("success")) {
                                if(!(response.body().getResponse()==null)) {
                                    if(!response.body().getResponse().getType().equals("save_success") && !response.body().getResponse().getType().equals("delete_success")) {
                                        Toast.makeText(mCtx, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                        }

                        response.body().getStatus().equals("success");

                    }

                    @Override
                    public void onFailure(Call<Jsonaddtocart> call, Throwable t) {
                        Toast.makeText(mCtx, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        holder.imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qty = follow.getId();
            }
        });

    }


    /**
     * The count follows the backing list, so a removal in the decrement handler shrinks it at
     * once.
     */
    @Override
    public int getItemCount() {
        return clearList.size();
    }

    /**
     * Looks up each row's views once per inflated layout; relative holds the decrement, quantity
     * and increment controls that the add button reveals.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearlayout1;
        RelativeLayout relative;
        TextView title_text, rupees_text, product_quantity_text, textmeasure, add_item_text;
        ImageView product_image, dec_image, inc_image, imgdelete;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            linearlayout1 = itemView.findViewById(R.id.linearlayout1);
            product_image = itemView.findViewById(R.id.product_image);
            dec_image = itemView.findViewById(R.id.dec_image);
            inc_image = itemView.findViewById(R.id.inc_image);
            imgdelete = itemView.findViewById(R.id.imgdelete);
            add_item_text = itemView.findViewById(R.id.add_item_text);
            title_text      = itemView.findViewById(R.id.title_text);
            product_quantity_text   = itemView.findViewById(R.id.product_quantity_text);
            rupees_text     = itemView.findViewById(R.id.rupees_text);
            textmeasure     = itemView.findViewById(R.id.textmeasure);
            relative = itemView.findViewById(R.id.relative);
        }
    }

}
