/*
 * Builds a sub-view of the more tab that encodes Constants.QRCodeDownloadLink as a QR code and
 * shows it in an image view. The left button pops the view off the controller, and the tab bar is
 * hidden while the view is showing. initView inflates the layout, fills its image, and only then
 * calls the base class.
 */
package com.sollelia.ui.TabSubViews;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Constants;
import com.sollelia.sollelia.R;

/**
 * "Recommend by QR code": shows the QR code of the app's download link for a friend to scan; back
 * pops it.
 */
public class MoreTabQRCodeSubView extends AbsMoreSubView {

	private static final long serialVersionUID = 3817420713503417255L;

	/**
	 * Sets the width and height in pixels of both the encoded matrix and the bitmap, so each
	 * matrix cell maps to one pixel. At 400 × 400 that makes 160,000 setPixel calls.
	 */
	private static final int QR_SIZE = 400;

	public MoreTabQRCodeSubView(AbsTabViewController controller, TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "二维码推荐";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_qr_code, null);
		ImageView qrCode = (ImageView) currentLayoutView.findViewById(R.id.iv_qr_code);
		// If encoding throws a WriterException, the image stays empty, but initView still finishes
		// and calls the base class.
		try {
			BitMatrix matrix = new QRCodeWriter().encode(Constants.QRCodeDownloadLink, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
			Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.RGB_565);
			for (int x = 0; x < QR_SIZE; x++) {
				for (int y = 0; y < QR_SIZE; y++) {
					bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
				}
			}
			qrCode.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		super.initView();
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}
}
