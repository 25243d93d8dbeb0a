/*
 * Builds the password-management screen, which routes to the login, pay and gesture password
 * screens and toggles the gesture lock. initView binds the rows and prepares a query on the
 * pattern_password table keyed by the logged-in user id. onResume reads that user's row and lays
 * out the pay and gesture rows from it and from the XSApplication flags, and handleEvent reacts to
 * row taps. The gesture toggle keeps XSApplication.isPatternOn and the isPatternOn column in step,
 * and onPause closes whichever database onResume or a toggle opened last. initView must run before
 * onResume, which uses the prepared query and the bound views.
 */
package com.sollelia.ui.TabSubViews;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.activity.SetPatternPasswordActivity;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.MyUtil;
import com.sollelia.util.Utility;
import com.sollelia.sollelia.R;

public class MyXSTabPasswordManagementSubView extends AbsMoreSubView implements View.OnClickListener {
    private static final long serialVersionUID = 7155088685673455179L;
    
    private RelativeLayout gesturePassword;
    
    private RelativeLayout changeGesturePassword;
    
    /**
     * Replaced by a new helper on each resume and each gesture toggle; db always refers to the
     * last database opened.
     */
    private MyDataBase.DatabaseHelper databaseHelper;
    
    private SQLiteDatabase db;
    
    private Cursor c;
    
    private String loginPassword;
    
    private String username;
    
    /**
     * Both start empty, so when no row matches the layout treats the gesture password as not set;
     * if a later query finds no row, the values from the previous resume stay.
     */
    private String isPatternOn = "";
    
    private String isPatternSetted = "";
    
    private String[] projections;
    
    private String selection;
    
    private String[] selectionArgs;
    
    private ImageView switcher;
    
    private Intent intent;
    
    private SharedPreferences.Editor editor;
    
    private TextView changePattern;

	private ImageView iv_gesture_password_divider;

	private ImageView iv_retreive_pay_password_divider;

	private ImageView iv_change_gesture_password_divider;

	private TextView tv_change_pay_password;
    
    public MyXSTabPasswordManagementSubView(AbsTabViewController context, TabSubViewEnum anEnum) {
        super(context, anEnum);
    }
    
    @Override
    public String getTitle() {
        return "密码管理";
    }
    
