/*
 * A Dialog configured through its Builder. The setters only record values; build creates the
 * dialog, removes the title, sets the layout and cancelability, applies the window gravity and
 * size, and connects the optional close view. After build, setText and setRecyclerView fill views
 * of that layout by id.
 */
package com.sollelia.sollelia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A dialog over a layout of the caller's choice, built by its Builder; a close view dismisses it. */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context) {
        super(context);
    }

    /**
     * The id must name a TextView in the layout given to the builder.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setRecyclerView(int viewId, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        /**
         * Gravity, width and height stay 0 unless set, and build passes them to the window as they
         * are.
         */
        private int gravity;
        /**
         * Defaults to true, which lets the back key close the dialog.
         */
        private boolean cancelable = true;
        private int width;
        private int height;
        /**
         * Optional; when no view with this id is found, no close handler is set.
         */
        private int closeViewId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setCloseViewId(int closeViewId) {
            this.closeViewId = closeViewId;
            return this;
        }

        public CommonDialog build() {
            final CommonDialog dialog = new CommonDialog(context);
            // The title feature is removed before setContentView, because window features must be
            // requested before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            // Window settings are applied after the content is set, on the dialog's own window.
            window.setGravity(gravity);
            window.setLayout(width, height);
            View close = dialog.findViewById(closeViewId);
            if (close != null) close.setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }
    }
}
