/*
 * Lets the user bind a fuel card, or swap an existing card for a new one, after a face liveness
 * check. The card number is typed twice and sent to the server, which must answer "true". Camera
 * and storage permissions are then requested before LiveDetectActivity is launched. A passing
 * result with a picture is saved to a file and uploaded: to the add endpoint normally, or to the
 * change endpoint when the intent carried origCardId. The upload responses go to
 * AddFuelCardCallback or ChangeFuelCardCallback, which read chooseFuelCard and can call
 * checkNumber again, restarting the whole check.
 */
package com.sollelia.sollelia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.dravelin.facelivedetection.helper.SessionHelper;
import com.dravelin.facelivedetection.util.ArrayUtil;
import com.dravelin.facelivedetection.util.Logger;
import com.dravelin.facelivedetection.util.StorageUtil;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.FileUtil;
import com.sollelia.sollelia.util.PermissionRequester;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;

public class AddFuelCardActivity extends BaseActivity implements Handler.Callback {
    @BindView(R.id.bt_add_fuel_card)
    Button bt_add_fuel_card;
    @BindView(R.id.etNumber1)
    EditText etNumber1;
    @BindView(R.id.etNumber2)
    EditText etNumber2;
    /**
     * Request code passed to startActivityForResult; onActivityResult only processes results
     * carrying this same code.
     */
    private final int START_LIVEDETECT = 0;
    /**
     * Set to true once SessionHelper reports through message 6010.
     */
    private boolean hasXmlParsed;
    /**
     * Bound to this activity's handleMessage; the session callback posts to it, so it must exist
     * before the session starts.
     */
    private Handler mHandler;
    private String cardNo;
    boolean chooseFuelCard = false;		// 是否从选择加油卡而来
    /**
     * When non-empty, the upload replaces this card through the change endpoint instead of adding
     * a new card.
     */
    private String origCardId;
    /**
     * Passed to SessionHelper.start; turns the parse notification into message 6010 so
     * handleMessage deals with it on mHandler's looper.
     */
    private SessionHelper.SessionCallback mXmlParserHelperCallback
            = new SessionHelper.SessionCallback() {
        @Override
        public void onXmlParsed() {
            mHandler.obtainMessage(6010).sendToTarget();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fuel_card;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("添加加油卡");
        // Created before SessionHelper is started, because the session callback dereferences
        // mHandler.
        mHandler = new Handler(this);
        StorageUtil.init(this);
        SessionHelper.getInstance().start(this, mXmlParserHelperCallback);

        bt_add_fuel_card.setOnClickListener(this::onConfirmClick);
        // Missing extras leave chooseFuelCard false and origCardId null, which selects the plain
        // add flow.
        if (getIntent()!=null) {
            chooseFuelCard = getIntent().getBooleanExtra("chooseFuelCard", false);
            origCardId = getIntent().getStringExtra("origCardId");
        }
        ZhugeSDK.getInstance().track(this, "油卡绑定流程-点击添加加油卡"); // 油卡绑定流程
    }

    final void onConfirmClick(View view) {
        checkNumber();
    }

    /**
     * 检测卡号
     */
    final void checkNumber() {
        // Both inputs are trimmed before comparing, so "1234 " and "1234" count as the same
        // number.
        String number1 = etNumber1.getText().toString().trim();
        String number2 = etNumber2.getText().toString().trim();
        if (TextUtils.isEmpty(number1) || TextUtils.isEmpty(number2)) {
            EventTracker.showToast("请输入加油卡卡号");
            return;
        }
        if (!number1.equals(number2)) {
            EventTracker.showToast("两次输入的卡号不一致");
            return;
        }
        // Kept in a field because the upload happens later, in onActivityResult, after the
        // liveness activity returns.
        cardNo = number1;
        showWaitDialog("正在加载中");
        ZhugeSDK.getInstance().track(this, "油卡绑定流程-确定添加"); // 油卡绑定流程
        // 检测卡能否绑定
        NetManager.getInstance().setModule("JYB");
        // The number is appended to the URL path. The wait dialog shown above is hidden in
        // onComplete, whatever the outcome.
        NetManager.get().url(AppConfig.BASE_URL + "jyb/oilCard/check/" + number1).tag(this).build().enqueue(new ResponseCallback(this) {
            @Override
            public void onComplete() {
                super.onComplete();
                hideWaitDialog();
            }

            @Override
            public void onResponse(XsResponse response) {
                // The flow continues only when the response is ok and its data string is exactly
                // "true"; any other answer stops here without a message from this method.
                if (!response.isOk()) {
                    return;
                }
                String data = response.getData();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                if (!"true".equals(data)) {
                    return;
                }
                PermissionRequester pr = new PermissionRequester(AddFuelCardActivity.this);
                // Both permissions must be granted before the liveness activity is started with
                // START_LIVEDETECT.
                pr.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ZhugeSDK.getInstance().track(AddFuelCardActivity.this, "油卡绑定流程-开始检测"); // 油卡绑定流程
                        startActivityForResult(new Intent(AddFuelCardActivity.this, LiveDetectActivity.class), START_LIVEDETECT);
                        MobclickAgent.onEvent(AddFuelCardActivity.this, "oil_card_id_validation");
                    }

                    @Override
                    public void onDenied() {
                        EventTracker.showToast("请允许应用访问相机和SD卡读取权限");
                    }
                });
            }
        });
        // This runs as soon as the request is queued, before the server has answered the check.
        MobclickAgent.onEvent(this, "oil_card_confirm_add");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 6010:
                hasXmlParsed = true;
                break;
        }
        // Returning false lets the Handler run its own handleMessage as well.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, " 109 requestCode = "+requestCode+" resultCode = "+resultCode);
        // Results for other request codes, and RESULT_CANCELED or any other result code, fall
        // through without action.
        if(requestCode ==  START_LIVEDETECT){
            switch (resultCode){
                case RESULT_OK:
                    // 这里处理返回的结果
                    if (data != null) {
                        // The liveness result is read from the "result" bundle; a missing intent
                        // or bundle ends processing silently.
                        Bundle bundle = data.getBundleExtra("result");
                        if(bundle != null){
                            String mMove = bundle.getString("mMove");
                            String mRezion = bundle.getString("mRezion");
                            boolean isLivePassed = bundle.getBoolean("check_pass");
                            byte[] picbyte = bundle.getByteArray("pic_result");
                            if (ArrayUtil.isNotEmpty(mMove)) {
                                Logger.d(TAG, " mMove = " + mMove);
                            }

                            if (ArrayUtil.isNotEmpty(mRezion)) {
                                Logger.d(TAG, " mRezion = " + mRezion);
                            }

                            Logger.d(TAG, " isLivePassed= " + isLivePassed);

                            if(picbyte != null){
                                Logger.d(TAG, " picbyte = " + picbyte.length);
                            }

                            // Both a passed check and picture bytes are required; if either is
                            // missing, the user is told to retry.
                            if (isLivePassed && null != picbyte) {
                                try {
                                    // If the bytes cannot be saved (null file), nothing is
                                    // uploaded and no message is shown.
                                    File file = FileUtil.saveBytes(picbyte, "sollelia", "picfile");
                                    if (file == null) {
                                        return;
                                    }
                                    // Both null and "" count as empty here, so either one routes
                                    // to the add endpoint.
                                    if (TextUtils.isEmpty(origCardId)) {
                                        addCard(file);
                                    } else {
                                        addCardTo(file);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                EventTracker.showToast("检测失败，请重新检测");
                            }
                        }
                    }
                    break;
                case RESULT_CANCELED:
                    break;
            }
        }
    }

    /**
     * Multipart upload of the picture under field "picfile" together with cardNo;
     * AddFuelCardCallback handles the reply and hides the dialog.
     */
    private void addCard(File file) {
        showWaitDialog("正在加载中");
        NetManager.getInstance().setModule("JYB");
        NetManager.upload().addFile("picfile", "picfile", file)
                .addParam("cardNo", cardNo)
                .url(AppConfig.BASE_URL + "jyb/oilCard/add").tag(this).build()
                .enqueue(new AddFuelCardCallback(this, this));
    }

    /**
     * Same upload as addCard plus origCardId, sent to the change endpoint; ChangeFuelCardCallback
     * handles the reply.
     */
    private void addCardTo(File file) {
        showWaitDialog("正在变更中");
        NetManager.getInstance().setModule("JYB");
        NetManager.upload().addFile("picfile", "picfile", file)
                .addParam("cardNo", cardNo)
                .addParam("origCardId", origCardId)
                .url(AppConfig.BASE_URL + "jyb/order/changeToNewCard").tag(this).build()
                .enqueue(new ChangeFuelCardCallback(this, this));
    }

}
