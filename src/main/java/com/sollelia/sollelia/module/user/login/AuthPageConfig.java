/*
 * Builds the configuration objects for three full-screen one-tap phone authorization pages: login,
 * binding a number after a third-party sign-in, and verifying a given number. Each static method
 * takes the application context, creates new custom Android views positioned in dp inside
 * RelativeLayout params, and passes them, with colors, drawables and texts, through one chained
 * builder whose last call returns the config. The methods share no state and can be called in any
 * order.
 */
package com.sollelia.sollelia.module.user.login;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.user.R;

import java.util.HashMap;

/**
 * 授权页面配置类
 */
public class AuthPageConfig {

    /**
     * 登录授权页面
     */
    public static com.chuanglan.shanyan_sdk.e.a getLoginAuthUi(View.OnClickListener listener) {
        CommonApplication context = CommonApplication.getApplication();
        ColorDrawable backgroundDrawable = new ColorDrawable(Color.parseColor("#ffffff"));

        Drawable titleImageDrawable = ViewUtils.getDrawable(R.mipmap.user_login_bank);
        Drawable loginBtnBgUrl = ViewUtils.getDrawable(R.drawable.common_bt_blue_login);
        Drawable returnImgDrawable = ViewUtils.getDrawable(R.mipmap.common_icon_back_black);

        //虚拟运营商标题
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#9FA5AF"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Offsets go through dp2px so positions scale with screen density; this label sits 161dp
        // from the top, well above the other-number link at 336dp.
        textParams.setMargins(0, ViewUtils.dp2px(context, 161), 0, 0);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(textParams);
        //其他手机号登录
        TextView otherLoginTv = new TextView(context);
        otherLoginTv.setText("其他手机号登录");
        otherLoginTv.setTextColor(Color.parseColor("#6F9CFF"));
        otherLoginTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        otherLoginTv.setClickable(true);
        otherLoginTv.setEnabled(true);
        RelativeLayout.LayoutParams otherloginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        otherloginParams.setMargins(0, ViewUtils.dp2px(context, 336), 0, 0);
        otherloginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginTv.setLayoutParams(otherloginParams);

        // One listener serves this link and both third-party buttons, so the caller must tell the
        // clicks apart by the View it receives.
        otherLoginTv.setOnClickListener(listener);

        // The inflated layout's root must be a LinearLayout, or the cast throws
        // ClassCastException. It must also contain views with the ids user_login_wechat and
        // user_login_qq, or findViewById returns null and setting the listeners throws.
        LinearLayout threadLogin = (LinearLayout) ViewUtils.createView(R.layout.user_login_thired_layout);
        RelativeLayout.LayoutParams threadParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Bottom alignment with a 103dp bottom margin keeps the third-party row at a fixed
        // distance from the bottom edge whatever the screen height, unlike the views above, which
        // use top margins.
        threadParams.setMargins(0, 0, 0, ViewUtils.dp2px(context, 103));
        threadParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        threadLogin.setLayoutParams(threadParams);
        LinearLayout wechatLy = threadLogin.findViewById(R.id.user_login_wechat);
        LinearLayout qqLy = threadLogin.findViewById(R.id.user_login_qq);

        wechatLy.setOnClickListener(listener);
        qqLy.setOnClickListener(listener);

        // The builder receives fresh view instances on every call; an Android View can have only
        // one parent, so views cannot be shared between pages. The width value is the screen width
        // in pixels, passed through px2dp, minus 40, then truncated by the int cast: if px2dp
        // gives 360.5, the width is 320.
        return new com.chuanglan.shanyan_sdk.e.a.a_2()
                .a(Color.parseColor("#ffffff"))
                .a("")
                .b(-16250872)// 状态栏字体颜色
                .b(backgroundDrawable)
                .a(returnImgDrawable)
                .e(10)
                .f(15)
                .g(20)
                .i(13)
                .c(titleImageDrawable)
                .d(130)
                .j(119)
                .n(30)
                .c(false)
                .p(Color.parseColor("#0E142D")) // 号码颜色
                .r(199) // 号码X位置
                .t(24) // 号码Y位置
                .d("本机号码一键登录")
                .y(Color.parseColor("#ffffff")) // 登录名称颜色
                .d(loginBtnBgUrl) // 按钮背景
                .w(271)
                .u(16) // X位置
                .A(48) // 高度
                .z((int) (ViewUtils.px2dp(ScreenUtils.getScreenWidth(context)) - 40)) //设置X轴的宽度(不能超过总屏宽)
                .a("示例理财相关协议", "https://m.agreement.example/html/newwap/registerAgreement/index.html")
                .a("我已阅读并同意", "和", "", "", "并授权示例理财获取本机号码\n未注册手机号登录时将自动注册")
                .b(Color.parseColor("#9FA5AF"), Color.parseColor("#6F9CFF"))
                .D(28)
                .g(true) // checkbox是否设置为默认选中
                .B(12) // checkbox尺寸
                .e(true) //文字的对齐方式(默认左对齐)
                .E(20) // 文字居中的话适用的左右边距
                .J(Color.parseColor("#9FA5AF")) // 运营商文字的颜色
                .I(12)  // 运营商文字的字号
                .F(233)  // 运营商文字的Y位置
                .i(false)  // 是否横屏
                .a((View) null)   // 自定义loading
                .a(textView, false, false, null) // 设置号码标题栏的布局
                .a(otherLoginTv, true, false, null)
                .a(threadLogin, false, false, null)
                .a();
    }


