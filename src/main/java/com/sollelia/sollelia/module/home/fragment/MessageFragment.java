/*
 * Shows message categories as ViewPager pages, with a title strip and a drop-down grid of tags
 * that both follow the current page, and a year-month picker that sets the month every page shows.
 * initView prepares the empty adapter and the drop-down, takes the date label from the host
 * activity, observes the view model's summary date and asks it to load. The first date received
 * sets up the picker and the label, then builds the pagers from the "messageType" argument. Later
 * dates, which tapping the label triggers, rebuild or reopen the picker. Each chosen month is
 * pushed to every MessagePager through setSelectMonth.
 */
package com.sollelia.sollelia.module.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.activity.MessageCenterActivity;
import com.sollelia.sollelia.module.home.databinding.HomeFragmentAfficheBinding;
import com.sollelia.sollelia.module.home.model.MessageType;
import com.sollelia.sollelia.module.home.pager.MessagePager;
import com.sollelia.sollelia.module.home.viewmodel.MessageViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.TimeUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuTagItem;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.TagAdapter;
import com.sollelia.sollelia.module.lib.core.widget.ext.titles.MessagePagerTitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * desc   : 资讯中心-消息
 */
public class MessageFragment extends BaseFragment<HomeFragmentAfficheBinding, MessageViewModel> {

    /**
     * 消息类型Pager页集合
     */
    private ArrayList<BasePager> pagers;

    /**
     * 消息类型菜单选项
     */
    private List<MenuTagItem> menuItems;

    /**
     * 消息类型Pager页适配器
     */
    private ListPagerAdapter pagerAdapter;

    /**
     * Backs the tag grid in the drop-down; initDropDownMenu creates it before any setupPagers call
     * needs it.
     */
    private TagAdapter tagAdapter;


    /**
     * Kept after the first build so updateMonth can change its date and range and build a fresh
     * picker.
     */
    private TimePickerBuilder pickerBuilder;
    /**
     * Read by the picker layout's buttons when they are clicked, so they always act on the most
     * recently built picker.
     */
    private TimePickerView timePicker;

    /**
     * Label owned by the host activity; the cast in initView requires the host to be
     * MessageCenterActivity.
     */
    private TextView dateText;

    /**
     * 起始时间
     */
    private Date startDate;
    /**
     * 当前选者日期
     */
    private String selectedYearMonth;

