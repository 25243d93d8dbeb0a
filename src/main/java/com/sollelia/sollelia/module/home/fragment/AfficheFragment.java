/*
 * Shows notice categories as swipeable pages, with one tab per category read from a JSON string in
 * the fragment arguments. newInstance stores the JSON; initView attaches an empty adapter and
 * passes the JSON to setupNoticeTypes, which parses it. setupPagers then fills the shared pagers
 * list with one AffichePager per category and builds a title strip tied to the ViewPager. The
 * category flagged as selected becomes the current page. Each time the fragment becomes visible,
 * the status bar is set back to white with dark icons.
 */
package com.sollelia.sollelia.module.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.databinding.HomeFragmentAfficheBinding;
import com.sollelia.sollelia.module.home.model.MessageType;
import com.sollelia.sollelia.module.home.pager.AffichePager;
import com.sollelia.sollelia.module.home.viewmodel.MessageViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.ext.titles.MessagePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * desc   : 资讯中心-资讯
 */
public class AfficheFragment extends BaseFragment<HomeFragmentAfficheBinding, MessageViewModel> {

    /**
     * 消息类型Pager页集合
     */
    private ArrayList<BasePager> pagers;
    /**
     * Created in initView around the pagers list; setupPagers calls setNewData on it, so it must
     * run after initView.
     */
    private ListPagerAdapter pagerAdapter;

    /**
     * The list exists from construction so initView can hand it to the adapter before any category
     * is parsed.
     */
    public AfficheFragment() {
        pagers = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // The adapter starts on the still empty list; pages appear only once setupPagers fills it.
        pagerAdapter = new ListPagerAdapter(pagers);
        mViewDataBinding.vpPages.setAdapter(pagerAdapter);

        // 隐藏右侧提示文字
        mViewDataBinding.rightTip.setVisibility(View.GONE);

        // Without arguments (a fragment not made through newInstance) no tabs are built.
        if (getArguments() != null) {
            String json = getArguments().getString("noticeType");
            setupNoticeTypes(json);
        }
    }

    /**
     * 处理类型TAB标签数据
     *
     * @param json 资讯类型TAB标签Json数据
     */
    private void setupNoticeTypes(String json) {
        // A null result here, or a null getNoticeMenus(), leaves the ViewPager without tabs.
        MessageType messageType = GsonUtil.changeGsonToBean(json, MessageType.class);
        if (messageType == null || messageType.getNoticeMenus() == null) {
            return;
        }
        setupPagers(messageType.getNoticeMenus());
    }

    /**
     * 初始化TAB菜单页面Fragment
     *
     * @param menuTypes 资讯类型TAB标签数据
     */
    private void setupPagers(final List<MessageType.Type> menuTypes) {
        // Stays 0 when no type is flagged; if several are flagged, the last one wins, e.g. flags
        // at indexes 1 and 3 give 3.
        int selectIndex = 0;
        // 根据类型创建Pager
        for (int i = 0; i < menuTypes.size(); i++) {
            MessageType.Type type = menuTypes.get(i);
            if (type.isSelected()) {
                selectIndex = i; // 查找到选定
            }
            // The pager gets the type's name, while its tab title shows the type's value.
            pagers.add(new AffichePager(getBaseActivity(), type.getName()));
        }
        // 通知刷新
        pagerAdapter.setNewData(pagers);
        // 初始化Indicator选项卡
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode has the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return menuTypes == null ? 0 : menuTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MessagePagerTitleView titleView = new MessagePagerTitleView(context);
                titleView.getTextView().setText(menuTypes.get(index).getValue());
                // Only the first title shows its left view and only the last shows its right view;
                // with a single type, both show on that one title.
                titleView.getLeftView().setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                titleView.getRightView().setVisibility(index == menuTypes.size() - 1 ? View.VISIBLE : View.GONE);
                titleView.setOnClickListener(v -> {
                    // Tapping a title only moves the ViewPager; the bind call below keeps the
                    // strip in step with it.
                    mViewDataBinding.vpPages.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });

        mViewDataBinding.magicIndicator.setNavigator(commonNavigator);
        // 关联ViewPager与Indicator
        ViewPagerHelper.bind(mViewDataBinding.magicIndicator, mViewDataBinding.vpPages);
        // 恢复选定
        if (selectIndex != 0) {
            // Page 0 is already current once the adapter is filled, so only another index needs an
            // explicit switch; this comes after bind so the strip follows the jump.
            mViewDataBinding.vpPages.setCurrentItem(selectIndex);
        }
    }


    @Override
    protected Class getViewModelClass() {
        return MessageViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_fragment_affiche;
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.1f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reapplied on every visibility change, not only once at creation.
        initImmersionBar();
    }


    /**
     * 创建AfficheFragment实例
     *
     * @param json 消息类型TAB标签Json
     * @return 返回消息实例
     */
    public static AfficheFragment newInstance(String json) {
        // The JSON is kept in the arguments under "noticeType", the key initView reads, so it is
        // still there when the framework re-creates the fragment.
        AfficheFragment fragment = new AfficheFragment();
        Bundle bundle = new Bundle();
        bundle.putString("noticeType", json);
        fragment.setArguments(bundle);
        return fragment;
    }

}
