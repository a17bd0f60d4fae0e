/*
 * AlertDialog built through ConfirmDialogBuilder, which creates the dialog up front and applies
 * each setter straight to it. The constructor is package-private, so code in other packages must
 * go through the builder.
 */
package com.teldedex.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 确认对话框：一段提示文字、确定和取消两个按钮
 */
public class ConfirmDialog extends AlertDialog {

    ConfirmDialog(Context context) {
        super(context);
    }

    public static class ConfirmDialogBuilder {
        private final ConfirmDialog dialog;

        public ConfirmDialogBuilder(Context context) {
            dialog = new ConfirmDialog(context);
        }

        public void setMessage(CharSequence message) {
            dialog.setMessage(message);
        }

        public void setPositiveButton(String text, OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
        }

        public void setNegativeButton(String text, OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
        }

        public ConfirmDialog create() {
            // Returns the same instance on every call; the dialog is not shown until the caller
            // calls show().
            return dialog;
        }
    }
}