    @Override
    public String getLeftBtnTxt() {
        return super.getLeftBtnTxt();
    }
    
    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                Utility.log("moreTab about View leftbutton click");
                currentController.popView();
            }
        };
    }
    
    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_password_management, null);
        changeGesturePassword = (RelativeLayout) currentLayoutView.findViewById(R.id.rl_change_gesture_password);
        gesturePassword = (RelativeLayout) currentLayoutView.findViewById(R.id.rl_gesture_password_switcher);
        rl_retreive_pay_password = (RelativeLayout) currentLayoutView.findViewById(R.id.rl_retreive_pay_password);
        switcher = (ImageView) currentLayoutView.findViewById(R.id.iv_gesture_password_switcher);
        iv_gesture_password_divider = (ImageView) currentLayoutView.findViewById(R.id.iv_gesture_password_divider);
        iv_retreive_pay_password_divider = (ImageView) currentLayoutView.findViewById(R.id.iv_retreive_pay_password_divider);
        iv_change_gesture_password_divider = (ImageView) currentLayoutView.findViewById(R.id.iv_change_gesture_password_divider);
        changePattern = (TextView) currentLayoutView.findViewById(R.id.tv_change_gesture_password);
        tv_change_pay_password = (TextView) currentLayoutView.findViewById(R.id.tv_change_pay_password);
        
        currentLayoutView.findViewById(R.id.rl_change_pay_password).setOnClickListener(this);
        currentLayoutView.findViewById(R.id.rl_retreive_pay_password).setOnClickListener(this);
        currentLayoutView.findViewById(R.id.rl_change_gesture_password).setOnClickListener(this);
        currentLayoutView.findViewById(R.id.rl_change_login_password).setOnClickListener(this);
        currentLayoutView.findViewById(R.id.rl_gesture_password_switcher).setOnClickListener(this);
        // Columns read in onResume; the names must match the pattern_password table's columns.
        projections = new String[] {
                "login_password", "account", "isPatternOn",
                "isPatternSetted"
        };
        // The update in handleEvent reuses this selection and these arguments, so reads and writes
        // touch the same user's rows.
        selection = "user_id LIKE ?";
        selectionArgs = new String[] {
            XSApplication.getmUserInfo().getUserId().toString()
        };
        super.initView();
    }
    
	private RelativeLayout rl_retreive_pay_password;

    /**
     * handleEvent routes the pay entry on the same haspaypassword flag, so the label and the
     * destination screen always agree.
     */
    private void changeLayoutStatusAccordingPay() {
		if (!XSApplication.haspaypassword) {
			tv_change_pay_password.setText("设置支付密码");
			rl_retreive_pay_password.setVisibility(View.GONE);
			iv_retreive_pay_password_divider.setVisibility(View.GONE);
		} else {
			tv_change_pay_password.setText("修改支付密码");
			rl_retreive_pay_password.setVisibility(View.VISIBLE);
			iv_retreive_pay_password_divider.setVisibility(View.VISIBLE);
		}
	}

    @Override
    public void onResume() {
    	MyUtil.log("life","调用了MorePwd的 onresume方法") ;
    	// Runs on every resume so the pay rows follow the current flag after returning from
    	// another screen.
    	changeLayoutStatusAccordingPay() ;
        ctx.hideTabBar();
        
        databaseHelper = new MyDataBase.DatabaseHelper(ctx);
        db = databaseHelper.getWritableDatabase();
        // Only the first matching row is read into the fields below.
        c = db.query("pattern_password", projections, selection, selectionArgs, null, null, null);
        if (c.moveToFirst()) {
            loginPassword = c.getString(c.getColumnIndex("login_password"));
            username = c.getString(c.getColumnIndex("account"));
            isPatternOn = c.getString(c.getColumnIndex("isPatternOn"));
            isPatternSetted = c.getString(c.getColumnIndex("isPatternSetted"));
        }
        // The cursor is closed here, while db stays open until onPause.
        c.close();
        // Example: a stored isPatternSetted of "y" counts as set; "N", null or no row hides the
        // switch row and offers to set a gesture password.
        if (!"Y".equalsIgnoreCase(isPatternSetted)) {
            switcher.setImageResource(R.drawable.gesture_password_off);
            changePattern.setText("设置手势密码");
            this.gesturePassword.setVisibility(RelativeLayout.GONE);
            this.iv_gesture_password_divider.setVisibility(View.GONE);
        } else {
            // The on/off layout follows the in-memory XSApplication.isPatternOn flag, not the
            // isPatternOn column just read.
            if (XSApplication.isPatternOn) {
                switcher.setImageResource(R.drawable.gesture_password_on);
                this.changeGesturePassword.setVisibility(RelativeLayout.VISIBLE);
                this.iv_change_gesture_password_divider.setVisibility(View.VISIBLE);
            } else{
                this.changeGesturePassword.setVisibility(RelativeLayout.GONE);
                this.iv_change_gesture_password_divider.setVisibility(View.GONE);
            }
            changePattern.setText("修改手势密码");
            this.gesturePassword.setVisibility(RelativeLayout.VISIBLE);
            this.iv_gesture_password_divider.setVisibility(View.VISIBLE);
        }
        
        // The intent is built on every resume. The change-gesture entry then starts it with
        // isPatternSetted matching whether a pattern is stored.
        intent = new Intent(ctx.getApplicationContext(), SetPatternPasswordActivity.class);
        // The extra is a boolean, not the stored string.
        intent.putExtra("isPatternSetted", "Y".equalsIgnoreCase(isPatternSetted));
    }
    
    @Override
    public void onPause() {
    	MyUtil.log("life","调用了More_pwd 的pause方法") ;
        super.onPause();
        // Closes only the last opened database; the null check covers a pause before any resume or
        // toggle has opened one.
        if (db != null)
            db.close();
    }
    
    @Override
    public void handleEvent(View view) {
        ContentValues values;
        switch (view.getId()) {
            case R.id.rl_gesture_password_switcher:
                values = new ContentValues();
                // Flips the shared flag and writes the matching "Y" or "N" to the user's row, so
                // the next onResume shows the same state.
                if (XSApplication.isPatternOn) {
                    XSApplication.isPatternOn = false;
                    values.put("isPatternOn", "N");
                    switcher.setImageResource(R.drawable.gesture_password_off);
                    this.changeGesturePassword.setVisibility(RelativeLayout.GONE);
                    this.iv_change_gesture_password_divider.setVisibility(View.GONE);
                } else {
                    XSApplication.isPatternOn = true;
                    values.put("isPatternOn", "Y");
                    switcher.setImageResource(R.drawable.gesture_password_on);
                    this.changeGesturePassword.setVisibility(RelativeLayout.VISIBLE);
                    this.iv_change_gesture_password_divider.setVisibility(View.VISIBLE);
                }
                databaseHelper = new MyDataBase.DatabaseHelper(ctx);
                db = databaseHelper.getWritableDatabase();
                // If no row matches the selection, nothing is written, but the in-memory flag has
                // already changed.
                db.update("pattern_password", values, selection, selectionArgs);
                break;
            
            case R.id.rl_change_login_password:
                currentController.pushView(TabSubViewEnum.MORETABCHANGEPASSWORDSUBVIEW);
                break;
            
            case R.id.rl_change_pay_password:
                // Without a pay password the same entry opens the set screen instead of the change
                // screen.
                if(XSApplication.haspaypassword){
                    currentController.pushView(TabSubViewEnum.MORETABCHANGEPAYPASSWORDSUBVIEW);
                }else{
                    currentController.pushView(TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW);
                }
                break;
            case R.id.rl_retreive_pay_password:
                currentController.pushView(TabSubViewEnum.MORETABRETREIVEPAYPASSWORDSUBVIEW);
                break;
            case R.id.rl_change_gesture_password:
                // Opens the gesture screen with request code 1, using the intent built at the last
                // onResume.
                ctx.startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        handleEvent(v);
    }
    
}
