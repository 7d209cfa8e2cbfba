/*
 * Shows one case's detail page and lets a logged-in user collect or like it. initData reads
 * realCaseId from the intent and calls getDetail, whose main-thread callback passes the case to
 * setData. setData fills the hospital header, the video or the image carousel, the HTML
 * description, the counts and the ad view. When the user is logged in, setData then queries the
 * collect and like states, and those callbacks wire the toggle buttons. currentModel holds the
 * latest case. Each successful toggle rebuilds it with new flags and counts and posts it as a
 * "RefreshCaseDataList" event. setData needs every view bound by initView first.
 */
package com.mivonex.android.organizationCase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.hospital.LocationMapActivity2
import com.mivonex.android.organizationCase.adapter.CaseBannerAdapter
import com.mivonex.android.organizationCase.dialog.CaseCompilationsDialog
import com.mivonex.android.organizationCase.view.MyAdvCases
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.user.dialog.ShareDialog
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.location.ConvertCoordTools
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tmall.ultraviewpager.UltraViewPager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jsoup.Jsoup

import wellalia.Common.FileExtInfo
import wellalia.Wiki.ClickRealCaseReq
import wellalia.Wiki.ClickRealCaseResp
import wellalia.Wiki.CollectRealCaseReq
import wellalia.Wiki.CollectRealCaseResp
import wellalia.Wiki.GetCaseCollectionReq
import wellalia.Wiki.GetCaseCollectionResp
import wellalia.Wiki.IsClickRealCaseReq
import wellalia.Wiki.IsClickRealCaseResp
import wellalia.Wiki.IsCollectRealCaseReq
import wellalia.Wiki.IsCollectRealCaseResp
import wellalia.Wiki.WikiGetRealCaseRequest
import wellalia.Wiki.WikiGetRealCaseResponse
import wellalia.Wiki.WikiRealCaseInfo

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 *
 * @description 机构案例详情
 *
 */
class OrganizationCaseDetailActivity : BaseActivity() {
    /**
     * Null until the first detail response arrives. While it is null, the ?. chains in the toggle
     * callbacks leave it null, and the event carries null.
     */
    private var currentModel: WikiRealCaseInfo? = null
    lateinit var back: ImageView
    lateinit var rightBt: ImageView
    lateinit var titleText: TextView
    lateinit var hospitalImg: QMUIRadiusImageView
    lateinit var hospitalNameText: TextView //机构名称
    lateinit var hospitalDistanceText: TextView
    lateinit var hospitalAddressText: TextView
    lateinit var ultraView: RelativeLayout //轮播图
    lateinit var ultra_viewpager: UltraViewPager
    lateinit var mVideoView: VideoView
    lateinit var indexText: TextView
    lateinit var totalSize: TextView
    lateinit var detailText: TextView // 案例介绍
    lateinit var wvContent: WebView  //迷你富文本
    lateinit var likeCount: TextView //浏览量
    lateinit var collectCount: TextView //收藏量
    lateinit var myAdvNews: MyAdvCases //广告位
    lateinit var collectBts: LinearLayout //收藏
    lateinit var relevancyBt: RelativeLayout //案例合集
    lateinit var relevancyName: TextView //案例合集名称
    lateinit var relevancyCount: TextView //案例合集总数



    /**是否收藏*/
    private var isCollect: Boolean = false
    /**
     * Like state, set from isclickrealcase and flipped on every tap of likeBts.
     */
    private var isLick: Boolean = false

    lateinit var collectBt: ImageView
    lateinit var likeBts: LinearLayout //点赞
    lateinit var likeBt: ImageView
    /**
     * Empty until initData runs. It is used for every request, for the share URL and for the
     * collection dialog.
     */
    var realCaseId: String = ""