    /**
     * The lists exist from construction so initView and setupPagers can wrap and refill them.
     */
    public MessageFragment() {
        pagers = new ArrayList<>();
        menuItems = new ArrayList<>();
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
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.1f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView() {
        pagerAdapter = new ListPagerAdapter(pagers);
        mViewDataBinding.vpPages.setAdapter(pagerAdapter);

        // Must run before any summary date arrives, since setupPagers relies on tagAdapter.
        initDropDownMenu();//初始化下拉菜单列表
        // The right-hand tip opens the drop-down tag grid.
        mViewDataBinding.rightTip.setOnClickListener(v -> mViewDataBinding.messageDropDownLayout.openMenu());
        // 获取Actionbar日期标签
        dateText = ((MessageCenterActivity) getBaseActivity()).getActionTextView();

        // Each summary date that loadTips produces goes to updateMonth; the observer is tied to
        // this fragment's lifecycle.
        mViewModel.summaryLiveData.observe(this, latestDate -> updateMonth(latestDate));
        mViewModel.loadTips();
    }

    /**
     * Month handed to the pagers: taken from a summary date with getYearAndMonth, or from a picked
     * date with the "yyyyMM" pattern.
     */
    private String selectMonth;

    /**
     * 处理日期选择逻辑
     *
     * @param dateString 最近更新日期
     */
    private void updateMonth(String dateString) {
        // An empty selectedYearMonth marks the first date, which gets the one-time setup that
        // includes building the pagers.
        if (TextUtils.isEmpty(selectedYearMonth)) {
            initDatePicker(dateString);
        } else {
            // When the new date falls in the last recorded year-month, the existing picker is just
            // shown again.
            if (!selectedYearMonth.equals(TimeUtils.getYearAndMonth(dateString))) {
                selectedYearMonth = TimeUtils.getYearAndMonth(dateString);
                int diff = TimeUtils.getMonthDiff(startDate, TimeUtils.strToDateLong(dateString));
                // Past 5 months from startDate (a diff of 6 takes this branch, 5 does not), the
                // label, the preselected date and every pager jump to the new date's month;
                // otherwise the picker still preselects startDate.
                if (diff > 5) {
                    selectMonth = TimeUtils.getYearAndMonth(dateString);
                    dateText.setText(TimeUtils.getDefaultYearAndMonth(dateString));
                    Calendar selectedCalendar = Calendar.getInstance();
                    selectedCalendar.setTime(TimeUtils.strToDateLong(dateString));
                    pickerBuilder.setDate(selectedCalendar);
                    // 通知刷新
                    for (BasePager pager : pagers) {
                        ((MessagePager) pager).setSelectMonth(selectMonth);
                    }
                } else {
                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTime(startDate);
                    pickerBuilder.setDate(startCalendar);
                }
                // The range is rebuilt to end at the new date, and a new picker replaces the old
                // one before it is shown.
                Calendar startCalendar = TimeUtils.getMonthCalendar(dateString, -5);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(TimeUtils.strToDateLong(dateString));
                pickerBuilder.setRangDate(startCalendar, endCalendar);
                timePicker = pickerBuilder.build();
                timePicker.show();
            } else {
                timePicker.show();
            }
        }
    }

    /**
     * 初始化日期选择器
     *
     * @param dateString 最近更新日期
     */
    private void initDatePicker(String dateString) {
        // The start date, both month fields and the label all begin at the latest update date, so
        // the picker opens on the newest month.
        startDate = TimeUtils.strToDateLong(dateString);
        selectedYearMonth = TimeUtils.getYearAndMonth(dateString);
        selectMonth = selectedYearMonth;
        dateText.setText(TimeUtils.getDefaultYearAndMonth(dateString));
        Calendar startCalendar = TimeUtils.getMonthCalendar(dateString, -5);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(TimeUtils.strToDateLong(dateString));
        // Picks made in the picker arrive in onDateSelected through this method reference.
        pickerBuilder = new TimePickerBuilder(getBaseActivity(), this::onDateSelected)
                .setDate(endCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLayoutRes(R.layout.home_message_pickerview_custom_time, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                    // returnData delivers the current wheel values to onDateSelected before the
                    // dialog closes; the cancel icon only closes it.
                    tvFinish.setOnClickListener(v1 -> {
                        timePicker.returnData();
                        timePicker.dismiss();
                    });
                    ivCancel.setOnClickListener(v1 -> timePicker.dismiss());
                })
                .i(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .setLineSpacingMultiplier(1.2f)//设置间隔密度
                .setTextXOffset(40, -40, 0, 0, 0, 0)
                .k(ViewUtils.getColor(R.color.gray_ECECEC));
        timePicker = pickerBuilder.build();

        // Tapping the label does not open the picker directly: it reloads the tips, and the
        // returned date reaches updateMonth, which shows it.
        dateText.setOnClickListener(v -> {
            mViewModel.loadTips();
        });

        // Pagers are built only here, on the first date, so each starts with selectMonth already
        // set.
        if (getArguments() != null) { // 读取消息类型参数
            String messageTypeJson = getArguments().getString("messageType");
            MessageType messageType = GsonUtil.changeGsonToBean(messageTypeJson, MessageType.class);
            setupPagers(messageType.getMessageMenus());
        }
    }

    /**
     * 日期选中回调
     *
     * @param date 选中日期
     * @param v    事件视图
     */
    private void onDateSelected(Date date, View v) {
        // The picked date becomes startDate, so the next updateMonth measures its month gap from
        // it.
        startDate = date;
        dateText.setText(TimeUtils.getDefaultYearAndMonth(date));
        // 通知刷新
        selectMonth = TimeUtils.getDefaultYearAndMonth("yyyyMM", date);
        // Each page is given the new month; the cast requires every pager here to be a
        // MessagePager.
        for (BasePager pager : pagers) {
            ((MessagePager) pager).setSelectMonth(selectMonth);
        }
    }

    /**
     * 设置消息TAB
     *
     * @param menuTypes 消息标签项
     */
    private void setupPagers(final List<MessageType.Type> menuTypes) {
        // Tag i records its own index, and only tag 0 starts selected, matching the ViewPager's
        // first page.
        menuItems.clear();
        for (int i = 0; i < menuTypes.size(); i++) {
            pagers.add(new MessagePager(getBaseActivity(), menuTypes.get(i).getName(), selectMonth));
            menuItems.add(new MenuTagItem(menuTypes.get(i).getValue(), i == 0, i));
        }
        // Both adapters get their data before the strip is built, so tab, tag and page indexes
        // line up.
        pagerAdapter.setNewData(pagers);
        tagAdapter.setNewData(menuItems);
        // 初始化Indicator选项卡
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return menuTypes == null ? 0 : menuTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MessagePagerTitleView titleView = new MessagePagerTitleView(context);
                titleView.getTextView().setText(menuTypes.get(index).getValue());
                titleView.getLeftView().setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                titleView.getRightView().setVisibility(index == menuTypes.size() - 1 ? View.VISIBLE : View.GONE);
                titleView.setOnClickListener(v -> {
                    mViewDataBinding.vpPages.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

        });

        mViewDataBinding.magicIndicator.setNavigator(commonNavigator);

        // Scroll events are passed to the indicator by hand so selection can also update the tags:
        // all are cleared, then the one at position is set, leaving exactly one selected.
        mViewDataBinding.vpPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mViewDataBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mViewDataBinding.magicIndicator.onPageSelected(position);
                for (MenuTagItem item : menuItems) {
                    item.setSelected(false);
                }
                // menuItems and pagers come from the same loop, so a page position is also a tag
                // index.
                menuItems.get(position).setSelected(true);
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mViewDataBinding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    /**
     * 初始化顶部菜单选项
     */
    private void initDropDownMenu() {
        // Inflated without a parent, so layout attributes on the XML root are not applied.
        View rootView = getLayoutInflater().inflate(R.layout.common_drop_dowm_menu_list_layout, null);
        View closeView = getLayoutInflater().inflate(R.layout.common_item_adapter_header_close_layout, null);
        ImageView closeImg = closeView.findViewById(R.id.iv_close);
        closeImg.setOnClickListener(v -> {
            mViewDataBinding.messageDropDownLayout.closeMenu();
        });

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // 5dp converted to pixels for the left, right and bottom padding; the top has none,
        // leaving the close header flush.
        int padding = UIUtil.dip2px(getActivity(), 5.0);
        recyclerView.setPadding(padding, 0, padding, padding);

        // Tags are laid out four to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tagAdapter = new TagAdapter();
        // The close row is a header, so positions sent to the item click listener are data
        // positions that index menuItems directly.
        tagAdapter.addHeaderView(closeView);
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMenuItemClick(adapter, view, position);
        });
        // The grid becomes the content that the drop-down layout opens and closes.
        mViewDataBinding.messageDropDownLayout.setDropDownLayout(rootView);
    }

    /**
     * 标签点击事件处理
     *
     * @param adapter  适配器
     * @param view     点击事件视图
     * @param position 选中索引
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same single-selection update as onPageSelected; if the page actually changes, that
        // listener repeats it.
        for (MenuTagItem item : menuItems) {
            item.setSelected(false);
        }
        menuItems.get(position).setSelected(true);
        tagAdapter.notifyDataSetChanged();
        // Jumps without a smooth scroll so the page is already in place when the menu closes.
        mViewDataBinding.vpPages.setCurrentItem(position, false);
        // 关闭Drop Down Menu
        mViewDataBinding.messageDropDownLayout.closeMenu();
    }

    /**
     * 创建MessageFragment实例
     *
     * @param json 消息类型TAB标签Json
     * @return 返回消息实例
     */
    public static MessageFragment newInstance(String json) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        // Stored under "messageType", the key initDatePicker reads once the first date arrives.
        bundle.putString("messageType", json);
        fragment.setArguments(bundle);
        return fragment;
    }


}
