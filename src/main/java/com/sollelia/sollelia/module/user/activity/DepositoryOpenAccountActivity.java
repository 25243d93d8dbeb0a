/*
 * Drives real-name verification and then depository account opening on one screen. onResume reads
 * the stored User and switches between an input layout (name, ID number and an optional scan icon)
 * and a read-only verified layout. onClick either checks the inputs and calls submitVerification,
 * or calls requestBankToOpen. The scan path needs idCardAuthorized, which checkIdCardAuthorization
 * sets at start-up or a background checkIdCardAuth call fetches; a scanned image comes back to
 * onActivityResult, is written to the cache and goes to recognizeIdCard to fill both inputs. When
 * request 0 succeeds, onComplete saves the name and a masked ID into the stored User and finishes.
 */
package com.sollelia.sollelia.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.megvii.idcardquality.b;
import com.sollelia.sollelia.module.lib.core.api.ThreadPoolManager;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.idcard.activity.IDCardDetectActivity;
import com.sollelia.sollelia.module.lib.core.third.idcard.util.IDCardKeySetting;
import com.sollelia.sollelia.module.lib.core.util.FileUtils;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityDepostioryOpenAccountBinding;
import com.sollelia.sollelia.module.user.viewmodel.VerifiedModel;

import java.io.File;
import java.util.HashMap;

/**
 * 功能描述：存管开户<br>
 */
public class DepositoryOpenAccountActivity extends BaseActivity<UserActivityDepostioryOpenAccountBinding, VerifiedModel> {

