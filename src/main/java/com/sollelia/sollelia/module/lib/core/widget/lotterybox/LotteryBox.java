/*
 * Runs a grid lottery: an adapter shows the prizes plus a draw button at DRAW_POSITION, and
 * tapping the button starts a background loop that moves a highlight through the cells listed in
 * positionOrder. On each tick the worker thread sleeps, advances currentIndex and posts
 * updateHighlight to the UI thread. Once setPrizeTarget has supplied the prize, ticks after
 * stopThreshold grow longer until the highlight lands on targetIndex. showPrize then reveals the
 * result, and its button opens a screen chosen by prizeUrl or prizeType. The running, spinCount,
 * hasPrizeTarget, stopThreshold and targetIndex fields are shared between the UI thread and the
 * worker.
 */
package com.sollelia.sollelia.module.lib.core.widget.lotterybox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.BindingVariables;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingViewHolder;
import com.sollelia.sollelia.module.lib.core.databinding.ItemLotteryBoxBinding;
import com.sollelia.sollelia.module.lib.core.databinding.ViewLotteryBoxBinding;
import com.sollelia.sollelia.module.lib.core.model.LotteryItem;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LotteryBox extends RelativeLayout {
    public final ViewLotteryBoxBinding binding;
    public final BaseDatabindingAdapter<LotteryItem> adapter;
    /**
     * Grid positions in highlight order: the eight positions other than DRAW_POSITION, which on a
     * three-column grid walk the outer ring clockwise from top-left.
     */
    private ArrayList positionOrder = new ArrayList();
    private ArrayList<LotteryItem> lotteryItems;
    /**
     * currentIndex indexes positionOrder, and currentPosition is the adapter position it maps to.
     */
    private int currentIndex = 0;
    private int currentPosition = 0;
    public ThreadPoolExecutor spinExecutor;

    private View currentHighlight;
    public boolean running;
    public int prizeIndex = -1;
    public ItemLotteryBoxBinding currentItemBinding;
    private int spinCount;
    public int targetIndex;
    private static final int INDEX_OFFSET = 10;
    public int stopThreshold;
    /**
     * Tick length in milliseconds: 120 before the slowdown, plus 112 for each tick past
     * stopThreshold.
     */
    private static final int BASE_INTERVAL = 120;
    private static final int INTERVAL_STEP = 112;
    public boolean hasPrizeTarget;
    public String prizeType;
    public String prizeUrl;

    public View.OnClickListener drawClickListener;

    public LotteryBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewLotteryBoxBinding.inflate(LayoutInflater.from(context), this, true);

        binding.boxRecyclerView.addItemDecoration(new GridSpacingItemDecoration(ViewUtils.dp2px(context, 5), true));
        // Both convert overloads route to bindItem, so every holder gets its data binding and the
        // draw cell also gets its button setup.
        adapter = new BaseDatabindingAdapter(R.layout.item_lottery_box, BindingVariables.lotteryItem) {
            @Override
            protected void convert(BaseViewHolder helper, Object T) {
                BaseDatabindingViewHolder holder = (BaseDatabindingViewHolder) helper;
                bindItem(holder, (LotteryItem)T);

            }

            @Override
            protected void convert(BaseDatabindingViewHolder helper, Object T) {
                bindItem(helper, (LotteryItem)T);
            }

            protected void bindItem(BaseDatabindingViewHolder helper, LotteryItem T){
                super.convert(helper, T);
                final ItemLotteryBoxBinding Binding = (ItemLotteryBoxBinding) helper.getBinding();
                // Only the draw cell is changed: its name is hidden and its image becomes the
                // button.
                if (helper.getAdapterPosition() == DRAW_POSITION) {
                    Binding.prizeName.setVisibility(View.INVISIBLE);
                    Binding.prizeImage.setImageResource(R.drawable.lottery_box_bt);
                    Binding.prizeImage.setOnClickListener(view ->onDrawClick(Binding, view));
                }
            }

            // The click listener is removed after the spin starts, so a bound draw button starts
            // at most one spin.
            private void onDrawClick(ItemLotteryBoxBinding binding, View view) {
                startSpin();
                if (drawClickListener!=null) {
                    drawClickListener.onClick(view);
                }
                binding.prizeImage.setOnClickListener(null);
            }
        };
        adapter.bindToRecyclerView(binding.boxRecyclerView);

        positionOrder.add(0);
        positionOrder.add(1);
        positionOrder.add(2);
        positionOrder.add(5);
        positionOrder.add(8);
        positionOrder.add(7);
        positionOrder.add(6);
        positionOrder.add(3);
    }

    public void setOnDrawClickListener(View.OnClickListener listener) {
        this.drawClickListener = listener;
    }

    private void startSpin() {
        running = true;
        spinCount = 0;
        hasPrizeTarget = false;
        stopThreshold = 0;
        // Starting at the last index makes the first tick wrap to 0, so the highlight begins at
        // positionOrder's first cell.
        currentIndex = positionOrder.size() - 1;
        currentPosition = 0;
        // A fresh single-thread executor with a one-slot queue and AbortPolicy is built for each
        // spin and shut down when the spin ends.
        spinExecutor = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(1),
                new ThreadPoolExecutor.AbortPolicy());
        spinExecutor.execute(this::spinLoop);
    }

    private void spinLoop() {
        while (running) {
            // Each loop iteration is one tick. spinCount is reset when a spin starts.
            spinCount++;
            try {
                // The interval is read on every tick, so a target set mid-spin changes the pace
                // from the next tick on. An interrupt is only logged, and the tick goes ahead.
                Thread.sleep(getIntervalTime());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            currentIndex++;
            if (currentIndex >= positionOrder.size()) {
                currentIndex = 0;
            }
            // Views are touched only on the UI thread through post, and the stop check below uses
            // the index just posted, so the prize shown is the last highlighted cell.
            post(this::onSpinTick);
            // The loop stops only when a target exists, the count is past stopThreshold and the
            // index is on the target; showPrize then runs 800 ms later.
            if (hasPrizeTarget && spinCount > stopThreshold && currentIndex == targetIndex) {
                postDelayed(this::showPrize, 800);
                spinExecutor.shutdown();
                running = false;
            }
        }
    }

    private void onSpinTick() {
        updateHighlight(); // 回到 UI 线程后再更新
    }

    private void showPrize() {
        binding.detailGroup.setVisibility(VISIBLE);
        // The detail view shows the item of the last highlighted cell, as recorded by
        // updateHighlight.
        binding.setLotteryItem(currentItemBinding.getLotteryItem());
        binding.checkDetailButton.setOnClickListener(v -> openPrizeTarget());
        binding.tipsText.setText("手气真棒！");
    }

    private void openPrizeTarget() {
        // Navigation needs a BaseActivity context; otherwise the button does nothing.
        if (!(getContext() instanceof BaseActivity)) return;

        BaseActivity activity = (BaseActivity) getContext();

        // A non-empty prize URL takes precedence and opens through ViewUtils.toH5Activity.
        // Otherwise prizeType picks the screen, and an unmatched type does nothing.
        if (!StringUtils.isEmpty(prizeUrl)) {
            ViewUtils.toH5Activity(activity, "", prizeUrl);
            return;
        }

        if ("RED_PACKET".equals(prizeType)) {
            activity.startActivity("com.sollelia.sollelia.module.user.activity.CouponMarketActivity");
        } else if ("POINTS_DIVIDED".equals(prizeType)) {
            activity.startActivity("com.sollelia.sollelia.module.explore.activity.IntegralDividedActivity");
        } else if ("VOCHER_CENTER".equals(prizeType)) {
            activity.startActivity("com.sollelia.sollelia.module.explore.activity.RechargeCenterActivity");
        } else if ("MY_CENTER".equals(prizeType)) {
            // MY_CENTER notifies observers instead of starting an activity.
            ServiceObservable.getInstance().notifyObservers(new ObserverObject("type_open_drawer_layout"));
        } else if ("COUPON".equals(prizeType)) {
            activity.startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
        } else if ("CUSTOMER_SERVICE".equals(prizeType)) {
            CustomerServiceHelper.open(activity);
        } else if ("REDBAG".equals(prizeType)) {
            activity.startActivity("com.sollelia.sollelia.module.user.activity.RedBagActivity");
        } else if ("TASTE".equals(prizeType)) {
            activity.startActivity("com.sollelia.sollelia.module.product.activity.FinanceGoldActivity");
        } else if ("MORE".equals(prizeType)) {
            activity.startActivity("com.sollelia.sollelia.module.user.activity.InCommonUseActivity");
        } else if ("LIFE_COUPON_OBTAIN".equals(prizeType)) {
            HashMap<String, Object> bundle = new HashMap<>();
            bundle.put("type", "RECHARGE");
            activity.startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity", bundle);
        }
    }


    private void updateHighlight() {
        // The previous highlight is hidden before the next one is shown, so at most one cell is
        // lit.
        View oldHighlight = currentHighlight;
        if (oldHighlight != null) oldHighlight.setVisibility(GONE);

        // The holder is looked up by layout position, so the mapped cell must currently be laid
        // out.
        currentPosition = (int) positionOrder.get(currentIndex);
        currentItemBinding = (ItemLotteryBoxBinding) ((BaseDatabindingViewHolder)
                binding.boxRecyclerView.findViewHolderForLayoutPosition(currentPosition)).getBinding();
        currentItemBinding.highlightView.setVisibility(VISIBLE);
        currentHighlight = currentItemBinding.highlightView;
    }

    private long getIntervalTime() {
        // Worked example: with stopThreshold 25, ticks 25, 26, 27 and 28 sleep 120, 232, 344 and
        // 456 ms.
        if (hasPrizeTarget && spinCount >= stopThreshold) {
            return BASE_INTERVAL + (spinCount - stopThreshold) * INTERVAL_STEP;
        } else {
            return BASE_INTERVAL;
        }
    }

    /**
     * Keeps the view square by using the measured width as the height
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Children are measured with the original specs before the height is forced to equal the
        // width.
        measureChildren(widthSpec, heightSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public void setLotteryData(ArrayList<LotteryItem> prizes) {
        lotteryItems = prizes;
        // The draw item is inserted at DRAW_POSITION into the caller's own list, which shifts
        // later prizes by one; a null or empty list gets no button.
        if (prizes != null && !prizes.isEmpty()) {
            LotteryItem drawData = new LotteryItem();
            drawData.setType("type_draw");
            prizes.add(DRAW_POSITION, drawData);
        }
        adapter.setNewData(prizes);
        binding.tipsText.setText("恭喜！获得 1 次抽奖机会");
    }

    public void setPrizeTarget(String prizeId, String prizeType, String prizeUrl) {
        if (StringUtils.isEmpty(prizeId)) return;
        this.prizeType = prizeType;
        this.prizeUrl = prizeUrl;
        hasPrizeTarget = true;
        if (lotteryItems == null || lotteryItems.isEmpty()) {
            return;
        }
        // The search runs over lotteryItems, which already holds the inserted draw item, so
        // indexes match adapter positions. prizeIndex keeps its earlier value if no id matches.
        for (int i = 0; i < lotteryItems.size(); i++) {
            LotteryItem data = lotteryItems.get(i);
            if (prizeId.equals(data.getId())) {
                prizeIndex = i;
                break;
            }
        }
        targetIndex = positionOrder.indexOf(prizeIndex);
        // Worked example, called before tick 32 with the prize at list index 5: targetIndex is
        // positionOrder.indexOf(5) = 3 and stopThreshold is 32 + 3 - 10 = 25. Tick n sits on index
        // (n - 1) % 8, so the first tick past 25 that lands on 3 is tick 28. With max(32,
        // spinCount) = 32, the spin always stops three ticks after the slowdown begins.
        stopThreshold = Math.max(positionOrder.size() * 4, spinCount) + targetIndex - INDEX_OFFSET;

    }

    public void stopSpin() {
        if (spinExecutor != null) {
            spinExecutor.shutdown();
        }
        running = false;

        // The loop checks running only at the top of a pass, so a tick already sleeping still
        // posts one more highlight; the 200 ms delay lets the clear follow a tick posted within
        // the 120 ms base interval.
        postDelayed(this::clearHighlight, 200);
    }

    private void clearHighlight() {
        if (currentHighlight != null) {
            currentHighlight.setVisibility(GONE);
        }
    }


    /**
     * The draw button's adapter position is left out of positionOrder, so the highlight never
     * lands on it.
     */
    private static final int DRAW_POSITION = 4;
}
