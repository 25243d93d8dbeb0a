/*
 * Hosts the main screen, where tab positions 0 to 3 swap fragments in one frame and position 4
 * opens a separate page. A right-side drawer is locked or unlocked according to the tab and the
 * login state. Values in getParamsMap trigger one-time actions: opening an H5 page, rebroadcasting
 * push data, and jumping to a tab in onStart. Other code drives this screen through
 * ServiceObservable events handled in update, and the view model's live data feeds the version
 * update dialog. The chat message listener and the ChatHelper activity entry are added in onResume
 * and removed in onStop.
 */
package com.sollelia.sollelia.activity

import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.ChatManager
import com.hyphenate.chat.Message
import com.hyphenate.util.EasyUtils
import com.sollelia.sollelia.R
import com.sollelia.sollelia.databinding.ActivityMainBinding
import com.sollelia.sollelia.model.SplashBean
import com.sollelia.sollelia.module.lib.core.base.BaseActivity
import com.sollelia.sollelia.module.lib.core.base.BaseDialog
import com.sollelia.sollelia.module.lib.core.base.OnConfirmListener
import com.sollelia.sollelia.module.lib.core.service.ObserverObject
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable
import com.sollelia.sollelia.module.lib.core.third.chat.ChatHelper
import com.sollelia.sollelia.module.lib.core.util.AppUtil
import com.sollelia.sollelia.module.lib.core.util.FragmentUtil
import com.sollelia.sollelia.module.lib.core.util.NotificationsUtils
import com.sollelia.sollelia.module.lib.core.util.SpUtil
import com.sollelia.sollelia.module.lib.core.util.StringUtils
import com.sollelia.sollelia.module.lib.core.util.ViewUtils
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper
import com.sollelia.sollelia.module.lib.core.widget.tablayout.XSTabLayout
import com.sollelia.sollelia.pager.UpdatePager
import com.sollelia.sollelia.viewmodel.SplashViewModel
import java.util.Observable
import java.util.Observer

class MainActivity : BaseActivity<ActivityMainBinding, SplashViewModel>(), Observer {
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * closes the screen.
     */
    private var exitTime: Long = 0
    /**
     * Kept so that a later update result dismisses the old dialog first, and so that the back key
     * is swallowed while the dialog is showing.
     */
    private var updateDialog: BaseDialog? = null
    private var tabLayout: XSTabLayout? = null
    private var signDotView: View? = null
    /**
     * Set once position 4 has launched its page and cleared in onResume, so repeated taps before
     * the user returns launch the page only once.
     */
    private var isHuDongClick = false

    private val fragmentUtil: FragmentUtil = FragmentUtil(supportFragmentManager, R.id.mFrameLayout)

    /**
     * Filled by the "home_tab_info" event; if it is still empty when position 4 is tapped, a
     * default address is used instead.
     */
    private var interactUrl = ""

    /**
     * The array index is the fragment index and the tab position, from 0 to 3; position 4 has no
     * fragment here.
     */
    private val fragments = arrayOf(
            "com.sollelia.sollelia.module.home.fragment.HomeFragment",
            "com.sollelia.sollelia.module.product.fragment.ProductFragment",
            "com.sollelia.sollelia.module.explore.fragment.ExploreFragment",
            "com.sollelia.sollelia.module.user.fragment.MineFragment"
    )

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun initView() {
        tabLayout = findViewById(R.id.mainTabLayout)
        signDotView = findViewById(R.id.tab_sign_dot)
        // Fragments must be registered by tag before showFragment(0) can show one.
        fragmentUtil.setFragmentsByTag(fragments)
        fragmentUtil.showFragment(0)
        tabLayout?.setTabSelect(0)
        tabLayout?.setOnTabChangeListener(tabChangeListener)
        ServiceObservable.getInstance().addObserver(this)
        mViewModel.liveData.observe(this, { showUpdateDialog(it) })

        initToH5()

        // The gesture password check runs only when the pattern option is selected, the user is
        // logged in and a gesture password is set.
        if (SpUtil.getIsPatternSelected() && SpUtil.isLogin() && SpUtil.getIsPatternPassword()) {
            this.startActivity("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity", null, false, "type_gesture_pwd_start_check")
        }

        initPush()
    }

    private fun initToH5() {
        // Returns early when no parameters were passed, so a plain launch does nothing here.
        if (getParamsMap().isEmpty()) return
        val urlPath = getParamsMap()?.get("urlPath") as? String
        if (!urlPath.isNullOrEmpty()) {
            ViewUtils.toH5Activity(this, urlPath)
        }
    }