    /**
     * Request code matched in onActivityResult to pick out the scan result from other activity
     * results.
     */
    private static final int ID_CARD_REQUEST_CODE = 100;
    //身份识别 是否获取了授权
    private boolean idCardAuthorized = false;
    /**
     * Created in checkIdCardAuthorization and reused by checkIdCardAuth, so checkIdCardAuth must
     * not run before it is set.
     */
    private b idCardQualityChecker;
    /**
     * Copied from the stored User on each onResume; it decides which branch onClick takes.
     */
    private boolean idCardValidated;
    /**
     * Assigned only in the unverified branch of onResume, so both stay null while the user is
     * already verified.
     */
    private EditText idCardInput, nameInput;
    /**
     * Cleaned values kept from the last submit so onComplete can save them once the server accepts
     * them.
     */
    private String realName, idCard;
    /**
     * Attached to the name field to drop typed spaces; see filterSpaces.
     */
    private InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> filterSpaces(source, start, end, dest, dstart, dend);

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_depostiory_open_account;
    }

    @Override
    protected Class getViewModelClass() {
        return VerifiedModel.class;
    }

    @Override
    protected void initView() {
        StatisticsUtil.mobClickOnEvent(getBaseActivity(), "Authentication");
        mTitleBar.setTitleBar("实名认证");
        // Started here so authorization may already be known by the time the scan icon is tapped.
        checkIdCardAuthorization();

    }

    /**
     * 身份识别授权检查，联网获取授权放在子线程中
     */
    public void checkIdCardAuthorization() {
        // Scan settings are written before the checker is built: compress scale 1 and no card side
        // check.
        IDCardKeySetting.setIDCardPictureCompressScale(this, 1);
        IDCardKeySetting.setIDCardSideCheck(this, false);
        idCardQualityChecker = new b(this);
        // A failure in a() is only logged and leaves data at 0, which sends the code down the
        // background authorization path.
        long data = 0l;
        try {
            data = idCardQualityChecker.a();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // A positive value is taken as an existing authorization, so no request is needed.
        if (data > 0) {
            idCardAuthorized = true;
        } else {
            // Queued on the shared single-thread pool so the check runs off the UI thread and one
            // call at a time.
            ThreadPoolManager.getSingleThreadPool().execute(() -> {
                runAuthorizationCheck();
            });
        }
    }

    /**
     * Start-up variant: authorizes without opening the scanner afterwards.
     */
    private void runAuthorizationCheck() {
        checkIdCardAuth(false);
    }

    /**
     * Runs on a pool thread. openDetectAfter is true only when the user tapped the scan icon
     * before authorization was known, so the scanner opens once a() turns positive; the open is
     * posted to the UI thread because it starts an activity.
     */
    private void checkIdCardAuth(boolean openDetectAfter) {
        com.megvii.a.b normalSetting = new com.megvii.a.b(this);
        normalSetting.a(idCardQualityChecker);
        String uuid = IDCardKeySetting.getIDCardUUID(this);

        // The UUID is passed to a(String) and its result handed to the setting object through c
        // before a() is read again.
        String biz = idCardQualityChecker.a(uuid);
        normalSetting.c(biz);
        if (idCardQualityChecker.a() > 0) {
            idCardAuthorized = true;
            if (openDetectAfter) {
                ViewUtils.runOnUiThread(() -> openIdCardDetect());
            }
        } else {
            // idCardAuthorized stays false, so the next tap on the scan icon tries again.
            ToastHelper.showText("未获取到身份识别授权状态");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新页面  如果认证通过  就直接走开户流程
        User user = SpUtil.getUser();
        idCardValidated = user.getIdCardValidated();
        mViewDataBinding.commonButton.setText(idCardValidated ? "立即开通存管账户" : "认证");
        if (!idCardValidated) {
            mViewDataBinding.unverifiedLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.verifiedLayout.setVisibility(View.GONE);
            // The space filter goes on the EditText inside the custom name view; the ID field is a
            // plain EditText from the binding.
            nameInput = mViewDataBinding.nameInputView.getEditText();
            nameInput.setFilters(new InputFilter[]{spaceFilter});
            idCardInput = mViewDataBinding.idCardEdit;
            // The activity handles this click in onClick; the verified branch clears the listener
            // again.
            mViewDataBinding.openAccountIdCardImg.setOnClickListener(this);

            // The scan icon shows only when the ocr_on_off flag is true; a missing flag counts as
            // false and hides it.
            boolean ocrOn = SpUtil.getDefaultBoolean("ocr_on_off", false);

            if (ocrOn){
                mViewDataBinding.openAccountIdCardImg.setVisibility(View.VISIBLE);
            }else {
                mViewDataBinding.openAccountIdCardImg.setVisibility(View.GONE);
            }
        } else {
            mViewDataBinding.verifiedLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.unverifiedLayout.setVisibility(View.GONE);
            mViewDataBinding.commonButton.setVisibility(View.VISIBLE);
            // The ID is shown as stored, which after onComplete is the masked form.
            mViewDataBinding.verifiedNameText.setText(StringUtils.withRealName(user.getRealname()));
            mViewDataBinding.verifiedIdCardText.setText(user.getIdCard());
            mViewDataBinding.openAccountIdCardImg.setOnClickListener(null);//图标点击事件置空
        }
    }

    /**
     * 屏蔽掉空格的输入
     */
    private static CharSequence filterSpaces(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only a source of exactly one space is blocked; returning null keeps the input as typed.
        // Pasting "a b" keeps its space, which onClick strips later.
        if (source.equals(" ")) {
            return "";
        }
        return null;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_button) {
            StatisticsUtil.mobClickOnEvent(getBaseActivity(), "Authentication_Authentication");
            if (!idCardValidated) {
                // All whitespace is removed, not just the ends: " 11 22 " becomes "1122".
                realName = nameInput.getText().toString().trim().replaceAll("\\s+", "");
                idCard = idCardInput.getText().toString().trim().replaceAll("\\s+", "");
                if (TextUtils.isEmpty(realName)) {
                    ToastHelper.showText(ViewUtils.getString(R.string.please_input_name));
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastHelper.showText(ViewUtils.getString(R.string.please_id_card));
                    return;
                }

                // The format check runs only after both fields have passed the empty checks.
                if (!StringUtils.isIDCard(idCard)) {
                    ToastHelper.showText("请输入正确的身份证号");
                    return;
                }
                // The keys realName and idCard become the parameters sent by submitVerification.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("realName", realName);
                hashMap.put("idCard", idCard);

                mViewModel.submitVerification(hashMap);
            } else {
                //存管开户
                mViewModel.requestBankToOpen();

            }
        } else if (view.getId() == R.id.open_account_id_card_img) {
            // If authorization is not known yet, fetch it in the background and open the scanner
            // once it succeeds.
            if (idCardAuthorized) {
                openIdCardDetect();
            } else {
                ThreadPoolManager.getSingleThreadPool().execute(() -> {
                    checkIdCardAuth(true);
                });
            }
        }
    }

    private void openIdCardDetect() {
        // The scanner starts only after both permission groups are granted; on denial nothing
        // happens.
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(DepositoryOpenAccountActivity.this, IDCardDetectActivity.class);
                startActivityForResult(intent, ID_CARD_REQUEST_CODE);
            }

            @Override
            public void onDenied() {
            }
        }).request();

    }

    @Override
    public void onComplete(int what, XsBaseResponse dataResponse) {
        super.onComplete(what, dataResponse);
        // Only request 0 with an ok response updates the stored User; any other what or a failed
        // response leaves it unchanged.
        if (what == 0 && dataResponse.isOk()) {
            User user = SpUtil.getUser();
            user.setRealname(realName);
            user.setIdCardValidated(true);
            // Only the masked ID from getProtectedId is stored locally, while realName is stored
            // as entered.
            user.setIdCard(StringUtils.getProtectedId(idCard));
            SpUtil.saveUser(user);
            finishActivity(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ID_CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The scanner returns the image as the byte array extra idcardimg_bitmap; each scan is
            // written to the same name, appfiles/idcard.jpg, under the cache dir.
            byte[] idcardBitmap = data.getExtras().getByteArray("idcardimg_bitmap");
            File imgFile = FileUtils.byte2File(idcardBitmap, getCacheDir().getAbsolutePath() + File.separator + "appfiles", "idcard.jpg");
            // If byte2File gives null, the scan result is dropped without a message.
            if (imgFile != null) {
                mViewModel.recognizeIdCard(imgFile, nameInput, idCardInput);
            }
        }
    }

}
