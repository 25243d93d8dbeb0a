/*
 * Fills the newcomer version of the home footer with a three-column grid of disclosure links and
 * up to three qualification labels, both taken from the disclosure data of a HomeProduct. initView
 * sets up the grid and its click handling once. update then refreshes the grid and labels from
 * each new HomeProduct and leaves them as they were when the disclosure data is null.
 */
package com.sollelia.sollelia.module.home.pager;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.BR;
import com.sollelia.sollelia.module.home.databinding.HomePagerFooterNoviceBinding;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.home.viewmodel.HomeViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.GridSpacingItemDecoration;

import java.util.List;

/**新用户的页面footer
 * 用于填充首页底部模块，包括：
 * 1 安全保障信息
 * 2 平台资质
 */

public class HomeFooterPagerNovice extends BaseHomePager<HomePagerFooterNoviceBinding, HomeViewModel> {

    /**
     * Feeds the footerSafe grid; a clicked item opens its URL in the H5 screen together with its
     * title.
     */
    private BaseDatabindingAdapter<HomeProduct.PlatformInformationBean.LjxsMapBean> safeAdapter;


    public HomeFooterPagerNovice(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void initView() {

        safeAdapter = new BaseDatabindingAdapter<>(R.layout.home_footer_item_safe, BR.ljxsData);
        GridLayoutManager safeLayoutManager = new GridLayoutManager(activity, 3);
        // Three columns with no spacing between cells, as in the full footer's safe grid.
        mViewDataBinding.footerSafe.setLayoutManager(safeLayoutManager);
        mViewDataBinding.footerSafe.setHasFixedSize(true);
        mViewDataBinding.footerSafe.addItemDecoration(new GridSpacingItemDecoration(0, true));
        safeAdapter.bindToRecyclerView(mViewDataBinding.footerSafe);


        // The clicked bean is read from the adapter's current data at the clicked position.
        safeAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            HomeProduct.PlatformInformationBean.LjxsMapBean data =
                    (HomeProduct.PlatformInformationBean.LjxsMapBean) baseAdapter.getData().get(position);
            ViewUtils.toH5Activity(activity, data.getTitle(), data.getUrl());
        });


    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.home_pager_footer_novice;
    }


    @Override
    public void update(HomeProduct data) {

        HomeProduct.DisclosureDataBean disclosureData = data.getDisclosureData();

        if (disclosureData != null) {

            disclosureData.getTransactionDetails();


            List<HomeProduct.PlatformInformationBean.LjxsMapBean> disclosureDetails = disclosureData.getDisclosureDetails();
            // A null list leaves the grid as it was; otherwise the grid becomes visible and its
            // items are replaced.
            if (disclosureDetails != null) {
                mViewDataBinding.footerSafe.setVisibility(View.VISIBLE);
                safeAdapter.setNewData(disclosureDetails);
            }

            List<HomeProduct.PlatformInformationBean.LjxsMapBean> platformQualification = disclosureData.getPlatformQualification();

            if (platformQualification != null) {
                // Only indexes 0 to 2 reach a label, so extra entries are ignored and missing ones
                // leave the label text unchanged.
                for (int i = 0; i < platformQualification.size(); i++) {
                    if (i == 0) {
                        mViewDataBinding.footerLabel1.setText(platformQualification.get(i).getTitle());
                    } else if (i == 1) {
                        mViewDataBinding.footerLabel2.setText(platformQualification.get(i).getTitle());
                    } else if (i == 2) {
                        mViewDataBinding.footerLabel3.setText(platformQualification.get(i).getTitle());
                    }
                }
            }


        }

    }

}
