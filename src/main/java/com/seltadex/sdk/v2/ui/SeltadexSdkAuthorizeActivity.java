/*
 * Authorization screen. initParam reads id_number, user_name and real_name from the intent extras.
 * If a value is missing, it records PARAM_ERROR and finishes; otherwise it creates the quick-OAuth
 * data service with this activity as callback and interceptor. The submit button is enabled only
 * while the trimmed trade password is non-empty and the protocol box is ticked. doAuth sends the
 * id number and password and shows a progress dialog, which onSuccess and onError dismiss before
 * recording the result. Leaving the screen cancels the request through onCancelRequest.
 */
package com.seltadex.sdk.v2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.seltadex.sdk.v2.ISeltadexSdkData;
import com.seltadex.sdk.v2.R;
import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.bean.SeltadexSdkError;
import com.seltadex.sdk.v2.data.SeltadexSdkResultData;
import com.seltadex.sdk.v2.data.service.openapi.ISeltadexSdkOpenApiDataServiceHandler;
import com.seltadex.sdk.v2.data.service.openapi.impl.SeltadexSdkAccountQuickOAuthDataService;
import com.seltadex.sdk.v2.impl.empty.SeltadexSdkTextWatcher;
import com.seltadex.sdk.v2.ui.util.JsonUtil;
import com.seltadex.sdk.v2.ui.util.ObjectUtil;
import com.seltadex.sdk.v2.ui.util.StringUtil;

import org.apache.http.Header;

/**
 * Takes the trade password for a given id number and requests quick authorization. Every outcome
 * is recorded in SeltadexSdkResultData under this class.
 */
public class SeltadexSdkAuthorizeActivity extends SeltadexSdkActivity implements ISeltadexSdkOpenApiDataServiceHandler
{
    /**
     * Read from intent extras; all three must be non-empty or initParam ends the screen.
     */
    private String idNumber;
    private String userName;
    private String realName;

    private TextView idNumberTextView;
    private TextView userNameTextView;
    private TextView realNameTextView;
    private EditText tradePassEditText;
    private TextView protocolTextView;
    private CheckBox protocolCheckBox;
    private Button submitButton;

    /**
     * Created only when checkParam passes in initParam.
     */
    private SeltadexSdkAccountQuickOAuthDataService authService;

