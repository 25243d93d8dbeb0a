/*
 * Runs the settings screen where the user picks which modules appear as common tools, laid out as
 * three 4-column grids: a background grid, the user's own modules (which can be reordered by
 * dragging), and the full module list. initView wires the grids and cross-links the mine and all
 * adapters, then asks the view model to load. Each liveData emission goes through changeValue,
 * which shows the root view, sets the switch, fills the asset figures and replaces both lists. The
 * switch listener shows or hides the list area. The confirm button runs postSetting, which turns
 * the switch state and chosen ids into an option type and saves it through the view model.
 */
package com.sollelia.sollelia.module.user.activity

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.sollelia.sollelia.module.lib.core.base.BaseActivity
import com.sollelia.sollelia.module.lib.core.model.InCommonUseBean
import com.sollelia.sollelia.module.lib.core.util.ViewUtils
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton
import com.sollelia.sollelia.module.lib.core.widget.recycleview.GridSpacingItemDecoration
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText
import com.sollelia.sollelia.module.user.R
import com.sollelia.sollelia.module.user.adapter.InCommonUseAllAdapter
import com.sollelia.sollelia.module.user.adapter.InCommonUseMineAdapter
import com.sollelia.sollelia.module.user.databinding.UserActivityInCommonUseBinding
import com.sollelia.sollelia.module.user.viewmodel.InCommonUseViewModel

/**
 *
 * 常用工具设置页面
 */
class InCommonUseActivity : BaseActivity<UserActivityInCommonUseBinding, InCommonUseViewModel>() {
    /**我的应用(有背景)*/
    private val adapterMineBg = InCommonUseMineAdapter()
    /**我的应用*/
    private val adapterMine = InCommonUseMineAdapter()
    /**所有应用*/
    private val adapterAll = InCommonUseAllAdapter()
    /**列表item拖曳监听*/
    private val onItemDragListener = ItemDragHandler()

    override fun getLayoutID(): Int = R.layout.user_activity_in_common_use

    override fun getViewModelClass(): Class<InCommonUseViewModel> = InCommonUseViewModel::class.java

