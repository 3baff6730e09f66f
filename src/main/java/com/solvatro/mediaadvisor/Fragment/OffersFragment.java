/*
 * Lists four fixed offers in a vertical RecyclerView, built in onCreateView with no network
 * request. Codes and percentages are kept in two parallel lists and zipped by index into
 * OffersModel objects, which OffersAdapter renders.
 */
package com.solvatro.mediaadvisor.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.OffersAdapter;
import com.solvatro.mediaadvisor.Entity.OffersModel;
import com.solvatro.mediaadvisor.R;

import java.util.ArrayList;

public class OffersFragment extends Fragment {

    RecyclerView xRecyclerView;
    OffersAdapter adapter;

    public OffersFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_offers, container, false);

        xRecyclerView = view.findViewById(R.id.xRecyclerView);

        // recyclerview initialize
        xRecyclerView.setHasFixedSize(true);

        ArrayList<OffersModel> offersModels = new ArrayList<>();
        // The two lists are parallel: entry i of offerCodeList belongs with entry i of
        // offerPerList.
        ArrayList<String> offerCodeList = new ArrayList<>();
        ArrayList<String> offerPerList = new ArrayList<>();
        offerCodeList.add("FGMA.P2.FS12.V1");
        offerCodeList.add("FGMA.P2.FS12.V2");
        offerCodeList.add("FGMA.P2.FS12.V3");
        offerCodeList.add("FGMA.P2.FS12.V4");

        offerPerList.add("10");
        offerPerList.add("20");
        offerPerList.add("30");
        offerPerList.add("40");

        // The loop is bounded by offerPerList, so offerCodeList must be at least as long or get(i)
        // throws IndexOutOfBoundsException; index 0 pairs "10" with the first code.
        for (int i = 0; i < offerPerList.size(); i++) {
            offersModels.add(new OffersModel(offerPerList.get(i), offerCodeList.get(i)));
        }

        // The adapter receives the finished list, so every entry is present before the
        // RecyclerView first lays out.
        adapter = new OffersAdapter(getActivity(), offersModels);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(adapter);

        return view;
    }

}
