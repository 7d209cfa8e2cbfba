/*
 * Hosts the app's four main tabs in a ViewPager, switched from a bottom bar whose icons play a GIF
 * once when chosen, and works out which city the screens show. On startup the city comes from the
 * saved selection; otherwise it comes from a location fix taken after a runtime permission
 * request. Either way, getAddress checks the city code against the server's city list before
 * saving it and refreshing the home and project fragments. A deep link waits in the static myUri.
 * An IM notification and a "return_type" extra arrive in the intent. Each is handled in initData
 * and again in onNewIntent.
 */
package com.mivonex.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface

import com.mivonex.android.address.SelectAddressActivity
import com.mivonex.android.address.model.AddressModel
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.adapter.PageAdapter
import com.mivonex.android.jiGuang.JGPushManager
import com.mivonex.android.mainFragment.HomeFragment
import com.mivonex.android.mainFragment.MemberFragment
import com.mivonex.android.mainFragment.MessageFragment
import com.mivonex.android.mainFragment.ProjectFragment
import com.mivonex.android.message.OpenChatManager
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UpdateUserMessageManager
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.UriSchemeManager
import com.mivonex.android.utils.VersionInitManager
import com.mivonex.android.utils.location.LocationUtilsManager
import com.mivonex.android.utils.location.MyPointModel
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_main2.*

import okhttp3.MediaType
import okhttp3.RequestBody

import pl.droidsonroids.gif.GifDrawable

import wellalia.Citylist

@Deprecated("过期")
class MainActivity2 : BaseActivity() {
    /**
     * Created in initData just before startLocation runs, because the permission request there
     * reaches it through a safe call and is skipped while it is null.
     */
    private var rxPermissions: RxPermissions? = null
    private var homeFragment: HomeFragment? = null
    private var projectFragment: ProjectFragment? = null
    private var messageFragment: MessageFragment? = null
    private var memberFragment: MemberFragment? = null
    /**
     * Keys 0..3 are the tab positions; PageAdapter receives this map with its size, and
     * initBottomBar's index selects the same key as the pager item.
     */
    val map:HashMap<Int,Fragment> = HashMap()
    /**
     * One shared LocationUtilsManager; setting a callback on it replaces whatever callback was set
     * before.
     */
    val lo = LocationUtilsManager.getInstance()
    /**
     * True only after startLocation installed this screen's callback, so onDestroy replaces the
     * callback only when this screen owns it.
     */
    private var locationCallbackSet = false

    /**
     * Built lazily on the first initBottomBar call and then reused; loopCount 1 makes each play a
     * single time after every reset.
     */
    private var gifDrawable1: GifDrawable?=null
    private var gifDrawable2: GifDrawable?=null
    private var gifDrawable3: GifDrawable?=null
    private var gifDrawable4: GifDrawable?=null

    companion object {
        /**
         * Static, so it outlives any one instance: Start(activity, uri) sets it before launching,
         * and checkHaveUri opens it and clears it so the link is handled once.
         */
        private var myUri: String? = null
        /**
         * Static city code, written by selectAddressRefreshData from the saved address; it stays 0
         * until a city has been saved.
         */
        var currentCityCode = 0
        /**
         * Set only from the location callback, so it remains null when the city came from a saved
         * selection.
         */
        var point: MyPointModel? = null
        /**
         * Values for the "return_type" extra; checkGoProjectPage switches tabs only for
         * Return_Project, and an absent extra reads as Return_Default.
         */
        var Return_Default = 1001
        var Return_Project = 1002
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, MainActivity2::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

        /**
         * The link travels in myUri, not in the intent, so whichever instance next runs initData
         * or onNewIntent opens it.
         */
        fun Start(activity: Activity?, uri: String) {
            if (activity == null) return
            val intent = Intent(activity, MainActivity2::class.java)
            myUri = uri
            activity.startActivity(intent)
        }

        fun StartNotify(activity: Activity?, intent: Intent) {
            // CLEAR_TOP with SINGLE_TOP brings an existing instance of the intent's target to the
            // top and hands it the intent through onNewIntent, rather than creating another
            // instance on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity?.startActivity(intent)
        }

        fun ReturnStart(activity: Activity?) {
            ReturnStart(activity, Return_Default)
        }

        fun ReturnStart(activity: Context?, type: Int) {
            ReturnStart(activity, type, false)
        }

        /**
         * With b true the task is cleared, leaving this screen at its root; for example,
         * ReturnStart(ctx, Return_Project, true) restarts the task and checkGoProjectPage then
         * opens tab 1.
         */
        fun ReturnStart(activity: Context?, type: Int, b: Boolean) {
            if (activity == null) return
            val intent = Intent(activity, MainActivity2::class.java)
            if (b) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent.putExtra("return_type", type)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_main2)
    }

