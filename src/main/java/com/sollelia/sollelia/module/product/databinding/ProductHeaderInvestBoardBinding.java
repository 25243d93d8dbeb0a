/*
 * Exposes typed references to the sixteen id-bearing views of the product_header_invest_board
 * layout. These are a title text, a detail ConstraintLayout, a spacer, a my-rank text, and three
 * numbered sets each made of a LinearLayout, a portrait image, a name text and an amount text.
 * Overloads without a DataBindingComponent pass DataBindingUtil's default component to the full
 * overloads. Those overloads inflate the layout or bind an existing view and cast the result to
 * this abstract type. Every field is final and assigned once in the constructor, so callers can
 * read the views but cannot replace them.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductHeaderInvestBoardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout percentageDetailLayout;
    /**
     * Numbered 1 to 3 by id; the subclass fills rank1Layout from ll_rank_1 and so on, whatever
     * their order in the layout.
     */
    @NonNull
    public final LinearLayout rank1Layout;
    @NonNull
    public final LinearLayout rank2Layout;
    @NonNull
    public final LinearLayout rank3Layout;
    @NonNull
    public final Space space;
    /**
     * The amount texts and myRankText use the shared DimmedText widget rather than a plain
     * TextView, so code that sets them must expect that type.
     */
    @NonNull
    public final DimmedText amountRank1Text;
    @NonNull
    public final DimmedText amountRank2Text;
    @NonNull
    public final DimmedText amountRank3Text;
    @NonNull
    public final TextView boardTitleText;
    @NonNull
    public final DimmedText myRankText;
    @NonNull
    public final TextView nameRank1Text;
    @NonNull
    public final TextView nameRank2Text;
    @NonNull
    public final TextView nameRank3Text;
    /**
     * Typed as ImageView; the matching ids are tv_portrait_rank_1 to tv_portrait_rank_3.
     */
    @NonNull
    public final ImageView portraitRank1Image;
    @NonNull
    public final ImageView portraitRank2Image;
    @NonNull
    public final ImageView portraitRank3Image;

    /**
     * The argument order is fixed and must match the casts in the subclass constructor. Swapping
     * two arguments of the same type, such as the three rank layouts or the three name texts,
     * would still compile but would attach the wrong views to the fields.
     */
    protected ProductHeaderInvestBoardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout percentageDetailLayout, LinearLayout rank1Layout, LinearLayout rank2Layout, LinearLayout rank3Layout, Space space, DimmedText amountRank1Text, DimmedText amountRank2Text, DimmedText amountRank3Text, TextView boardTitleText, DimmedText myRankText, TextView nameRank1Text, TextView nameRank2Text, TextView nameRank3Text, ImageView portraitRank1Image, ImageView portraitRank2Image, ImageView portraitRank3Image) {
        super(bindingComponent, root, localFieldCount);
        this.percentageDetailLayout = percentageDetailLayout;
        this.rank1Layout = rank1Layout;
        this.rank2Layout = rank2Layout;
        this.rank3Layout = rank3Layout;
        this.space = space;
        this.amountRank1Text = amountRank1Text;
        this.amountRank2Text = amountRank2Text;
        this.amountRank3Text = amountRank3Text;
        this.boardTitleText = boardTitleText;
        this.myRankText = myRankText;
        this.nameRank1Text = nameRank1Text;
        this.nameRank2Text = nameRank2Text;
        this.nameRank3Text = nameRank3Text;
        this.portraitRank1Image = portraitRank1Image;
        this.portraitRank2Image = portraitRank2Image;
        this.portraitRank3Image = portraitRank3Image;
    }

    @NonNull
    public static ProductHeaderInvestBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductHeaderInvestBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If root is non-null and attachToRoot is false, root only supplies layout params and the
        // returned binding's root stays detached.
        return (ProductHeaderInvestBoardBinding)
                DataBindingUtil
                        .inflate(
                                inflater,
                                R.layout.product_header_invest_board,
                                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductHeaderInvestBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductHeaderInvestBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, for callers that add the view themselves.
        return (ProductHeaderInvestBoardBinding)
                DataBindingUtil
                        .inflate(inflater, R.layout.product_header_invest_board, null, false, bindingComponent);
    }

    public static ProductHeaderInvestBoardBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductHeaderInvestBoardBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view whose layout is product_header_invest_board.
        return (ProductHeaderInvestBoardBinding) bind(bindingComponent, view, R.layout.product_header_invest_board);
    }
}
