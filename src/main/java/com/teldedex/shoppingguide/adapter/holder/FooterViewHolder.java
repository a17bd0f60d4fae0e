/*
 * Wraps the list footer row and caches its progress view and message text; setStatus switches the
 * progress on or off and sets the message.
 */
package com.teldedex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;

/**
 * 列表尾：加载中显示进度，其它状态只显示提示文字
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public static final int STATUS_LOADING = 1;
    private final View progress;
    private final TextView text;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        progress = itemView.findViewById(R.id.progress_load_footer);
        text = itemView.findViewById(R.id.tv_load_footer);
    }

    public void setStatus(int status, String message) {
        // Only STATUS_LOADING shows the progress; any other value hides it, and the message is set
        // in every case.
        progress.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        text.setText(message);
    }
}
