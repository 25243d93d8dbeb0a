/*
 * Provides typed access to the four views of the user_in_common_use__item layout: two images, a
 * text and the root. It declares no binding variables. The static inflate overloads build the
 * layout through DataBindingUtil, and the bind overloads wrap an existing root view. The overloads
 * without a component use the default one.
 */
package com.sollelia.sollelia.module.user.databinding;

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

import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserInCommonUseItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView chooseIcon;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView itemText;
    /**
     * The layout's root view, exposed as a field instead of being kept private by the subclass.
     */
    @NonNull
    public final BaseRelativeLayout rootLayout;

    /**
     * 构造函数
     */
    protected UserInCommonUseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView chooseIcon
            , ImageView itemImage
            , TextView itemText
            , BaseRelativeLayout rootLayout
    ) {
        // The field count goes through unchanged. The subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.chooseIcon = chooseIcon;
        this.itemImage = itemImage;
        this.itemText = itemText;
        this.rootLayout = rootLayout;
    }

    // holder and inflate

    @NonNull
    public static UserInCommonUseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup
            , boolean enabledRoot) {

        // Uses the default component.
        return inflate(inflater, viewGroup, enabledRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInCommonUseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup
            , boolean enabledRoot, @Nullable DataBindingComponent bindingComponent) {

        // enabledRoot decides whether the new root is attached to viewGroup or only takes its
        // layout parameters from it.
        return (UserInCommonUseItemBinding) DataBindingUtil.inflate(inflater, R.layout.user_in_common_use__item, viewGroup
                , enabledRoot, bindingComponent);
    }

    @NonNull
    public static UserInCommonUseItemBinding inflate(@NonNull LayoutInflater inflater) {

        // Delegates to the detached form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInCommonUseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // No parent and no attachment: the caller must add the returned root to a hierarchy.
        return (UserInCommonUseItemBinding) DataBindingUtil.inflate(inflater, R.layout.user_in_common_use__item, null, false
                , bindingComponent);
    }

    public static UserInCommonUseItemBinding bind(@NonNull View root) {

        // Binds with the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static UserInCommonUseItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        // The root must come from user_in_common_use__item, whose layout id selects the binding
        // built.
        return (UserInCommonUseItemBinding) bind(bindingComponent, root, R.layout.user_in_common_use__item);
    }
}