    @Override
    protected final void initParam()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            idNumber = bundle.getString("id_number");
            userName = bundle.getString("user_name");
            realName = bundle.getString("real_name");
        }

        if (!checkParam())
        {
            SeltadexSdkError seltadexSdkError = SeltadexSdkError.PARAM_ERROR;
            // detail is written onto the object referenced by the static PARAM_ERROR field, so the
            // values stay on it after this screen closes.
            seltadexSdkError.detail = "{ID_NUMBER:" + idNumber + "," + "USER_NAME:" + userName + "," + "REAL_NAME:" + realName + "}";
            SeltadexSdkResultData.set(SeltadexSdkAuthorizeActivity.class, seltadexSdkError);
            // finish only schedules closing; onCreate still goes on to initWidget and
            // updateContentView, which is why updateContentView checks the parameters again.
            finish();
        }
        else
        {
            ISeltadexSdkData data = SeltadexSdk.getInstance().getSeltadexSdkData();
            authService = new SeltadexSdkAccountQuickOAuthDataService(this, data);
            authService.setDataServiceCallback(this);
            authService.setInterceptor(this);
        }
    }

    @Override
    protected final void initWidget()
    {
        setContentView(R.layout.seltadex_activity_auth);

        idNumberTextView = (TextView) findViewById(R.id.tv_id_number);
        userNameTextView = (TextView) findViewById(R.id.tv_user_name);
        realNameTextView = (TextView) findViewById(R.id.tv_real_name);
        tradePassEditText = (EditText) findViewById(R.id.et_trade_pass);
        protocolTextView = (TextView) findViewById(R.id.tv_protocol);
        protocolCheckBox = (CheckBox) findViewById(R.id.cb_agree_protocol);
        submitButton = (Button) findViewById(R.id.btn_submit);

        // If any view in this array is missing from the layout, the screen records RESID_ERROR and
        // finishes before any listener is set.
        if (ObjectUtil.containNull(new Object[]{idNumberTextView, userNameTextView, userNameTextView, tradePassEditText, protocolTextView, protocolCheckBox, submitButton}))
        {
            SeltadexSdkResultData.set(SeltadexSdkAuthorizeActivity.class, SeltadexSdkError.RESID_ERROR);
            finish();
            return;
        }

        if (submitButton != null)
            submitButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    hideSoftInputMethod(v);
                    doAuth();
                }
            });

        if (protocolTextView != null)
            protocolTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opening the protocol page stops this screen, which triggers onCancelRequest
                    // below.
                    startActivity(new Intent(SeltadexSdkAuthorizeActivity.this, SeltadexSdkProtocolActivity.class));
                }
            });
        if (tradePassEditText != null)
            tradePassEditText.addTextChangedListener(new SeltadexSdkTextWatcher()
            {
                @Override
                public void afterTextChanged(Editable s)
                {
                    updateSubmitButton();
                }
            });
        if (protocolCheckBox != null)
            protocolCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    updateSubmitButton();
                }
            });
    }

    final void updateSubmitButton()
    {
        if (submitButton != null)
        {
            // A missing password field counts as empty, so the button is disabled.
            String password = tradePassEditText == null ? "" : tradePassEditText.getText().toString().trim();

            if (StringUtil.isEmpty(password))
                submitButton.setEnabled(false);
            else
                submitButton.setEnabled(!(protocolCheckBox == null ? true : !protocolCheckBox.isChecked()));
        }
    }

    @Override
    protected final void updateContentView()
    {
        if (checkParam())
        {
            if (idNumberTextView != null)
                idNumberTextView.setText(idNumber);

            if (userNameTextView != null)
                userNameTextView.setText(userName);

            if (realNameTextView != null)
                realNameTextView.setText(realName);
        }

        // Runs even when checkParam fails, so the button starts disabled while the password field
        // is empty.
        updateSubmitButton();
    }

    private boolean checkParam()
    {
        return !StringUtil.containEmpty(new String[]{idNumber, userName, realName});
    }

    final void doAuth()
    {
        // Trimmed, matching the check in updateSubmitButton.
        String password = tradePassEditText.getText().toString().trim();

        SeltadexSdkAccountQuickOAuthDataService.Param param = new SeltadexSdkAccountQuickOAuthDataService.Param();
        param.IdentityNo = this.idNumber;
        param.TradePassword = password;
        // The outcome comes back through onSuccess or onError, which both dismiss the dialog shown
        // next.
        authService.get(param);
        showProgessDialog("正在授权，请稍候...");
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String content)
    {
        dismissProgressDialog();

        // An empty body counts as failure: SERVER_ERROR is recorded and the screen stays open so
        // the user can retry. A non-empty body is stored as the raw result string and the screen
        // closes.
        if (content == null || content.length() == 0)
        {
            showToast("授权失败，请稍候重试");
            SeltadexSdkResultData.set(SeltadexSdkAuthorizeActivity.class, SeltadexSdkError.SERVER_ERROR);
        }
        else
        {
            SeltadexSdkResultData.set(SeltadexSdkAuthorizeActivity.class, content);
            finish();
        }

    }

    @Override
    public final void onError(int statusCode, String content, String errMsg)
    {
        dismissProgressDialog();

        // The error body is parsed as SeltadexSdkError when possible; otherwise the status code and
        // raw content are wrapped. The screen stays open in both cases.
        SeltadexSdkError seltadexSdkError = null;
        try
        {
            // Any exception from parsing, for example on a null or non-JSON body, is ignored and
            // leaves the error null, selecting the fallback branch.
            seltadexSdkError = JsonUtil.parse(content, SeltadexSdkError.class);
        }
        catch (Exception e)
        {
        }

        if (seltadexSdkError != null)
        {
            showToast(seltadexSdkError.message);
            SeltadexSdkResultData.set(SeltadexSdkAuthorizeActivity.class, seltadexSdkError);
        }
        else
        {
            showToast("授权失败，请稍候重试");
            // Keeps the status code and raw body together; for example, a 500 with an HTML page is
            // stored as is.
            SeltadexSdkResultData.set(SeltadexSdkAuthorizeActivity.class, new SeltadexSdkError(statusCode, content));
        }
    }

    @Override
    protected void onCancelRequest()
    {
        // Null when initParam rejected the parameters, since the service is then never created.
        if (authService != null)
            authService.cancel();
    }
}
