/*
 * Keeps a titled list of fragment pages for a ViewPager. When the list is replaced, it reuses each
 * fragment whose title at the same position is unchanged, and gives changed pages new fragments
 * and new ids. getItemId and getItemPosition together let the pager keep reused pages and drop
 * replaced ones after notifyDataSetChanged.
 */
package com.teldedex.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 子页面ViewPager适配器：每页一个Fragment，标题与页面一一对应
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /** 每页的 id：FragmentPagerAdapter 按 id 找回已建的页面 */
    private List<Long> ids = new ArrayList<>();
    /**
     * Counts up from 0 so each replaced page gets an id this adapter has not used before.
     */
    private long nextId;

    public BaseChildFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /** 同一位置标题不变的页面保留原页面；其余换成新的页面与新的 id */
    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        // Needs a title for every fragment. Example: after setData([A,B]) the ids are 0,1; then
        // setData([A,C]) keeps page 0's fragment with id 0 and gives page 1 the new fragment with
        // id 2.
        List<Fragment> pages = new ArrayList<>(fragments);
        List<Long> pageIds = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            boolean kept = i < this.titles.size() && this.titles.get(i).equals(titles.get(i));
            if (kept) {
                pages.set(i, this.fragments.get(i));
            }
            pageIds.add(kept ? ids.get(i) : nextId++);
        }
        this.titles = titles;
        this.fragments = pages;
        this.ids = pageIds;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names stored fragments by this id, so a new id makes it call
        // getItem instead of reattaching the old page.
        return ids.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Kept fragments report their new index; replaced ones are no longer in the list and
        // return POSITION_NONE, so the pager removes them.
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
