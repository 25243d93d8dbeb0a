/*
 * Loading dialog that plays two frame animations in turn. On show it starts the first, and 1050 ms
 * later a delayed task hides it and starts the second. The window is sized from the screen width
 * alone. Showing is refused unless the owning activity is the current one in ActivityStack and is
 * not finishing. The dialog listens to its own dismissal to stop whichever animation is running.
 */
package com.sollelia.sollelia.module.lib.core.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.api.ActivityStack;
import com.sollelia.sollelia.module.lib.core.api.ThreadPoolManager;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

public class LoadingDialog extends Dialog implements DialogInterface.OnDismissListener {

    private ImageView firstFrameView, secondFrameView;
    private AnimationDrawable firstAnimation, secondAnimation;
    private BaseActivity activity;

    public LoadingDialog(BaseActivity activity) {
        super(activity, R.style.LoadingDialogStyle);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog_loading, null);

        // 分别获取两个动画的ImageView
        firstFrameView = view.findViewById(R.id.ivAnimation1);
        secondFrameView = view.findViewById(R.id.ivAnimation2);

        // 获取两个动画的实例
        firstAnimation = (AnimationDrawable) firstFrameView.getDrawable();
        secondAnimation = (AnimationDrawable) secondFrameView.getDrawable();

        this.setContentView(view);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Both sizes come from the screen width. On a 1080 px wide screen the window is 432 by 280
        // px (1080 * 0.26 = 280.8, cast down).
        attributes.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.4);
        attributes.height = (int) (ScreenUtils.getScreenWidth(activity) * 0.26);
        this.getWindow().setAttributes(attributes);
        // The dialog registers itself as the dismiss listener so the animations stop however it
        // closes. A later setOnDismissListener call by a caller would replace this listener.
        this.setOnDismissListener(this);
    }


    /**
     * 显示方法, 先播放第一个动画, 然后隐藏掉第一个动画, 显示出第二个动画, 再开始播放第二个动画
     */
    @Override
    public void show() {
        // A show over a missing, finishing or background activity is skipped without any notice.
        if (activity == null || activity.isFinishing() || activity != ActivityStack.getCurrentActivity()) {
            return;
        }
        if (isShowing()) return; // 防止重复显示

        super.show();

        //先显示第一个动画
        firstFrameView.setVisibility(View.VISIBLE);
        secondFrameView.setVisibility(View.GONE);

        // 播放第一个动画
        firstAnimation.setVisible(true, true);
        firstAnimation.start();

        // 延迟1050毫秒后切换到第二个动画
        ThreadPoolManager.getDelayedScheduler().schedule(1050L, this::switchToSecondFrame);
    }

    /**
     * Runs on the scheduler's thread and only posts showSecondFrame to the UI thread, where view
     * changes are made.
     */
    private void switchToSecondFrame() {
        ViewUtils.runOnUiThread(this::showSecondFrame);
    }

    /**
     * 播放第二个动画
     */
    private void showSecondFrame() {
        firstFrameView.setVisibility(View.GONE);
        secondFrameView.setVisibility(View.VISIBLE);
        // 播放第二个动画
        secondAnimation.setVisible(true, true);
        secondAnimation.start();
    }

    /**
     * 隐藏弹窗
     */
    @Override
    public void dismiss() {
        // Dismisses even when the activity is finishing or no longer the current one, so the
        // dialog is never left showing.
        if (activity == null) {
            return;
        }

        if (!isShowing()) return; // 防止重复隐藏
        super.dismiss();


    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // 停止动画
        if (firstAnimation.isRunning()) {
            firstAnimation.stop();
        }

        if (secondAnimation.isRunning()) {
            secondAnimation.stop();
        }
    }
}