    /**
     * userInfo must be non-null. The "screen_name" and "profile_image_url" values must be Strings
     * or absent, or the casts throw ClassCastException. An absent name reaches setText as null,
     * which leaves nameTv empty.
     */
    public static com.chuanglan.shanyan_sdk.e.a getBindAuthUi(HashMap<String, Object> userInfo) {
        CommonApplication context = CommonApplication.getApplication();
        String nickName = (String) userInfo.get("screen_name");
        String headImgUrl = (String) userInfo.get("profile_image_url");

        ColorDrawable backgroundDrawable = new ColorDrawable(Color.parseColor("#ffffff"));

        Drawable loginBtnBgUrl = ViewUtils.getDrawable(R.drawable.common_bt_blue_login);
        Drawable returnImgDrawable = ViewUtils.getDrawable(R.mipmap.common_icon_back_black);

        //昵称
        TextView nameTv = new TextView(context);
        nameTv.setText(nickName);
        nameTv.setTextColor(Color.parseColor("#9FA5AF"));
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The avatar spans 42dp to 107dp from the top (a 42dp margin plus 65dp height), so a 117dp
        // margin leaves a 10dp gap between the avatar and the nickname.
        nameParams.setMargins(0, ViewUtils.dp2px(context, 117), 0, 0);
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        nameTv.setLayoutParams(nameParams);

        //其他手机号绑定
        TextView otherLoginTv = new TextView(context);
        otherLoginTv.setText("其他手机号绑定");
        otherLoginTv.setTextColor(Color.parseColor("#6F9CFF"));
        otherLoginTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        otherLoginTv.setClickable(true);
        otherLoginTv.setEnabled(true);
        RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        otherLoginParams.setMargins(0, ViewUtils.dp2px(context, 322), 0, 0);
        otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginTv.setLayoutParams(otherLoginParams);

        // With zero margins and no layout rule, this 1dp divider sits at the top-left of its
        // parent, stretched to full width.
        View lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#ECECEC"));
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(context, 1));
        lineParams.setMargins(0, 0, 0, 0);
        lineView.setLayoutParams(lineParams);


        ImageView headImgView = new ImageView(context);
        RelativeLayout.LayoutParams headImgParams = new RelativeLayout.LayoutParams(ViewUtils.dp2px(context, 65), ViewUtils.dp2px(context, 65));
        headImgParams.setMargins(0, ViewUtils.dp2px(context, 42), 0, 0);
        headImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headImgView.setLayoutParams(headImgParams);
        // The avatar loads into headImgView while the config is being built, so the image can
        // arrive before the page is shown.
        GlideUtils.loadHeaderCircleUrlImage(context, headImgUrl, headImgView);

