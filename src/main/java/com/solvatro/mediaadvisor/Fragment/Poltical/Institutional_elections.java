/*
 * Presents the shared institutional elections list as a two-column grid and launches the
 * institutional election screen for a tapped item. onCreateView only inflates and finds the
 * RecyclerView, and binding waits until onActivityCreated, when that reference is already set. The
 * adapter reports a tapped position, which indexes the same list handed to it through setData.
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

import com.solvatro.mediaadvisor.Activity.PoliticalCampain.InstitutionalElectionActivity;
import com.solvatro.mediaadvisor.Adapter.PoliticalCampain.Institutional.InstitutionalListItemAdapter;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional.InstitutionalElection;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Variables;

import java.util.List;

public class Institutional_elections extends Fragment {

    RecyclerView electionsListRv;
    InstitutionalListItemAdapter adapter;
    List<InstitutionalElection> dataList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_campagin, container, false);
        electionsListRv = rootView.findViewById(R.id.electionsListRv);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initHeaderView();
    }

    private void initHeaderView() {
        // Reads the static shared list by reference, so this screen shows whatever that list holds
        // when onActivityCreated runs.
        dataList = Variables.institutionalDataList;
        adapter = new InstitutionalListItemAdapter(getActivity(), new InstitutionalListItemAdapter.OnItemClick() {
            @Override
            public void onClickedItem(int pos) {
                Intent intent = new Intent(getActivity(), InstitutionalElectionActivity.class);
                // Only id and name are sent here, with no description extra. Both are converted
                // with toString, so each must be non-null.
                intent.putExtra("sub_categoryid", dataList.get(pos).getId().toString());
                intent.putExtra("sub_category_title", dataList.get(pos).getName().toString());
                startActivity(intent);
            }
        });
        electionsListRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        electionsListRv.setAdapter(adapter);
        adapter.setData(dataList);
    }
}
