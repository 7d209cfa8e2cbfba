/*
 * Hosts the main tabs in a ViewPager2 that does not respond to swipes and is driven only by
 * initBottomBar. That method applies the login gate, resets the icons and typefaces, plays the
 * chosen tab's GIF through Glide, runs the tab's fragment hook and moves the pager. The companion
 * launchers put a link, a chat session ID or a tab index on a shared intent. checkIntent handles
 * each of these once and removes it, both in initData and in onNewIntent after setIntent.
 * Bottom-bar clicks and "goHomeProject" events also go through initBottomBar.
 */
package com.mivonex.android

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.mivonex.android.base.ActivityPageManager
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.BaseFragmentPagerAdapter
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.databinding.LayoutBottomViewBinding
import com.mivonex.android.jiGuang.JGPushManager
import com.mivonex.android.mainFragment.HomeFragment2
import com.mivonex.android.mainFragment.MemberFragment
import com.mivonex.android.mainFragment.MessageFragment2
import com.mivonex.android.mainFragment.ProjectFragment
import com.mivonex.android.mainFragment.manager.InformManager
import com.mivonex.android.message.OpenChatManager
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UpdateUserMessageManager
import com.mivonex.android.utils.CoopenManager
import com.mivonex.android.utils.UriSchemeManager
import com.mivonex.android.utils.VersionInitManager
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * The main screen: four tabs (home, projects, messages, member centre) in a ViewPager2 with the
 * bottom bar. The messages and member tabs need a login.
 */
class MainActivity3 : BaseActivity() {
    /**
     * Null until initView creates them; later tab switches and event handlers reach these
     * fragments through safe calls.
     */
    private var homeFragment: HomeFragment2? = null
    private var projectFragment: ProjectFragment? = null
    private var messageFragment: MessageFragment2? = null
    private var memberFragment: MemberFragment? = null

    /** The tab showing: 0 home, 1 projects, 2 messages, 3 member centre. */
    var index = 0

    /**
     * Assigned in initView; initClick and initBottomBar use these, so calling either before
     * initView throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPagerView: ViewPager2
    private lateinit var bottomView: LayoutBottomViewBinding
    /**
     * Both arrays follow tab order, so imgs[i] and texts[i] belong to tab i and to pager position
     * i.
     */
    private lateinit var imgs: Array<ImageView>
    private lateinit var texts: Array<TextView>

