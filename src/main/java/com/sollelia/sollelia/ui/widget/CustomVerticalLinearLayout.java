/*
 * Shows a vertical list of title and value rows, one row per map entry across a list of maps,
 * inside a frame. setRecords clears the container and inflates item_project_record for each entry.
 * An entry whose key equals "安全等级" also shows a rating bar filled from the risk string, plus an
 * icon that opens url in H5WebViewActivity through openWebPage.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.activity.H5WebViewActivity;
import com.sollelia.sollelia.ui.widget.materialratingbar.MaterialRatingBar;
import com.sollelia.sollelia.util.EventTracker;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**标的详情资料的动态展示
 */

public class CustomVerticalLinearLayout extends AutoFrameLayout {
    private Context context;
    private AutoLinearLayout itemContainer; //内容

    public CustomVerticalLinearLayout(Context context) {
        this(context, null);
    }

    public CustomVerticalLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVerticalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        itemContainer = new AutoLinearLayout(this.context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        this.addView(itemContainer);
    }

    /**
     * 资料列表标的详情数据展示
     *
     * @param recordLists <key：条目名字，value：条目的内容>
     * @param risk        风险等级
     */
    public void setRecords(List<HashMap<String, String>> recordLists, String risk,String url) {
        // A null or empty list throws; an empty map inside the list just adds no rows.
        if (recordLists == null || recordLists.size() == 0 ) {
            throw new IllegalStateException("HashMap can not be NULL or EMPTY !");
        }
        itemContainer.removeAllViews();
        for (int i = 0; i < recordLists.size(); i++) {
            // Within one map, rows follow HashMap iteration order, not insertion order.
            for (Map.Entry<String, String> entry : recordLists.get(i).entrySet()) {
                View itemview = View.inflate(context, R.layout.item_project_record, null);
                TextView title = itemview.findViewById(R.id.item_reord_title);
                TextView info = itemview.findViewById(R.id.item_reord_info);
                if (TextUtils.equals(entry.getKey(), "安全等级")){
                    MaterialRatingBar mrb=itemview.findViewById(R.id.mrb_risk_level);
                    ImageView icon_risk_level=itemview.findViewById(R.id.icon_risk_level);
                    icon_risk_level.setVisibility(VISIBLE);
                    icon_risk_level.setOnClickListener(v->openWebPage(url,v));
                    mrb.setVisibility(VISIBLE);
                    // With a maximum of 100, a risk of "40" fills 40 of 100; a risk that is not an
                    // integer makes Integer.valueOf throw.
                    mrb.setMax(100);
                    if (!TextUtils.isEmpty(risk)){
                        mrb.setProgress(Integer.valueOf(risk));
                    }
                }
                // The concatenation shows a null key or value as the text "null" instead of
                // failing.
                title.setText("" + entry.getKey());
                info.setText("" + entry.getValue());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemContainer.addView(itemview, params);
            }
        }
    }

    final void openWebPage(String url,View v) {
        Intent intent =new Intent(context, H5WebViewActivity.class);
        HashMap<String,String> map=new HashMap<>();
        map.put("url",url);
        map.put("title","安全等级与投资建议");
        // The HashMap is passed as a Serializable extra under "params_map", holding the "url" and
        // "title" entries.
        intent.putExtra("params_map",map);
        EventTracker.startActivity(intent);
    }

}
