/*
 * Animates a refresh icon that drops onto an oval base and rises again in a loop, swapping between
 * two icons on each landing. Once a result is reported, it ends with a bounce, a check mark and a
 * flip. startAnimation begins the loop. Each drop ends either in a rise that starts the next drop,
 * or, once setSuccess or finishAnimation has set finishPending, in a bounce that leads to the
 * finish run. The four value animators share geometry fields computed on the first drop, and every
 * frame also stretches the oval width with the icon's y. cancelAnimations clears isActive, which
 * the rise, bounce and finish end listeners check before chaining on.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.view.OvalView;

public class HeaderAnimationLayout extends RelativeLayout {

    //向下滑动持续时间
    private long downDuration = 300;
    //向上滑动持续时间
    private long backDuration = 600;
    //反向碰撞持续时间
    private long bounceDuration = 100;
    //结束动画持续时间
    private long finishDuration = 700;
    //反转持续时间
    private long rotateDuration = 200;
    //顶部
    private float startY;
    //底部
    private float endY;
    //底部的最大移动距离
    private float maxDistance = 0;
    //下滑终点的额外距离
    private float offset = 10;
    //椭圆原宽度
    private int ovalWidth;
    //图标高度
    private int iconHeight;
    //底部滑动的图标
    private ImageView bottomMoveView;
    //底部底盘
    private OvalView bottomOval;
    //左边提示小圆点
    private ImageView leftDot;
    //右边提示小圆点
    private ImageView rightDot;
    //钱的图像
    private Drawable moneyIcon;
    //底部向上返回动画
    private ValueAnimator backAnimator;
    //底部向下滑动动画
    private ValueAnimator downAnimator;
    //底部向下滑动碰撞动画
    private ValueAnimator bounceAnimator;
    //完成刷新动画
    private ValueAnimator finishAnimator;
    //左侧小圆点动画集
    private AnimatorSet leftDotAnimator;
    //右侧小圆点动画集
    private AnimatorSet rightDotAnimator;
    //刷新完毕后等待下滑完毕再开启动画
    private boolean finishPending = false;
    //动画是否可进行标志位
    private boolean isActive = false;
    //刷新是否成功标志位
    private boolean isSuccess = false;
    /**
     * Told the result when the finish flip reaches 90 degrees, or at once from finishAnimation
     * when no animation is running.
     */
    private AnimationEndListener endListener;

    public HeaderAnimationLayout(Context context) {
        this(context,null);
    }

    public HeaderAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon size comes from the drawable rather than the laid-out view, so it is known
        // before layout. The drop overshoots by a quarter of the icon height, e.g. 15 for a 60 px
        // icon; the division is on ints, so a 62 px icon also gives 15.
        moneyIcon = ContextCompat.getDrawable(getContext(), R.mipmap.common_refresh_icon_money);
        iconHeight  = moneyIcon.getIntrinsicHeight();
        offset = iconHeight / 4;
    }

    /**
     * Replaces any earlier listener, so only one receives the result.
     */
    public void setCommonHeaderAnimationEndListener(AnimationEndListener commonHeaderAnimationEndListener) {
        this.endListener = commonHeaderAnimationEndListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Views are looked up only once a non-zero width exists. Before that every view field is
        // null, so startAnimation and reset need a completed layout first.
        if (w != 0) {
            bottomMoveView = findViewById(R.id.animation_bottom_move);
            bottomOval = findViewById(R.id.animation_bottom_oval);
            leftDot = findViewById(R.id.animation_left_dot);
            rightDot = findViewById(R.id.animation_right_dot);
            // The tag records which icon is showing, and the drop's end listener reads it to pick
            // the next icon. It is set back to money on every non-zero resize.
            bottomMoveView.setTag("money");
        }
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // finishPending is cleared so that a result reported before this start does not cut the
        // new loop short after its first drop.
        isActive = true;
        finishPending = false;
        startDownAnimation();
    }

    /**
     * 开始下滑动画
     */
    private void startDownAnimation() {
        // The geometry and the animator are built only on the first run, from the positions at
        // that moment. Later layout changes do not update startY, endY or maxDistance.
        if (downAnimator == null) {
            //图标可向下移动的最大距离
            maxDistance = bottomOval.getTop() - bottomMoveView.getTop() - iconHeight;
            //y轴起始点坐标
            startY = bottomMoveView.getTop();
            //y轴结束点坐标
            endY = maxDistance + offset;
            // With the oval top at 200, the icon top at 40 and a 60 px icon, maxDistance is 100,
            // startY is 40 and endY is 100 + 15 = 115. The oval's layout width at this point
            // becomes the base width for updateOvalWidth.
            ovalWidth = bottomOval.getLayoutParams().width;
            downAnimator = new ValueAnimator();
            downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    //更新图标位置
                    float y = (float) animation.getAnimatedValue();
                    // setY moves the icon without a layout pass, and the oval width follows the
                    // same y on each frame.
                    bottomMoveView.setY(y);
                    updateOvalWidth(y);
                }
            });
            downAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // finishPending is read only here, at the end of a drop. A result reported
                    // during a rise therefore waits for that rise and the following drop to end
                    // before the bounce starts.
                    if (finishPending) {
                        startBounceAnimation();
                    } else {
                        startBackAnimation();
                        // Icons alternate on each landing: money becomes bank and bank becomes
                        // money. The complete tag matches neither branch, so no switch happens
                        // then.
                        if ("money".equals(bottomMoveView.getTag())) {
                            switchIcon("bank");
                        } else if ("bank".equals(bottomMoveView.getTag())) {
                            switchIcon("money");
                        }
                    }
                }
            });
            downAnimator.setInterpolator(new AccelerateInterpolator());
            downAnimator.setDuration(downDuration);
            // Values run from startY to endY with acceleration, so the icon speeds up as it falls
            // over 300 ms.
            downAnimator.setFloatValues(startY, endY);
        }
        downAnimator.start();
    }

    /**
     * 开始返回动画
     */
    private void startBackAnimation() {
        if (backAnimator == null) {
            backAnimator = new ValueAnimator();
            backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    //更新图标位置
                    float y = (float) animation.getAnimatedValue();
                    bottomMoveView.setY(y);
                    updateOvalWidth(y);
                }
            });
            backAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Cancelling a ValueAnimator also delivers onAnimationEnd, so this check keeps
                    // a cancelled rise from starting another drop.
                    if (!isActive) {
                        return;
                    }
                    startDownAnimation();
                }
            });
            backAnimator.setInterpolator(new DecelerateInterpolator());
            backAnimator.setDuration(backDuration);
            // Runs the reverse path, endY to startY, decelerating over 600 ms.
            backAnimator.setFloatValues(endY, startY);
        }
        // Skipping start while running keeps an ongoing rise from being restarted from endY.
        if (!backAnimator.isRunning()) {
            backAnimator.start();
        }
    }

    /**
     * 开始碰撞动画
     */
    private void startBounceAnimation() {
        if (bounceAnimator == null) {
            bounceAnimator = new ValueAnimator();
            bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    //更新图标位置
                    float y = (float) animation.getAnimatedValue();
                    bottomMoveView.setY(y);
                    updateOvalWidth(y);
                }
            });
            bounceAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!isActive) {
                        return;
                    }
                    // Chains on only when not cancelled, for the same reason as the rise.
                    startFinishAnimation();
                }
            });
            bounceAnimator.setInterpolator(new DecelerateInterpolator());
            bounceAnimator.setDuration(bounceDuration);
            // The bounce pushes the icon a full icon height past endY, e.g. from 115 to 175 with a
            // 60 px icon, in 100 ms.
            bounceAnimator.setFloatValues(endY, endY + iconHeight);
        }
        if (!bounceAnimator.isRunning()) {
            bounceAnimator.start();
        }
    }

    /**
     * 开始完成动画
     */
    private void startFinishAnimation() {
        if (finishAnimator == null) {
            finishAnimator = new ValueAnimator();
            finishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    //更新图标位置
                    float y = (float) animation.getAnimatedValue();
                    bottomMoveView.setY(y);
                    updateOvalWidth(y);
                }
            });
            finishAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!isActive) {
                        return;
                    }
                    // Turns the icon to 90 degrees around its vertical axis, edge-on, before the
                    // result is reported.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottomMoveView, "rotationY", 90);
                    objectAnimator.setDuration(rotateDuration);
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (endListener != null) {
                                // The listener gets the result stored by setSuccess or
                                // finishAnimation. The icon is then turned back and the layout
                                // reset.
                                endListener.onAnimationEndListener(isSuccess);
                            }
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottomMoveView, "rotationY", 0);
                            objectAnimator.start();
                            // reset cancels the animators, which clears isActive, so the loop
                            // stays stopped until startAnimation is called again.
                            reset();
                        }
                    });
                    objectAnimator.start();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The check mark icon is swapped in as the rise begins, together with a burst
                    // of both dots.
                    switchIcon("complete");
                }
            });
            finishAnimator.setInterpolator(new DecelerateInterpolator());
            finishAnimator.setDuration(finishDuration);
            // Rises from the bounce low point back to startY over 700 ms.
            finishAnimator.setFloatValues(endY + iconHeight, startY);
        }
        if (!finishAnimator.isRunning()) {
            finishAnimator.start();
        }
    }

    /**
     * 更新底盘宽度
     * @param y                      图标当前的y坐标
     */
    private void updateOvalWidth(float y) {
        // Width grows linearly with y. With a 100 px base and maxDistance 100, y = 50 gives 100 +
        // 50 * 0.5 = 125 and y = 100 gives 150. ovalWidth / 2 is integer division, so an odd base
        // loses half a pixel.
        int width = (int) (ovalWidth + (ovalWidth / 2) * (y / maxDistance));
        // Writing the layout params and then requesting layout resizes the oval on every frame.
        bottomOval.getLayoutParams().width = width;
        bottomOval.requestLayout();
    }

    /**
     * 创建小圆点动画
     * @param view                         小圆点
     * @param x                            x轴移动距离
     * @param y                            y轴移动距离
     * @return                             动画集
     */
    private AnimatorSet createDotAnimation(final ImageView view, int x, int y) {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, "translationX", x);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(view, "translationY", y);
        // In the burst, each dot shrinks to half its size, slides by the given offset and fades
        // out, all at the same time.
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        objectAnimator5.start();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5);
        // Half the drop duration, which is 150 ms with the default 300.
        animatorSet.setDuration(downDuration / 2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only position and scale return, over 100 ms. Alpha stays at 0, so the dots are
                // hidden between bursts, just as reset leaves them.
                view.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(100).start();
            }
        });
        animatorSet.start();
        // Returned so that cancelAnimations can stop a burst that is still running.
        return animatorSet;
    }

    /**
     * 刷新是否成功
     * @param isSuccess                      是否成功
     */
    public void setSuccess(boolean isSuccess) {
        // Only records the result. It takes effect when the current drop ends and that drop's
        // listener sees finishPending.
        this.isSuccess = isSuccess;
        finishPending = true;
    }

    /**
     * Ends the refresh animation with its result; when no animation runs, the end listener is told
     * at once so the refresh still finishes.
     */
    public void finishAnimation(boolean isSuccess) {
        setSuccess(isSuccess);
        // When the loop is not running, no animator listener will fire. The result is therefore
        // passed straight on, and finishPending is cleared so a later start is unaffected.
        if (!isActive && endListener != null) {
            finishPending = false;
            endListener.onAnimationEndListener(isSuccess);
        }
    }

    /**
     * 复位
     */
    public void reset() {
        // Cleared before cancelling, so a drop cancelled here does not lead into the bounce when
        // its end listener runs.
        finishPending = false;
        cancelAnimations();
        // startY is 0 until the first drop has run, so a reset before then moves the icon to the
        // top of this layout.
        bottomMoveView.setY(startY);
        bottomMoveView.setImageResource(R.mipmap.common_refresh_icon_money);
        bottomMoveView.setTag("money");
        bottomMoveView.setAlpha(1.0f);
        leftDot.setAlpha(0.0f);
        rightDot.setAlpha(0.0f);
    }

    /**
     * 取消所有动画
     */
    public void cancelAnimations() {
        // Each call clears isActive only if that animator exists. Once any animator has been
        // created, the flag therefore ends up false.
        cancelAnimator(backAnimator);
        cancelAnimator(downAnimator);
        cancelAnimator(bounceAnimator);
        cancelAnimator(finishAnimator);
        if (leftDotAnimator != null) {
            leftDotAnimator.cancel();
        }
        if (rightDotAnimator != null) {
            rightDotAnimator.cancel();
        }
    }

    /**
     * 取消动画
     */
    public void cancelAnimator(ValueAnimator valueAnimator) {
        if (valueAnimator != null) {
            // isActive is shared, so cancelling any one animator stops the chained callbacks of
            // all of them.
            isActive = false;
            valueAnimator.cancel();
        }
    }

    /**
     * 切换图标
     *@param type                           类型  money:钱，bank:银行，complete:完成
     */
    private void switchIcon(String type) {
        // The tag is set first because the drop's end listener reads it to choose the next icon.
        bottomMoveView.setTag(type);
        if ("bank".equals(type)) {
            bottomMoveView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.common_refresh_icon_bank));
            leftDot.setImageResource(R.mipmap.common_refresh_icon_left_blue);
            rightDot.setImageResource(R.mipmap.common_refresh_icon_right_blue);
            // The bank icon is tilted 10 degrees and the money icon straightened, while complete
            // keeps the current tilt.
            bottomMoveView.setRotation(10);
        } else if ("money".equals(type)) {
            bottomMoveView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.common_refresh_icon_money));
            leftDot.setImageResource(R.mipmap.common_refresh_icon_left_orange);
            rightDot.setImageResource(R.mipmap.common_refresh_icon_right_orange);
            bottomMoveView.setRotation(0);
        } else if ("complete".equals(type)) {
            bottomMoveView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.common_refresh_icon_mark));
            leftDot.setImageResource(R.mipmap.common_refresh_icon_left_blue);
            rightDot.setImageResource(R.mipmap.common_refresh_icon_right_blue);
        }
        // Every switch fires a new burst of both dots, 20 px up and to the left and 20 px up and
        // to the right. The new sets replace the stored ones.
        leftDotAnimator = createDotAnimation(leftDot, -20, -20);
        rightDotAnimator = createDotAnimation(rightDot, 20, -20);
    }

    /**
     * Callback for the end of the finish sequence, carrying whether the refresh succeeded.
     */
    public interface AnimationEndListener {
        void onAnimationEndListener(boolean isSuccess);
    }
}
