/*
 * Dialog fragment that shows an optional title and a message in the SDK's dialog style. Callers
 * set the fragment manager, title and message, then call show(); onCreateView reads the stored
 * title and message when the view is built and hides the title row when the title is null or
 * empty.
 */
package com.seltadex.sdk.v2.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltadex.sdk.v2.R;

public class SeltadexProgressDialog extends DialogFragment {

    private static final String TAG = "progress_dialog";

    /**
     * Set through setFragmentManager; show() needs it to display the dialog.
     */
    private FragmentManager mFragmentManager;

    private String mTitle;
    private String mMessage;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * This only takes effect once the dialog exists, after onCreateDialog; a call made before that
     * is dropped.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (getDialog() != null) {
            getDialog().setOnCancelListener(listener);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.seltadex_dialog);
        // A touch outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View dialogView = inflater.inflate(R.layout.seltadex_progress_dialog, null);

        TextView titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
        View titleContainerView = dialogView.findViewById(R.id.dialog_title_container);

        // Title and message are read only here, so setting them after the view is built does not
        // change what is shown.
        String title = this.mTitle;
        String message = this.mMessage;

        titleView.setText(title);
        messageView.setText(message);

        // A null or empty title hides the whole title row instead of leaving a blank line.
        titleContainerView.setVisibility(isEmpty(title) ? View.GONE : View.VISIBLE);

        return dialogView;
    }

    private boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Does nothing when no fragment manager is set; otherwise shows under the tag
     * "progress_dialog".
     */
    public void show() {
        if (mFragmentManager != null) {
            show(mFragmentManager, TAG);
        }
    }
}
