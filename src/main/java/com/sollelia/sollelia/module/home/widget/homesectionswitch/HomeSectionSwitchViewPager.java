/*
 * A two-page pager built from a HomeProduct in setup. Page 0 is a four-column grid of function
 * entries, and page 1 is an assets summary inflated through data binding. Both page views are
 * built and measured up front. While the user swipes, the pager's own layout height is
 * interpolated between the two measured heights, so it resizes to fit each page. A tap on a grid
 * entry opens its target through PageUtil. Taps on the assets page are forwarded to
 * SectionViewPagerListener. The starting page is picked from the product's optionType.
 */
package com.sollelia.sollelia.module.home.widget.homesectionswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.adapter.HomeFunctionEntriesAdapter;
import com.sollelia.sollelia.module.home.databinding.HomeViewAssetsBinding;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.InCommonUseItemBean;
import com.sollelia.sollelia.module.lib.core.util.LogUtil;
import com.sollelia.sollelia.module.lib.core.util.PageUtil;
import com.sollelia.sollelia.module.lib.core.widget.textview.StatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   :首页ViewPager
 * </pre>
 */
public class HomeSectionSwitchViewPager extends ViewPager implements View.OnClickListener {

    /**
     * Page 0 view, created in setup and reused by the adapter.
     */
    public RecyclerView functionGrid;
    public View assetsView;
    public HomeViewAssetsBinding assetsBinding;
    /**
     * Heights measured once in setup and used as the pager height for page 0 and page 1.
     */
    public int gridHeight;
    public int assetsHeight;

    private Context context;
    private SectionViewPagerListener sectionListener;
    private OnClickListener clickListener;
    /**
     * Kept so onFunctionClick can read the balance.
     */
    private HomeProduct product;

    public HomeSectionSwitchViewPager(@NonNull Context context) {
        this(context, null);
    }

    public HomeSectionSwitchViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setup(HomeProduct homeProduct) {
        product = homeProduct;
        functionGrid = buildFunctionGrid(homeProduct);
        assetsView = buildAssetsView(homeProduct);

        // Both views were measured with measure(0, 0), that is, unspecified in both dimensions, so
        // these are their natural content heights.
        gridHeight = functionGrid.getMeasuredHeight();
        assetsHeight = assetsView.getMeasuredHeight();
        // getLayoutParams must already be non-null here, so the pager needs layout params, as it
        // has when inflated from XML inside a parent.
        setViewPagerHeight(gridHeight);

        setAdapter(new SectionPagerAdapter());

        // Each call to setup adds another listener.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e("hehe", "onPageScrolled position = " + position);
                LogUtil.e("hehe", "onPageScrolled positionOffset = " + positionOffset);
                LogUtil.e("hehe", "onPageScrolled getCurrentItem() = " + getCurrentItem());

                int height;
                // At rest the exact page height is used. Mid-swipe the height is blended, for
                // example gridHeight 200, assetsHeight 300 and offset 0.5 give 200 × 0.5 + 300 ×
                // 0.5 = 250.
                if (position == getCurrentItem() && positionOffset == 0) {
                    height = position == 0 ? gridHeight : assetsHeight;
                } else {
                    height = (int) (gridHeight * (1 - positionOffset) + assetsHeight * positionOffset);
                }
                // Posting defers the layout change until after this scroll callback returns.
                post(() -> applyHeight(height));
            }

            private void applyHeight(int height) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = height;
                setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("hehe", "onPageSelected position = " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // optionType 2 opens the assets page and 3 opens the grid page; any other value leaves the
        // current page unchanged.
        if (homeProduct.getOptionType() == 2) {
            setCurrentItem(1);
        } else if (homeProduct.getOptionType() == 3) {
            setCurrentItem(0);
        }
    }

    private void setViewPagerHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public void setAssetsHideState(boolean showAssets) {
        // Null until setup has built the assets page.
        if (assetsBinding == null) return;
        assetsBinding.setAssetsHidden(showAssets);
    }

