package com.teldedex.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.util.ArrayList;
import java.util.List;

/** Goods-list pages: the names a list shows, scrolling, and the pages of a host. */
public abstract class GoodsListTestBase extends AppTestBase {

    /** The goods names the list shows, each bound through its adapter. */
    @SuppressWarnings("unchecked")
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.item_tv_goods_name)).getText().toString());
        }
        return names;
    }

    /** Scrolls the list down by dy; returns the position the counter is to show (last visible + 1). */
    protected int scrollDown(RecyclerView list, int dy) {
        list.scrollBy(0, dy);
        idle();
        return ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() + 1;
    }

    /** The home tab's pages of the given type. */
    protected <T> List<T> homePages(Class<T> type) {
        return pages(pages(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class).get(0)
                .getChildFragmentManager(), type);
    }

    /** The host's page fragments of the given type, in the order added. */
    protected static <T> List<T> pages(FragmentManager manager, Class<T> type) {
        List<T> pages = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                pages.add(type.cast(fragment));
            }
        }
        return pages;
    }
}
