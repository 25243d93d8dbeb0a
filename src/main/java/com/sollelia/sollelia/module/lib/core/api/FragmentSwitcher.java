/*
 * Shows one fragment at a time inside a single container. The constructor adds every fragment to
 * the container hidden, each in its own transaction, then selects index 0. selectFragment commits
 * one show-or-hide transaction per fragment and records the index that getCurrentFragment reads.
 */
package com.sollelia.sollelia.module.lib.core.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * @describe 管理Fragment的显示隐藏
 */

public class FragmentSwitcher {

    private int currentIndex;

    private FragmentManager fragmentManager;
    private int containerId;

    private ArrayList<Fragment> fragments;


    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    private void initFragments(){
        for (Fragment frag: fragments) {
            fragmentManager.beginTransaction().add(containerId, frag).hide(frag).commit();
        }
        // With an empty list this selects nothing, and a later getCurrentFragment call throws from
        // get(0).
        selectFragment(0);
    }

    public void selectFragment(int index){
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        // The index is stored without a range check. An index outside 0..size-1 hides every
        // fragment and makes getCurrentFragment throw.
        currentIndex = index;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Fragment getCurrentFragment(){
        return fragments.get(currentIndex);
    }

}