    companion object {
        private const val EXTRA_URI = "uri"
        private const val EXTRA_SESSION_ID = "sessionId"
        private const val EXTRA_TAB = "tab"

        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes any
        // screens stacked above an existing instance in that task.
        private fun intent(context: Context?): Intent {
            val intent = Intent(context, MainActivity3::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        // A null context starts nothing.
        fun Start(context: Context?) {
            context?.startActivity(intent(context))
        }

        /**
         * The normal launch: the splash ad first when the server has one, which then opens this
         * screen; otherwise this screen.
         */
        fun StartForAD(context: Context?) {
            // A null context falls through to Start, which then does nothing.
            if (context != null && CoopenManager.isHaveCoopen) {
                AdvertisingActivity.Start(context)
            } else {
                Start(context)
            }
        }

        /** Opens this screen, then the page of the link (UriSchemeManager). */
        fun StartForAppointPage(context: Context?, url: String) {
            context?.startActivity(intent(context).putExtra(EXTRA_URI, url))
        }

        /** Opens this screen, then the chat of the tapped notification. */
        fun StartForP2PNotification(context: Context?, sessionId: String) {
            context?.startActivity(intent(context).putExtra(EXTRA_SESSION_ID, sessionId))
        }

        // checkIntent reads the tab through initBottomBar, so 2 or 3 opens the login screen when
        // no one is signed in, and a value outside 0..3 throws there.
        fun StartForReturnHome(context: Context?, tab: Int) {
            context?.startActivity(intent(context).putExtra(EXTRA_TAB, tab))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_main3)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            // A sign-in comes back here: its profile check runs as a new main screen's does.
            UpdateUserMessageManager().checkuserinfo(this)
            intent?.let {
                // Replacing the stored intent lets later getIntent reads see these extras rather
                // than the first launch's.
                setIntent(it)
                checkIntent(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        homeFragment = HomeFragment2()
        projectFragment = ProjectFragment()
        messageFragment = MessageFragment2()
        memberFragment = MemberFragment()
        // The list order sets the pager positions, which must match the 0..3 indexes initBottomBar
        // uses.
        val fragments: List<Fragment> = listOf(homeFragment!!, projectFragment!!, messageFragment!!, memberFragment!!)

        viewPagerView = findViewById(R.id.viewPagerView)
        // Tabs change only from the bottom bar.
        viewPagerView.isUserInputEnabled = false
        // Every page stays retained, so the fragment fields here keep reaching live pages.
        viewPagerView.offscreenPageLimit = fragments.size
        viewPagerView.adapter = BaseFragmentPagerAdapter(this, fragments)

        // attachToRoot true puts the bottom bar inside the navigation container as it inflates.
        bottomView = LayoutBottomViewBinding.inflate(layoutInflater, findViewById<LinearLayout>(R.id.navigation), true)
        imgs = arrayOf(bottomView.btimg1, bottomView.btimg2, bottomView.btimg3, bottomView.btimg4)
        texts = arrayOf(bottomView.text1, bottomView.text2, bottomView.text3, bottomView.text4)

        // Tab 0 has no login check, so home is always the starting tab before checkIntent runs.
        initBottomBar(0)

        VersionInitManager().apply {
            init(activity)
            start(false)
        }
    }

    override fun initData() {
        UpdateUserMessageManager().checkuserinfo(this)
        InformManager.msgnotifycontent(this)
        // Handling the intent after the default tab means a tab extra, chat or link is applied on
        // top of home.
        checkIntent(intent)

        //极光
        getJIGUANGData()
    }

    /**
     * The tab is applied first, then the chat, then the link, and each extra is removed once
     * handled. A tab extra of 2 without a login opens the login screen and is still removed.
     */
    private fun checkIntent(intent: Intent) {
        if (intent.hasExtra(EXTRA_TAB)) {
            initBottomBar(intent.getIntExtra(EXTRA_TAB, 0))
            intent.removeExtra(EXTRA_TAB)
        }
        openChatView(intent)
        // Removed after handling so a later onNewIntent does not open the same link again.
        intent.getStringExtra(EXTRA_URI)?.let {
            intent.removeExtra(EXTRA_URI)
            UriSchemeManager.checkUrl(context, it)
        }
    }

    private fun getJIGUANGData() {
        val registrationID: String = JPushInterface.getRegistrationID(context)
        JGPushManager.upload(registrationID)
    }

    override fun initClick() {
        bottomView.bt1.setOnClickListener { initBottomBar(0) }
        bottomView.bt2.setOnClickListener { initBottomBar(1) }
        bottomView.bt3.setOnClickListener { initBottomBar(2) }
        bottomView.bt4.setOnClickListener { initBottomBar(3) }
    }

    private fun openChatView(intent: Intent) {
        // Two sources are read in turn: this screen's own session ID extra, then the IM
        // notification content; both are removed after use, and non-P2P notifications open
        // nothing.
        intent.getStringExtra(EXTRA_SESSION_ID)?.let {
            intent.removeExtra(EXTRA_SESSION_ID)
            OpenChatManager.Start(this, it)
        }
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            val msg = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
            if (msg.sessionType == SessionTypeEnum.P2P) {
                OpenChatManager.Start(this, msg.sessionId)
            }
        }
    }

    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        when (messageEvent?.code) {
            "goHomeProject" -> {
                initBottomBar(1)
                // The payload is parsed through its string form: data 3 becomes "3" and then 3; a
                // non-numeric payload throws NumberFormatException.
                val data = messageEvent.data.toString().toInt()
                projectFragment?.setKindId(data)
            }
            "unreadMessageCount" -> {
                val data = messageEvent.data.toString().toInt()
                // A positive count shows the badge with that number; zero or below hides it.
                if (data>0){
                    bottomView.unreadTexts.visibility = View.VISIBLE
                    bottomView.unreadTexts.text = data.toString()
                    Log.e("count",data.toString())
                }else{
                    bottomView.unreadTexts.visibility = View.GONE
                }
            }
        }
    }

    /**
     * info must be 0..3 once past the login gate, because gifs[info] and imgs[info] throw for any
     * other value.
     */
    private fun initBottomBar(info: Int) {
        if (info == 2 || info == 3) {
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity)
                return
            }
        }

        imgs[0].setImageResource(R.mipmap.tab_bar_icon1)
        imgs[1].setImageResource(R.mipmap.tab_bar_icon2)
        imgs[2].setImageResource(R.mipmap.tab_bar_icon3)
        imgs[3].setImageResource(R.mipmap.tab_bar_icon4)
        for (text in texts) {
            text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // The chosen tab's animated icon plays once.
        val gifs = intArrayOf(R.mipmap.tab_bar_icon1_g, R.mipmap.tab_bar_icon2_g, R.mipmap.tab_bar_icon3_g, R.mipmap.tab_bar_icon4_g)
        // Glide loads the GIF again on every selection, so the chosen icon animates each time its
        // tab is tapped.
        Glide.with(this).asGif().load(gifs[info]).into(imgs[info])
        texts[info].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Only the projects and member tabs have a hook to run when they are selected.
        when (info) {
            1 -> projectFragment?.checkDataIsNull()
            3 -> memberFragment?.getMemberMessage()
        }
        index = info
        // false skips the scroll animation, so the page jumps straight to the chosen tab.
        viewPagerView.setCurrentItem(info, false)
        // Runs on every successful tab change, including the first one from initView.
        ActivityPageManager.addPage(this)
    }

    /**
     * Each fragment receives every result, whichever one started the request, so each must ignore
     * request codes that are not its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        homeFragment?.onActivityResult(requestCode, resultCode, data)
        projectFragment?.onActivityResult(requestCode, resultCode, data)
        messageFragment?.onActivityResult(requestCode, resultCode, data)
        memberFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back opens the launcher instead of finishing, so this screen stays alive with its
        // current tab.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
