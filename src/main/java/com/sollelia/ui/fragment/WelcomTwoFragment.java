/*
 * Shows the second welcome-guide picture as one image view that fills the page.
 */
package com.sollelia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.sollelia.sollelia.R;

/** Page 2 of the welcome guide: its picture. */
public class WelcomTwoFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView image = new ImageView(getActivity());
		// CENTER_CROP covers the whole page while keeping proportions, cropping the excess.
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageResource(R.drawable.welcome2);
		return image;
	}
}
