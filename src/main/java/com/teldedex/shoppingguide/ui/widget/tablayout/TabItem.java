/*
 * Mutable holder of a tab's title and key, both null until set; CustomTabLayout shows the title as
 * the tab text.
 */
package com.teldedex.shoppingguide.ui.widget.tablayout;

/**
 * 标签栏的一项：标题和标识
 */
public class TabItem {
    private String title;
    private String key;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