    /**
     * Registers the liveData observer before loadCommonUseModules runs, so the loaded bean reaches
     * changeValue.
     */
    override fun initView() {
        findViewById<TextView>(R.id.in_common_use_cancel).setOnClickListener {
            toMine()
        }
        val recyclerMine = findViewById<RecyclerView>(R.id.in_common_use_recycler_mine)
        recyclerMine.layoutManager = GridLayoutManager(this@InCommonUseActivity, 4)
        val recyclerAll = findViewById<RecyclerView>(R.id.in_common_use_recycler_all)
        recyclerAll.layoutManager = GridLayoutManager(this@InCommonUseActivity, 4)
        val recyclerMineBg = findViewById<RecyclerView>(R.id.in_common_use_recycler_mine_bg)
        recyclerMineBg.layoutManager = GridLayoutManager(this@InCommonUseActivity, 4)
        // One 11 dp spacing is converted to pixels once and reused for the decorations of all
        // three grids.
        val itemDecoration = ViewUtils.dp2px (getBaseActivity(), 11f)
        recyclerMine.addItemDecoration(GridSpacingItemDecoration(itemDecoration, true))
        recyclerAll.addItemDecoration(GridSpacingItemDecoration(itemDecoration, true))
        recyclerMineBg.addItemDecoration(GridSpacingItemDecoration(itemDecoration, true))

        adapterMineBg.bindToRecyclerView(recyclerMineBg)
        adapterMineBg.resetData()

        // Dragging needs the same ItemTouchHelper in two places: it is attached to recyclerMine
        // and also handed to adapterMine through enableDragItem. Its callback wraps adapterMine,
        // so drags in that grid act on that adapter's data.
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapterMine)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerMine)
        adapterMine.bindToRecyclerView(recyclerMine)
        adapterMine.enableDragItem(itemTouchHelper)
        adapterMine.setOnItemDragListener(onItemDragListener)
        // The two adapters get references to each other, one in each direction, so each can reach
        // the other's data.
        adapterMine.setAllAdapter(adapterAll)
        //为全部应用列表也设置adapter,并建立对应关系
        adapterAll.setMineAdapter(adapterMine)
        adapterAll.bindToRecyclerView(recyclerAll)

        val switchButton = findViewById<SwitchButton>(R.id.in_common_use_switch_button1)
        switchButton.setOnCheckedChangeListener(onCheckedChangeListener)

        mViewModel.liveData.observe(this, Observer {
            changeValue(it)
        })
        // Starts the load last, after every view and adapter is ready for changeValue.
        mViewModel.loadCommonUseModules()
    }

    /**
     * Cancel opens MainActivity by its class name with a single extra, page = MINE, so the map is
     * sized for one entry.
     */
    private fun toMine() {
        val map = HashMap<String, Any>(1)
        map["page"] = "MINE"
        startActivity("com.sollelia.sollelia.activity.MainActivity",map)
    }

    /**
     * Can run once per emission, and each time it replaces both lists rather than merging into
     * them.
     */
    private fun changeValue(inCommonUseBean: InCommonUseBean) {
        val layout = findViewById<CoordinatorLayout>(R.id.in_common_use_root)
        layout.visibility = View.VISIBLE
        // Only optionType 1 leaves the switch off; any other value, such as 2 or 3, turns it on.
        if (1 != inCommonUseBean.optionType) {
            val switchButton = findViewById<SwitchButton>(R.id.in_common_use_switch_button1)
            switchButton.setChecked(true)
        } else {
            val switchButton1 = findViewById<SwitchButton>(R.id.in_common_use_switch_button1)
            switchButton1.setChecked(false)
        }
        // A view keeps a single click listener, so setting it again on each emission replaces the
        // old one rather than adding another.
        findViewById<TextView>(R.id.in_common_use_sure).setOnClickListener {
            postSetting()
        }
        val totalMoney = findViewById<DimmedText>(R.id.in_common_use_total_money)
        // Every figure below uses !! on myUpHomeInfoVo, so a bean without it throws here before
        // the lists are filled.
        totalMoney.setText(inCommonUseBean.myUpHomeInfoVo!!.currentAssets)
        val availableBalance = findViewById<DimmedText>(R.id.in_common_use_balance)
        availableBalance.setText(inCommonUseBean.myUpHomeInfoVo!!.balance)
        val upBalance = findViewById<DimmedText>(R.id.in_common_use_up)
        upBalance.setText(inCommonUseBean.myUpHomeInfoVo!!.regBagAmount)
        val totalEarn = findViewById<DimmedText>(R.id.in_common_use_total_earn)
        totalEarn.setText(inCommonUseBean.myUpHomeInfoVo!!.totalEarn)
        val couponCount = findViewById<DimmedText>(R.id.in_common_use_coupon)
        couponCount.setText(inCommonUseBean.myUpHomeInfoVo!!.couponCount)
        val mineModuleData = inCommonUseBean.userModuleList
        val all = inCommonUseBean.allModuleList
        // setNewData swaps in the new lists. The mine and all lists are set together so the two
        // cross-linked adapters stay in step.
        adapterMine.setNewData(mineModuleData)
        adapterAll.setNewData(all)
    }

    /**
     * Works out the option type from the switch and the mine adapter's moduleIds string. Switch
     * off gives 1. Switch on with a non-empty string gives 3, and an empty string gives 2. For
     * example, switch on with ids present gives 3, and those ids are sent.
     */
    private fun postSetting() {
        var optionType = 1
        val switchButton = findViewById<SwitchButton>(R.id.in_common_use_switch_button1)
        val isS = switchButton.isChecked
        if (!isS) {
            optionType = 1
        } else {
            val list = adapterMine.moduleIds
            if (list.isNotEmpty()) {
                optionType = 3
            } else {
                optionType = 2
            }
        }
        // The ids go to the view model only for option 3. For options 1 and 2 an empty string is
        // sent.
        var moduleIds = ""
        if (optionType == 3) {
            moduleIds = adapterMine.moduleIds
        }
        mViewModel.saveCommonUseModules(moduleIds, optionType)
    }

    /**
     * 设置列表拖曳监听
     */
    private inner class ItemDragHandler : OnItemDragListener {
        /**
         * When a drag starts at position i in the mine grid, the cell at the same position in the
         * background grid is marked visible.
         */
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, i: Int) {
            adapterMineBg.setItemVisible(i, true)
        }

        /**
         * Each move marks the target position visible in the background grid. Cells marked earlier
         * are not cleared here, so several can stay marked until the drag ends.
         */
        override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            adapterMineBg.setItemVisible(to, true)
        }

        /**
         * When the drag ends, showAllContainers is called on the background adapter, and whatever
         * the drag marked is no longer tracked.
         */
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, i: Int) {
            adapterMineBg.showAllContainers()
        }
    }
    /**
     *  设置checkBox监听
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        if (compoundButton == findViewById<SwitchButton>(R.id.in_common_use_switch_button1)) {
            // The checked and unchecked branches are exact inverses over the same ten views. The
            // one exception is in_common_use_layout_view, which is hidden while the switch is on
            // and shown while it is off.
            if (isChecked) {
                findViewById<LinearLayout>(R.id.in_common_use_layout1).visibility = View.VISIBLE
                findViewById<View>(R.id.in_common_use_layout_view).visibility = View.GONE
                findViewById<TextView>(R.id.in_common_use_remind_text).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.in_common_use_recycler_layout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.in_common_use_layout_all_remind).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.in_common_use_recycler_all).visibility = View.VISIBLE
                findViewById<View>(R.id.v_divider_1).visibility=View.VISIBLE
                findViewById<View>(R.id.v_divider_2).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_display_1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_display_2).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.in_common_use_layout1).visibility = View.GONE
                findViewById<View>(R.id.in_common_use_layout_view).visibility = View.VISIBLE
                findViewById<TextView>(R.id.in_common_use_remind_text).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.in_common_use_recycler_layout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.in_common_use_layout_all_remind).visibility = View.GONE
                findViewById<RecyclerView>(R.id.in_common_use_recycler_all).visibility = View.GONE
                findViewById<View>(R.id.v_divider_1).visibility=View.GONE
                findViewById<View>(R.id.v_divider_2).visibility=View.GONE
                findViewById<TextView>(R.id.tv_display_1).visibility = View.GONE
                findViewById<TextView>(R.id.tv_display_2).visibility = View.GONE
            }
        }
    }
}