    /**
     * The new intent is read directly because getIntent is not replaced here; an exception from
     * any step, such as a failed cast of the notification extra, is printed instead of crashing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            intent?.let {
                checkGoProjectPage(it)
            }
            intent?.let {
                openChatView(it)
            }
            checkHaveUri()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // The fragment fields are filled here, and initBottomBar, the event handler and the
        // location callbacks reach the pages through them afterwards.
        homeFragment = HomeFragment()
        projectFragment = ProjectFragment()
        messageFragment = MessageFragment()
        memberFragment = MemberFragment()

        map[0] = homeFragment!!
        map[1] = projectFragment!!
        map[2] = messageFragment!!
        map[3] = memberFragment!!

        // With the limit equal to the page count (4), every page stays alive, so the fragment
        // fields keep pointing at attached fragments.
        viewPagerView.offscreenPageLimit = map.size
        viewPagerView.adapter = PageAdapter(supportFragmentManager, map.size, map)

        // Tab 0 needs no login, so this always selects home.
        initBottomBar(0)

        VersionInitManager().apply {
            init(activity)
            start(false)
        }

    }

    override fun initData() {
        rxPermissions = RxPermissions(this)

        startLocation()

        UpdateUserMessageManager().checkuserinfo(this)

        // The deep link and the notification chat are opened before the project-tab check, so a
        // Return_Project extra still switches tabs after them.
        checkHaveUri()
        openChatView(intent)

        //极光
        getJIGUANGData()

        checkGoProjectPage(intent)
    }

    /**
     * Steps the overlay from guidance1 to guidance3 to guidance4 and then hides it; guidance2 is
     * never shown. While a step is showing, topView takes the status bar height so the steps clear
     * the translucent status bar, and it returns to 0 at step four.
     */
    private fun showGuidance() {
        guidanceView.background?.mutate()?.alpha = 140
        guidanceView.visibility = View.VISIBLE
        guidance1.visibility = View.VISIBLE
        guidance1Next.visibility = View.VISIBLE
        guidance2.visibility = View.GONE
        guidance2Next.visibility = View.GONE
        guidance3.visibility = View.GONE
        guidance3Next.visibility = View.GONE
        guidance4.visibility = View.GONE

        val h = QMUIStatusBarHelper.getStatusbarHeight(context)
        val layoutParams = topView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = h
        topView.layoutParams = layoutParams

        // Swallow clicks on the overlay so they don't reach the page below
        guidanceView.setOnClickListener { }
        guidance1Next.setOnClickListener {
            topView.layoutParams = layoutParams

            guidance1.visibility = View.GONE
            guidance1Next.visibility = View.GONE
            guidance3.visibility = View.VISIBLE
            guidance3Next.visibility = View.VISIBLE
        }
        guidance3Next.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                layoutParams.height = 0
                topView.layoutParams = layoutParams

                guidance3.visibility = View.GONE
                guidance3Next.visibility = View.GONE
                guidance4.visibility = View.VISIBLE
            }

        })
        guidance4Next.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                guidanceView.visibility = View.GONE
            }
        })
    }

    private fun checkGoProjectPage(intent: Intent) {
        val type = intent.getIntExtra("return_type", Return_Default)
        if (type == Return_Project) {
            initBottomBar(1)
        }
    }

    private fun getJIGUANGData() {
        // The current push registration ID is sent to JGPushManager each time initData runs.
        val registrationID: String = JPushInterface.getRegistrationID(context)
        JGPushManager.upload(registrationID)
    }

    override fun initClick() {
        bt1.setOnClickListener { initBottomBar(0) }
        bt2.setOnClickListener { initBottomBar(1) }
        bt3.setOnClickListener { initBottomBar(2) }
        bt4.setOnClickListener { initBottomBar(3) }

    }

    private fun openChatView(intent: Intent) {
        // The extra is removed after it is read, so a later pass over the same intent does not
        // open the chat twice; only P2P sessions open a chat, and other session types are consumed
        // silently.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            val msg = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
            if (msg.sessionType == SessionTypeEnum.P2P) {
                OpenChatManager.Start(this, msg.sessionId)
            }
        }
    }

    private fun checkHaveUri() {
        if (myUri != null) {
            UriSchemeManager.checkUrl(context, myUri!!)
            myUri = null
        }
    }

    /**
     * Numeric payloads go through toString().toInt(): data 5 becomes "5" and then 5, while a
     * non-numeric payload throws NumberFormatException.
     */
    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        when (messageEvent?.code) {
            "goHomeProject" -> {
                initBottomBar(1)
                val data = messageEvent.data.toString().toInt()
                projectFragment?.setKindId(data)
            }
            "unreadMessageCount" -> {
                val data = messageEvent.data.toString().toInt()
                // A count above zero shows the badge with that number; zero or a negative count
                // hides it.
                if (data>0){
                    unreadTexts.visibility = View.VISIBLE
                    unreadTexts.text = data.toString()
                    Log.e("count",data.toString())
                }else{
                    unreadTexts.visibility = View.GONE
                }
            }
            "updateRefresh" -> {
            }
            "SelectAddress" -> selectAddressRefreshData()
        }
    }

    /**
     * A saved city goes straight to validation in getAddress with no location request. Otherwise
     * the callback is installed first, and the runtime request runs only while the stored
     * permission flag allows it. A refusal clears that flag, so later launches skip the request
     * and open the city picker directly.
     */
    private fun startLocation() {
        val addressModel = UserMessageManager.getSelectAddress(context)
        if (addressModel != null) {
            getAddress(addressModel.code.toString(), addressModel.name)
            return
        }

        locationCallbackSet = true
        lo.setLocationManagerCallback(object : LocationUtilsManager.LocationManagerCallback {
            override fun callback(code: String, cityName: String, model: MyPointModel?) {
                // A fix that was already under way when this screen closed is dropped.
                if (isFinishing || isDestroyed) return
                point = model
                getAddress(code, cityName)
            }
        })
        if (UserMessageManager.getLocationPermission(context)) {
            rxPermissions?.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                ?.subscribe(object : Consumer<Boolean> {
                    override fun accept(has: Boolean) {
                        if (has) {
                            lo.getGPSConfig()
                        } else {
                            UserMessageManager.setLocationPermission(context, false)
                            ToastManager.imageToastError("没有权限")
                            homeFragment?.setLocationText("定位失败")
                            projectFragment?.setLocationText("定位失败")
                            SelectAddressActivity.Start(activity, "定位失败", false)
                        }
                    }
                })
        } else {
            SelectAddressActivity.Start(activity, "定位失败", false)
        }
    }

    /**
     * With no saved address it returns quietly. An exception while the fragments refresh sends the
     * user to the city picker instead.
     */
    private fun selectAddressRefreshData() {
        try {
            val addressModel = UserMessageManager.getSelectAddress(context) ?: return

            homeFragment?.setLocationText(addressModel.name)
            projectFragment?.setLocationText(addressModel.name)
            currentCityCode = addressModel.code
            Log.e("code", currentCityCode.toString())
            homeFragment?.refreshData(currentCityCode)
            projectFragment?.refreshData()

        } catch (e: Exception) {
            e.printStackTrace()

            SelectAddressActivity.Start(activity, "定位失败", false)

        }
    }

    /**
     * Tabs 2 and 3 need a login: without one, the login screen opens and the current tab and icons
     * stay as they were. An index outside 0..3 resets every icon and typeface without highlighting
     * any.
     */
    private fun initBottomBar(info: Int) {
        if (info == 2 || info == 3) {
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity)
                return
            }
        }

        img1.setImageResource(R.mipmap.tab_bar_icon1)
        img2.setImageResource(R.mipmap.tab_bar_icon2)
        img3.setImageResource(R.mipmap.tab_bar_icon3)
        img4.setImageResource(R.mipmap.tab_bar_icon4)

        text1?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text2?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text3?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text4?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        if (gifDrawable1 == null){
            gifDrawable1 = GifDrawable(resources, R.mipmap.tab_bar_icon1_g)
            gifDrawable1?.loopCount = 1
        }
        if (gifDrawable2 == null){
            gifDrawable2 = GifDrawable(resources, R.mipmap.tab_bar_icon2_g)
            gifDrawable2?.loopCount = 1
        }
        if (gifDrawable3 == null){
            gifDrawable3 = GifDrawable(resources, R.mipmap.tab_bar_icon3_g)
            gifDrawable3?.loopCount = 1
        }
        if (gifDrawable4 == null){
            gifDrawable4 = GifDrawable(resources, R.mipmap.tab_bar_icon4_g)
            gifDrawable4?.loopCount = 1
        }
        when (info) {
            0 -> {
                img1.setImageDrawable(gifDrawable1)
                // reset restarts the animation from its first frame, so with loopCount 1 it plays
                // once on every selection.
                gifDrawable1?.reset()
                text1?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                homeFragment?.setShowHome(true)
                homeFragment?.setStatusBarColor()
            }
            1 -> {
                img2.setImageDrawable(gifDrawable2)
                gifDrawable2?.reset();
                text2?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                homeFragment?.setShowHome(false)
                projectFragment?.checkDataIsNull()
            }
            2 -> {
                img3.setImageDrawable(gifDrawable3)
                gifDrawable3?.reset();
                text3?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                homeFragment?.setShowHome(false)
            }
            3 -> {
                img4.setImageDrawable(gifDrawable4)
                gifDrawable4?.reset();
                text4?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                homeFragment?.setShowHome(false)
                memberFragment?.getMemberMessage()
            }
        }
        viewPagerView.currentItem = info
    }

    /**
     * Every fragment gets every result, whichever of them started the request, so each must ignore
     * request codes that are not its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        homeFragment?.onActivityResult(requestCode, resultCode, data)
        projectFragment?.onActivityResult(requestCode, resultCode, data)
        messageFragment?.onActivityResult(requestCode, resultCode, data)
        memberFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fetches the whole city list with an empty request and compares the code, as an Int, with
     * each item's cityCode. For example, code "101" matching an item with cityCode 101 is saved
     * and refreshed; with no match, the picker opens prefilled with cityName. A non-numeric code
     * throws inside the try and is printed, so nothing is saved and no picker opens.
     */
    fun getAddress(code: String, cityName: String) {
        val request = Citylist.CityListRequest.newBuilder().build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        // The call runs on the io scheduler and delivers on the main thread, so onNext can touch
        // views and start activities.
        HttpMethodManger.getInstances().apiService.querycitylist(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<Citylist.CityListResponse>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Citylist.CityListResponse) {
                    // The list is read only when HttpResultCallback.onNext accepts the response's
                    // error code and message.
                    if (HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        try {
                            var has = false
                            for (item in t.dataList) {
                                if (code.toInt() == item.cityCode) {
                                    has = true
                                }
                            }
                            if (!has) {
                                ToastManager.imageToastWarn(" 定位城市未开通，请手动选择城市")
                                SelectAddressActivity.Start(activity, cityName, false)
                            } else {
                                val addressModel = AddressModel()
                                addressModel.name = cityName
                                addressModel.code = code.toInt()
                                UserMessageManager.saveSelectAddress(context, addressModel)
                                selectAddressRefreshData()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
            })
    }


    /**
     * Back opens the launcher and leaves this activity alive in the background, so the main screen
     * is never closed by the back key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // A no-op callback replaces this screen's anonymous one, so the shared manager no longer
        // holds a reference into a destroyed activity.
        if (locationCallbackSet) {
            lo.setLocationManagerCallback(object : LocationUtilsManager.LocationManagerCallback {
                override fun callback(code: String, cityName: String, model: MyPointModel?) {}
            })
            locationCallbackSet = false
        }
        super.onDestroy()
    }

    interface GetViewHeight {
        fun onGetViewHeight(height: Int)
    }

}
