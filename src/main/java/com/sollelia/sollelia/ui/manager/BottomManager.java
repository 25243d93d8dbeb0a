/*
 * Drives the app's bottom tab bar as one shared instance: init finds the bar and its four tab
 * icons in an activity and wires their click handlers. After that, update shows or hides the bar
 * and highlights one icon for each numeric id it is sent. The home tab switches view directly
 * through UiManager. The timeline and mine tabs go through alertLoginDialog, which either switches
 * view or opens a login screen for a result. init must run before any other call, since the views
 * it stores are null until then.
 */
package com.sollelia.sollelia.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.PatternLoginActivity;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.util.EnumTab;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringUtils;

public class BottomManager implements Observer {

    /**
     * Created eagerly when the class loads; the private constructor leaves getBottomManager as the
     * only way to reach it.
     */
    private static BottomManager instance = new BottomManager();
    private View inc_bottom;
    private Intent intent;
    /**
     * Public and static, so every init call reassigns them to the latest activity's views.
     */
    public static ImageView home, timeLine, mySollelia, more;

    private BottomManager() {
    }

    public static BottomManager getBottomManager() {
        return instance;
    }

    public void init(Activity activity) {
        inc_bottom = activity.findViewById(R.id.inc_bottom);
        home = (ImageView) activity.findViewById(R.id.iv_bottom_home);
        timeLine = (ImageView) activity.findViewById(R.id.iv_bottom_timeline);
        mySollelia = (ImageView) activity.findViewById(R.id.iv_bottom_mine);
        more = (ImageView) activity.findViewById(R.id.iv_bottom_more);

        // The activity also serves as the Context that the listeners later pass to UiManager and
        // cast back to Activity to start a login screen.
        setListener(activity);
    }

    public void showBottomBar() {
        inc_bottom.setVisibility(View.VISIBLE);
    }

    public void hideBottomBar() {
        inc_bottom.setVisibility(View.GONE);
    }

    /**
     * 设置底部监听事件
     *
     * @param context
     */
    private void setListener(final Context context) {

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiManager.getUiManager().changeView(context,
                        EnumTab.HOMEVIEW, null);
                // All icons are reset before home is highlighted, so only one tab stays
                // highlighted; swapping these two steps would wipe out the highlight.
                initTabbg();
                UiManager.getUiManager().currentView.onResume();
                home.setImageResource(R.drawable.home_highlight);
            }
        });
        timeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertLoginDialog(context, EnumTab.TIMELINEVIEW);
            }
        });
        mySollelia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertLoginDialog(context, EnumTab.MYXIANGSHANGVIEW);
            }
        });
        // No icon changes here; in this class only update's case 3 highlights more.
        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UiManager.getUiManager().changeView(context,
                        EnumTab.MOREVIEW, null);

            }
        });

    }

    private void initTabbg() {
        home.setImageResource(R.drawable.home);
        mySollelia.setImageResource(R.drawable.mine);
        more.setImageResource(R.drawable.more);
        timeLine.setImageResource(R.drawable.timeline);
    }

    @Override
    public void update(Observable observable, Object data) {

        // Data is read through toString, so an Integer or a digit string both work, while null, a
        // signed value such as -1 or other text skip the switch. A digit string past the int range
        // passes isNumeric but makes parseInt throw.
        if (data != null && StringUtils.isNumeric(data.toString())) {
            int id = Integer.parseInt(data.toString());
            // Ids 1, 2, 3 and 100 show the bar and highlight timeline, mine, more and home. Ids
            // with no case, such as 16, 28, 29 or 32, leave the bar as it was.
            switch (id) {
                case 1:
                    showBottomBar();
                    initTabbg();
                    timeLine.setImageResource(R.drawable.timeline_highlight);
                    break;
                case 2:
                    showBottomBar();
                    initTabbg();
                    mySollelia.setImageResource(R.drawable.mine_highlight);
                    break;
                case 3:
                    showBottomBar();
                    initTabbg();
                    more.setImageResource(R.drawable.more_highlight);
                    break;

                case 100:
                    showBottomBar();
                    initTabbg();
                    home.setImageResource(R.drawable.home_highlight);
                    break;
                case 8:
                case 30:
                case 9:
                case 10:
                case 5:
                case 17:
                case 7:
                case 6:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 18:
                case 19:
                case 20:
                case 4:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 31:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                    // These ids hide the whole bar without changing any icon.
                    hideBottomBar();
                    break;
            }
        }
    }

    /**
     * 拦截登陆未进入的界面
     *
     * @param context
     * @param targetView
     */
    private void alertLoginDialog(Context context, EnumTab targetView) {

        // loginStatus and isPatternOn are static flags on SolleLiaActivity, read at tap time. When
        // logged out, the chosen login activity receives the target tab as the extra "targetView"
        // (an enum, so it travels as a Serializable) and starts for a result with request code 52;
        // the view does not switch here. The Activity casts hold because context is the activity
        // given to init.
        if (SolleLiaActivity.loginStatus) {
            UiManager.getUiManager().changeView(context, targetView, null);
        } else {// 未登录时，开启手势则跳转到手势界面，否则跳转到登录界面
            if (SolleLiaActivity.isPatternOn) {

                intent = new Intent(context, PatternLoginActivity.class);
            } else {
                intent = new Intent(context, LoginActivity.class);
            }
            intent.putExtra("targetView", targetView);
            ((Activity) context).startActivityForResult(intent, 52);
            ((Activity) context).overridePendingTransition(R.anim.sliding_in,
                    R.anim.sliding_out);
        }

    }
}
