// Stand-in for MagicIndicator's SimplePagerTitleView (not served): a text title in the selected
// colour (field a_3) when its page is selected, else the normal colour (field b_3). The field and
// method names are the short ones the app's subclasses use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    /** Selected colour. */
    protected int a_3;
    /** Normal colour. */
    protected int b_3;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void a(int index, int totalCount) {
        setTextColor(a_3);
    }

    @Override
    public void b(int index, int totalCount) {
        setTextColor(b_3);
    }

    @Override
    public void a(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public int getSelectedColor() {
        return a_3;
    }

    public void setSelectedColor(int selectedColor) {
        a_3 = selectedColor;
    }

    public int getNormalColor() {
        return b_3;
    }

    public void setNormalColor(int normalColor) {
        b_3 = normalColor;
    }
}
