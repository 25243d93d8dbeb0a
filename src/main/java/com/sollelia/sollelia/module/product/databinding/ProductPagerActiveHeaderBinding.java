/*
 * Declares the sixteen view handles of the active pager header layout and a nullable click
 * listener variable, plus static inflate and bind factories that go through DataBindingUtil with
 * product_pager_active_header and cast to this type. The header holds a RealtimeBlurView title
 * bar, four row layouts (new, interest, date, search) with their texts and, for three of them, an
 * icon, a RecyclerView and a plain View. The subclass implements setClickHandler and attaches the
 * listener; this class keeps the references and returns the last listener set.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductPagerActiveHeaderBinding extends ViewDataBinding {

    /**
     * The root is not titleBar: the subclass passes the root RelativeLayout as titleView.
     */
    @NonNull
    public final RealtimeBlurView titleBar;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout titleView;

    /**
     * This is typed as a plain View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View turnBlineView;

    /**
     * This binding sets neither an adapter nor a layout manager on the list; the code that owns
     * the header must supply them.
     */
    @NonNull
    public final RecyclerView turnChooseList;

    @NonNull
    public final TextView turnDateText;

    @NonNull
    public final ImageView turnDateIcon;

    @NonNull
    public final RelativeLayout turnNewLayout;

    @NonNull
    public final TextView turnInterestText;

    @NonNull
    public final ImageView turnInterestIcon;

    @NonNull
    public final RelativeLayout turnInterestLayout;

    @NonNull
    public final TextView turnNewText;

    @NonNull
    public final RelativeLayout turnDateLayout;

    @NonNull
    public final RelativeLayout turnSearchLayout;

    @NonNull
    public final ImageView turnSearchIcon;

    @NonNull
    public final TextView turnSearchText;

    /**
     * The subclass installs this one listener on all four row layouts; it stays null until set.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * The sixteen view parameters come in a fixed order, and the subclass casts its binding slots
     * in exactly this order, so both sides must change together.
     */
    protected ProductPagerActiveHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RealtimeBlurView titleBar
        , LinearLayout headerLayout
        , RelativeLayout titleView
        , View turnBlineView
        , RecyclerView turnChooseList
        , TextView turnDateText
        , ImageView turnDateIcon
        , RelativeLayout turnNewLayout
        , TextView turnInterestText
        , ImageView turnInterestIcon
        , RelativeLayout turnInterestLayout
        , TextView turnNewText
        , RelativeLayout turnDateLayout
        , RelativeLayout turnSearchLayout
        , ImageView turnSearchIcon
        , TextView turnSearchText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.turnBlineView = turnBlineView;
        this.turnChooseList = turnChooseList;
        this.turnDateText = turnDateText;
        this.turnDateIcon = turnDateIcon;
        this.turnNewLayout = turnNewLayout;
        this.turnInterestText = turnInterestText;
        this.turnInterestIcon = turnInterestIcon;
        this.turnInterestLayout = turnInterestLayout;
        this.turnNewText = turnNewText;
        this.turnDateLayout = turnDateLayout;
        this.turnSearchLayout = turnSearchLayout;
        this.turnSearchIcon = turnSearchIcon;
        this.turnSearchText = turnSearchText;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static ProductPagerActiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductPagerActiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductPagerActiveHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.product_pager_active_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductPagerActiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductPagerActiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller places the returned root.
        return (ProductPagerActiveHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.product_pager_active_header, null, false, bindingComponent);
    }
    public static ProductPagerActiveHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bind wraps a header view that is already inflated instead of inflating a new one.
     */
    public static ProductPagerActiveHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ProductPagerActiveHeaderBinding)bind(bindingComponent, view, R.layout.product_pager_active_header);
    }

}
