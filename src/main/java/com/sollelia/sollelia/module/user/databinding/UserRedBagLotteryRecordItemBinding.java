/*
 * Gives typed access to the two text views of the red-bag lottery record item and holds the record
 * bean they show. The inflate overloads build the view tree from
 * R.layout.user_red_bag_lottery_record_item, either under a parent or detached. bind wraps a view
 * already built from that layout. Overloads without a DataBindingComponent use DataBindingUtil's
 * default one, and the subclass decides how setRedBagRecord turns the bean into text.
 */
package com.sollelia.sollelia.module.user.databinding;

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

import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.RedBagRecordBean;

public abstract class UserRedBagLotteryRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView notesText;
    /**
     * Record shown by this item, null until set. getRedBagRecord returns it exactly as stored.
     */
    @Bindable
    protected RedBagRecordBean redBagRecord;

    /**
     * Stores the two views the subclass located; these references stay fixed for the life of the
     * binding.
     */
    protected UserRedBagLotteryRecordItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView createTimeText, TextView notesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createTimeText = createTimeText;
        this.notesText = notesText;
    }

    public abstract void setRedBagRecord(@Nullable RedBagRecordBean bean);

    @Nullable
    public RedBagRecordBean getRedBagRecord() {
        return redBagRecord;
    }

    /**
     * Uses the default component. With attachToRoot false, the view is returned unattached but
     * gets layout params from root.
     */
    @NonNull
    public static UserRedBagLotteryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as above, but with a caller-chosen component passed through to DataBindingUtil.
     */
    @NonNull
    public static UserRedBagLotteryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserRedBagLotteryRecordItemBinding>inflate(inflater, R.layout.user_red_bag_lottery_record_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and never attaches, using the default component.
     */
    @NonNull
    public static UserRedBagLotteryRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the returned root has no parent layout params.
     */
    @NonNull
    public static UserRedBagLotteryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserRedBagLotteryRecordItemBinding>inflate(inflater, R.layout.user_red_bag_lottery_record_item, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view of this layout rather than inflating a new one.
     */
    public static UserRedBagLotteryRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserRedBagLotteryRecordItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (UserRedBagLotteryRecordItemBinding)bind(bindingComponent, view, R.layout.user_red_bag_lottery_record_item);
    }
}
