/*
 * Shows one held fund taken from the controller's "fundsInfo" JSON. It fills a grid of label/value
 * rows and a purchase-time line, and wires two buttons. The redemption button picks the fast or
 * the common redemption view from the fund's "rapidRedeem" flag. The continue-buy button starts
 * ContiuneBuyActivity with the fund object. When that activity returns with result code 100,
 * onActivityResult stores the amount, the fund and the record id as controller attributes and
 * pushes the submit-order view. The constructor calls initView, so object is already loaded when
 * getTitle is asked for a title.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sollelia.activity.ContiuneBuyActivity;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买详情
 * 
 */
public class BuyProductsSubView extends AbsFundsSubView{

	private GridView infoGridView;
	private Button redemptionButton;//赎回按钮
	private Button buyContiune;//继续购买按钮
	private View mView;
	private TextView buyTime;
	/**
	 * The "fundsInfo" JSON loaded in initView. getTitle, the continue-buy extra and
	 * onActivityResult all read it.
	 */
	private JSONObject object;

	public BuyProductsSubView(AbsTabViewController controller,
			TabSubViewEnum selfSubViewEnumValue) {
		super(controller, selfSubViewEnumValue);
		// Building the view here means the layout and the fund object are ready as soon as the
		// object exists.
		this.initView();
	}
	
	@Override
	public String getTitle() {
		// Reads the fund name from the object loaded in initView. If "fundsInfo" was absent,
		// object is null and no title is returned.
		if(object == null){
			return null;
		}
		return object.getString("fundName");
	}


	@Override
	public void loadView() {

	}
	
	@Override
	public void loadData() {
		
	}

	@Override
	public void onResume() {
		// Hides the tab bar before the superclass resume logic runs.
		ctx.hideTabBar();
		super.onResume();
	}

	
	@Override
	public View.OnClickListener getLeftListener() {
	    return new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	currentController.popView();
	        }
	    };
	}

	@Override
	public int getRightButtonImgId() {
		// Icon for the right-hand button, whose listener opens the funds record view.
		return R.drawable.clock;
	}

	@Override
	public View.OnClickListener getRightListener() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentController.pushView(TabSubViewEnum.FUNDSTABFUNDSRECORDSUBVIEW);
			}
		};
	}
	
	@Override
	public void initView() {
		mView =View.inflate(ctx, R.layout.buy_products, null);
		infoGridView = (GridView) mView.findViewById(R.id.grid_view);
		redemptionButton = (Button) mView.findViewById(R.id.redemption);
		buyContiune = (Button) mView.findViewById(R.id.buy_contiune);
		buyTime = (TextView) mView.findViewById(R.id.buy_time);
		List<BuyProductsInfo> list=new ArrayList<BuyProductsInfo>();
		object = (JSONObject) currentController.getAtribute("fundsInfo");
        // Computed once and declared final so the click listener can capture it. It is false when
        // the fund object is absent, and fastjson's getBooleanValue also gives false for a missing
        // key.
        final boolean rapidRedeem = object != null && object.getBooleanValue("rapidRedeem");
        if(object != null){
		list.add(new BuyProductsInfo("申请金额（元）", object.getString("holdCost")));
		list.add(new BuyProductsInfo("累计收益（元）", object.getString("totalIncome")));
		// The rate row is added only for a non-empty value. It is scaled by 100 for display, so
		// "0.05" shows as "5.0%".
		if(!TextUtils.isEmpty(object.getString("netValueParcent"))){
			list.add(new BuyProductsInfo("7日年化收益率", Float.parseFloat(object.getString("netValueParcent"))*100+"%"));
		}
		list.add(new BuyProductsInfo("每万份收益（元）", object.getString("netValue")));
		// The line shows a label, the formatted value date and a trailing "正常".
		buyTime.setText("申购时间      "+StringUtil.shortformatDate(object.getString("netValueDate"))+"正常");
        }
		// Without a fund object the list stays empty and the grid shows no rows.
		infoGridView.setAdapter(new MyBaseAdapter(ctx, list));
		infoGridView.setClickable(false);
		// Hands the inflated layout to the hosting context under this view's enum value.
		ctx.registerView(mView, selfSubViewEnumValue);
		
		redemptionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Fast redemption goes to FUNDSTABREDEMPTIONSUBVIEW and anything else goes to
				// FUNDSTABCOMMONREDEMPTIONSUBVIEW.
				if(rapidRedeem){
					currentController.pushView(TabSubViewEnum.FUNDSTABREDEMPTIONSUBVIEW);
				}else{
					currentController.pushView(TabSubViewEnum.FUNDSTABCOMMONREDEMPTIONSUBVIEW);					
				}
			}
		});
		
		buyContiune.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(ctx,ContiuneBuyActivity.class);
				// The fastjson JSONObject is Serializable, so it travels as a Serializable extra.
				i.putExtra("jsobject", object);
     			// The activity is started with request code 100, and its answer arrives in
     			// onActivityResult.
     			ctx.startActivityForResult(i, 100);
			}
		});
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 carries "money_count" and "recordId" extras to be read.
        if(resultCode == 100) {
            String inputMoney = data.getExtras().getString("money_count");
            String recodeId = data.getExtras().getString("recordId");

            // These three attributes are stored before pushHOMETABSUBMITORDERSUBVIEW, so the
            // pushed view can read them.
            currentController.setAtribute("AtributeBuyFundsAmount",inputMoney);
            currentController.setAtribute("AtributeHomeTabFundsInfo",object);
            currentController.setAtribute("recordId",recodeId);
            currentController.pushView(TabSubViewEnum.HOMETABSUBMITORDERSUBVIEW);
        }
        // The superclass sees every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * One label/value pair shown as a single grid cell.
     */
    public class BuyProductsInfo {
		public String lable;
		public String content;
		public BuyProductsInfo(String lable,String content) {
			this.lable=lable;
			this.content=content;
		}
	}

	/**
	 * Adapter over a fixed list that is built once in initView.
	 */
	public class MyBaseAdapter extends BaseAdapter{
		private List<BuyProductsInfo> list;
		private Context context;
		public MyBaseAdapter(Context context,List<BuyProductsInfo> list) {
			this.context=context;
			this.list=list;
		}
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public BuyProductsInfo getItem(int position) {
			return list.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled cell when one is given and inflates a new one only otherwise.
			if(convertView==null){
				convertView=View.inflate(context, R.layout.buy_products_item, null);

			}
			TextView lable=(TextView) convertView.findViewById(R.id.amount_requested_label);
			TextView content =(TextView) convertView.findViewById(R.id.amount_requested_content);
			lable.setText(getItem(position).lable);
			content.setText(getItem(position).content);
			return convertView;

		}
	}

}
