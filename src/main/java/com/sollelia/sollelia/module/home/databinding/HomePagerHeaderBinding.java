/*
 * Gives typed access to the ten views of the home_pager_header layout and holds three bindable
 * values: a product, an enabled flag and a click listener. The values sit in protected fields that
 * the getters read back. The setters are left to a subclass, which decides what storing a value
 * does. Instances come from the static inflate and bindView methods. These go through the data
 * binding library and so return the concrete subclass, with its views already looked up and passed
 * to the constructor.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.home.widget.HomePushUpFlipper;
import com.sollelia.sollelia.module.home.widget.homesectionswitch.HomeSectionSwitchView;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

@SuppressWarnings("ALL")
public abstract class HomePagerHeaderBinding extends ViewDataBinding {

    @Bindable
    protected HomeProduct mProduct;
    /**
     * A boxed Boolean, so it has three states: true, false, and null before anything is set.
     */
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final RoundButton noNeedButton;

    @NonNull
    public final RoundButton setButton;

    @NonNull
    public final ConstraintLayout settingLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Banner banner;

    @NonNull
    public final View bannerTop;

    @NonNull
    public final HomePushUpFlipper pushUpFlipper;

    @NonNull
    public final RelativeLayout goneGapLayout;

    @NonNull
    public final RecyclerView functionsRecycler;

    @NonNull
    public final HomeSectionSwitchView sectionSwitch;

    /**
     * Subclasses pass the views already found and cast, in this parameter order. The base only
     * stores them in final fields, so a view cannot be swapped after construction.
     */
    protected HomePagerHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , RoundButton noNeedButton
          , RoundButton setButton
          , ConstraintLayout settingLayout
          , Guideline guideline
          , Banner banner
          , View bannerTop
          , HomePushUpFlipper pushUpFlipper
          , RelativeLayout goneGapLayout
          , RecyclerView functionsRecycler
          , HomeSectionSwitchView sectionSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noNeedButton = noNeedButton;
        this.setButton = setButton;
        this.settingLayout = settingLayout;
        this.guideline = guideline;
        this.banner = banner;
        this.bannerTop = bannerTop;
        this.pushUpFlipper = pushUpFlipper;
        this.goneGapLayout = goneGapLayout;
        this.functionsRecycler = functionsRecycler;
        this.sectionSwitch = sectionSwitch;
    }
    /**
     * Abstract so the subclass owns how a new product is stored; getProduct reads back whatever
     * ends up in mProduct.
     */
    public abstract void setProduct(@Nullable HomeProduct product);

    @Nullable
    public HomeProduct getProduct() {
        return mProduct;
    }
    /**
     * Takes the boxed value, so passing null is allowed and getEnabled then returns null.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static HomePagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the library's default binding component. With attachToRoot false, root only
        // supplies layout parameters and the caller adds the view.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflating through DataBindingUtil returns the binding with its views mapped, not just
        // the root view.
        return DataBindingUtil.<HomePagerHeaderBinding>inflate(inflater, R.layout.home_pager_header, root, attachToRoot, component);
    }

    @NonNull
    public static HomePagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate, but with no parent and nothing attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // so the caller must add the returned root view itself.
        return DataBindingUtil.<HomePagerHeaderBinding>inflate(inflater, R.layout.home_pager_header, null, false, component);
    }

    public static  HomePagerHeaderBinding bindView(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static  HomePagerHeaderBinding bindViewWithComponent(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // The cast holds only when the view was inflated from home_pager_header.
        return (HomePagerHeaderBinding) bind(component, view, R.layout.home_pager_header);
    }
}
