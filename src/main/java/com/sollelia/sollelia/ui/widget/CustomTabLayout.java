/*
 * Builds a vertical view with a row of equal-width tabs above a stack of RecyclerView pages, one
 * page per tab, and shows only the selected tab's page. setTabs clears both containers, then for
 * each title inflates a tab view and a page. addTab wires the tab's click, attaches the matching
 * adapter and adds both views at the same index. selectTab relies on that shared index to pair tab
 * i with page i, toggling selection, bold type, the underline and page visibility. A click selects
 * the tab before it notifies the OnTabClickListener.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.adapter.BaseRecyclerAdapter;
import com.sollelia.sollelia.ui.widget.decoration.DividerDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 自定义Tab头和RecyclerView内容结合的视图
 */

public class CustomTabLayout extends AutoLinearLayout {
    private AutoLinearLayout tabContainer;
    private AutoRelativeLayout contentContainer;
    private View tabView;//导航条目Tab
    private View recyclerView;//内容
    /**
     * Limits the selectTab loop; it must equal the number of children in both containers.
     */
    private int tabCount;//条目数目
    private String riskLevel;   //项目风险级别
    private Context context;
    private OnTabClickListener tabListener;
    public void setmListener(OnTabClickListener listener) {
        tabListener = listener;
    }
    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.context = context;
        tabContainer = new AutoLinearLayout(this.context);
        contentContainer = new AutoRelativeLayout(this.context);
        this.addView(tabContainer);
        this.addView(contentContainer);
    }
    /**
     * @param titles   标签条目的名字
     * @param adapters recyclerView内容的适配器
     */
    public void setTabs(String[] titles, List<BaseRecyclerAdapter> adapters) {
        // Titles and adapters are paired by index, so their counts must match: three titles with
        // two adapters throws.
        if (titles == null || titles.length == 0 || titles.length !=adapters.size()) {
            throw new IllegalStateException(" tabtitle or adapterLists can not be NULL or EMPTY !");
        }
        tabContainer.removeAllViews();
        contentContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            tabView = View.inflate(context, R.layout.bidding_tabview, null);
            recyclerView=View.inflate(context,R.layout.project_recyclerview,null);
            tabView.setTag(i);
            //添加导航条目
            addTab(i, tabView, titles[i], recyclerView,adapters.get(i));
        }

        // Assigned after all tabs exist and before selectTab, so the loop covers every tab; the
        // first tab is shown without notifying the listener.
        tabCount = titles.length;
        selectTab(0);
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    /**
     * @param index      当前导航菜单选中的item 索引值
     * @param tabView    标签条目Tab。
     * @param title      条目Tab的名字
     * @param recyclerView recyclerView的布局文件
     * @param adapter    recyclerView的适配器
     */
    private void addTab(int index, View tabView, final String title, View recyclerView, BaseRecyclerAdapter adapter) {
        TextView mTitle = tabView.findViewById(R.id.tabview_textview);
        mTitle.setText(title);
        final int finalIndex = index;
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(finalIndex);
                if (tabListener != null) {
                    tabListener.onTabSelected(finalIndex, title);
                }
            }
        });
        //将导航条目添加进容器,等分宽度
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources()
                        .getDisplayMetrics()), 1.0F);
        // A width of 0 with weight 1 gives each tab an equal share of the row; the height is 45dp
        // converted to pixels.
        tabContainer.addView(tabView, index, tabParams);
//        适配器数据设置
        final RecyclerView cpRecyclerview = (RecyclerView) recyclerView.findViewById(R.id.cp_recyclerview);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // The page never scrolls vertically on its own.
                return false;
            }
        };
        // Styling depends on position: only the first page gets the divider and only the second
        // gets a white background with 50px bottom padding.
        if (index == 0) {
            cpRecyclerview.addItemDecoration(new DividerDecoration(context, 1, 1, 0));
        }
        if (index == 1) {
            cpRecyclerview.setBackgroundColor(Color.WHITE);
            cpRecyclerview.setPadding(0, 0, 0, 50);
        }
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cpRecyclerview.setLayoutManager(mlayoutManager);
        cpRecyclerview.setFocusable(false);
        cpRecyclerview.setAdapter(adapter);
        //将内容添加进内容容器
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Added at the same index as its tab, so contentContainer child i belongs to tabContainer
        // child i.
        contentContainer.addView(recyclerView, index, params1);
    }

    /**
     * @param position
     * 显示各自的条目，隐藏相对应的内容
     */

    private void selectTab(int position) {
        for (int i = 0; i < tabCount; i++) {
            View tabView = tabContainer.getChildAt(i);
            boolean isSelect = i == position;
            TextView mTitle = tabView.findViewById(R.id.tabview_textview);
            mTitle.setSelected(isSelect);
            mTitle.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabView.findViewById(R.id.tabview_line).setVisibility(isSelect ? View.VISIBLE : View.GONE);
            View rootView = contentContainer.getChildAt(i);
            // Only the selected page stays in the layout; the others are GONE and take no space.
            rootView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnTabClickListener {
        public void onTabSelected(int position, String title);
    }
}
