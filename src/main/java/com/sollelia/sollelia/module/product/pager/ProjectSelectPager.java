/*
 * Filter panel with a single-choice product-status group and four multi-select groups: interest,
 * term, repayment way and loan amount. The selections for the four groups live in a list supplied
 * by the caller through setProductSelectItems. setList copies that list into the label groups. The
 * confirm button rebuilds the list from the groups, and the reset button clears it in place, so
 * the caller's reference always holds the latest choice. Whether obj is null picks between two
 * sets of status options. Read the status with getSelectStatus, and set it with setProductStatus.
 */
package com.sollelia.sollelia.module.product.pager;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductPagerSelectBinding;
import com.sollelia.sollelia.module.product.model.ProductSelectItem;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectPager extends BasePager<ProductPagerSelectBinding, DefaultViewModel> {

    //筛选器label
    private List<ProductSelectItem> productStatusList;
    /**
     * Option lists are built in addDatas. Each item holds a display title, a type tag and a
     * position that equals its index in its list.
     */
    private List<ProductSelectItem> interestList;
    private List<ProductSelectItem> termList;
    private List<ProductSelectItem> repayWayList;
    private List<ProductSelectItem> loanMoneyList;
    private List<ProductSelectItem> riskList;

    //已经选择的
    private List<ProductSelectItem> productSelectItems;

    /**
     * Only whether object is null is checked: non-null gives the three-option status set, null
     * gives the two-option set.
     */
    public ProjectSelectPager(BaseActivity activity, Object object) {
        super(activity, object);
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_pager_select;
    }

    @Override
    protected void initView() {
        // The binding forwards clicks to this pager's onClick, and addDatas needs the binding to
        // fill the label groups.
        mViewDataBinding.setClickListener(this);
        addDatas();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Reset clears the four multi-select groups, selects status index 0 and empties the shared
        // list in place. productSelectItems must already be set, or clear() throws.
        if (i == R.id.labels_reset) {
            //重置
            clearSelect();
            // Index 0 is used here, not the default picked in addDatas (index 2 or 1).
            mViewDataBinding.labelsStatus.setSelects(new int[]{0});
            productSelectItems.clear();
            closeDialog();

        } else if (i == R.id.labels_sure) {
            //确定
            changList();
            closeDialog();
        }
    }

    /**
     * The status group is left alone here, because it is handled apart from the four filter
     * groups.
     */
    private void clearSelect() {
        mViewDataBinding.labelsInterest.clearAllSelect();
        mViewDataBinding.labelsTerm.clearAllSelect();
        mViewDataBinding.labelsRepayWay.clearAllSelect();
        mViewDataBinding.labelsLoanMoney.clearAllSelect();
    }

    /**
     * 为label设定一些列表
     *
     */
    public void setList() {
        // Clears the groups first, then reselects them from the shared list by type. Example:
        // items INTEREST/1, TERM/3 and TERM/4 give interest [1], term [3, 4], and empty repay-way
        // and loan lists. Any other type, such as PRODUCTSTATUS, is skipped.
        clearSelect();
        List<Integer> interest = new ArrayList<>();
        List<Integer> time = new ArrayList<>();
        List<Integer> repay_way = new ArrayList<>();
        List<Integer> loan = new ArrayList<>();
        for (ProductSelectItem productSelectItem : productSelectItems) {
            String type = productSelectItem.getType();
            if ("INTEREST".equals(type)) {
                interest.add(productSelectItem.getPosition());
                continue;
            }

            if ("TERM".equals(type)) {
                time.add(productSelectItem.getPosition());
                continue;
            }

            if ("REPAYWAY".equals(type)) {
                repay_way.add(productSelectItem.getPosition());
                continue;
            }

            if ("LOANMONEY".equals(type)) {
                loan.add(productSelectItem.getPosition());
            }
        }

        mViewDataBinding.labelsInterest.setSelects(interest);
        mViewDataBinding.labelsTerm.setSelects(time);
        mViewDataBinding.labelsRepayWay.setSelects(repay_way);
        mViewDataBinding.labelsLoanMoney.setSelects(loan);
    }

    public void changList() {
        // Clearing first stops repeated confirms from piling up duplicates. The list is rebuilt in
        // group order: interest, term, repay way, loan.
        productSelectItems.clear();
        List<ProductSelectItem> selectInterestList = mViewDataBinding.labelsInterest.getSelectLabelDatas();
        List<ProductSelectItem> selectTimeList = mViewDataBinding.labelsTerm.getSelectLabelDatas();
        List<ProductSelectItem> selectRepayList = mViewDataBinding.labelsRepayWay.getSelectLabelDatas();
        List<ProductSelectItem> selectLoanList = mViewDataBinding.labelsLoanMoney.getSelectLabelDatas();
        if (selectInterestList.size() > 0) {
            productSelectItems.addAll(selectInterestList);
        }
        if (selectTimeList.size() > 0) {
            productSelectItems.addAll(selectTimeList);
        }
        if (selectRepayList.size() > 0) {
            productSelectItems.addAll(selectRepayList);
        }
        if (selectLoanList.size() > 0) {
            productSelectItems.addAll(selectLoanList);
        }
    }

    private void addDatas() {
        // Each call makes new lists, so the label groups get fresh items every time initView runs.
        productStatusList = new ArrayList<>();
        interestList = new ArrayList<>();
        termList = new ArrayList<>();
        repayWayList = new ArrayList<>();
        loanMoneyList = new ArrayList<>();
        //产品状态
        if (obj != null) {
            //投资大厅
            productStatusList.add(new ProductSelectItem("募集中", "PRODUCTSTATUS", 0));
            productStatusList.add(new ProductSelectItem("已满标", "PRODUCTSTATUS", 1));
            productStatusList.add(new ProductSelectItem("还款中", "PRODUCTSTATUS", 2));
        } else {
            //转让大厅
            productStatusList.add(new ProductSelectItem("承接中", "PRODUCTSTATUS", 0));
            productStatusList.add(new ProductSelectItem("承接完成", "PRODUCTSTATUS", 1));
        }


        // Each label shows its item's title.
        mViewDataBinding.labelsStatus.setLabels(productStatusList, (view, position, item) -> item.getTitle());
        // The default status is the last option of the active set: index 2 of three, or index 1 of
        // two.
        if (obj != null) {
            //投资大厅
            mViewDataBinding.labelsStatus.setSelects(new int[]{2});
        } else {
            //转让大厅
            mViewDataBinding.labelsStatus.setSelects(new int[]{1});
        }

        //预期利率
        interestList.add(new ProductSelectItem("9%及以下", "INTEREST", 0));
        // setList depends on these positions matching the list indexes, because it passes
        // positions straight to setSelects.
        interestList.add(new ProductSelectItem("9%~11%", "INTEREST", 1));
        interestList.add(new ProductSelectItem("11%~13%", "INTEREST", 2));
        interestList.add(new ProductSelectItem("13%以上", "INTEREST", 3));
        mViewDataBinding.labelsInterest.setLabels(interestList, (view, position, item) -> item.getTitle());
        termList.add(new ProductSelectItem("3月及以下", "TERM", 0));
        termList.add(new ProductSelectItem("3月~6月", "TERM", 1));
        termList.add(new ProductSelectItem("6月~9月", "TERM", 2));
        termList.add(new ProductSelectItem("9月~12月", "TERM", 3));
        termList.add(new ProductSelectItem("12月~18月", "TERM", 4));
        termList.add(new ProductSelectItem("18月~24月", "TERM", 5));
        termList.add(new ProductSelectItem("24月以上", "TERM", 6));
        mViewDataBinding.labelsTerm.setLabels(termList, (view, position, item) -> item.getTitle());
        repayWayList.add(new ProductSelectItem("等额本息", "REPAYWAY", 0));
        repayWayList.add(new ProductSelectItem("先息后本", "REPAYWAY", 1));
        repayWayList.add(new ProductSelectItem("一次性还本付息", "REPAYWAY", 2));
        mViewDataBinding.labelsRepayWay.setLabels(repayWayList, (view, position, item) -> item.getTitle());
        loanMoneyList.add(new ProductSelectItem("0~1w", "LOANMONEY", 0));
        loanMoneyList.add(new ProductSelectItem("1w~2w", "LOANMONEY", 1));
        loanMoneyList.add(new ProductSelectItem("2w~5w", "LOANMONEY", 2));
        loanMoneyList.add(new ProductSelectItem("5w~10w", "LOANMONEY", 3));
        loanMoneyList.add(new ProductSelectItem("10w~20w", "LOANMONEY", 4));
        loanMoneyList.add(new ProductSelectItem("20w以上", "LOANMONEY", 5));
        mViewDataBinding.labelsLoanMoney.setLabels(loanMoneyList, (view, position, item) -> item.getTitle());
    }

    /**
     * Stores the caller's list itself, not a copy, and reset and confirm change it in place. It
     * must be non-null and set before setList or any button click.
     */
    public void setProductSelectItems(List<ProductSelectItem> productSelectItems) {
        this.productSelectItems = productSelectItems;
    }




    /**
     * Returns the first selected status item, or null when none is selected. The local variable
     * hides the field of the same name.
     */
    public ProductSelectItem getSelectStatus() {
        List<ProductSelectItem> productSelectItems = mViewDataBinding.labelsStatus.getSelectLabelDatas();
        if (productSelectItems.size() > 0){
            return productSelectItems.get(0);
        }
        return null;
    }


    /**
     * Maps a status code to an option index. With non-null obj, "2"→0, "3"→1 and "5"→2; with null
     * obj, "1"→0 and "3"→1. Any other code, including null, leaves the current selection as it is.
     */
    public void setProductStatus(String status) {
        if (obj != null) {
            //投资大厅
            if ("2".equals(status)) {
                mViewDataBinding.labelsStatus.setSelects(new int[]{0});
            } else if ("3".equals(status)) {
                mViewDataBinding.labelsStatus.setSelects(new int[]{1});
            } else if("5".equals(status)){
                mViewDataBinding.labelsStatus.setSelects(new int[]{2});
            }

        } else {
            //转让大厅
            if ("1".equals(status)) {
                mViewDataBinding.labelsStatus.setSelects(new int[]{0});
            } else if ("3".equals(status)) {
                mViewDataBinding.labelsStatus.setSelects(new int[]{1});
            }
        }
    }
}