    private fun initPush() {
        if (getParamsMap().isEmpty()) return
        val ispush = getParamsMap()?.get("ISTOPUSH") as? Boolean
        // Only a true ISTOPUSH value rebroadcasts the push fields as a "MessageCountAction"
        // intent; each field is cast to its expected type.
        if (ispush != null && ispush) {
            val intent = Intent("MessageCountAction")
            intent.putExtra("messageClicked", getParamsMap()?.get("messageClicked") as Boolean)
            intent.putExtra("type", getParamsMap()?.get("type") as String)
            intent.putExtra("title", getParamsMap()?.get("title") as String)
            intent.putExtra("message", getParamsMap()?.get("message") as String)
            intent.putExtra("alertTitle", getParamsMap()?.get("alertTitle") as String)
            intent.putExtra("notifyId", getParamsMap()?.get("notifyId") as Int)
            sendBroadcast(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        val isLogin = SpUtil.isLogin()
        // onStart runs each time the screen becomes visible, so a logged-out user is sent to login
        // every time and the page parameter is left for a later start.
        if (!isLogin) {
            this.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true)
            return
        }

        // Maps the page name to a tab. For example, "PRODUCT" calls onTabChange(1), and "INTERACT"
        // calls onTabChange(4), which opens the separate page.
        getParamsMap()?.get("page")?.let {
            when (it) {
                "HOME" -> {
                    onTabChange(0)
                }
                "PRODUCT" -> {
                    onTabChange(1)
                    // onTabChange returns early when the tab is already current, so calling
                    // onHiddenChanged(false) directly lets the product fragment react to a passed
                    // "type" even then.
                    if(getParamsMap()?.get("type") != null){
                        fragmentUtil.getFragment(1).onHiddenChanged(false)
                    }
                }
                "EXPLORE" -> {
                    onTabChange(2)
                }
                "MINE" -> {
                    onTabChange(3)
                }
                "INTERACT" -> {
                    onTabChange(4)
                }
            }
            mViewDataBinding.drawerLayout.closeDrawers()
            // Consume the page parameter so it is handled only once
            getParamsMap()?.remove("page")
        }
    }

    override fun onResume() {
        super.onResume()
        val isLogin = SpUtil.isLogin()
        if (!isLogin && mViewDataBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mViewDataBinding.drawerLayout.closeDrawers()
        }
        isHuDongClick = false
        // Registration here is undone in onStop, so chat messages are only handled while the
        // screen is in the foreground.
        ChatHelper.getInstance().pushActivity(this)
        ChatClient.getInstance().chatManager().addMessageListener(messageListener)
        NotificationsUtils.checkShowNotification(this)
    }

    override fun onStop() {
        super.onStop()
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener)
        ChatHelper.getInstance().popActivity(this)
    }

    private val tabChangeListener = object : XSTabLayout.OnTabChangeListener {
        override fun onTabChange(position: Int) {
            this@MainActivity.onTabChange(position)
        }
    }

