/*
 * Shows module entries as rows with an icon and a title, and turns a tap on a row into navigation
 * chosen by the entry's type string. getView inflates a row or reuses one through the holder kept
 * in the view tag, fills it from the list, and attaches a click listener that calls onModuleClick.
 * onModuleClick logs a statistics event and then opens a web page or starts an activity by class
 * name. The context is cast to BaseActivity for navigation, so the adapter must be created with an
 * activity of that type.
 */
package com.sollelia.sollelia.module.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ModulesBean;

import java.util.HashMap;
import java.util.List;

public class ProductModulesAdapter extends BaseAdapter {
    /**
     * Used for inflation, image loading, statistics and navigation; the click paths cast it to
     * BaseActivity.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<ModulesBean> modules;

    /**
     * Keeps the given list reference as is; getCount calls size on it, so it must not be null.
     */
    public ProductModulesAdapter(Context context, List<ModulesBean> modules) {
        this.context = context;
        this.modules = modules;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new list and asks the attached list view to redraw every visible row.
     */
    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modules.size();
    }

    @Override
    public Object getItem(int position) {
        return modules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes whenever entries are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModuleViewHolder holder = null;
        // Only inflates when there is no recycled view; a recycled row already carries its holder
        // in the tag set below, so findViewById runs once per row view rather than once per bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_item_authorize_product_info, parent, false);
            holder = new ModuleViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_icon);
            holder.label = convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        } else {
            holder = (ModuleViewHolder) convertView.getTag();
        }
        ModulesBean bean = modules.get(position);
        // A null entry leaves a recycled row showing the title and icon it had before.
        if (bean != null) {
            holder.label.setText(bean.getTitle());
            GlideUtils.loadUrlImage(context, bean.getIcon(), holder.icon);
        }
        // The listener is replaced on every bind so that a recycled row navigates for the entry
        // now at this position, not the one it showed earlier.
        convertView.setOnClickListener(view -> onModuleClick(bean, view));
        return convertView;
    }

    /**
     * Each case logs its event before navigating; a type string that matches no case does nothing.
     */
    private void onModuleClick(ModulesBean bean, View v) {
        String type = bean.getType();
        switch (type) {
            case "AUTHORIZE_AGREEMENT":
                StatisticsUtil.mobClickOnEvent(context, "project_Agreement");
                ViewUtils.toH5Activity((BaseActivity) context, bean.getUrl());
                break;
            case "AUTHORIZE_RECORD":
                StatisticsUtil.mobClickOnEvent(context, "project_BuyRecord");
                // The record screen gets a productId of "-1" and a goodsType entry, both as
                // strings.
                HashMap<String, Object> params = new HashMap<>();
                params.put("productId", "-1");
                params.put("goodsType", "goodsType");
                ((BaseActivity)context).startActivity("com.sollelia.sollelia.module.product.activity.InvestRecordActivity", params);
                break;
            case "AUTHORIZE_EXPLAIN":
                StatisticsUtil.mobClickOnEvent(context, "project_ProjectExplain");
                // Same web page route as the agreement case, plus a true flag.
                ViewUtils.toH5Activity((BaseActivity) context, bean.getUrl(), true);
                break;
            case "AUTHORIZE_CLAIM":
                StatisticsUtil.mobClickOnEvent(context, "project_MatchDebt");
                ((BaseActivity)context).startActivity("com.sollelia.sollelia.module.product.activity.MatchableDebitListActivity");
                break;
        }
    }

    /**
     * Starts the view intent only when some installed activity can handle the URI; otherwise
     * nothing happens.
     */
    private void openUri(String uriString) {
        Uri webpage = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Caches the two child views of a row so they are looked up once, when the row is inflated.
     */
    public class ModuleViewHolder {
        private ImageView icon;
        private TextView label;
    }
}