        // The custom views go in as avatar, divider, nickname and link. As on the login page, only
        // the other-number link is passed with true as its first flag.
        return new com.chuanglan.shanyan_sdk.e.a.a_2()
                .a(Color.parseColor("#ffffff"))
                .a("绑定手机号")
                .c(20)
                .b(Color.parseColor("#0E142D"))// 状态栏字体颜色
                .b(backgroundDrawable)
                .a(returnImgDrawable)
                .e(10)
                .f(15)
                .g(20)
                .i(13)
                .c(true)
                .p(Color.parseColor("#0E142D")) // 号码颜色
                .r(185) // 号码X位置
                .t(24) // 号码Y位置
                .d("本机号码一键绑定")
                .y(Color.parseColor("#ffffff")) // 登录名称颜色
                .d(loginBtnBgUrl) // 按钮背景
                .w(257)
                .u(16) // X位置
                .A(48) // 高度
                .z((int) (ViewUtils.px2dp(ScreenUtils.getScreenWidth(context)) - 40)) //设置X轴的宽度(不能超过总屏宽)
                .a("示例理财相关协议", "https://m.agreement.example/html/newwap/registerAgreement/index.html")
                .a("我已阅读并同意", "和", "", "", "并授权示例理财获取本机号码\n未注册手机号登录时将自动绑定")
                .b(Color.parseColor("#9FA5AF"), Color.parseColor("#6F9CFF"))
                .D(28)
                .g(true) // checkbox是否设置为默认选中
                .B(12) // checkbox尺寸
                .e(true) //文字的对齐方式(默认左对齐)
                .E(20) // 文字居中的话适用的左右边距
                .J(Color.parseColor("#9FA5AF")) // 运营商文字的颜色
                .I(12)  // 运营商文字的字号
                .F(219)  // 运营商文字的Y位置
                .i(false)  // 是否横屏
                .a((View) null)   // 自定义loading
                .a(headImgView, false, false, null)
                .a(lineView, false, false, null)
                .a(nameTv, false, false, null)
                .a(otherLoginTv, true, false, null)
                .a();
    }

    /**
     * 一键验证授权页面
     */
    public static com.chuanglan.shanyan_sdk.e.a getVerifyAuthUi(String phoneStr) {
        CommonApplication context = CommonApplication.getApplication();
        ColorDrawable backgroundDrawable = new ColorDrawable(Color.parseColor("#ffffff"));
        Drawable loginBtnBgUrl = ViewUtils.getDrawable(R.drawable.common_bt_blue_login);
        Drawable returnImgDrawable = ViewUtils.getDrawable(R.mipmap.common_icon_back_black);

        // 分割线
        View lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#ECECEC"));
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(context, 1));
        lineParams.setMargins(0, 0, 0, 0);
        lineView.setLayoutParams(lineParams);

        // phoneStr goes into the same builder slot that the bind page fills with its title text,
        // so the given number is shown there. This page adds only the divider as a custom view.
        return new com.chuanglan.shanyan_sdk.e.a.a_2()
                .a(Color.parseColor("#ffffff"))
                .a(phoneStr)
                .c(20)
                .b(Color.parseColor("#0E142D"))// 状态栏字体颜色
                .b(backgroundDrawable)
                .a(returnImgDrawable)
                .e(10)
                .f(15)
                .g(20)
                .i(13)
                .c(true)
                .p(Color.parseColor("#0E142D")) // 号码颜色
                .r(72) // 号码X位置
                .t(24) // 号码Y位置
                .d("本机号码一键验证")
                .y(Color.parseColor("#ffffff")) // 登录名称颜色
                .d(loginBtnBgUrl) // 按钮背景
                .w(192)
                .u(16) // X位置
                .A(48) // 高度
                .z((int) (ViewUtils.px2dp(ScreenUtils.getScreenWidth(context)) - 40)) //设置X轴的宽度(不能超过总屏宽)
                .a("我已阅读并同意", "", "", "", "并授权示例理财获取本机号码")
                .b(Color.parseColor("#9FA5AF"), Color.parseColor("#6F9CFF"))
                .D(28)
                .g(true) // checkbox是否设置为默认选中
                .B(12) // checkbox尺寸
                .a(0, 0, 10, 0)
                .e(true) //文字的对齐方式(默认左对齐)
                .E(20) // 文字居中的话适用的左右边距
                .J(Color.parseColor("#9FA5AF")) // 运营商文字的颜色
                .I(12)  // 运营商文字的字号
                .F(106)  // 运营商文字的Y位置
                .i(false)  // 是否横屏
                .a((View) null)   // 自定义loading
                .a(lineView, false, false, null)
                .a();
    }
}
