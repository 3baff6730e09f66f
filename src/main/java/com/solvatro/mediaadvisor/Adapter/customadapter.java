/*
 * Supplies rows for a list-style widget, each showing a name from flags and a price built from the
 * Rs string resource plus the countryNames entry at the same index. The row count follows flags,
 * so countryNames must hold at least as many entries.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvatro.mediaadvisor.R;

import java.util.ArrayList;

public class customadapter extends BaseAdapter {
    Context context;
    ArrayList<String> flags;
    ArrayList<String> countryNames;

    ArrayList<String> countryid;
    LayoutInflater inflter;


    public customadapter(Context applicationContext,
    ArrayList<String> flags, ArrayList<String> countryNames, ArrayList<String> countryid) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        this.countryid = countryid;
        inflter = (LayoutInflater.from(applicationContext));
    }


    @Override
    public int getCount() {
        return flags.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every index, so a caller that needs a row's
     * data must index the lists directly.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row view is inflated on every call and the passed-in view is not reused, so each
        // call returns a separate view.
        view = inflter.inflate(R.layout.customadapter, null);
        TextView textname = (TextView) view.findViewById(R.id.textname);
        TextView textprice = (TextView) view.findViewById(R.id.textprice);
        textname.setText(flags.get(i));
        // The price text is the Rs string followed directly by the countryNames entry, with
        // nothing inserted between them.
        textprice.setText(context.getResources().getString(R.string.Rs) +countryNames.get(i));
        return view;
    }
}
