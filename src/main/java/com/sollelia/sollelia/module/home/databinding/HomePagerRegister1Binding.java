/*
 * Gives typed access to the views of the home_pager_register1 layout: a button, a step
 * description, a step image and a user-count text. Instances come from the static inflate and
 * bindView methods. These go through the data binding library and return the concrete subclass
 * with its views already found. The class declares no bindable values, so callers set text, images
 * and listeners on these fields directly.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

@SuppressWarnings("ALL")
public abstract class HomePagerRegister1Binding extends ViewDataBinding {

    @NonNull
    public final RoundButton button;

    @NonNull
    public final TextView stepDesc;

    @NonNull
    public final ImageView stepImg;

    @NonNull
    public final TextView userCount;

    /**
     * Subclasses pass the views already found and cast, in this parameter order. The base only
     * stores them in final fields, so a view cannot be swapped after construction.
     */
    protected HomePagerRegister1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , RoundButton button
          , TextView stepDesc
          , ImageView stepImg
          , TextView userCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.stepDesc = stepDesc;
        this.stepImg = stepImg;
        this.userCount = userCount;
    }

    @NonNull
    public static HomePagerRegister1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the library's default binding component. With attachToRoot true the inflated root
        // is added to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerRegister1Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflating through DataBindingUtil returns the binding with its views mapped, not just
        // the root view.
        return DataBindingUtil.<HomePagerRegister1Binding>inflate(inflater, R.layout.home_pager_register1, root, attachToRoot, component);
    }

    @NonNull
    public static HomePagerRegister1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate, but with no parent and nothing attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerRegister1Binding inflateWithComponent(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // so the caller must add the returned root view itself.
        return DataBindingUtil.<HomePagerRegister1Binding>inflate(inflater, R.layout.home_pager_register1, null, false, component);
    }

    public static  HomePagerRegister1Binding bindView(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static  HomePagerRegister1Binding bindViewWithComponent(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // The cast holds only when the view was inflated from home_pager_register1.
        return (HomePagerRegister1Binding) bind(component, view, R.layout.home_pager_register1);
    }
}
