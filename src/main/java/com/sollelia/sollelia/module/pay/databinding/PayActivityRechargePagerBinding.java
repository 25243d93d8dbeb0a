/*
 * Declares typed references to the views of the pay_activity_recharge_pager layout and one
 * bindable click listener. Static factories get a binding either by inflating the layout or by
 * attaching to an already inflated view, both through DataBindingUtil. Calling code obtains a
 * binding and then calls setClickListener, whose effect on the views comes from the implementing
 * subclass. The constructor only stores the views that subclass hands in, in a fixed argument
 * order.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayActivityRechargePagerBinding extends ViewDataBinding {
    /**
     * Holds the last listener stored by the subclass's setClickListener, and getClickListener
     * reads it back. It is protected so that implementation can write it, and it is null until
     * then.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final RoundButton confirmButton;
    @NonNull
    public final ClearEditText input;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LeftAndRightLayout balanceRow;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView tipText;

    /**
     * Stores the views in argument order. title, subtitle, hint, amountLabel and tipText all share
     * the TextView type, so swapping two of those arguments still compiles but points the fields
     * at the wrong views.
     */
    protected PayActivityRechargePagerBinding(DataBindingComponent dataBindingComponent,
                                              View root,
                                              int localFieldCount,
                                              RoundButton confirmButton,
                                              ClearEditText input,
                                              ImageView icon,
                                              LeftAndRightLayout balanceRow,
                                              RelativeLayout container,
                                              TextView title,
                                              TextView subtitle,
                                              TextView hint,
                                              TextView amountLabel,
                                              TextView tipText) {
        // Registers the root, the component and the observed-field count with ViewDataBinding
        // before any field is stored.
        super(dataBindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.input = input;
        this.icon = icon;
        this.balanceRow = balanceRow;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.amountLabel = amountLabel;
        this.tipText = tipText;
    }

    /**
     * Implemented by the subclass; getClickListener returns only what that implementation has
     * placed in mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Returns the field directly, with no lookup on the views.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Delegates with DataBindingUtil's default component. attachToRoot true adds the view to root,
     * and false uses root only for layout params.
     */
    @NonNull
    public static PayActivityRechargePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityRechargePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Returns the binding DataBindingUtil creates for pay_activity_recharge_pager, typed to
        // this class by the generic return.
        return DataBindingUtil.inflate(inflater, R.layout.pay_activity_recharge_pager, root, attachToRoot, component);
    }

    /**
     * Uses no parent and no attach step, so the caller must add binding.getRoot() to a container.
     */
    @NonNull
    public static PayActivityRechargePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityRechargePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.pay_activity_recharge_pager, null, false, component);
    }

    /**
     * Wraps a view already inflated from pay_activity_recharge_pager instead of inflating a new
     * one.
     */
    public static PayActivityRechargePagerBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayActivityRechargePagerBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The cast narrows the general ViewDataBinding returned by bind to this class.
        return (PayActivityRechargePagerBinding) bind(component, view, R.layout.pay_activity_recharge_pager);
    }
}
