/*
 * Shows a static information screen; the fragment only inflates fragment_app_info and holds no
 * state or listeners.
 */
package com.solvatro.mediaadvisor.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvatro.mediaadvisor.R;

public class AppInfoFragment extends Fragment {


    public AppInfoFragment() {
        // Required empty public constructor
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_app_info, container, false);
    }

}
