/*
 * Dialog-style screen where the user enters an amount to add to a fund purchase. The fund data
 * arrives in the launching intent as a map under "jsobject"; its fundCode and the typed amount are
 * sent through NetServiceManager, with this activity as the request callback. When the request
 * finishes with a result, onFinished returns the amount and the returned record id to the caller
 * with result code 100 and closes the screen.
 */
package com.sollelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.util.Map;

/**
 * 功能 : 继续购买   （或 追加申请）
 */
public class ContiuneBuyActivity extends XSBaseAct implements WebRequestTask.WebRequestCallbackInfc {

    private EditText inputBuyMoney;
    private Button okButton;
    private Button cancelButton;
    private JSONObject jsonObject;
    private Map<String, String> map;
    private int tag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fund_buy_dialog);
        cancelButton = (Button) findViewById(R.id.cancel);
        inputBuyMoney = (EditText) findViewById(R.id.input_buy_money);
        okButton = (Button) findViewById(R.id.ok_button);
        Bundle bundle = getIntent().getExtras();
        // The extra must be a Map containing a fundCode entry, which the ok handler reads when
        // submitting.
        map = (Map<String, String>) bundle.get("jsobject");

        /**
         * 取消追加申请
         */
        cancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 申请追加
         */
        okButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String money = inputBuyMoney.getText().toString();
                // Empty input is rejected first; other text is parsed as an int and zero or
                // negative amounts are refused, so "0" shows the invalid-amount toast while "500"
                // is submitted.
                if (TextUtils.isEmpty(money)){
                    Toast.makeText(ContiuneBuyActivity.this,"输入的金额不能为空！",Toast.LENGTH_SHORT).show();
                }else if (Integer.parseInt(money) <= 0){
                    Toast.makeText(ContiuneBuyActivity.this,"请输入有效的金额！！",Toast.LENGTH_SHORT).show();
                }else {
                    // This activity is passed as the callback, so the response arrives in
                    // onFinished below.
                    NetServiceManager.getSubscriptionApply(ContiuneBuyActivity.this,true,false,"正在处理中...",
                            ContiuneBuyActivity.this,tag,map.get("fundCode"),money);
                }
            }
        });

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        // Only a non-null result closes the screen; otherwise the dialog stays open. The amount is
        // read from the field again, and the record id comes from the result's recodeId key.
        if (result.result != null) {
            String money = inputBuyMoney.getText().toString();
            Intent i = new Intent();
            i.putExtra("money_count", money);
            i.putExtra("recordId",result.result.getString("recodeId"));// 申请订单编号
            // The caller receives result code 100 in its onActivityResult, along with the
            // money_count and recordId extras.
            setResult(100, i);
            finish();

        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object obj, int tag) {

    }
}