    /**
     * Shared by tab taps, the page parameter and observer events. Position 4 opens a page without
     * switching fragments; positions 0 to 3 set the drawer lock, then show the fragment and select
     * the tab.
     */
    fun onTabChange(position: Int) {
        if (position == 4) {
            if (isHuDongClick) {
                return
            }
            if (StringUtils.isEmpty(interactUrl)) {
                interactUrl = "https://bbs.community.example"
            }
            // If the URL needs login and the user is logged out, the login screen opens instead of
            // the page.
            if (StringUtils.checkUrlNeedLogin(interactUrl) && !SpUtil.isLogin()) {
                this.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "INTERACT")
            } else {
                val params = HashMap<String, Any>(1)
                params["url"] = interactUrl
                this.startActivity("com.sollelia.sollelia.module.lib.core.base.H5Activity", params, false, "HOME")
            }
            isHuDongClick = true
            return
        }
        // Tapping the tab that is already selected does nothing, which avoids re-showing the same
        // fragment.
        if (position == tabLayout?.currentPosition) {
            return
        }
        // The drawer is unlocked only on tabs 0 and 3 for a logged-in user; tabs 1 and 2, or a
        // logged-out user, lock it closed.
        when (position) {
            0 -> {
                if (SpUtil.isLogin()) {
                    openDrawlayout()
                } else {
                    closeDrawlayout()
                }

            }
            2, 1 -> closeDrawlayout()
            3 -> {
                if (SpUtil.isLogin()) {
                    openDrawlayout()
                } else {
                    closeDrawlayout()
                }

            }
            else -> {
            }

        }
        fragmentUtil.showFragment(position)
        tabLayout?.setTabSelect(position)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes an open drawer before it is counted as an exit attempt.
            if (mViewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                mViewDataBinding.drawerLayout.closeDrawers()
                return true
            }
            if (updateDialog != null && updateDialog?.isShowing!!) {
                return true
            }
            // For example, a first press at t shows the toast and sets exitTime. A second press at
            // t+1500 ms exits. A press at t+2500 ms shows the toast again and resets exitTime.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastHelper.showText("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                onBackPressed()
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun openDrawlayout() {
        // Unlocking lets the user swipe the drawer open; LOCK_MODE_LOCKED_CLOSED below closes it
        // and blocks swiping.
        mViewDataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun closeDrawlayout() {
        mViewDataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Receives app-wide events. Arguments that are not an ObserverObject are ignored, and so are
     * events arriving after the activity is destroyed.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg !is ObserverObject) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed) {
            return
        }
        if ("type_close_drawer_layout" == arg.type) {
            if (mViewDataBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mViewDataBinding.drawerLayout.closeDrawers()
            }
        } else if ("type_open_drawer_layout" == arg.type) {
            if (!mViewDataBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mViewDataBinding.drawerLayout.openDrawer(Gravity.RIGHT)
            }
        } else if ("home_to_product" == arg.type) {
            onTabChange(1)
        } else if ("app_to_foreground" == arg.type) {
            mViewModel.appToForeground()
        } else if ("home_tab_info" == arg.type) {
            // The args list holds titles, images and the interact URL in that order. titles[2] is
            // saved as "exploreText", so titles needs at least three entries.
            val titles = (arg.args as ArrayList<*>)[0] as Array<*>
            val images = (arg.args as ArrayList<*>)[1] as Array<*>
            interactUrl = (arg.args as ArrayList<*>)[2] as String
            tabLayout?.setTabText(titles)
            tabLayout?.setTabImage(images, getBaseActivity())
            getParamsMap().put("exploreText", titles[2])
        } else if ("home_sign_dot" == arg.type) {
            // For this event, args is a Boolean that shows or hides the sign badge.
            val show = arg.args as Boolean
            if (show) {
                signDotView?.visibility = View.VISIBLE
            } else {
                signDotView?.visibility = View.GONE
            }
        }
    }

    private fun showUpdateDialog(splashBean: SplashBean?) {
        if (splashBean == null) return
        splashBean.version.apply {
            // The server code string is compared as an integer. For example, "105" against
            // installed 104 shows the dialog, while "104" only stores new_version as false.
            if (code.toInt() > AppUtil.getVersionCode()) {
                // Dismisses any earlier dialog so that only one update dialog is shown.
                updateDialog?.dismiss()
                val updatePager = UpdatePager(this@MainActivity, this)
                val rootView = updatePager.rootView
                updateDialog = ViewUtils.getBaseDialogCenter(this@MainActivity, rootView, false)
                updatePager.setConfirmListener(object : OnConfirmListener {
                    override fun onConfirm() {
                        updateDialog?.dismiss()
                    }
                })
                updateDialog?.show()
                // Records whether a newer version exists, for other screens to read.
                SpUtil.saveDefaultBoolean("new_version", true)
            } else {
                SpUtil.saveDefaultBoolean("new_version", false)
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in initView, so this destroyed activity stops receiving events.
        ServiceObservable.getInstance().deleteObserver(this)
    }

    /**
     * The callback is moved to the UI thread. The notifier runs only while the app is in the
     * foreground, and errors are printed rather than thrown.
     */
    private val messageListener = object : ChatManager.MessageListener {
        override fun onMessage(msgs: List<Message>) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    try {
                        if (EasyUtils.isAppRunningForeground(this@MainActivity)) {
                            ChatHelper.getInstance().getNotifier().onNewMesg(msgs)
                        }
                    } catch ( e : Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        // Command messages, status updates and send confirmations are ignored.
        override fun onCmdMessage(msgs: List<Message>) {}
        override fun onMessageStatusUpdate() {}
        override fun onMessageSent() {}
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_main
    }

}
