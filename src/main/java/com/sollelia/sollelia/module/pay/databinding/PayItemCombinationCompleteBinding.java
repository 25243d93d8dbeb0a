/*
 * Gives typed access to the pay_item_combination_complete layout. It exposes a label TextView and
 * a value TextView as final fields, plus one bindable String variable named text. Callers obtain
 * it through the static inflate or bind methods and set text with setText or setVariable. The
 * getter returns whatever was last stored, or null before any set. Each shorter factory supplies
 * DataBindingUtil's default component and delegates to its component-taking variant.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.R;

public abstract class PayItemCombinationCompleteBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @Bindable
    protected String text;

    @NonNull
    public final TextView valueText;

    /**
     * labelText and valueText come from slots 1 and 2 of the implementation's mapped array,
     * matched to tv_label and tv_value.
     */
    protected PayItemCombinationCompleteBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView labelText,
                                                TextView valueText) {
        super(bindingComponent, root_, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Nullable
    public String getText() {
        return text;
    }

    /**
     * The concrete binding implements this; its version stores the value in the field above.
     */
    public abstract void setText(@Nullable String text);

    @NonNull
    public static PayItemCombinationCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static PayItemCombinationCompleteBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayItemCombinationCompleteBinding>inflate(inflater, R.layout.pay_item_combination_complete, root, attachToRoot, component);
    }

    @NonNull
    public static PayItemCombinationCompleteBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is detached until the caller adds it.
     */
    @NonNull
    public static PayItemCombinationCompleteBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayItemCombinationCompleteBinding>inflate(inflater, R.layout.pay_item_combination_complete, null, false, component);
    }

    /**
     * Returns the binding already tied to the view if there is one, otherwise binds a new one. The
     * cast assumes the view came from this layout.
     */
    public static PayItemCombinationCompleteBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayItemCombinationCompleteBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PayItemCombinationCompleteBinding) bind(bindingComponent, view, R.layout.pay_item_combination_complete);
    }
}
