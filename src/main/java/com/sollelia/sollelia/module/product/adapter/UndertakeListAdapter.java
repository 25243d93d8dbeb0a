/*
 * Binds a sectioned list of transfer entries through data binding, keeps a checked state on each
 * entry, and shows a countdown text for each that CountTimeUtil callbacks refresh. setNewData
 * seeds the timer with each entry's remaining time, keyed by its transfer application id. Each
 * bind registers the row holder and item under the same key, and onTimeChange rewrites that row's
 * countdown from the stored remaining time. Check box taps and setAllChecked update the beans and
 * pass the whole list to the SelectionListener, which must be set before either runs. release
 * clears the timer state and detaches this adapter from it.
 */
package com.sollelia.sollelia.module.product.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingSectionAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingViewHolder;
import com.sollelia.sollelia.module.lib.core.util.CountTimeUtil;
import com.sollelia.sollelia.module.lib.core.util.TimeUtils;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.UndertakeListSectionBean;

import java.util.List;

@SuppressWarnings("unchecked")
public class UndertakeListAdapter extends BaseDatabindingSectionAdapter implements CountTimeUtil.CountTimeListener {

    /**
     * Holds remaining times, holders and items, all keyed by the transfer application id as a
     * string.
     */
    private CountTimeUtil countTimeUtil;
    private SelectionListener listener;

    /**
     * The item and header layouts are both given the undertakeListSectionBean variable id, and
     * this adapter is registered as the timer's listener.
     */
    public UndertakeListAdapter(BaseActivity mContext) {
        super(R.layout.item_undertake, R.layout.item_undertake_section_header, BR.undertakeListSectionBean, BR.undertakeListSectionBean);
        this.mContext = mContext;
        countTimeUtil = new CountTimeUtil(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Child clicks registered in bindItem reach onItemChildClick only through this listener,
        // which is set once the adapter is attached to a list.
        setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the full data list, headers included; only a tap on the check box
        // changes anything.
        UndertakeListSectionBean bean = ((UndertakeListSectionBean) adapter.getData().get(position));
        if (view.getId() == R.id.cb_check_status) {
            // Copies the box's new state into the bean, then hands both callbacks the complete
            // list rather than just the changed entry.
            bean.setChecked(((CheckBox) view).isChecked());
            listener.onCheckChanged(mData);
            listener.onListChanged(mData);
        }
    }

    protected void bindItem(BaseDatabindingViewHolder helper, UndertakeListSectionBean item) {
        // The base convert binds the bean to the layout; the check box click registration that
        // follows is what routes taps to onItemChildClick.
        super.convert(helper, item);
        helper.addOnClickListener(R.id.cb_check_status);
        // register the holder and item under the transfer id so the countdown can refresh them
        countTimeUtil.putBaseViewHolder(String.valueOf(item.t.getTransApplyId()), helper);
        countTimeUtil.putObjectItem(String.valueOf(item.t.getTransApplyId()), item);
    }

    @Override
    public void setNewData(@Nullable List data) {
        super.setNewData(data);
        // Clears the previous list's timers before seeding, so ids from the old data do not keep
        // counting.
        countTimeUtil.clear();
        if (data != null && data.size() > 0) {
            for (UndertakeListSectionBean bean: (List<UndertakeListSectionBean>) data) {
                if (bean.t != null) {
                    // The countdown is given in seconds and stored in milliseconds: a countdown of
                    // 90 becomes 90000. Entries whose t is null get no timer.
                    countTimeUtil.putLeftTime(String.valueOf(bean.t.getTransApplyId()), bean.t.getCountdown() * 1000L);
                }
            }
        }
        super.setNewData(data);
    }

    /**
     * Sets the state on every entry in the data, then reports only onCheckChanged, not
     * onListChanged, before redrawing all rows.
     */
    public void setAllChecked(boolean checked) {
        for (int i=0;i<mData.size(); i++) {
            ((UndertakeListSectionBean) getData().get(i)).setChecked(checked);
        }
        listener.onCheckChanged(mData);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDatabindingViewHolder helper, SectionEntity item) {
        bindItem(helper, (UndertakeListSectionBean) item);
    }

    /**
     * Call when the list is torn down so that the timer holds no holders or items and no longer
     * calls back into this adapter.
     */
    public void release() {
        countTimeUtil.clear();
        countTimeUtil.removeListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((BaseDatabindingViewHolder) helper, (UndertakeListSectionBean) item);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeChange(Long time, BaseViewHolder baseViewHolder, Object object) {
        UndertakeListSectionBean bean = ((UndertakeListSectionBean) object);
        String left = TimeUtils.getFormattedHourMinuteSecond(countTimeUtil.getLeftTime(String.valueOf(bean.t.getTransApplyId())), ":");
        baseViewHolder.setText(R.id.tv_countdown, left);
    }

    /**
     * Receives the full data list whenever a check state changes; onListChanged is also sent after
     * a single check box tap.
     */
    public interface SelectionListener {
        void onCheckChanged(List<UndertakeListSectionBean> data);
        void onListChanged(List<UndertakeListSectionBean> data);
    }
}
