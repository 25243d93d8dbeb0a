/*
 * Shows an investment ranking for the goods id of the hosting InvestActivity. The top three fill a
 * fixed header, later entries are list rows numbered from 4, and the user's own standing comes
 * back as HTML. One response carries all three parts under "three", "list" and "my". parseResponse
 * returns the list to the base class and posts the header and personal-line updates to the UI
 * thread. Refresh and load-more are both off, so only the first request's page is shown. On
 * scroll, a pinned label repeats the user's line once that line has scrolled out of sight.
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
import com.sollelia.sollelia.ui.activity.InvestActivity;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RichGuysFragment extends BaseListFragment<Investor> {

    private View headerView;
    private ImageView portraitFirst;
    private ImageView portraitSecond;
    private ImageView portraitThird;
    private TextView nickFirst;
    private TextView nickSecond;
    private TextView nickThird;
    private TextView amountFirst;
    private TextView amountSecond;
    private TextView amountThird;
    private TextView richMeView;
    private TextView descView;
    /**
     * Starts as empty text rather than null, so the pinned label has something to show if the user
     * scrolls before the "my" field has arrived.
     */
    private Spanned myInfo = new SpannedString("");

    private DisplayImageOptions topOptions;
    private DisplayImageOptions itemOptions;

    @Override
    public void initViews(View layout) {
        // The header is built and its views looked up before super.initViews runs, so the view
        // arrays below are ready before any response can reach showTopThree.
        headerView = EventTracker.inflateLayout(R.layout.header_rich_guys);

        portraitFirst = (ImageView) headerView.findViewById(R.id.iv_portrait_first);
        portraitSecond = (ImageView) headerView.findViewById(R.id.iv_portrait_second);
        portraitThird = (ImageView) headerView.findViewById(R.id.iv_portrait_third);
        descView = (TextView) headerView.findViewById(R.id.tv_desc);
        richMeView = (TextView) headerView.findViewById(R.id.tv_rich_me);
        nickSecond = (TextView) headerView.findViewById(R.id.tv_nick_second);
        amountSecond = (TextView) headerView.findViewById(R.id.tv_amount_second);
        nickFirst = (TextView) headerView.findViewById(R.id.tv_nick_first);
        amountFirst = (TextView) headerView.findViewById(R.id.tv_amount_first);
        nickThird = (TextView) headerView.findViewById(R.id.tv_nick_third);
        amountThird = (TextView) headerView.findViewById(R.id.tv_amount_third);
        TextView rankFirst = (TextView) headerView.findViewById(R.id.tv_rank_first);
        TextView rankSecond = (TextView) headerView.findViewById(R.id.tv_rank_second);
        TextView rankThird = (TextView) headerView.findViewById(R.id.tv_rank_third);

        // Index 0, 1 and 2 of each array stand for first, second and third place, and showTopThree
        // and its helpers write to each slot by that index.
        rankViews = new TextView[]{rankFirst, rankSecond, rankThird};
        nickViews = new TextView[]{nickFirst, nickSecond, nickThird};
        amountViews = new TextView[]{amountFirst, amountSecond, amountThird};
        nickViews = new TextView[]{nickFirst, nickSecond, nickThird};
        avatarViews = new ImageView[]{portraitFirst, portraitSecond, portraitThird};

        // The header is added ahead of super.initViews. Older ListView versions refuse headers
        // added after the adapter is set.
        mListView.addHeaderView(headerView);
        // Avatars are loaded with caching in memory and on disk. Rounded corners are drawn on
        // them, and icon_default replaces an empty URI or a failed load.
        topOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(180))
                .build();

        itemOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(180))
                .build();

        super.initViews(layout);
        // A transparent selector and cache-color hint remove the press highlight and the scroll
        // background tint from rows.
        mListView.setSelector(android.R.color.transparent);
        mListView.setCacheColorHint(0);
        setOnScrollListener(this::onScroll);

    }

    // Shows the user's own ranking in the top label once the header has scrolled past it
    final void onScroll(AbsListView view, int firstVisibleItem,
                        int visibleItemCount, int totalItemCount) {
        // These log lines are for inspection only. The decision below uses only
        // headerView.getTop() and richMeView.getTop().
        Log.d("devlog", "header_rich_guys.getY() = " + headerView.getY());
        Log.d("devlog", "header_rich_guys.getTop() = " + headerView.getTop());
        Log.d("devlog", "header_rich_guys.getTranslationY() = " + headerView.getTranslationY());
        Log.d("devlog", "header_rich_guys.getPivotY() = " + headerView.getPivotY());
        Log.d("devlog", "header_rich_guys.getVerticalScrollbarPosition() = " + headerView.getVerticalScrollbarPosition());
        int[] location = new int[2];
        headerView.getLocationOnScreen(location);
        Log.d("devlog", "header_rich_guys.getVerticalScrollbarPosition() = " + location[1]);
        Log.d("devlog", "mListView.getScrollY()" + mListView.getScrollY());
        // Scrolling moves the header's top further below zero. Once that distance passes the
        // offset of the user's line within the header, the line is off screen. For example, with
        // richMeView top 300 and header top -320, 320 > 300, so the pinned label is shown.
        if (Math.abs(headerView.getTop()) > richMeView.getTop()) {
            mTopLabel.setVisibility(View.VISIBLE);
            mTopLabel.setText(myInfo);
        } else {
            mTopLabel.setVisibility(View.GONE);
        }


    }

    @Override
    protected CommonAdapter<Investor> createAdapter() {
        return new CommonAdapter<Investor>(getActivity(), R.layout.item_rich_guys) {

            @Override
            public void convert(ViewHolder holder, Investor t) {
                holder.setText(R.id.tv_name, t.getNickName());
                holder.setText(R.id.tv_time, t.getCreateTime());
                holder.setText(R.id.tv_amount, t.getAmount());
                // The top three sit in the header, so list position 0 is rank 4, position 1 is
                // rank 5, and so on.
                holder.setText(R.id.tv_rank, "" + (holder.getPosition() + 4));
                ImageView avatarView = (ImageView) holder.getView(R.id.iv_avatar);

                ImageLoaderHelper.getInstance().displayImage(t.getVartar(), avatarView, topOptions);

            }
        };
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected ArrayList parseResponse(JSONObject response) throws Exception {
        // The UI updates from the response are posted with runOnUiThread, so they reach the views
        // on the main thread whichever thread parses the response. The list itself is returned to
        // the base class.
        getActivity().runOnUiThread(() -> showMyInfo(response));
        // getString throws if "three" is missing, which fails the whole parse. Gson returns null
        // for a JSON null, and showTopThree handles that as an empty list.
        showTopThree(new Gson().fromJson(response.getString("three"), new TypeToken<ArrayList<Investor>>() {
        }.getType()));
        return new Gson().fromJson(response.getString("list"), new TypeToken<ArrayList<Investor>>() {
        }.getType());
    }

    private void showMyInfo(JSONObject response) {
        try {
            // The "my" field is HTML and is rendered as styled text. If the key is missing the
            // exception is only logged, and myInfo and the header line keep their earlier values.
            myInfo = Html.fromHtml(response.getString("my"));
            richMeView.setText(myInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showTopThree(ArrayList<Investor> topThreeInvestors) {
        // For each entry, the avatar is cleared and then the slot is filled. A null entry stops
        // the loop, leaving that slot and the ones after it as they were. A null or empty list
        // turns all three slots into placeholders instead.
        if (topThreeInvestors != null && !topThreeInvestors.isEmpty()) {
            for (int i = 0; i < topThreeInvestors.size(); i++) {
                // The index is copied into a local variable because the lambdas below need an
                // effectively final value, not the changing loop counter.
                int index = i;
                getActivity().runOnUiThread(() -> clearAvatar(index));
                Investor investor = topThreeInvestors.get(i);
                if (investor == null) break;
                getActivity().runOnUiThread(() -> showTopThreeItem(index, investor));

            }
        } else {
            for (int i = 0; i < 3; i++) {
                int index = i;
                getActivity().runOnUiThread(() -> showEmptySlot(index));
            }
        }
    }

    /**
     * These arrays are filled in initViews and must be set before any clearAvatar,
     * showTopThreeItem or showEmptySlot task runs.
     */
    private TextView[] rankViews;
    private TextView[] nickViews;
    private TextView[] amountViews;
    private ImageView[] avatarViews;


    final void clearAvatar(int index) {
        avatarViews[index].setImageBitmap(null);
    }

    /**
     * Shows the rank badge and writes the name, amount and avatar of one top-three slot.
     */
    private void showTopThreeItem(int index, Investor investor) {
        rankViews[index].setVisibility(View.VISIBLE);
        nickViews[index].setText(investor.getNickName());
        amountViews[index].setText(investor.getAmount());
        ImageLoaderHelper.getInstance().displayImage(investor.getVartar(), avatarViews[index], itemOptions);

    }

    /**
     * An empty slot hides its rank and amount, shows the "虚位以待" placeholder, and clears the
     * avatar. The image is first set through the loader with an empty URI and then to a null
     * bitmap.
     */
    final void showEmptySlot(int index) {
        rankViews[index].setVisibility(View.GONE);
        nickViews[index].setText("虚位以待");
        amountViews[index].setVisibility(View.GONE);
        ImageLoaderHelper.getInstance().displayImage("", avatarViews[index], itemOptions);
        avatarViews[index].setImageBitmap(null);
    }

    @Override
    protected String getCacheKey() {
        // The cache key follows the same pattern as NoticeFragment, built from "test", cacheTag
        // and the user id, so cached rankings are kept per user.
        return new StringBuffer("test" + cacheTag).append(UserManager.getInstance(getActivity()).getUserId()).toString();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The hosting activity must be an InvestActivity, since the cast throws ClassCastException
        // otherwise. Its goods id and the current page form the path, for example
        // "/plan/totalrecords/<goodsId>/1/20".
        NetManager.getInstance().setTag("HCZ");
        NetManager.newBuilder()
                .url(AppConfig.baseUrl + "/plan/totalrecords/" + ((InvestActivity) getActivity()).getGoodsId() + "/" + page + "/20")
                .build().execute(callback);
    }
}
