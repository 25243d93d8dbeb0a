/*
 * Gives typed access to the views of the home_pager_footer_novice layout: three text labels and
 * one list. Callers get an instance from one of the static inflate or bindView methods. Each of
 * these ends in the data binding library, which builds the concrete subclass and passes the views
 * it found to the constructor below. The views are fixed once built, and the class declares no
 * bindable values.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.home.R;

@SuppressWarnings("ALL")
public abstract class HomePagerFooterNoviceBinding extends ViewDataBinding {

    @NonNull
    public final TextView footerLabel1;

    @NonNull
    public final TextView footerLabel2;

    @NonNull
    public final TextView footerLabel3;

    @NonNull
    public final RecyclerView footerSafe;

    /**
     * Subclasses pass the views already found and cast, in this parameter order. The base only
     * stores them in final fields, so they cannot be replaced after construction.
     */
    protected HomePagerFooterNoviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , TextView footerLabel1
          , TextView footerLabel2
          , TextView footerLabel3
          , RecyclerView footerSafe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLabel1 = footerLabel1;
        this.footerLabel2 = footerLabel2;
        this.footerLabel3 = footerLabel3;
        this.footerSafe = footerSafe;
    }

    @NonNull
    public static HomePagerFooterNoviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the library's default binding component. With attachToRoot true the inflated root
        // is added to root; with false, root only supplies layout parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerFooterNoviceBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflating through DataBindingUtil instead of the inflater alone returns a binding whose
        // views are already mapped, not just the root view.
        return DataBindingUtil.<HomePagerFooterNoviceBinding>inflate(inflater, R.layout.home_pager_footer_novice, root, attachToRoot, component);
    }

    @NonNull
    public static HomePagerFooterNoviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate, but with no parent and nothing attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerFooterNoviceBinding inflateWithComponent(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // so the caller must add the returned root view itself.
        return DataBindingUtil.<HomePagerFooterNoviceBinding>inflate(inflater, R.layout.home_pager_footer_novice, null, false, component);
    }

    public static  HomePagerFooterNoviceBinding bindView(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static  HomePagerFooterNoviceBinding bindViewWithComponent(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // The cast holds only when the view was inflated from home_pager_footer_novice.
        return (HomePagerFooterNoviceBinding) bind(component, view, R.layout.home_pager_footer_novice);
    }
}
