/*
 * Builds one list page per rush-buy round through FragmentStatePagerAdapter, creating a fresh
 * fragment for each position from the round at that index.
 */
package com.teldedex.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.teldedex.shoppingguide.model.RushBuyRoundBean;
import com.teldedex.shoppingguide.ui.fragment.IndexDdqListFragment;

import java.util.List;

/**
 * 咚咚抢场次页面适配器：每个场次一页
 */
public class DdqFragmentAdapter extends FragmentStatePagerAdapter {
    private List<RushBuyRoundBean> rounds;

    public DdqFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    public void setData(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return IndexDdqListFragment.newInstance(rounds.get(position));
    }

    @Override
    public int getCount() {
        return rounds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page reports POSITION_NONE, so after setData the pager destroys all pages
        // and rebuilds them from the new rounds.
        return POSITION_NONE;
    }
}
