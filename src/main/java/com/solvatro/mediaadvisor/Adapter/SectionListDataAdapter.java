/*
 * Shows a row of image cards built from SingleItemModel entries. Tapping a card's outer layout
 * opens Activity_ProductDetails, and tapping its image opens a centered product dialog without a
 * title bar that closes through its OK text. A click listener on each holder's root view shows the
 * title text in a toast. A null item list gives zero rows instead of failing.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Activity_ProductDetails;
import com.solvatro.mediaadvisor.Entity.SingleItemModel;
import com.solvatro.mediaadvisor.R;

import java.util.ArrayList;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

    private ArrayList<SingleItemModel> itemsList;
    private Context mContext;

    public SectionListDataAdapter(Context context, ArrayList<SingleItemModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_card, parent, false);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        SingleItemModel singleItem = itemsList.get(i);

        // Only the image is bound, with getImage() used as a drawable resource id; the title and
        // subscription views keep their inflated content.
        holder.itemImage.setImageResource(singleItem.getImage());
        holder.linearlayoutmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View _view)
            {
                // The intent carries no extras about which item was tapped.
                Intent i= new Intent(mContext, Activity_ProductDetails.class);
                mContext.startActivity(i);

            }
        });

        holder.itemImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View _view)
            {

                final Dialog productDialog = new Dialog(mContext);

                // The title feature must be requested before setContentView, otherwise the Dialog
                // throws.
                productDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater li = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialoglayout = li.inflate(R.layout.dialog_products,null);

                productDialog.setContentView(dialoglayout);
                // Outside touches do not close the dialog, so the OK text in the layout is the
                // on-screen way to close it.
                productDialog.setCanceledOnTouchOutside(false);


                // Attributes are copied from the window first so only width, height and gravity
                // change: full width, height wrapped to content, centered.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(productDialog.getWindow().getAttributes());
                params.width =  ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity= Gravity.CENTER;
                productDialog.getWindow().setAttributes(params);
                // A transparent window background lets the dialog layout's own background show
                // instead of the window's default one.
                productDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                TextView textok=(TextView)dialoglayout.findViewById(R.id.textok);
                textok.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        productDialog.dismiss();

                    }
                });

                productDialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items, so a null list can be passed without getItemCount
        // failing.
        return (null != itemsList ? itemsList.size() : 0);
    }


    /**
     * Holds the card's views; tvTitle and textsubscription are looked up here but not set by
     * onBindViewHolder.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;

        protected TextView textsubscription;

        protected ImageView itemImage;
        protected LinearLayout linearlayoutmain;


        public SingleItemRowHolder(View view) {

            super(view);

            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);

            this.textsubscription = (TextView) view.findViewById(R.id.textsubscription);
            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            this.linearlayoutmain = (LinearLayout) view.findViewById(R.id.linearlayoutmain);


                    // The toast reads tvTitle at click time, so it shows whatever text that view
                    // currently holds.
                    view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(v.getContext(), tvTitle.getText(), Toast.LENGTH_SHORT).show();

                }
            });
        }

    }


}
