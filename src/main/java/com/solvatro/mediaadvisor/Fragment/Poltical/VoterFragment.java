/*
 * Lists voter help desk entries from a shared static list in a two-column grid and opens an
 * entry's web address in the in-app web view. onActivityCreated binds the list and adapter after
 * onCreateView has found the RecyclerView. A tap gives a position into that same list. An entry
 * without a usable address shows a toast instead of navigating.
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

import com.solvatro.mediaadvisor.Activity.Webview.WebviewActivity;
import com.solvatro.mediaadvisor.Adapter.PoliticalCampain.VoterDeskListItemAdapter;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.VoterDesk;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Variables;

import java.util.List;

public class VoterFragment extends Fragment {

    RecyclerView voterListRv;
    VoterDeskListItemAdapter adapter;
    List<VoterDesk> dataList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.voter, container, false);
        voterListRv = rootView.findViewById(R.id.voterListRv);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initHeaderView();
    }

    private void initHeaderView() {
        dataList = Variables.voterDeskDataList;
        adapter = new VoterDeskListItemAdapter(getActivity(), new VoterDeskListItemAdapter.OnItemClick() {
            @Override
            public void onClickedItem(int pos) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                // The catch takes any exception thrown while reading the entry or starting the
                // activity, such as a position outside the list. It shows the same toast as a
                // missing link, so the user sees no difference between the two cases.
                try {
                    // A null or empty URL counts as missing. A URL made only of spaces passes this
                    // check and is still opened.
                    if (dataList.get(pos).getUrl() != null && !dataList.get(pos).getUrl().isEmpty()) {
                        intent.putExtra("link", dataList.get(pos).getUrl());
                        intent.putExtra("title", dataList.get(pos).getName());
                        startActivity(intent);
                    } else {
                        Functions.showToast(getActivity(), "Website link needs to update");
                    }
                } catch (Exception e) {
                    Functions.showToast(getActivity(), "Website link needs to update");
                }
            }
        });
        voterListRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        voterListRv.setAdapter(adapter);
        adapter.setData(dataList);
    }
}
