/*
 * View holder for the earnings layout. A subclass fills it from the layout's mapped views through
 * the protected constructor, which only copies each view into a final public field. Screens then
 * drive those views directly: the animated count text, the wave view and five left-and-right rows
 * that are addressed by position name. It declares no variables and no inflate or bind helpers, so
 * the concrete subclass has to be obtained some other way.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

/**
 * Binding of the earnings screen: the wave, the total and the five earning rows.
 */
public abstract class UserActivityTotalEarnBinding extends ViewDataBinding {
    /**
     * Each of the five earning rows is a separate field rather than an indexed list. Code that
     * fills them must name each one, first to fifth.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout firstEarnItem;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout secondEarnItem;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout thirdEarnItem;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout fourthEarnItem;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout fifthEarnItem;

    /**
     * The total is shown in a counting-animation text view instead of a plain TextView.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView earnCountText;

    /**
     * The wave view is exposed so that screens can start and stop it themselves.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.view.WaveView earnWaveView;

    /**
     * The argument order must match the order in which a subclass passes its mapped views.
     * Swapping two rows here puts them on the wrong row fields with no type error, because all
     * five share one type.
     */
    protected UserActivityTotalEarnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout firstEarnItem, com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout secondEarnItem, com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout thirdEarnItem, com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout fourthEarnItem, com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout fifthEarnItem, com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView earnCountText, com.sollelia.sollelia.module.lib.core.widget.view.WaveView earnWaveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEarnItem = firstEarnItem;
        this.secondEarnItem = secondEarnItem;
        this.thirdEarnItem = thirdEarnItem;
        this.fourthEarnItem = fourthEarnItem;
        this.fifthEarnItem = fifthEarnItem;
        this.earnCountText = earnCountText;
        this.earnWaveView = earnWaveView;
    }
}
