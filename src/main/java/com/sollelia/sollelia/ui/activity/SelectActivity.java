/*
 * Lets the user pick one province or city from a list supplied by the caller and returns it as the
 * activity result. The caller sets ADAPTER_TYPE to choose the title and passes the items as a
 * parcelable list extra. A tap puts the chosen item in the result intent and finishes the
 * activity.
 */
package com.sollelia.sollelia.ui.activity;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.ProvinceAndCity;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;

import java.util.ArrayList;

public class SelectActivity extends BaseActivity {

    public static final String ADAPTER_TYPE = "adapter_type";
    /**
     * Values for the ADAPTER_TYPE extra. The provinces value is also the default when the extra is
     * absent, and any other value leaves the title unset.
     */
    public static final int ADAPTER_WITHDRAW_PROVINCES = 7;
    public static final int ADAPTER_WITHDRAW_CITIES = 8;

    @BindView(R.id.lv_list)
    ListView lv_list;

    private ArrayList<ProvinceAndCity> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        if (getIntent().getIntExtra(ADAPTER_TYPE, ADAPTER_WITHDRAW_PROVINCES) == ADAPTER_WITHDRAW_PROVINCES) {
            setActionBarTitle("省/直辖市");
        }
        if (getIntent().getIntExtra(ADAPTER_TYPE, ADAPTER_WITHDRAW_PROVINCES) == ADAPTER_WITHDRAW_CITIES) {
            setActionBarTitle("市");
        }
    }

    @Override
    public void initData() {
        CommonAdapter<ProvinceAndCity> adapter = new CommonAdapter<ProvinceAndCity>(this, R.layout.item_province_city) {
            @Override
            public void convert(ViewHolder holder, ProvinceAndCity item) {
                holder.setText(R.id.tv_province_city, item.getName());
            }
        };
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are ProvinceAndCity objects and are returned through their Parcelable
                // form; a null item is ignored and the screen stays open.
                Parcelable pp = (Parcelable) parent.getAdapter().getItem(position);
                if (pp != null) {
                    // The result reuses the launching intent, so it carries the caller's extras,
                    // including the data set, along with selectedItem.
                    setResult(Activity.RESULT_OK, getIntent().putExtra("selectedItem", pp));
                    finish();
                }
            }
        });
        // The list is filled after the adapter and click listener are in place; a missing extra
        // yields null here.
        items = getIntent().getParcelableArrayListExtra("com.sollelia.sollelia.Data_Set");
        adapter.setData(items);
    }

    @Override
    public void onClick(View v) {

    }
}
