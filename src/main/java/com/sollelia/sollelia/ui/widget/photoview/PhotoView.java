/*
 * Lets a pinch zoom the picture between 1x and 4x about the fingers. The ScaleGestureDetector
 * feeds onScale, which keeps the zoom level in scale and the transform in matrix. At 1x the view
 * uses FIT_CENTER; above 1x it switches to MATRIX.
 */
package com.sollelia.sollelia.ui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** A picture that pinching zooms (1x to 4x) about the fingers; it starts fitted to the view. */
public class PhotoView extends ImageView {
	private final Matrix matrix = new Matrix();
	private float scale = 1f;
	private final ScaleGestureDetector detector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				// Clamps the result: at 2x, a factor of 3 gives 4x, not 6x.
				float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
				if (scale == 1f && next > 1f) {
					// Leaving 1x starts from the fitted matrix, so the picture does not jump.
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				// Scales by the ratio of the new zoom to the old one, so the total zoom applied to
				// matrix stays equal to scale.
				matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
				scale = next;
				if (scale == 1f) {
					setScaleType(ScaleType.FIT_CENTER);
				} else {
					setImageMatrix(matrix);
				}
				return true;
			}
		});
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Claims every touch, so the detector receives whole gestures.
		return true;
	}
}
