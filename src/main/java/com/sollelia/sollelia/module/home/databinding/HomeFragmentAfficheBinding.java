/*
 * Gives typed access to four views of home_fragment_affiche (a MagicIndicator, an ImageView, a
 * DropDownLayout and a ViewPager), held as public final fields for calling code to configure. The
 * subclass constructor fills the fields once, from views it has already located. This type
 * declares no bound variables. All static inflate and bindView overloads route to DataBindingUtil
 * or bind with the home_fragment_affiche id, supplying the default component when none is given.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.DropDownLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeFragmentAfficheBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * Filled from the view with id magic_right_tip, so the field name and the id differ.
     */
    @NonNull
    public final ImageView rightTip;

    @NonNull
    public final DropDownLayout messageDropDownLayout;

    @NonNull
    public final ViewPager vpPages;

    /**
     * Parameter order differs from the subclass's slot order: messageDropDownLayout comes from
     * slot 4 and vpPages from slot 3.
     */
    protected HomeFragmentAfficheBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , MagicIndicator magicIndicator
            , ImageView rightTip
            , DropDownLayout messageDropDownLayout
            , ViewPager vpPages
    ) {
        // localFieldCount is passed on unchanged; the subclass gives 0 because it observes no
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.rightTip = rightTip;
        this.messageDropDownLayout = messageDropDownLayout;
        this.vpPages = vpPages;
    }

    @NonNull
    public static HomeFragmentAfficheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentAfficheBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return (HomeFragmentAfficheBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_fragment_affiche, null, false, component);
    }

    @NonNull
    public static HomeFragmentAfficheBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentAfficheBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable DataBindingComponent component
    ) {
        // With attachToRoot true the view is added to root at once; with a null root it stays
        // detached.
        return (HomeFragmentAfficheBinding) DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.home_fragment_affiche, root, attachToRoot, component);
    }

    public static HomeFragmentAfficheBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentAfficheBinding bindView(
            @NonNull View view, @Nullable DataBindingComponent component
    ) {
        // Wraps a view inflated from home_fragment_affiche without a binding. The layout id picks
        // the binding class.
        return (HomeFragmentAfficheBinding) bind(component, view, R.layout.home_fragment_affiche);
    }
}
