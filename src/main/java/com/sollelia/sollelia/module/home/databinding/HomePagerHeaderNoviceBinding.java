/*
 * Gives typed access to the nine views of the home_pager_header_novice layout: a banner and a view
 * above it, a days text and its container, an info list, a register container, a pager, and two
 * more lists. Instances come from the static inflate and bindView methods. These go through the
 * data binding library and return the concrete subclass with its views already found. The class
 * declares no bindable values, so callers work with the views directly through these fields.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

@SuppressWarnings("ALL")
public abstract class HomePagerHeaderNoviceBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final View bannerTop;

    @NonNull
    public final DimmedText days;

    @NonNull
    public final BaseLinearLayout daysContainer;

    @NonNull
    public final RecyclerView info;

    @NonNull
    public final LinearLayout registerContainer;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RecyclerView noviceProducts;

    @NonNull
    public final RecyclerView recommendList;

    /**
     * Subclasses pass the views already found and cast, in this parameter order. The base only
     * stores them in final fields, so a view cannot be swapped after construction.
     */
    protected HomePagerHeaderNoviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , Banner banner
          , View bannerTop
          , DimmedText days
          , BaseLinearLayout daysContainer
          , RecyclerView info
          , LinearLayout registerContainer
          , ViewPager viewPager
          , RecyclerView noviceProducts
          , RecyclerView recommendList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerTop = bannerTop;
        this.days = days;
        this.daysContainer = daysContainer;
        this.info = info;
        this.registerContainer = registerContainer;
        this.viewPager = viewPager;
        this.noviceProducts = noviceProducts;
        this.recommendList = recommendList;
    }

    @NonNull
    public static HomePagerHeaderNoviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the library's default binding component. With attachToRoot false, root only
        // supplies layout parameters and the caller adds the view.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerHeaderNoviceBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflating through DataBindingUtil returns the binding with its views mapped, not just
        // the root view.
        return DataBindingUtil.<HomePagerHeaderNoviceBinding>inflate(inflater, R.layout.home_pager_header_novice, root, attachToRoot, component);
    }

    @NonNull
    public static HomePagerHeaderNoviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate, but with no parent and nothing attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerHeaderNoviceBinding inflateWithComponent(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // so the caller must add the returned root view itself.
        return DataBindingUtil.<HomePagerHeaderNoviceBinding>inflate(inflater, R.layout.home_pager_header_novice, null, false, component);
    }

    public static  HomePagerHeaderNoviceBinding bindView(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static  HomePagerHeaderNoviceBinding bindViewWithComponent(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // The cast holds only when the view was inflated from home_pager_header_novice.
        return (HomePagerHeaderNoviceBinding) bind(component, view, R.layout.home_pager_header_novice);
    }
}
