/*
 * Typed handle for the QR code dialog layout. It exposes its views and one bindable input, an
 * InvestSuccessPageBean, from which the concrete subclass fills the QR image and its name on
 * rebind. The setter is abstract so the subclass can mark a dirty bit and schedule the rebind,
 * while the getter returns the last stored value. Each factory overload without a component
 * supplies DataBindingUtil's default component, and all of them target
 * R.layout.pay_dialog_qr_code.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean;

public abstract class PayDialogQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final BaseLinearLayout backgroundLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView qrCodeImage;

    /**
     * The layout's root view; the subclass takes it from slot 0 of the mapped views.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RoundButton copyButton;

    @NonNull
    public final TextView saveText;

    /**
     * Last value given to setInvestSuccessPage, null until set; changes are reported under
     * BindingVariables.investSuccessPage.
     */
    @Bindable
    protected InvestSuccessPageBean investSuccessPage;

    /**
     * Seven views arrive in a different order from the field declarations, and two of them are
     * TextViews, so a subclass must keep each argument in exactly this position.
     */
    protected PayDialogQrCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button cancelButton, RoundButton copyButton, ImageView qrCodeImage, LinearLayout rootLayout, BaseLinearLayout backgroundLayout, TextView nameText, TextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.copyButton = copyButton;
        this.qrCodeImage = qrCodeImage;
        this.rootLayout = rootLayout;
        this.backgroundLayout = backgroundLayout;
        this.nameText = nameText;
        this.saveText = saveText;
    }

    /**
     * Implementations store the value and schedule a rebind instead of updating views immediately.
     */
    public abstract void setInvestSuccessPage(@Nullable InvestSuccessPageBean investSuccessPage);

    @Nullable
    public InvestSuccessPageBean getInvestSuccessPage() {
        return investSuccessPage;
    }

    @NonNull
    public static PayDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent component) {
        return (PayDialogQrCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pay_dialog_qr_code, root, attachToRoot, component);
    }

    @NonNull
    public static PayDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent component) {
        // Inflates detached, so the caller must place the returned root in a hierarchy itself.
        return (PayDialogQrCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pay_dialog_qr_code, null, false, component);
    }

    public static PayDialogQrCodeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayDialogQrCodeBinding bindView(@NonNull View view,
                                                  @Nullable DataBindingComponent component) {
        // The view must have been inflated from pay_dialog_qr_code for the downcast to hold.
        return (PayDialogQrCodeBinding)bind(component, view, R.layout.pay_dialog_qr_code);
    }
}
