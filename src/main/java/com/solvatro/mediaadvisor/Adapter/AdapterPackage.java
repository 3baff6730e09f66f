/*
 * Lists membership packages with their amount, title, description and limit, and marks the package
 * the user has already paid for. When a payment record is given and its package id matches a row's
 * id, that row's button reads "Upgrade" in a filled green style and the purchase date is shown.
 * Every other row, and every row when no payment is given, shows a bordered "Buy" button with the
 * date hidden. Tapping a row opens PackageFeatureActivity with that package as the
 * "package_details" extra, except the row that matches the paid package, where a tap does nothing.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.MemberShipPackage.PackageFeatureActivity;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipListData;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipPayment;
import com.solvatro.mediaadvisor.R;

import java.util.List;

public class AdapterPackage extends RecyclerView.Adapter<AdapterPackage.FilterViewHolder> {

    private Context mCtx;
    List<MembershipListData> listData;
    /**
     * Null means no purchase is on record; otherwise its package id is compared with each row's
     * id.
     */
    MembershipPayment paymentObj;

    public AdapterPackage(Context mCtx, List<MembershipListData> listData, MembershipPayment paymentObj) {
        this.mCtx = mCtx;
        this.listData = listData;
        this.paymentObj = paymentObj;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_package,parent,false);

        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        // The currency text is joined straight to the value with no space, so an amount of "500"
        // shows as that text immediately followed by 500; the limit is shown the same way.
        String Rs = mCtx.getResources().getString(R.string.Rs);
        MembershipListData membershipListData = listData.get(position);
        holder.mTvAmount.setText(Rs+membershipListData.getAmount());
        holder.mTvCategoryType.setText(membershipListData.getTitle());
        holder.textdesc.setText(membershipListData.getDescription());
        holder.textlimit.setText(Rs+membershipListData.getLimit());

        if(paymentObj != null){
            // equals is called on the payment's package id. Each branch sets the text, background,
            // colour and date visibility, so a recycled row does not keep another row's Upgrade
            // look.
            if(paymentObj.getPackageId().equals(membershipListData.getId())){
                holder.mTvBuy.setText("Upgrade");
                holder.mTvBuy.setBackgroundResource(R.drawable.green_corners_curve);
                holder.mTvBuy.setTextColor(mCtx.getResources().getColor(R.color.white));
                holder.mTvPurchaseDate.setText("Purchase Date : "+paymentObj.getPurchase_datetime());
                holder.mTvPurchaseDate.setVisibility(View.VISIBLE);
                holder.mTvBuy.isFocusable();
            }else {
                holder.mTvBuy.setText("Buy");
                holder.mTvBuy.setBackgroundResource(R.drawable.green_border_curve);
                holder.mTvBuy.setTextColor(mCtx.getResources().getColor(R.color.green));
                holder.mTvPurchaseDate.setVisibility(View.GONE);
            }
        }else {
            holder.mTvBuy.setText("Buy");
            holder.mTvBuy.setBackgroundResource(R.drawable.green_border_curve);
            holder.mTvBuy.setTextColor(mCtx.getResources().getColor(R.color.green));
            holder.mTvPurchaseDate.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the row that matches the paid package the click is ignored; any other row,
                // or any row when no payment exists, opens the feature screen.
                if(paymentObj!=null){
                    if(!paymentObj.getPackageId().equals(membershipListData.getId())){
                    Intent intent = new Intent(mCtx, PackageFeatureActivity.class);
                    // The whole package object goes into the intent as the extra, which compiles
                    // only because MembershipListData is Parcelable or Serializable.
                    intent.putExtra("package_details", membershipListData);
                    mCtx.startActivity(intent);
                }

            }else {
                Intent intent = new Intent(mCtx, PackageFeatureActivity.class);
                intent.putExtra("package_details", membershipListData);
                mCtx.startActivity(intent);

            }
        }

        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds the amount, title, buy button, purchase date, description and limit views, looked up
     * once per inflated row.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView mTvAmount, mTvCategoryType , mTvBuy , mTvPurchaseDate, textdesc, textlimit;
        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvAmount = itemView.findViewById(R.id.xTvAmount);
            mTvCategoryType = itemView.findViewById(R.id.xTvCategoryType);
            textdesc = itemView.findViewById(R.id.textdesc);
            mTvBuy = itemView.findViewById(R.id.xTvBuy);
            textlimit = itemView.findViewById(R.id.textlimit);
            mTvPurchaseDate = itemView.findViewById(R.id.xTvPurchaseDate);
        }
    }
}
