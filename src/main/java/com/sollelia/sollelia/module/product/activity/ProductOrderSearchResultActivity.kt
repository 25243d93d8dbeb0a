/*
 * Shows a paged list of the user's orders that match a search key passed in through paramsMap,
 * inside the shared list screen of BaseListActivity. initView reads the key, installs a read-only
 * search header and starts the first load. getUrl builds each page request from the key and the
 * view model's page counters, and parseList turns the "orderList" JSON into ProjectOrderBean rows.
 * doItemAction fills each row by goodsType, and onItemClick uses the same goodsType to open a
 * detail screen. openPosition is state shared by onItemChildClick and doItemAction: it records the
 * one row whose detail panel is expanded.
 */
package com.sollelia.sollelia.module.product.activity

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityListBinding
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse
import com.sollelia.sollelia.module.lib.core.util.GsonUtil
import com.sollelia.sollelia.module.lib.core.util.ViewUtils
import com.sollelia.sollelia.module.lib.core.widget.progress.CircleProgressView
import com.sollelia.sollelia.module.product.BindingVariables
import com.sollelia.sollelia.module.product.R
import com.sollelia.sollelia.module.product.model.ProjectOrderBean
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

class ProductOrderSearchResultActivity : BaseListActivity<String, BaseListViewModel<String>>() {

    /**
     * Data index of the expanded row, or -1 when none is open, so at most one row is expanded at a
     * time; doItemAction compares it with adapterPosition - 1 to offset the single header added in
     * initAdapter.
     */
    private var openPosition = -1
    /**
     * Assigned in initView before mViewModel.load(), and getUrl reads it, so a request made
     * earlier would throw. If paramsMap has no "key" entry, toString on null yields the text
     * "null", which is then shown and sent.
     */
    private lateinit var key: String

    override fun initView() {
        super.initView()
        // The search header added below takes the place of the title bar.
        mTitleBar.visibility = View.GONE
        key = paramsMap["key"].toString()
        val searchHeaderView = ViewUtils.createView(R.layout.product_search_order_header)
        // Zeroes the header container's margins so the search header sits flush before it is
        // added.
        ViewUtils.setViewMargin((mViewDataBinding as CommonActivityListBinding).listRefreshHeaderContent,
                false, 0, 0, 0, 0)
        (mViewDataBinding as CommonActivityListBinding).listRefreshHeaderContent.addView(searchHeaderView)
        val editText = searchHeaderView.findViewById<EditText>(R.id.search_edit_text)
        val tvSearchCancel = searchHeaderView.findViewById<TextView>(R.id.search_cancel)
        // With no cursor and no focus, the field cannot be edited or raise the keyboard; it only
        // displays the key, and tapping it closes this screen just as the cancel button does.
        editText.isCursorVisible = false
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.setText(key)
        editText.setOnClickListener { finish() }
        tvSearchCancel.setOnClickListener { finish() }

        // Runs after key is set, because getUrl builds the request path from it.
        mViewModel.load()
    }

    override fun initAdapter(adapter: BaseQuickAdapter<*, *>?) {
        super.initAdapter(adapter)
        // This header occupies adapter position 0, so data rows start at adapter position 1.
        val view = ViewUtils.createView(R.layout.product_item_header_project_order)
        adapter?.addHeaderView(view)
        // The empty state uses a search-specific message and image, and its button also closes the
        // screen.
        mViewModel.listEmptyLayout.setEmptyStateContent("什么也没搜到，试试热搜推荐吧～", R.drawable.icon_search_empty_img)
        mViewModel.listEmptyLayout.setSearchEmptyStateButton(View.OnClickListener { finish() })
    }

    override fun getUrl(): String {
        // Parameters go in the path rather than a body; for key "abc", page 1 and page size 10 the
        // URL is queryMyOrderUrl + "abc/1/10".
        return ApiEndpoints.queryMyOrderUrl + "$key/${mViewModel.getmPage()}/${mViewModel.getmPageSize()}"
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        // Each row binds its bean to the projectOrder binding variable; doItemAction then adjusts
        // fields the layout binding does not cover.
        return BaseDatabindingAdapter<ProjectOrderBean>(R.layout.product_item_fragment_project_order, BindingVariables.projectOrder)
    }