    private RecyclerView buildFunctionGrid(HomeProduct product) {
        List<InCommonUseItemBean> commonUseItemVoList = product.getCustomModuleVoList();
        // A null list is replaced by an empty one. A list with fewer than four entries gets a
        // trailing "MORE" entry, which is added to the product's own list whenever that list
        // exists.
        if (commonUseItemVoList == null) commonUseItemVoList = new ArrayList<>();
        if (commonUseItemVoList.size() < 4) {
            InCommonUseItemBean more = new InCommonUseItemBean();
            more.setType("MORE");
            more.setIconName("更多");
            commonUseItemVoList.add(more);
        }
        RecyclerView functionGrid = new RecyclerView(context);
        HomeFunctionEntriesAdapter adapter = new HomeFunctionEntriesAdapter();
        functionGrid.setLayoutManager(new GridLayoutManager(context, 4));
        functionGrid.setAdapter(adapter);

        // A final copy so the lambda can capture the list.
        List<InCommonUseItemBean> finalCommonUseItemVoList1 = commonUseItemVoList;
        adapter.setOnItemClickListener((adapter1, view, position) -> onFunctionClick(finalCommonUseItemVoList1, adapter1, view, position));
        adapter.setNewData(commonUseItemVoList);

        // Measured here so setup can read its measured height right away.
        functionGrid.measure(0, 0);
        return functionGrid;
    }

    private void onFunctionClick(List<InCommonUseItemBean> commonUseItemVoList, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list that was given to the adapter, including any "MORE"
        // entry.
        InCommonUseItemBean item = commonUseItemVoList.get(position);
        // The withdraw page shows its balance line from the balance it is handed, as the mine page hands it.
        HashMap<String, Object> params = new HashMap<>();
        // The balance is passed only for WITHDRAW entries, and only when home info is present.
        if ("WITHDRAW".equals(item.getType()) && product.getMyUpHomeInfoVo() != null) {
            params.put("type_account_balance", product.getMyUpHomeInfoVo().getBalance());
        }
        PageUtil.getInstance().toActivity((BaseActivity) context,
                item.isNeedLogin(),
                item.isNeedIdcardvalidate(),
                item.getType(),
                item.getIconName(),
                item.getUrl(),
                params
        );
    }

    private View buildAssetsView(HomeProduct product) {
        // The pager is passed as parent only to supply layout params; the view is not attached
        // here, because the adapter adds it.
        assetsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_view_assets, this, false);
        // Measured before the product is bound and before rootLayout is made visible, so
        // assetsHeight reflects the layout as inflated.
        assetsBinding.getRoot().measure(0, 0);
        if (product.getMyUpHomeInfoVo() != null) {
            assetsBinding.setProduct(product);
            assetsBinding.rootLayout.setVisibility(View.VISIBLE);
            assetsBinding.eyeStatus.setOnClickListener(this);
        }

        if (product.getMyUpHomeInfoVo() != null) {
            // The eye is selected when hideStatus is true, and assetsHidden receives the opposite
            // value.
            assetsBinding.eyeStatus.setSelected(product.getMyUpHomeInfoVo().isHideStatus());
            assetsBinding.setAssetsHidden(!product.getMyUpHomeInfoVo().isHideStatus());
        }

        // Set even without home info, so label and value views still route here.
        assetsBinding.setClickListener(this);
        return assetsBinding.getRoot();
    }

    public void setSectionViewPagerListener(SectionViewPagerListener sectionViewPagerListener) {
        sectionListener = sectionViewPagerListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sv_eye) {
            // sectionListener is not null-checked, so setSectionViewPagerListener must be called
            // before any of these taps.
            sectionListener.onEyeClick(assetsBinding.eyeStatus);
        } else if (v.getId() == R.id.tv_total_assets_label || v.getId() == R.id.tv_total_assets) {
            sectionListener.onAssetsClick();
        } else if (v.getId() == R.id.tv_total_interest_label || v.getId() == R.id.tv_total_interest) {
            sectionListener.onTotalInterestsClick();
        } else if (v.getId() == R.id.tv_up_label || v.getId() == R.id.tv_up) {
            sectionListener.onUpClick();
        } else if (v.getId() == R.id.tv_coupon_label || v.getId() == R.id.tv_coupon) {
            sectionListener.onCouponClick();
        }
    }

    public interface SectionViewPagerListener {

        void onEyeClick(StatusView statusView);

        void onAssetsClick();

        void onTotalInterestsClick();

        void onUpClick();

        void onCouponClick();
    }

    /**
     * Serves the two prebuilt page views. Each view doubles as its own page key, so
     * isViewFromObject is a plain equality check.
     */
    private class SectionPagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view.equals(o);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position == 0) {
                container.addView(functionGrid);
                return functionGrid;
            } else {
                container.addView(assetsView);
                return assetsView;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in its field and is added back by the next
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
