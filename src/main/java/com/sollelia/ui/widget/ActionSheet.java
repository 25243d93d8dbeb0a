/*
 * Shows a column of buttons as a fragment added over android.R.id.content: one button per other
 * title, then a cancel button. ActionSheetBuilder fills one sheet's fields and show adds it. Every
 * button click ends in dismiss, which removes the fragment and reports to the listener. The static
 * mDismissed flag links show and dismiss across all sheets.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A sheet of buttons shown over the bottom of the screen: the other buttons (their index is reported to the
 * listener) and a cancel button.
 */
public class ActionSheet extends Fragment {
	/** Whether the sheet last shown has been closed. */
	public static boolean mDismissed = true;
	private String cancelTitle;
	private String[] otherTitles = new String[0];
	private ActionSheetListener listener;
	/**
	 * Stays true unless an other button is clicked, and is passed to onDismiss as isCancel.
	 */
	private boolean cancelled = true;

	public interface ActionSheetListener {
		void onDismiss(ActionSheet actionSheet, boolean isCancel);

		void onOtherButtonClick(ActionSheet actionSheet, int index);
	}

	public static ActionSheetBuilder createBuilder(Context context, FragmentManager fragmentManager) {
		return new ActionSheetBuilder(fragmentManager);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout sheet = new LinearLayout(getActivity());
		sheet.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < otherTitles.length; i++) {
			// Reported indices start at 1: with titles A and B, tapping B reports 2.
			final int index = i + 1;
			Button button = new Button(getActivity());
			button.setText(otherTitles[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cleared before dismiss, so the listener hears onOtherButtonClick first and
					// then onDismiss with isCancel false.
					cancelled = false;
					if (listener != null) {
						listener.onOtherButtonClick(ActionSheet.this, index);
					}
					dismiss();
				}
			});
			sheet.addView(button);
		}
		Button cancel = new Button(getActivity());
		cancel.setText(cancelTitle);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		sheet.addView(cancel);
		return sheet;
	}

	public void dismiss() {
		// Only the first dismiss after show does anything, so repeated calls report once. A sheet
		// with no fragment manager is left untouched.
		if (mDismissed || getFragmentManager() == null) {
			return;
		}
		mDismissed = true;
		// commitAllowingStateLoss lets the removal go through even after the activity has saved
		// its state.
		getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		if (listener != null) {
			listener.onDismiss(this, cancelled);
		}
	}

	public static class ActionSheetBuilder {
		private final FragmentManager fragmentManager;
		private final ActionSheet sheet = new ActionSheet();

		ActionSheetBuilder(FragmentManager fragmentManager) {
			this.fragmentManager = fragmentManager;
		}

		public ActionSheetBuilder setCancelButtonTitle(String title) {
			sheet.cancelTitle = title;
			return this;
		}

		public ActionSheetBuilder setOtherButtonTitles(String... titles) {
			sheet.otherTitles = titles;
			return this;
		}

		public ActionSheetBuilder setCancelableOnTouchOutside(boolean cancelable) {
			return this;
		}

		public ActionSheetBuilder setListener(ActionSheetListener listener) {
			sheet.listener = listener;
			return this;
		}

		/**
		 * The shared flag is cleared before the fragment is added, so the sheet can be dismissed
		 * once it is attached.
		 */
		public ActionSheet show() {
			mDismissed = false;
			fragmentManager.beginTransaction().add(android.R.id.content, sheet, "actionSheet").commitAllowingStateLoss();
			return sheet;
		}

		public void dismiss() {
			sheet.dismiss();
		}
	}
}