    override fun parseList(baseResponse: XsBaseResponse?): MutableList<Any?> {
        // s is null when the response or its data object is null; optString gives an empty string
        // when "orderList" is absent.
        val s = baseResponse?.dataObject?.optString("orderList")
        // The TypeToken subclass keeps the generic ArrayList<ProjectOrderBean> type at runtime, so
        // Gson builds beans rather than generic maps.
        return GsonUtil.changeGsonToList(s, ProjectOrderListTypeToken().type)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val bean = adapter.data[position] as ProjectOrderBean
        val map = HashMap<String, Any>()
        // Each branch opens its own screen and returns, so later checks run only for other
        // goodsType values; for example a "LEAD" bean whose statusName is "EXITED" opens
        // LeadsOrderActivity with isExit true.
        when (bean.goodsType) {
            "DT_DREAM_FINANCE" -> {
                map["agreementId"] = bean.agreementId
                startActivity("com.sollelia.sollelia.module.product.activity.DreamPlanOrderActivity", map)
                return
            }
            "LEAD" -> {
                map["orderId"] = bean.orderId
                map["isExit"] = "EXITED" == bean.statusName
                startActivity("com.sollelia.sollelia.module.product.activity.LeadsOrderActivity", map)
                return
            }
            "DT_WAGE_FINANCE" -> {
                map["agreementId"] = bean.agreementId
                map["title"] = bean.name
                startActivity("com.sollelia.sollelia.module.product.activity.SalaryFinanceOrderActivity", map)
                return
            }
            "DAILY_GOLD" -> {
                map["signId"] = bean.orderId
                map["title"] = bean.name
                startActivity("com.sollelia.sollelia.module.product.activity.DailyBonusOrderActivity", map)
                return
            }
            "INSTALMENT_HOUSE_LOAN" -> {
                map["orderId"] = bean.orderId
                map["title"] = bean.name
                startActivity("com.sollelia.sollelia.module.product.activity.InstalmentLoanOrderActivity", map)
                return
            }
        }
        // Works as one more routing branch. Any goodsType not handled here falls through to the
        // web page only when orderDetailUrl is non-empty; otherwise the tap does nothing.
        if ("FINANCEPLAN" == bean.goodsType) {
            map["goodsType"] = bean.goodsType
            map["name"] = bean.name
            map["orderId"] = bean.orderId
            map["isExit"] = "EXITED" == bean.statusName
            startActivity("com.sollelia.sollelia.module.product.activity.FinancePlanOrderActivity", map)
            return
        }
        if (!TextUtils.isEmpty(bean.orderDetailUrl)) {
            val params = HashMap<String, Any>(2)
            params["url"] = bean.orderDetailUrl
            params["orderEncryption"] = bean.orderEncryption
            startActivity("com.sollelia.sollelia.module.lib.core.base.H5Activity", params)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        when (view.id) {
            R.id.tv_expand_close -> {
                // Toggles one row at a time: with openPosition 2, tapping row 2 sets -1 and
                // tapping row 4 sets 4. notifyDataSetChanged rebinds every row, so the previously
                // open row collapses too.
                openPosition = if (openPosition == position) -1 else position
                adapter.notifyDataSetChanged()

            }
        }
    }

    override fun <T: Any?> doItemAction(helper: BaseViewHolder, item: T) {
        super.doItemAction(helper, item)
        // Which fields feed the amount and income texts depends on goodsType; unknown types keep
        // what the data binding set.
        val bean = item as ProjectOrderBean?
        when (bean?.goodsType) {
            "DAILY_GOLD" -> {
                helper.setText(R.id.tv_money, bean?.principal)
                helper.setText(R.id.tv_interest, bean?.interest)
            }
            "DT_DREAM_FINANCE" -> {
                // Shows progress toward a target; currentAmount 300 and worth 1000 display as
                // "300/1000".
                helper.setText(R.id.tv_money, "${bean?.currentAmount}/${bean?.worth}")
                helper.setText(R.id.tv_interest, bean?.interest)
            }
            "DT_WAGE_FINANCE" -> {
                helper.setText(R.id.tv_money, bean?.principal)
                helper.setText(R.id.tv_interest, bean?.periodAmt)
            }
            "LEAD" -> {
                helper.setText(R.id.tv_money, bean?.principal)
                helper.setText(R.id.tv_interest, bean?.interest)
            }
            "INSTALMENT_HOUSE_LOAN" -> {
                helper.setText(R.id.tv_money, bean?.principal)
                helper.setText(R.id.tv_interest, bean?.periodAmt)
                helper.setText(R.id.tv_interest_name, "每月回款")
            }
            "AUTHORIZE" -> {
                helper.setText(R.id.tv_money, bean?.principal)
                helper.setText(R.id.tv_interest, bean?.interest)

                val progressView = helper.getView<CircleProgressView>(R.id.progressView)
                try {
                    // Turns a percentage string into a fraction, so "45" becomes 0.45; division by
                    // 100 always terminates, but a null or non-numeric exitProgress throws, is
                    // caught, and leaves the progress view as it was.
                    val rate = BigDecimal(bean?.exitProgress).divide(BigDecimal("100")).toFloat()
                    progressView.setOuterProgress(rate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // setGone(id, true) shows a view and false hides it: without a progress title the
                // status text shows in place of the progress block.
                if (TextUtils.isEmpty(bean?.exitProgTitle)) {
                    helper.setGone(R.id.rl_progress, false)
                    helper.setGone(R.id.tv_status, true)
                } else {
                    helper.setGone(R.id.rl_progress, true)
                    helper.setGone(R.id.tv_status, false)
                    helper.setText(R.id.tv_progress_title, bean?.exitProgTitle)
                }

            }
            "ACTIVE" -> {
                helper.setText(R.id.tv_money, bean?.worthCapital)
                helper.setText(R.id.tv_interest, bean?.worthInterest)
                helper.setText(R.id.tv_money_name, "待收本金")
                helper.setText(R.id.tv_interest_name, "待收利息")
            }
            else -> {

            }
        }

        // The labels view is shown only when the bean has at least one label.
        if (bean?.lableList == null || bean.lableList.isEmpty()) {
            helper.setGone(R.id.labelsView, false)
        } else {
            helper.setGone(R.id.labelsView, true)
        }

        // From here on bean is smart-cast to non-null, so later lines use it without safe calls.
        if (bean?.isCanCoupon!!) {
            helper.setGone(R.id.rb_coupon, true)
        } else {
            helper.setGone(R.id.rb_coupon, false)
        }

        val textView = helper.getView<TextView>(R.id.tv_expand_close)
        // Only beans flagged isOrderDetailStatus get the expander; its arrow, text and detail
        // panel follow whether this row is openPosition.
        if (bean.isOrderDetailStatus) {
            helper.setGone(R.id.tv_expand_close, true)
            val draw: Drawable
            if (helper.adapterPosition - 1 == openPosition) {
                draw = ViewUtils.getDrawable(R.mipmap.common_rectangle_up_blue)
                helper.setGone(R.id.ll_expand_close, true)
                textView.text = "收起"
            } else {
                draw = ViewUtils.getDrawable(R.mipmap.common_rectangle_down_blue)
                helper.setGone(R.id.ll_expand_close, false)
                textView.text = "展开"
            }
            // setCompoundDrawables draws a drawable only within its bounds, so they must be set to
            // its size first.
            draw.setBounds(0, 0, draw.minimumWidth, draw.minimumHeight)
            textView.setCompoundDrawables(null, null, draw, null)
        } else {
            helper.setGone(R.id.tv_expand_close, false)
            helper.setGone(R.id.ll_expand_close, false)
        }

        // Hides the divider under an expanded row and under the last row; with one header, the
        // last of 5 items sits at adapterPosition 5, which equals data.size.
        if (helper.adapterPosition - 1 == openPosition || helper.adapterPosition == mViewModel.adapter.data.size) {
            helper.setGone(R.id.view_line, false)
        } else {
            helper.setGone(R.id.view_line, true)
        }
        // Registering the child view routes its taps to onItemChildClick with the row position.
        helper.addOnClickListener(R.id.tv_expand_close)
        val llOrderDetail = helper.getView<LinearLayout>(R.id.ll_expand_close)
        // Row views are recycled, so detail lines left from an earlier bind must be removed before
        // new ones are added.
        llOrderDetail.removeAllViews()
        if (bean.orderDetail != null && !bean.orderDetail.isEmpty()) {

            for (i in bean.orderDetail.indices) {
                val headView = ViewUtils.createView(R.layout.product_item_fragment_project_order_item_detail)
                val tvTitle = headView.findViewById<TextView>(R.id.tv_title)
                val tvStatus = headView.findViewById<TextView>(R.id.tv_status)
                val tvTime = headView.findViewById<TextView>(R.id.tv_time)
                val tvMoney = headView.findViewById<TextView>(R.id.tv_money)
                val viewLine = headView.findViewById<View>(R.id.view_line)
                tvTitle.text = bean.orderDetail[i].title
                tvMoney.text = bean.orderDetail[i].money
                tvStatus.text = bean.orderDetail[i].status
                tvTime.text = bean.orderDetail[i].time
                // The last detail line has no divider under it.
                viewLine.visibility = if (i == bean.orderDetail.size - 1) View.GONE else View.VISIBLE
                llOrderDetail.addView(headView)
            }
        }
    }

    override fun getParams(page: Int, pageSize: Int): HashMap<String, String>? {
        // No request parameters are needed, because getUrl already puts the key and paging into
        // the path.
        return null
    }

    override fun getRequestMethod(): Int {
        return 0
    }

    class ProjectOrderListTypeToken : TypeToken<ArrayList<ProjectOrderBean>>()
}
