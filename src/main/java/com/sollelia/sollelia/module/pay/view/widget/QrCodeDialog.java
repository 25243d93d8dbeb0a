/*
 * Full-screen dialog for a paid investment that shows a service QR code bound from the success
 * page bean. Tapping the image saves it to the gallery, the copy button puts the code's name on
 * the clipboard and shows a toast, and the cancel button closes it. The bean must carry a non-null
 * QR code object before either the image or the copy button is used.
 */
package com.sollelia.sollelia.module.pay.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.util.BGAKeyboardUtil;
import com.sollelia.sollelia.module.lib.core.util.FileUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayDialogQrCodeBinding;
import com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean;

public class QrCodeDialog extends Dialog {

    private InvestSuccessPageBean investSuccess;

    public QrCodeDialog(BaseActivity context ,InvestSuccessPageBean investSuccess) {
        super(context, R.style.ad_dialog);
        this.investSuccess = investSuccess;
        // The content view is set before the window is styled, so the layout is in place when its
        // size and background change.
        initView(context);
        applyWindowStyle();
    }

     private void initView(Context context){
         PayDialogQrCodeBinding binding = PayDialogQrCodeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

         binding.cancelButton.setOnClickListener(v -> QrCodeDialog.this.dismiss());
         binding.qrCodeImage.setOnClickListener(v -> saveQrCode(context,v));
         binding.copyButton.setOnClickListener(v -> {
             //复制并显示toast
             BGAKeyboardUtil.clip(CommonApplication.getApplication(), investSuccess.getWsServiceQRCode().getName());
            // Toast confirming the copy.
            ToastHelper.showText("微信号复制成功");
         });

         // Hands the bean to data binding, which fills the bound fields of the layout.
         binding.setInvestSuccessPage(investSuccess);
     }

    private void saveQrCode(Context context, View v) {
         // Reads the bitmap from the tapped ImageView's current drawable and saves it under the QR
         // code's name. A tap before the image has a drawable passes whatever drawableToBitmap
         // makes of a null drawable.
         FileUtils.saveImageToGallery(context, FileUtils.drawableToBitmap(((ImageView)v).getDrawable()), investSuccess.getWsServiceQRCode().getName(),"示例客服二维码");
    }

    public void applyWindowStyle() {
        //获得dialog的window窗口
        Window window = getWindow();
        // Filling the whole screen with a transparent background leaves the layout itself to draw
        // any dimming and to position the card.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);    //点击外部Dialog不消失
    }
}
