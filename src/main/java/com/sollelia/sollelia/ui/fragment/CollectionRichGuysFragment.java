/*
 * Shows a product's investor leaderboard: a header with the top three investors and the current
 * user's own rank, then one unpaged list of the remaining investors, ranked from 4. parseResponse
 * posts the HTML "my" text and the "three" entries to the header on the UI thread and returns
 * "list" as the rows. The rank text is also kept in myRankText, so onListScroll can pin it in
 * mTopLabel once the rank row inside the header has scrolled away. The three header slots are held
 * as parallel arrays, where indexes 0 to 2 stand for first to third place.
 */
package com.sollelia.sollelia.ui.fragment;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.Investor;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.activity.CollectionInvestActivity;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionRichGuysFragment extends BaseListFragment<Investor> {
    /**
     * Parallel arrays: indexes 0, 1 and 2 hold the views for first, second and third place.
     * initView fills them, and showTopItem, clearAvatar and showEmptySlot read them.
     */
    private TextView[] rankViews;
    private TextView[] nickViews;
    private TextView[] amountViews;
    private ImageView[] avatarViews;
    private TextView nickFirstView;
    private TextView nickSecondView;
    private TextView nickThirdView;

    private ImageView firstPortraitView;
    private ImageView secondPortraitView;
    private ImageView thirdPortraitView;
    private TextView amountFirstView;
    private TextView amountSecondView;
    private TextView amountThirdView;
    private TextView richMeView;
    private TextView descView;
    private View headerView;

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    /**头像**/
    private DisplayImageOptions avatarOptions, emptySlotOptions;

    @Override
    public void initView(View view) {
        headerView = EventTracker.inflate(R.layout.header_rich_guys);
        firstPortraitView = (ImageView) headerView
                .findViewById(R.id.iv_portrait_first);
        secondPortraitView = (ImageView) headerView
                .findViewById(R.id.iv_portrait_second);
        thirdPortraitView = (ImageView) headerView
                .findViewById(R.id.iv_portrait_third);
        descView = (TextView) headerView.findViewById(R.id.tv_desc);
        richMeView = (TextView) headerView.findViewById(R.id.tv_rich_me);
        nickSecondView = (TextView) headerView.findViewById(R.id.tv_nick_second);
        amountSecondView = (TextView) headerView.findViewById(R.id.tv_amount_second);
        nickFirstView = (TextView) headerView.findViewById(R.id.tv_nick_first);
        amountFirstView = (TextView) headerView.findViewById(R.id.tv_amount_first);
        nickThirdView = (TextView) headerView.findViewById(R.id.tv_nick_third);
        amountThirdView = (TextView) headerView.findViewById(R.id.tv_amount_third);

        TextView rankFirstView = (TextView) headerView.findViewById(R.id.tv_rank_first);
        TextView rankSecondView = (TextView) headerView.findViewById(R.id.tv_rank_second);
        TextView rankThirdView = (TextView) headerView.findViewById(R.id.tv_rank_third);

        rankViews = new TextView[]{
                rankFirstView,
                rankSecondView,
                rankThirdView
        };
        nickViews = new TextView[]{
                nickFirstView,
                nickSecondView,
                nickThirdView
        };
        amountViews = new TextView[]{
                amountFirstView,
                amountSecondView,
                amountThirdView
        };
        nickViews = new TextView[]{
                nickFirstView,
                nickSecondView,
                nickThirdView
        };
        avatarViews = new ImageView[]{
                firstPortraitView,
                secondPortraitView,
                thirdPortraitView
        };

        mListView.addHeaderView(headerView);

        avatarOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default).cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(180)).build();

        emptySlotOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default).cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(180)).build();

        super.initView(view);

        // A transparent selector and a zero cache colour hint keep the list from drawing a pressed
        // highlight or a solid background while it scrolls.
        mListView.setSelector(android.R.color.transparent);
        mListView.setCacheColorHint(0);

        postUpdate(this::onListScroll);
    }

    /**
     * Rank text from the latest response. It starts empty, so a pinned label shows nothing until
     * showMyRank has run.
     */
    private Spanned myRankText = new SpannedString("");
    final void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Log.d("nakeno", "header_rich_guys.getY() = " + headerView.getY());
        Log.d("nakeno", "header_rich_guys.getTop() = " + headerView.getTop());
        Log.d("nakeno", "header_rich_guys.getTranslationY() = " + headerView.getTranslationY());
        Log.d("nakeno", "header_rich_guys.getPivotY() = " + headerView.getPivotY());
        Log.d("nakeno", "header_rich_guys.getVerticalScrollbarPosition() = " + headerView.getVerticalScrollbarPosition());

        int[] posArray=new int[2];
        headerView.getLocationOnScreen(posArray);
        Log.d("nakeno", "header_rich_guys.getVerticalScrollbarPosition() = " + posArray[1]);
        Log.d("nakeno", "mListView.getScrollY()" + mListView.getScrollY());

        // show "my rank" pinned on top once its header row has scrolled out of view
        int headerTop = Math.abs(headerView.getTop());
        if (headerTop > richMeView.getTop()) {
            mTopLabel.setVisibility(View.VISIBLE);
            mTopLabel.setText(myRankText);
        } else {
            mTopLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected CommonAdapter<Investor> createAdapter() {
        return new CommonAdapter<Investor>(getActivity(), R.layout.item_rich_guys) {
            @Override
            public void convert(ViewHolder holder, Investor investor) {
                holder.setText(R.id.tv_name, investor.getNickName());
                holder.setText(R.id.tv_time, investor.getCreateTime());
                holder.setText(R.id.tv_amount, investor.getAmount());
                // List rows follow the three header slots, so position 0 shows rank 4. The int sum
                // is computed before concatenation, which gives "4" rather than "04".
                holder.setText(R.id.tv_rank, holder.getPosition() + 4 + "");
                ImageLoaderHelper.getInstance().displayImage(investor.getVartar(),
                        (ImageView) holder.getView(R.id.iv_avatar), avatarOptions);
            }
        };
    }

    @Override
    protected ArrayList parseResponse(JSONObject jsonObject) throws Exception {
        // Posted to the UI thread because showMyRank writes to richMeView.
        getActivity().runOnUiThread(() -> showMyRank(jsonObject));

        Gson gson = new Gson();
        // If the "three" or "list" key is missing, getString throws and the exception leaves
        // parseResponse.
        ArrayList<Investor> three = (ArrayList<Investor>) gson.fromJson(
                jsonObject.getString("three"),
                new TypeToken<ArrayList<Investor>>() {
                }.getType());
        showTopThree(three);

        ArrayList<Investor> returnList = (ArrayList<Investor>) gson.fromJson(
                jsonObject.getString("list"),
                new TypeToken<ArrayList<Investor>>() {
                }.getType());
        return returnList;
    }

    private void showMyRank(JSONObject jsonObject) {
        try {
            // Stored before the TextView is set, so onListScroll can reuse it. A missing "my" key
            // is only logged, and the previous text stays in place.
            myRankText = Html.fromHtml(jsonObject.getString("my"));
            richMeView.setText(myRankText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showTopThree(ArrayList<Investor> three) {
        //清空
        if (three == null || three.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                final int slot = i;
                getActivity().runOnUiThread(() -> showEmptySlot(slot));
            }
            return;
        }

        // Each slot first has its old avatar cleared and is then given its investor. A null entry
        // stops the loop after its slot's avatar is cleared, and slots past the list's size keep
        // whatever they showed before.
        for (int i = 0; i < three.size(); i++) {
            final int index = i;

            getActivity().runOnUiThread(() -> clearAvatar(index));
            final Investor investor = three.get(i);
            if (investor == null) {
                return;
            }

            getActivity().runOnUiThread(() -> showTopItem(index, investor));
        }
    }

    final void clearAvatar(final int index) {
        // Removes the earlier bitmap, so a slot does not keep the previous investor's picture
        // while the new one loads.
        avatarViews[index].setImageBitmap(null);
    }

    private void showTopItem(int index, Investor investor) {
        // Shows the rank badge again, since showEmptySlot may have hidden it for this slot.
        rankViews[index].setVisibility(View.VISIBLE);
        nickViews[index].setText(investor.getNickName());
        amountViews[index].setText(investor.getAmount());
        ImageLoaderHelper.getInstance().displayImage(investor.getVartar(),
                avatarViews[index], emptySlotOptions);
    }

    final void showEmptySlot(int index) {
        rankViews[index].setVisibility(View.GONE);
        // An empty slot shows placeholder text with its rank and amount hidden. The avatar view is
        // cleared directly after the loader call.
        nickViews[index].setText("虚位以待");
        amountViews[index].setVisibility(View.GONE);
        ImageLoaderHelper.getInstance().displayImage("",
                avatarViews[index], emptySlotOptions);
        avatarViews[index].setImageBitmap(null);
    }

    @Override
    protected String getCacheKey() {
        // Joins mCachePrefix with the current user id, so each user's leaderboard is cached
        // separately.
        return new StringBuffer("test" + mCachePrefix)
                .append(UserManager.getInstance(getActivity()).getUserId())
                .toString();
    }

    @Override
    protected void loadData() {
        // Paging is off for this list, but the URL still carries mPageIndex and a size of 20. The
        // host must be a CollectionInvestActivity, or the cast throws.
        super.loadData();

        NetManager.getInstance().setTag("HCZ");
        NetManager.getRequestBuilder()
                .url(AppConfig.baseUrl + "/autProduct/totalrecords/" + ((CollectionInvestActivity) getActivity()).getGoodsId() + "/" + mPageIndex + "/20")
                .build()
                .execute(mResponseHandler);
    }
}
