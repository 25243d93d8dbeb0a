/*
 * Exposes typed access to the three views of the home_activity_message_center layout (a
 * MagicIndicator, a TextView and a ViewPager) and builds bindings for that layout. Every inflate
 * overload ends in DataBindingUtil.inflate with the layout id and fills a null component with the
 * default one. bindView wraps a view that is already inflated. The casts assume the library maps
 * this layout id to a subclass of this type.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeActivityMessageCenterBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView titleRightTime;

    @NonNull
    public final ViewPager vpContent;

    /**
     * Receives views that the subclass has already located. localFieldCount goes straight to
     * ViewDataBinding and counts observed fields, which is zero in the implementation shown.
     */
    protected HomeActivityMessageCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , MagicIndicator magicIndicator
            , TextView titleRightTime
            , ViewPager vpContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.titleRightTime = titleRightTime;
        this.vpContent = vpContent;
    }

    @NonNull
    public static HomeActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root view comes back detached, so the
        // caller must add it to a hierarchy or set it as content.
        return (HomeActivityMessageCenterBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_activity_message_center, null, false, component);
    }

    @NonNull
    public static HomeActivityMessageCenterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityMessageCenterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable DataBindingComponent component
    ) {
        // When attachToRoot is true, the inflated layout is added to root and root supplies the
        // layout params. A null root leaves the view detached, as with LayoutInflater.
        return (HomeActivityMessageCenterBinding) DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.home_activity_message_center, root, attachToRoot, component);
    }

    public static HomeActivityMessageCenterBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeActivityMessageCenterBinding bindView(
            @NonNull View view, @Nullable DataBindingComponent component
    ) {
        // Meant for a view inflated from home_activity_message_center without a binding. The
        // layout id passed here picks the binding class.
        return (HomeActivityMessageCenterBinding) bind(component, view, R.layout.home_activity_message_center);
    }
}
