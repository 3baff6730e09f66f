/*
 * Shows the shared elections list as a three-column grid and opens a detail screen for a tapped
 * entry. onCreateView inflates the layout and finds the RecyclerView, and onActivityCreated later
 * wires the list and adapter, so the view reference already exists when it is used. The adapter
 * reports each tap as a position. That position indexes the same list passed to setData, and the
 * entry's id, description and name are then sent to the next activity.
 */
package com.solvatro.mediaadvisor.Fragment.Poltical;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.PoliticalCampain.Elections.SubElectionsActivity;
import com.solvatro.mediaadvisor.Adapter.PoliticalCampain.ElectionsListItemAdapter;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Election;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.Variables;

import java.util.List;

public class ElectionsFragment extends Fragment {

    View rootView;
    RecyclerView electionsListRv;
    ElectionsListItemAdapter adapter;
    ConnectionDetector cd;
    List<Election> dataList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.elections, container, false);
        electionsListRv = rootView.findViewById(R.id.electionsListRv);
        cd = new ConnectionDetector(getActivity());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initHeaderView();
    }

    private void initHeaderView() {
        // Assigns the static shared list by reference, not as a copy, so the adapter and the click
        // handler read the very same entries.
        dataList = Variables.electionsDataList;
        adapter = new ElectionsListItemAdapter(getContext(), new ElectionsListItemAdapter.OnItemClick() {
            @Override
            public void onClickedItem(int pos) {
                Intent intent = new Intent(getActivity(), SubElectionsActivity.class);
                // Id, description and name each go through toString, so a null value in any of
                // them throws here. The extra keys must match what the receiving activity reads.
                intent.putExtra("sub_categoryid", dataList.get(pos).getId().toString());
                intent.putExtra("sub_category_desc", dataList.get(pos).getDescription().toString());
                intent.putExtra("sub_category_title", dataList.get(pos).getName().toString());
                startActivity(intent);
            }
        });
        // Three columns per row.
        electionsListRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        electionsListRv.setAdapter(adapter);
        adapter.setData(dataList);
    }
}
