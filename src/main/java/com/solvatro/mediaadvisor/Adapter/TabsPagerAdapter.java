package com.solvatro.mediaadvisor.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solvatro.mediaadvisor.Fragment.Poltical.ElectionsFragment;
import com.solvatro.mediaadvisor.Fragment.Poltical.Institutional_elections;
import com.solvatro.mediaadvisor.Fragment.Poltical.PoliticalPartyFragment;
import com.solvatro.mediaadvisor.Fragment.Poltical.VoterFragment;

/**
 * Pages of the political campaign screen, in tab order: elections, political party, voter desk,
 * institutional elections.
 */
public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    int numOfTabs;

    public TabsPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ElectionsFragment();
            case 1:
                return new PoliticalPartyFragment();
            case 2:
                return new VoterFragment();
            default:
                return new Institutional_elections();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
