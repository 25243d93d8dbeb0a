/*
 * Lets the user change how much account balance goes toward an order and returns the accepted
 * amount. initData reads the amount the order needs, the available balance and the current choice
 * from the intent, then fills the form. The confirm handler checks the entry against both limits
 * before finishing with RESULT_OK.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.AmountTextWatcher;
import com.sollelia.sollelia.util.StringUtils;

/**
 * 修改使用余额界面
 */
public class ModifyUseBalanceActivity extends BaseActivity {

    @BindView(R.id.et_balance)
    EditText et_balance;
    @BindView(R.id.tv_available_balance)
    TextView tv_available_balance;
    @BindView(R.id.bt_comfirm)
    Button bt_comfirm;
    /**
     * Numeric strings from the intent. The caller must supply all three, because they are parsed
     * with Double.valueOf or have their length read, and null fails with NullPointerException.
     */
    private String totalNeeds;
    private String balance;
    private String pre_use_balance;
    private ListView listvew;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_use_balance;
    }

    @Override
    public void initView() {
        setActionBarTitle("余额支付");
        et_balance.addTextChangedListener(new AmountTextWatcher(et_balance));
    }

    @Override
    public void initData() {
        totalNeeds = getIntent().getStringExtra("totalNeeds");
        balance = getIntent().getStringExtra("balance");
        pre_use_balance = getIntent().getStringExtra("pre_use_balance");

        tv_available_balance.setText("当前账户可用余额" + balance + "元。");
        et_balance.setText(pre_use_balance);
        // Puts the cursor after the prefilled amount, so typing continues at the end.
        et_balance.setSelection(pre_use_balance.length());
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.bt_comfirm)
    public void comfirmBalace() {
        String use_balance = et_balance.getText().toString().trim();

        // An empty entry counts as using no balance.
        if (StringUtils.isEmpty(use_balance)) {
            use_balance = "0";
        }

        // The balance limit is checked first. For balance 100 and totalNeeds 80: entering 120
        // shows the balance dialog, 90 shows the over-order dialog, and 50 is accepted. Each
        // dialog's button only closes it.
        if (Double.valueOf(use_balance) > Double.valueOf(balance)) {
            String message = "当前账户最多可用余额" + StringUtils.formatMoney(balance) + "元";
            new AlertDialog.Builder(this)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@NonNull DialogInterface dialog, int which) {

                        }
                    }).setMessage(message).show();
        } else if (Double.valueOf(use_balance) > Double.valueOf(totalNeeds)) {
            new AlertDialog.Builder(this)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@NonNull DialogInterface dialog, int which) {

                        }
                    }).setMessage("支付金额已超出当前订单所需金额，请重新输入").show();
        } else {
            // The launching intent is returned with modified_balance added, so the caller receives
            // its original extras back together with the new amount as a string.
            setResult(RESULT_OK, getIntent().putExtra("modified_balance", use_balance));
            finish();
        }

    }
}
