/*
 * Lists purchasable packages from Package records, showing each one's price, name and duration. It
 * only displays data: rows have no click handling, and the packages field is public so callers can
 * read the list directly.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Retrofit.BookPackage.Package;

import java.util.List;

public class BookNowAdapter extends RecyclerView.Adapter<BookNowAdapter.BookNowAdapterChild> {
    private Context applicationContext;

    public List<Package> packages;

    /**
     * Takes the list before the context.
     */
    public BookNowAdapter(List<Package> packages, Context applicationContext) {
        this.applicationContext = applicationContext;
        this.packages = packages;
    }

    @Override
    public BookNowAdapterChild onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(applicationContext);

        View view = inflater.inflate(R.layout.item_package_list, viewGroup, false);
        return new BookNowAdapterChild(view);
    }

    @Override
    public void onBindViewHolder(BookNowAdapterChild holder, int i) {

        Package currentResult = packages.get(i);

        // A non-null amount gets the prefix "RS ", so 499 shows as "RS 499".
        if (currentResult.getAmount() != null) {
            holder.mTvAmount.setText("RS " + currentResult.getAmount());
        } else {
            holder.mTvAmount.setText("");
        }
        // Amount and name are cleared when null, so a recycled row shows no earlier package's.
        if (currentResult.getName() != null) {
            holder.mTvPackageName.setText(currentResult.getName());
        } else {
            holder.mTvPackageName.setText("");
        }
        // Unlike amount and name, the duration is always written, after the fixed "Duration : "
        // label.
        holder.mTvDays.setText("Duration : " + currentResult.getExtraText());

    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Looks up the buy, amount, name and duration views once per row.
     */
    public class BookNowAdapterChild extends RecyclerView.ViewHolder {
        TextView mTvAmount, mTvPackageName, mTvDays, mTvBuy;
        RelativeLayout xRelayAddress;

        public BookNowAdapterChild(View itemView) {
            super(itemView);

            mTvBuy = itemView.findViewById(R.id.xTvBuy);
            mTvAmount = itemView.findViewById(R.id.xTvAmount);
            mTvPackageName = itemView.findViewById(R.id.xTvPackageName);
            mTvDays = itemView.findViewById(R.id.xTvDays);
        }
    }
}
