/*
 * Builds a two-page pager once the view model delivers the message-type JSON. initView observes
 * titleLiveData and then calls loadMessages. setupPages turns the first emission into an
 * AfficheFragment and a MessageFragment, plus a custom title navigator and a page listener. The
 * fragments list is the shared state that stops a later emission from rebuilding the pages.
 * onTabSelected ties the month label and the read-status call to page 1, and selectNoticeType
 * rewrites the JSON so the requested announcement type arrives already selected.
 */
package com.sollelia.sollelia.module.home.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.databinding.HomeActivityMessageCenterBinding;
import com.sollelia.sollelia.module.home.fragment.AfficheFragment;
import com.sollelia.sollelia.module.home.fragment.MessageFragment;
import com.sollelia.sollelia.module.home.model.MessageType;
import com.sollelia.sollelia.module.home.viewmodel.MessageViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseFragmentPageAdapter;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.ext.titles.MessagePagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: announcements (公告) and the user's system messages (消息) in two tabs, both built from
 * the type list of message/systemMsgTypelist. Params: "go" = "USER" opens the messages tab,
 * "currentAfficheType" selects that announcement type.
 */
public class MessageCenterActivity extends BaseActivity<HomeActivityMessageCenterBinding, MessageViewModel> {

    /**
     * Index order matches the fragments list: 0 is the announcement page and 1 the message page.
     * onTabSelected and the go param both rely on this order.
     */
    private static final String[] TITLES = {"公告", "消息"};
    /**
     * Filled only by setupPages; a non-empty list means the pages already exist.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_message_center;
    }

    @Override
    protected Class<MessageViewModel> getViewModelClass() {
        return MessageViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setBackVisible(true);
        mTitleBar.setTitleBar("消息中心");
        // Registering the observer before loadMessages ensures the first result reaches
        // setupPages.
        mViewModel.titleLiveData.observe(this, this::setupPages);
        mViewModel.loadMessages();
    }

    /**
     * The month label beside the tabs; MessageFragment shows and picks the month with it.
     */
    public TextView getActionTextView() {
        return mViewDataBinding.titleRightTime;
    }

    private void setupPages(String json) {
        // Later emissions of titleLiveData are ignored. The pages are built from the first JSON
        // only, and no duplicate fragments are added.
        if (!fragments.isEmpty()) return;
        // The announcement page gets the JSON with the requested type marked selected; the message
        // page gets it unchanged.
        fragments.add(AfficheFragment.newInstance(selectNoticeType(json, getParamsMap().get("currentAfficheType"))));
        fragments.add(MessageFragment.newInstance(json));
        mViewDataBinding.vpContent.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), TITLES, fragments));

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MessagePagerTitleView titleView = new MessagePagerTitleView(context);
                titleView.getTextView().setText(TITLES[index]);
                // The left decoration shows only on the first title and the right one only on the
                // last, so together they frame the pair of titles.
                titleView.getLeftView().setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                titleView.getRightView().setVisibility(index == TITLES.length - 1 ? View.VISIBLE : View.GONE);
                titleView.setOnClickListener(v -> mViewDataBinding.vpContent.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the navigator without an indicator, so selection shows
                // only through the title views.
                return null;
            }
        });
        mViewDataBinding.magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mViewDataBinding.magicIndicator, mViewDataBinding.vpContent);
        mViewDataBinding.vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }
        });
        // Any go value other than "USER", including none, opens the announcement page.
        int page = "USER".equals(getParamsMap().get("go")) ? 1 : 0;
        mViewDataBinding.vpContent.setCurrentItem(page);
        // Called directly because ViewPager does not report selecting the page it is already on,
        // which is page 0 on a new pager.
        onTabSelected(page);
    }

    /**
     * The month label belongs to the messages tab; opening that tab marks the system messages read.
     */
    private void onTabSelected(int position) {
        mViewDataBinding.titleRightTime.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        if (position == 1) {
            mViewModel.loadStatus();
        }
    }

    private static String selectNoticeType(String json, Object afficheType) {
        // Parses only when a type was requested; with no afficheType, the JSON is returned as it
        // came.
        MessageType messageType = afficheType == null ? null : GsonUtil.changeGsonToBean(json, MessageType.class);
        if (messageType == null || messageType.getNoticeMenus() == null) return json;
        for (MessageType.Type type : messageType.getNoticeMenus()) {
            // Every menu is reset. For example, afficheType "B" over menus A and B gives A false
            // and B true. A null name compares false.
            type.setSelected(afficheType.equals(type.getName()));
        }
        return GsonUtil.createGsonString(messageType);
    }
}
