/*
 * Builds the order search screen: a text box with a search action, a label cloud of stored
 * keywords, and a list of past searches. The view model's keyword and history LiveData drive which
 * sections show, and both are reloaded on every resume. A label tap, a history tap and the
 * keyboard's search action each open the result screen with the term under "key". Deleting a
 * history row goes through the view model, and onComplete removes the row once request 3 succeeds,
 * animating the section away when it was the last row.
 */
package com.sollelia.sollelia.module.product.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.sollelia.sollelia.module.lib.core.base.BaseActivity
import com.sollelia.sollelia.module.lib.core.base.SimpleAnimationListener
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse
import com.sollelia.sollelia.module.lib.core.util.BGAKeyboardUtil
import com.sollelia.sollelia.module.lib.core.util.ViewUtils
import com.sollelia.sollelia.module.lib.core.widget.textview.LimitTextWatcher
import com.sollelia.sollelia.module.product.R
import com.sollelia.sollelia.module.product.adapter.OrderSearchHistoryAdapter
import com.sollelia.sollelia.module.product.databinding.ProductActivityOrderSearchBinding
import com.sollelia.sollelia.module.product.model.OrderSearchHistoryItemBean
import com.sollelia.sollelia.module.product.viewmodel.ProductOrderSearchViewModel

import kotlinx.android.synthetic.main.product_activity_order_search.*

/**
 * 产品搜索页面
 */
class ProductOrderSearchActivity : BaseActivity<ProductActivityOrderSearchBinding, ProductOrderSearchViewModel>()
        , TextView.OnEditorActionListener, OrderSearchHistoryAdapter.OnHistoryDeleteListener {

    // Built with this activity, which also implements
    // OrderSearchHistoryAdapter.OnHistoryDeleteListener.
    private val adapter = OrderSearchHistoryAdapter(this@ProductOrderSearchActivity)

    override fun initView() {
        search_edit_text.hint = "搜一搜"
        search_edit_text.setOnEditorActionListener(this)
        search_edit_text.addTextChangedListener(LimitTextWatcher(30, search_edit_text))
        search_cancel.setOnClickListener { finish() }
        recycler_history.layoutManager = LinearLayoutManager(this@ProductOrderSearchActivity)
        ViewUtils.setRecyclerViewDecorationPadding(this@ProductOrderSearchActivity, recycler_history, 15)
        adapter.bindToRecyclerView(recycler_history)

        // Labels are set before the visibility check, so a null or empty list still reaches
        // setLabels and then the header and labels are hidden.
        mViewModel.historyKeywords.observe(this@ProductOrderSearchActivity, Observer { keywords ->
            search_labels_hot.setLabels(keywords)
            if (keywords == null || keywords.isEmpty()) {
                search_hot_text.visibility = View.GONE
                search_labels_hot.visibility = View.GONE
            } else {
                search_hot_text.visibility = View.VISIBLE
                search_labels_hot.visibility = View.VISIBLE
            }
        })
        // An empty list slides the history section out rather than hiding it at once; a non-empty
        // one shows it immediately with no animation.
        mViewModel.historyItems.observe(this@ProductOrderSearchActivity, Observer { orders ->
            if (orders == null || orders.isEmpty()) {
                layoutAni()
                recycleAni()
            } else {
                search_history_layout.visibility = View.VISIBLE
                search_history_view.visibility = View.VISIBLE
            }
            adapter.setNewData(orders)
        })

        search_history_del.setOnClickListener { mViewModel.clearHistory() }

        // The raw label data goes in the extras, while the text box gets its toString() with the
        // cursor placed at the end.
        search_labels_hot.setOnLabelClickListener { _, data, _ ->
            search_edit_text.setText(data.toString())
            search_edit_text.setSelection(data.toString().length)
            startActivity("com.sollelia.sollelia.module.product.activity.ProductOrderSearchResultActivity", hashMapOf<String, Any?>("key" to data))
        }

        // The adapter argument is force-unwrapped and the row is cast to
        // OrderSearchHistoryItemBean, so any other row type would throw.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter!!.data[position] as OrderSearchHistoryItemBean
            search_edit_text.setText(item.detail)
            search_edit_text.setSelection(item.detail.length)
            startActivity("com.sollelia.sollelia.module.product.activity.ProductOrderSearchResultActivity", hashMapOf<String, Any?>("key" to item.detail))
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.product_activity_order_search
    }

    override fun getViewModelClass(): Class<ProductOrderSearchViewModel> {
        return ProductOrderSearchViewModel::class.java
    }

    // Reloading here refreshes keywords and history whenever the user returns, for example from
    // the result screen.
    override fun onResume() {
        super.onResume()
        BGAKeyboardUtil.openKeyboard(this@ProductOrderSearchActivity, search_edit_text)
        if (search_edit_text.text != null) {
            val text = search_edit_text.text.toString()
            search_edit_text.setSelection(text.length)
        }
        mViewModel.loadKeywords()
        mViewModel.loadHistory()
    }

    override fun onHistoryDelete(item: OrderSearchHistoryItemBean?) {
        // Passes the item's id, or null when the item is null.
        mViewModel.searchOrders(item?.id)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val key = search_edit_text.text.toString()
                // Returning false for an empty box leaves the action to default handling; true
                // consumes it once the result screen is opened.
                if (TextUtils.isEmpty(key)) {
                    return false
                }
                startActivity("com.sollelia.sollelia.module.product.activity.ProductOrderSearchResultActivity", hashMapOf<String, Any?>("key" to key))
                return true
            }
            else -> return false
        }
    }

    override fun onComplete(reqId: Int, baseResponse: XsBaseResponse?) {
        super.onComplete(reqId, baseResponse)
        // request 3: a history item was deleted
        if (3 == reqId) {
            // Force-unwrapped, so a null response for this request throws.
            if (baseResponse!!.isOkNoToast) {
                // Checked before removal: a size of 1 means the last row is going, so the whole
                // section slides out too.
                if (adapter.data.size == 1) {
                    layoutAni()
                }
                adapter.removeWithAnimation()
            }
        }
    }

    override fun finish() {
        // Closed before super.finish() while the activity and its window still exist.
        BGAKeyboardUtil.closeKeyboard(this@ProductOrderSearchActivity)
        super.finish()
    }

    private fun layoutAni() {
        // Guards against replaying the slide when the section is already hidden, e.g. on repeated
        // empty history loads.
        if (search_history_layout.visibility == View.INVISIBLE) {
            return
        }
        val ani = AnimationUtils.loadAnimation(this@ProductOrderSearchActivity, R.anim.common_right_to_left)
        search_history_layout.startAnimation(ani)
        ani.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                // Visibility changes only when the animation ends, so the views stay visible while
                // they slide.
                search_history_layout.visibility = View.INVISIBLE
                search_history_view.visibility = View.INVISIBLE
            }
        })
    }

    private fun recycleAni() {
        // Has no guard, unlike layoutAni, so the list replays the slide on every empty history
        // update.
        val ani = AnimationUtils.loadAnimation(this@ProductOrderSearchActivity, R.anim.common_right_to_left)
        recycler_history.startAnimation(ani)
    }
}
