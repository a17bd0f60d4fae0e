/*
 * Builds a bottom bar of six TextView tabs. showTab creates each page fragment the first time it
 * is selected and adds it to the content frame; after that it only hides and shows fragments, so
 * each page keeps its state. A push category id in the launch intent is saved through
 * ClassifyPrefs and sets the static pushPending flag, which IndexPresenter reads after the
 * categories load. onKeyDown offers the key to the current tab's static handler first and falls
 * back to the default handling when the handler does not consume it.
 */
package com.teldedex.shoppingguide.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.cache.prefs.ClassifyPrefs;
import com.teldedex.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.teldedex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * 首页：底部标签切换各个页面（show/hide），返回键先交给当前页面处理；
 * 推送的分类ID（EXTRA_PUSH_CID）在首页分类加载后打开一次。
 */
public class IndexActivity extends FragmentActivity {

    public static final String EXTRA_PUSH_CID = "push_cid";
    public static final String[] TAB_NAMES = {"首页", "9块9", "咚咚抢", "每日必抢", "小编说", "我的"};

    /** 有推送的分类等待展示 */
    public static boolean pushPending = false;

    /**
     * One slot per tab name; a slot stays null until that tab is first shown.
     */
    private final Fragment[] tabs = new Fragment[TAB_NAMES.length];
    private LinearLayout tabBar;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        String pushCid = getIntent().getStringExtra(EXTRA_PUSH_CID);
        // The flag is only set when the extra is present; this class never resets it.
        if (pushCid != null) {
            ClassifyPrefs.putCid(getApplicationContext(), pushCid);
            pushPending = true;
        }
        tabBar = findViewById(R.id.linear_index_tabs);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // The listener needs a final copy of the loop index.
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        showTab(0);
    }

    /**
     * Indexes 0 to 4 map to their pages; 5 and any other value fall through to the personal page.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance("today");
            case 1:
                return new IndexNineNineFragment();
            case 2:
                return IndexDdqFragment.newInstance("ddq");
            case 3:
                return new EveryRushFragment();
            case 4:
                return IndexEditorSayFragment.newInstance("editor_say");
            default:
                return IndexPersonalFragment.newInstance("personal");
        }
    }

    public void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            // Adding the fragment once and showing or hiding it afterwards avoids recreating pages
            // when the user switches tabs.
            transaction.add(R.id.frame_index_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
        current = index;
        // The selected tab gets the highlight colour and every other tab gets the default text
        // colour.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF4400") : Color.parseColor("#333333"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // Tabs 1 and 3 have no handler, so their keys go straight to the default handling.
        switch (current) {
            case 0:
                consumed = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                consumed = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                consumed = IndexEditorSayFragment.handleKeyDown(keyCode, event);
                break;
            case 5:
                consumed = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                consumed = false;
                break;
        }
        // If the tab consumed the key, true is returned; otherwise the activity's default handling
        // runs, which finishes the activity on back.
        return consumed || super.onKeyDown(keyCode, event);
    }
}