    companion object {
        /**
         * Does nothing when the context is null. The "realCaseId" key must match the key that
         * initData reads.
         */
        fun Start(activity: Context?, realCaseId: String) {
            activity?.startActivity(Intent(activity, OrganizationCaseDetailActivity::class.java).apply {
                this.putExtra("realCaseId", realCaseId)
            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar translucent before init inflates the layout.
        QMUIStatusBarHelper.translucent(this)
        init(this, R.layout.activity_organization_case_detail)

    }

    /**
     * Binds every lateinit view. Touching any of these fields before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        back = findViewById(R.id.back)
        rightBt = findViewById(R.id.rightBt)
        titleText = findViewById(R.id.titleText)
        hospitalNameText = findViewById(R.id.hospitalNameText)
        hospitalAddressText = findViewById(R.id.hospitalAddressText)
        hospitalImg = findViewById(R.id.hospitalImg)
        hospitalDistanceText = findViewById(R.id.hospitalDistanceText)
        ultraView = findViewById(R.id.ultraView)
        ultra_viewpager = findViewById(R.id.ultra_viewpager)
        indexText = findViewById(R.id.indexText)
        totalSize = findViewById(R.id.totalSize)
        detailText = findViewById(R.id.detailText)
        mVideoView = findViewById(R.id.mVideoView)
        wvContent = findViewById(R.id.wvContent)
        likeCount = findViewById(R.id.likeCount)
        collectCount = findViewById(R.id.collectCount)
        myAdvNews = findViewById(R.id.myAdvNews)
        collectBts = findViewById(R.id.collectBts)
        collectBt = findViewById(R.id.collectBt)
        likeBts = findViewById(R.id.likeBts)
        likeBt = findViewById(R.id.likeBt)
        relevancyBt = findViewById(R.id.relevancyBt)
        relevancyName = findViewById(R.id.relevancyName)
        relevancyCount = findViewById(R.id.relevancyCount)
    }

    override fun initData() {
        try {
            // When the extra is missing, getStringExtra returns null, and Kotlin's toString on
            // null yields the text "null". The id then becomes "null" rather than the code
            // throwing.
            this.realCaseId = intent.getStringExtra("realCaseId").toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //浏览了案例详情，页面名 OrganizationCaseDetailActivity
        UsageRecordManager.pageClickRecord("浏览了案例详情","OrganizationCaseDetailActivity",realCaseId.toString())

        /**  获取案例详情,全部数据  */
        getDetail(realCaseId)
    }



    override fun initClick() {
        back.setOnClickListener { finish() }

    }

    /**
     * Runs on every successful detail response, including refreshes, so each listener set here
     * replaces the previous one.
     */
    fun setData(model: WikiRealCaseInfo) {
        this.currentModel = model
        titleText.text = model.realCaseName

        /** 机构照片 */
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/${model.hospital.hospitalPhoto}", hospitalImg)
        hospitalNameText.text = model.hospital.hospitalName
        hospitalAddressText.text = model.hospital.hospitalAddr

        hospitalNameText.setOnClickListener { //跳转机构详情
            // hospitalId is converted with toInt before it is passed to the hospital page.
            HospitalDetailsActivity.Start(context, model.hospital.hospitalName,model.hospital.hospitalId.toInt())
        }

        hospitalImg.setOnClickListener {
            // Tapping the photo reuses the name's listener, so both open the same hospital page.
            hospitalNameText.performClick()
        }


        // The coordinate is a comma-separated pair. For "x,y", x becomes b and y becomes l, and
        // the map page receives l before b. With fewer than two parts, the distance text and its
        // click listener are left untouched.
        val split = model.hospital.hospitalCoordinate.split(",")
        if (split.size > 1) {
            hospitalDistanceText.text =  "距离当前" +ConvertCoordTools.getDistance(model.hospital.hospitalCoordinate)
            val b = split[0].toDouble()
            val l = split[1].toDouble()
            hospitalDistanceText.setOnClickListener {  //跳转导航
                LocationMapActivity2.Start(activity, model.hospital.hospitalName, model.hospital.hospitalAddr,l, b)
            }

        }

        /** 轮播图 */
        if (!TextUtils.isEmpty(model.mv)) {
            // A non-empty video path takes precedence, and the carousel is hidden.
            ultraView.visibility = View.GONE
            mVideoView.visibility = View.VISIBLE
            //创建控制器
            val controller = StandardVideoController(this)
            controller.addDefaultControlComponent("", false)
            mVideoView.setVideoController(controller) //设置控制器
            //然后设置视频地址，开始播放
            mVideoView.setUrl(
                HttpMethodManger.getFileUrl() + "/${model.mv}"
            )
            // Playback starts immediately. onPause and onDestroy pause and release the player.
            mVideoView.start()
        } else {
            // With no video and no pictures, neither view's visibility is changed from its layout
            // default.
            if (model.picList.size > 0) {
                ultraView.visibility = View.VISIBLE
                mVideoView.visibility = View.GONE

                // Shows the total as "/N". indexText supplies the current position, updated by the
                // listener in setCarousel.
                totalSize.text = "/" + model.picList.size
                setCarousel()
                val layoutParams = ultra_viewpager.layoutParams
                var height = (model.picList[0] as FileExtInfo).height
                var width = (model.picList[0] as FileExtInfo).width
                // mmHeigth is only logged. The pager height depends on the screen width and
                // mMinHeigth.
                val mmHeigth: Int = QMUIDisplayHelper.getScreenHeight(context) / 5 * 4
                val mWidth: Int = QMUIDisplayHelper.getScreenWidth(context)
                val mMinHeigth: Int = QMUIDisplayHelper.getScreenHeight(context) / 4  //最小值取四分之一屏幕高
                // The first picture's aspect ratio is scaled to the screen width, with a floor of
                // a quarter of the screen height. For example, a 1000x500 image on a 1080x2400
                // screen gives 540, which is below 600, so the pager height becomes 600.
                val wHeigth = (mWidth * (height.toFloat() / width)).toInt()
                layoutParams.height = if (wHeigth < mMinHeigth) mMinHeigth else wHeigth
                Log.e("mmHeigth","${mmHeigth},${mMinHeigth}")
                Log.e("height",layoutParams.height.toString())
                ultra_viewpager.layoutParams = layoutParams
                // The adapter receives the computed height so each page matches the pager.
                var mAdapter = CaseBannerAdapter(activity, model.picList,  layoutParams.height)
                mAdapter.setViewClickCallback(DataViewClickCallback(model,this))
                ultra_viewpager.adapter = mAdapter

            }
        }


        /** 案例介绍 */
        var description = model.description
        this.setHtmlData(description)


        /** 分享    */
        rightBt.setOnClickListener {
            val shareDialog =   ShareDialog(activity)
            shareDialog.init()
            // The share link is the H5 base URL plus the case route with realCaseId as itemID. The
            // thumbnail is the file base URL plus the cover image.
            var urlPath = HttpMethodManger.getH5Url() + "/h5/#/caseDetail?itemID=" + realCaseId
            var urlArg = HttpMethodManger.getFileUrl() + "/" + model.coverImg
            LogUtils.e("urlPath", urlArg)
            var desc = detailText!!.text.toString()
            // Share text is capped at 80 characters. A 100-character description keeps its first
            // 80.
            if (desc.length > 80) {
                desc = desc.substring(0, 80)
            }
            LogUtils.e("urlPath", desc)
            shareDialog.setData(model.realCaseName,desc, urlPath, urlArg)
            shareDialog.show()
        }

        // These texts are later parsed back to Int by the toggle listeners, so they must stay
        // plain integers.
        likeCount.text = model!!.clickCount.toString()
        collectCount.text = model!!.collectCount.toString()

        /** 得到广告数据  */
        myAdvNews.setData(model)

        //点赞/收藏是否登陆
        if (UserTokenManager.isLogin()) {

            /** 是否收藏 */
            iscollectrealcase(realCaseId.toInt())

            /** 是否点赞 */
            isclickrealcase(realCaseId.toInt())
        } else {
            collectBts.setOnClickListener {
                LoginActivity.Start3(activity)
            }
            likeBts.setOnClickListener {
                LoginActivity.Start3(activity)
            }
        }


    }

    /**
     * 加载html
     */
    private fun setHtmlData(htmlStr: String) {
        //向webview载入HTML片段

        wvContent!!.getSettings().setJavaScriptEnabled(true)
        // The HTML goes through changeImageWidth first and is loaded with a null base URL, so
        // relative links have no base to resolve against.
        wvContent!!.loadDataWithBaseURL(null, changeImageWidth(htmlStr), "text/html", "utf-8", null)
        wvContent!!.setHorizontalScrollBarEnabled(false) //水平不显示
        wvContent!!.setVerticalScrollBarEnabled(false)

        // A new client is installed on each setData call.
        wvContent!!.setWebViewClient(HtmlWebViewClient())
    }


    /**
     * 将所有img的宽度设为100%
     * 使用JSoup方式
     * @param htmlText
     * @return
     */
    private fun changeImageWidth(htmlText: String): String {
        // Jsoup.parse wraps a fragment in html, head and body elements, so the returned string is
        // a full document rather than the original fragment.
        val doc = Jsoup.parse(htmlText) //将html文本转换为可操作的文档对象document
        val tags = doc.getElementsByTag("img") //得到网页中的所有img标签
        if (tags.size > 0) {
            for (element in tags) { //顺序替换所有img标签
                // This replaces any existing style attribute entirely. For example,
                // style="height:10px" becomes style="width: 100%".
                element.attr("style", "width: 100%")
            }
        }
        val string = doc.toString()
        return string
    }


    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // Reloads the whole case only for the "updateRefresh" code. A null event or code compares
        // as not equal and is ignored.
        if (messageEvent?.code.equals("updateRefresh")) getDetail(realCaseId)
    }



    private fun setCarousel() {
        ultra_viewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        //设置循环
        ultra_viewpager.setInfiniteLoop(true)
        // The carousel loops endlessly and advances every 4000 ms.
        ultra_viewpager.setAutoScroll(4000)
        ultra_viewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                //几号页面
                indexText.text = "${ultra_viewpager.currentItem + 1}"
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    //===================================视频===============
    protected override fun onResume() {
        // Resumes the player and the WebView that onPause suspended.
        super.onResume()
        if (mVideoView != null) {
            mVideoView!!.resume()
        }
        if (wvContent != null) {
            wvContent!!.onResume()
        }
    }

    protected override fun onPause() {
        super.onPause()
        if (mVideoView != null) {
            mVideoView!!.pause()
        }
        // 播放状态为1时释放播放器
        if (mVideoView.getCurrentPlayState() == 1) {
            mVideoView!!.release()
        }

        if (wvContent != null) {
            wvContent!!.onPause()
        }
    }

    protected override fun onDestroy() {
        // Releases the player and destroys the WebView so neither outlives the activity.
        super.onDestroy()
        if (mVideoView != null) {
            mVideoView!!.release()
        }
        if (wvContent != null) {
            wvContent!!.destroy()
        }
    }

    override fun onBackPressed() {
        // The player gets the back press first. If it consumes the press, the activity stays open.
        if (mVideoView == null || !mVideoView!!.onBackPressed()) {
            super.onBackPressed()
        }
    }

    //==============================接口数据===========================================

    var dialog: CaseCompilationsDialog? = null

    /**
     * The request message is serialized to bytes and sent as an octet-stream body. Work runs on
     * the io scheduler and results arrive on the main thread, so onNext may touch views. Unlike
     * the collect and like calls, this call sends no token header.
     */
    private fun getDetail(realCaseId: String) {
        val request: WikiGetRealCaseRequest =
            WikiGetRealCaseRequest.newBuilder()
                .setRealCaseId(realCaseId)
                .build()
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val observer = object : ResultCallbackListener<WikiGetRealCaseResponse>() {
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: WikiGetRealCaseResponse) {
                val errCode = t.base.errCode
                val errMsg = t.base.errMag
                // When the shared result check returns false, nothing further happens for this
                // response.
                if (!HttpResultCallback.onNext(errCode, errMsg)) {
                    return
                }
                // An exception from setData is printed and swallowed, so the page may stay partly
                // filled.
                try {
                    /** 案例详情 */
                    setData(t.data)

                    // A collection is fetched only when the id is non-empty and not "0".
                    if (!TextUtils.isEmpty(t.data.caseCollectionId) && t.data.caseCollectionId != "0") {
                        getCaseCollection(t.data.caseCollectionId)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {}
        }
        HttpMethodManger.getInstances().apiService.getrealcase(requestBody).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer as Observer<WikiGetRealCaseResponse>)
    }

    /**
     * 收藏案例
     * @param realCaseId
     * @param falgTemp 收藏状态 1是 -1否
     */
    private fun collectrealcase(realCaseId: Int, falgTemp: Int) {
        // falgTemp is sent as the flag: 1 to collect, -1 to uncollect.
        val request: CollectRealCaseReq =
            CollectRealCaseReq.newBuilder().setFlag(falgTemp).setRealCaseId(realCaseId).build()
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val observer = object : ResultCallbackListener<CollectRealCaseResp>() {
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: CollectRealCaseResp) {
                val errCode = t.base.errCode
                val errMsg = t.base.errMag
                if (!HttpResultCallback.onNext(errCode, errMsg)) {
                    return
                }
                // The new count comes from currentModel, not from the on-screen text. For example,
                // 10 with flag 1 gives 11, and with flag -1 gives 9. With no model, the count is 0
                // plus the flag.
                val finalCount = (currentModel?.collectCount ?: 0) + falgTemp
                currentModel = currentModel?.toBuilder()?.setCollectFlag(falgTemp)?.setCollectCount(finalCount)?.build()
                // Posts the rebuilt model so listeners of "RefreshCaseDataList" receive the new
                // flag and count.
                sendEventMessage(MessageEvent("RefreshCaseDataList", currentModel))

            }

            override fun onComplete() {}
        }
        val accountMessage = UserTokenManager.getAccountMessage()
        var headMap: MutableMap<String, String> = HashMap()
        // Without an account message, the token header carries the text "null".
        headMap.put("token", accountMessage?.token.toString()) //token
        HttpMethodManger.getInstances().apiService.collectrealcase(headMap, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer as Observer<CollectRealCaseResp>)
    }

    /**
     * 是否收藏案例
     * @param realCaseId
     */
    private fun iscollectrealcase(realCaseId: Int) {
        val request: IsCollectRealCaseReq =
            IsCollectRealCaseReq.newBuilder().setRealCaseId(realCaseId).build()
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val observer = object : ResultCallbackListener<IsCollectRealCaseResp>() {
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: IsCollectRealCaseResp) {
                val errCode = t.base.errCode
                val errMsg = t.base.errMag
                if (!HttpResultCallback.onNext(errCode, errMsg)) {
                    return
                }
                try {
                    // Sets the icon and the model's collect flag (1 or -1) from the server's
                    // answer before the button becomes active.
                    isCollect = t.`is`
                    if (t.`is`) { //已收藏
                        collectBt.setImageResource(R.mipmap.start_t_t_s2)
                        this@OrganizationCaseDetailActivity.currentModel = this@OrganizationCaseDetailActivity.currentModel?.toBuilder()?.setCollectFlag(1)?.build()
                    } else {  //未收藏
                        collectBt.setImageResource(R.mipmap.start_t_t_s)
                        this@OrganizationCaseDetailActivity.currentModel = this@OrganizationCaseDetailActivity.currentModel?.toBuilder()?.setCollectFlag(-1)?.build()
                    }
                    // The listener is attached only after this query succeeds, so the button does
                    // nothing until then. Each tap flips isCollect, sends the matching flag and
                    // changes the icon and the displayed count at once, whatever the request's
                    // outcome.
                    collectBts.setOnClickListener {
                        isCollect = !isCollect

                        // For example, the text "10" becomes "11" when collecting and "9" when
                        // uncollecting.
                        val uv = collectCount.text.toString().toInt()
                        var likeUV: Int
                        if (!isCollect) {
                            collectrealcase(realCaseId, -1)
                            likeUV = uv - 1
                            collectBt.setImageResource(R.mipmap.start_t_t_s)
                        } else {
                            collectrealcase(realCaseId, 1)
                            likeUV = uv + 1
                            collectBt.setImageResource(R.mipmap.start_t_t_s2)
                        }
                        collectCount.text = likeUV.toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {}
        }
        val accountMessage = UserTokenManager.getAccountMessage()
        var headMap: MutableMap<String, String> = HashMap()
        headMap.put("token", accountMessage?.token.toString()) //token
        HttpMethodManger.getInstances().apiService.iscollectrealcase(headMap, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer as Observer<IsCollectRealCaseResp>)
    }

    /**
     * 点赞案例
     * @param realCaseId
     * @param falgTemp 点赞状态 1是 -1否
     */
    private fun clickrealcase(realCaseId: Int, falgTemp: Int) {
        val request: ClickRealCaseReq =
            ClickRealCaseReq.newBuilder().setFlag(falgTemp).setRealCaseId(realCaseId).build()
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val observer = object : ResultCallbackListener<ClickRealCaseResp>() {
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: ClickRealCaseResp) {
                val errCode = t.base.errCode
                val errMsg = t.base.errMag
                if (!HttpResultCallback.onNext(errCode, errMsg)) {
                    return
                }
                // Same arithmetic as collecting. For example, clickCount 5 with flag -1 gives 4.
                val finalCount = (currentModel?.clickCount ?: 0) + falgTemp

                currentModel = currentModel?.toBuilder()?.setClickFlag(falgTemp)?.setClickCount(finalCount)?.build()
                // Shares the "RefreshCaseDataList" code with collect updates, so listeners receive
                // both kinds of change as one event type.
                sendEventMessage(MessageEvent("RefreshCaseDataList", currentModel))

            }

            override fun onComplete() {}
        }
        val accountMessage = UserTokenManager.getAccountMessage()
        var headMap: MutableMap<String, String> = HashMap()
        headMap.put("token", accountMessage?.token.toString()) //token
        HttpMethodManger.getInstances().apiService.clickrealcase(headMap, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer as Observer<ClickRealCaseResp>)
    }

    /**
     * 是否点赞案例
     * @param realCaseId
     */
    private fun isclickrealcase(realCaseId: Int) {
        val request: IsClickRealCaseReq =
            IsClickRealCaseReq.newBuilder().setRealCaseId(realCaseId).build()
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val observer = object : ResultCallbackListener<IsClickRealCaseResp>() {
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: IsClickRealCaseResp) {
                val errCode = t.base.errCode
                val errMsg = t.base.errMag
                if (!HttpResultCallback.onNext(errCode, errMsg)) {
                    return
                }
                try {
                    // Sets the icon and the model's like flag (1 or -1) from the server's answer
                    // before the button becomes active.
                    isLick = t.`is`
                    LogUtils.e("t.is", t.`is`.toString())
                    if (t.`is`) { //已点赞
                        likeBt.setImageResource(R.mipmap.collection_icon_1_s)
                        this@OrganizationCaseDetailActivity.currentModel = this@OrganizationCaseDetailActivity.currentModel?.toBuilder()?.setClickFlag(1)?.build()
                    } else {
                        likeBt.setImageResource(R.mipmap.my_collction_s)
                        this@OrganizationCaseDetailActivity.currentModel = this@OrganizationCaseDetailActivity.currentModel?.toBuilder()?.setClickFlag(-1)?.build()
                    }
                    // Each tap flips isLick, sends 1 or -1 and adjusts the displayed count by one
                    // immediately, parsed from likeCount's text.
                    likeBts.setOnClickListener {
                        isLick = !isLick
                        val uv = likeCount.text.toString().toInt()
                        var likeUV: Int
                        if (!isLick) {
                            clickrealcase(realCaseId, -1)
                            likeUV = uv - 1
                            likeBt.setImageResource(R.mipmap.my_collction_s)
                        } else {
                            clickrealcase(realCaseId, 1)
                            likeUV = uv + 1
                            likeBt.setImageResource(R.mipmap.collection_icon_1_s)
                        }
                        likeCount.text = likeUV.toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {}
        }
        val accountMessage = UserTokenManager.getAccountMessage()
        var headMap: MutableMap<String, String> = HashMap()
        headMap.put("token", accountMessage?.token.toString()) //token
        HttpMethodManger.getInstances().apiService.isclickrealcase(headMap, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer as Observer<IsClickRealCaseResp>)
    }

    /**
     * Shows the collection bar with its name and case count when the list is non-empty, and hides
     * it otherwise. This request sends no token header.
     */
    private fun getCaseCollection(caseCollectionId: String){
        val request: GetCaseCollectionReq =
            GetCaseCollectionReq.newBuilder()
                .setCaseCollectionId(caseCollectionId)  //案例合集ID
                .build()
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )

        val observer = object : ResultCallbackListener<GetCaseCollectionResp>() {
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: GetCaseCollectionResp) {
                val errCode = t.base.errCode
                val errMsg = t.base.errMag
                if (!HttpResultCallback.onNext(errCode, errMsg)) {
                    return
                }
                if (t.data.casesList.size>0){
                    relevancyBt.visibility = View.VISIBLE
                    relevancyName.text = "${t.data.name}"
                    relevancyCount.text="${t.data.casesList.size}"
                    relevancyBt.setOnClickListener {
                        // The dialog is created and initialised once and reused. Each tap passes
                        // the current id and the list captured by this response.
                        if (dialog == null) {
                            dialog = CaseCompilationsDialog(activity)
                            dialog!!.init()
                        }
                        dialog?.show(realCaseId, "${t.data.name}", t.data.casesList,CaseCollectionCallback(this@OrganizationCaseDetailActivity))
                    }
                } else {
                    relevancyBt.visibility = View.GONE
                }
            }
            override fun onComplete() {}
        }
        HttpMethodManger.getInstances().apiService.getCaseCollection(requestBody).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer as Observer<GetCaseCollectionResp>)
    }




}
