/*
 * Wraps the view_record_summary layout and exposes its single TextView as summaryText. Static
 * entry points either inflate the layout or bind a view already inflated from it. Each goes
 * through DataBindingUtil, which returns a concrete subclass.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.R;

public abstract class ViewRecordSummaryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView summaryText;

    /**
     * The subclass supplies the view found under id tv_summary, and it is stored here as
     * summaryText.
     */
    protected ViewRecordSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryText = tvSummary;
    }

    /**
     * Uses the default component. With attachToRoot false, root only provides layout parameters.
     */
    @NonNull
    public static ViewRecordSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewRecordSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.<ViewRecordSummaryBinding>inflate(inflater, R.layout.view_record_summary, root, attachToRoot, bindingComponent);
    }
    
    /**
     * No parent is given, so the root's layout_ attributes are not applied until a container adds
     * the view.
     */
    @NonNull
    public static ViewRecordSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewRecordSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.<ViewRecordSummaryBinding>inflate(inflater, R.layout.view_record_summary, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from view_record_summary instead of inflating a new one.
     */
    public static ViewRecordSummaryBinding bindView(@NonNull View view){
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecordSummaryBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
        return (ViewRecordSummaryBinding) bind(bindingComponent, view, R.layout.view_record_summary);
    }

}
