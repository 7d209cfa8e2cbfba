/*
 * Shows the detail page for one item, loaded by its id, and lets the user share it, save it to
 * their collection, claim red packets, pick a SKU and go on to place an order. The id arrives in
 * the intent's "itemId" extra. initData sends it to the item-detail request, and a successful
 * reply goes to setData. setData fills every section and attaches the click handlers that need the
 * loaded data. initView and initClick only bind views, create the dialogs and attach the handlers
 * that need no data. Data-dependent actions read the shared currentData, itemId and user fields.
 * The collection icon is updated in three places: by setData, by the collect request, and by the
 * status query that runs after an "updateRefresh" event.
 */
package com.mivonex.android.project

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MainActivity3
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.hospital.LocationMapActivity2
import com.mivonex.android.hospital.adapter.BannerAdapter
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.order.AffirmOrderActivity
import com.mivonex.android.order.EvaluateListMainActivity
import com.mivonex.android.order.adapter.EvaluateListAdapter
import com.mivonex.android.order.adapter.EvaluateListAdapter.EvaluateListAdapterCallback
import com.mivonex.android.order.model.SelectPathModel
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.project.dialog.ComplimentaryDialog
import com.mivonex.android.project.dialog.GetRedPacketDialog
import com.mivonex.android.project.dialog.SelectSpecificationDialog
import com.mivonex.android.project.dialog.SelectSpecificationDialog.SelectSpecificationDialogCallback
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.user.dialog.ShareDialog
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.location.ConvertCoordTools
import com.mivonex.android.view.MStatusBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tmall.ultraviewpager.UltraViewPager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common.EvaluateDetail
import wellalia.Common.EvaluateTagInfo
import wellalia.Common.VaildRedInfo
import wellalia.Item
import wellalia.Item.ItemDetail
import wellalia.Item.ItemDetailRequest
import wellalia.Item.ItemDetailResponse
import wellalia.Item.ItemSkuBaseInfo
import wellalia.SigninOuterClass.Signin
import wellalia.UserCollectOuterClass.UserCollectRequest
import wellalia.UserCollectOuterClass.UserCollectResponse
import wellalia.UserCollectOuterClass.UserCollectStatusRequest
import wellalia.UserCollectOuterClass.UserCollectStatusResponse

/**
 * 项目详情
 */
class ProjectDetailActivity : BaseActivity() {
    /**
     * Title bar with the three section tabs. It is hidden at first and only shown once the page is
     * scrolled more than 500 px.
     */
    lateinit var titleView: LinearLayout
    lateinit var leftBt: ImageView
    lateinit var rightBt: ImageView
    /**
     * Red packet row. It only gets a click handler when the loaded item has at least one red
     * packet.
     */
    lateinit var redSelectBt: RelativeLayout
    lateinit var v_status: MStatusBar
    lateinit var headView: RelativeLayout
    lateinit var nestedScrollView: NestedScrollView

    /**轮播图 */
    lateinit var ultra_viewpager: UltraViewPager

    /**项目名字 */
    lateinit var projectNameText: TextView
    lateinit var priceText: TextView

    lateinit var nullText: TextView
    lateinit var hospitalImg: QMUIRadiusImageView

    /**医院名称 */
    lateinit var hospitalNameText: TextView

    /**医院地址 */
    lateinit var hospitalAddressText: TextView

    /**医院电话 */
    lateinit var hospitalPhoneText: TextView

    /**到这里的距离 */
    lateinit var hospitalDistanceText: TextView
    /**
     * DIN font loaded in initView. Only the price text uses it.
     */
    private var typeface: Typeface? = null
    lateinit var homeBottomBt: LinearLayout
    lateinit var hospitalBottomBt: LinearLayout
    lateinit var labels1: LabelsView


    lateinit var evaluateCountText: TextView
    /**
     * Set from the collect status in setData. Status 1 sets true and status 2 sets false.
     */
    private var isCollect = false

    /**
     * Collection icon. setData, addCollect and searchCollect each switch it between the collected
     * and not-collected images.
     */
    lateinit var collectBottomImgStatus: ImageView
    lateinit var collectBottomBt: LinearLayout

    /**
     * Extra-info block. It is hidden, together with moreMsgViewLine, when the service time is 0
     * and the outline and both instruction texts are empty.
     */
    lateinit var moreMsgView: LinearLayout
    lateinit var serviceTimeTag: LinearLayout
    lateinit var serviceTimeText: TextView
    lateinit var preoperativeInstructionsTag: LinearLayout
    lateinit var preoperativeInstructionsText: TextView
    lateinit var outlineTag: LinearLayout
    lateinit var outlineText: TextView


    /**术后注意事项 */
    lateinit var postoperationInstructionsTag: LinearLayout
    lateinit var postoperationInstructionsText: TextView

    /**赠送的东西 */
    lateinit var activityBt: RelativeLayout
    lateinit var complimentaryName: TextView


    /**查看规格 */
    lateinit var specificationBt: RelativeLayout
    lateinit var selectSkuName: TextView
    /**
     * Bottom order button. It orders directly for single-SKU items and otherwise opens the SKU
     * dialog.
     */
    lateinit var bottom_right_view: RelativeLayout

    lateinit var evaluateRecyclerView: RecyclerView
    lateinit var evaluatePercentText: TextView
    lateinit var evaluateLabels: LabelsView
    lateinit var noEvaluateData: TextView
    /**
     * Created in initView with divider lines turned off. setData fills it with the review details.
     */
    private var evaluateListAdapter: EvaluateListAdapter? = null


    /**
     * Container that gets one ImageView per detail picture in setData. onDestroy empties it.
     */
    lateinit var detailView: LinearLayout


    /**
     * Section anchors. Their visibility decides which tab is highlighted, and their bottom edges
     * are the scroll targets of tabs 2 and 3.
     */
    lateinit var view1: LinearLayout
    lateinit var view2: LinearLayout
    /**
     * Tab labels. The active tab is drawn bold and the others normal.
     */
    lateinit var titleText1: TextView
    lateinit var titleText2: TextView
    lateinit var titleText3: TextView
    /**
     * Underline indicators. Only the one for the active tab is visible.
     */
    lateinit var bg1: View
    lateinit var bg2: View
    lateinit var bg3: View
    lateinit var moreMsgViewLine: View


    /**无数据显示 */
    lateinit var noData: RelativeLayout
    /**
     * Image for the empty state shown when the detail request returns one of the two not-available
     * codes.
     */
    lateinit var nullViewImg: ImageView


    /**
     * The status bar is made translucent and given dark icons before the layout is set. This lets
     * the header draw under the status bar, and v_status then colours that strip as the page
     * scrolls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_project_detail)
    }


    /**
     * Binds every view, sets up the review list and creates all four dialogs. The dialogs are
     * created once here and reused. setData later passes them the SKU list and the gift list.
     */
    override fun initView() {
        evaluateRecyclerView = findViewById(R.id.evaluateRecyclerView)
        selectSkuName = findViewById(R.id.selectSkuName)
        specificationBt = findViewById(R.id.specificationBt)
        nestedScrollView = findViewById(R.id.nestedScrollView)
        titleView = findViewById(R.id.titleView)
        leftBt = findViewById(R.id.leftBt)
        rightBt = findViewById(R.id.rightBt)
        headView = findViewById(R.id.headView)
        v_status = findViewById(R.id.v_status)
        view1 = findViewById(R.id.view1)
        view2 = findViewById(R.id.view2)
        titleText1 = findViewById(R.id.titleText1)
        titleText2 = findViewById(R.id.titleText2)
        titleText3 = findViewById(R.id.titleText3)
        bg1 = findViewById(R.id.bg1)
        bg2 = findViewById(R.id.bg2)
        bg3 = findViewById(R.id.bg3)
        homeBottomBt = findViewById(R.id.homeBottomBt)
        hospitalBottomBt = findViewById(R.id.hospitalBottomBt)
        ultra_viewpager = findViewById(R.id.ultra_viewpager)
        projectNameText = findViewById(R.id.projectNameText)
        hospitalDistanceText = findViewById(R.id.hospitalDistanceText)
        hospitalImg = findViewById(R.id.hospitalImg)
        hospitalAddressText = findViewById(R.id.hospitalAddressText)
        hospitalNameText = findViewById(R.id.hospitalNameText)
        priceText = findViewById(R.id.priceText)
        evaluatePercentText = findViewById(R.id.evaluatePercentText)
        nullText = findViewById(R.id.nullText)
        evaluateCountText = findViewById(R.id.evaluateCountText)
        hospitalPhoneText = findViewById(R.id.hospitalPhoneText)
        collectBottomImgStatus = findViewById(R.id.collectBottomImgStatus)
        collectBottomBt = findViewById(R.id.collectBottomBt)
        moreMsgView = findViewById(R.id.moreMsgView)
        moreMsgViewLine = findViewById(R.id.moreMsgViewLine)
        serviceTimeTag = findViewById(R.id.serviceTimeTag)
        serviceTimeText = findViewById(R.id.serviceTimeText)
        preoperativeInstructionsTag = findViewById(R.id.preoperativeInstructionsTag)
        preoperativeInstructionsText = findViewById(R.id.preoperativeInstructionsText)
        outlineTag = findViewById(R.id.outlineTag)
        outlineText = findViewById(R.id.outlineText)
        postoperationInstructionsTag = findViewById(R.id.postoperationInstructionsTag)
        postoperationInstructionsText = findViewById(R.id.postoperationInstructionsText)
        activityBt = findViewById(R.id.activityBt)
        complimentaryName = findViewById(R.id.complimentaryName)
        evaluateLabels = findViewById(R.id.evaluateLabels)
        noEvaluateData = findViewById(R.id.noEvaluateData)
        redSelectBt = findViewById(R.id.redSelectBt)
        labels1 = findViewById(R.id.labels1)
        detailView = findViewById(R.id.detailView)
        bottom_right_view = findViewById(R.id.bottom_right_view)
        noData = findViewById(R.id.noData)
        nullViewImg = findViewById(R.id.nullViewImg)
        // Loaded through ResourcesCompat from the app's font resources and kept for setData.
        typeface = ResourcesCompat.getFont(context, R.font.din)
        evaluateRecyclerView!!.setLayoutManager(LinearLayoutManager(this))
        evaluateListAdapter = EvaluateListAdapter(this)
        evaluateListAdapter!!.isShowLine = false
        evaluateRecyclerView!!.setAdapter(evaluateListAdapter)
        // The SKU dialog reports back in two ways: a plain selection updates the shown SKU name,
        // and a confirm starts an order.
        selectSpecificationDialog = SelectSpecificationDialog(activity)
        selectSpecificationDialog!!.setSelectSpecificationDialogCallback(object : SelectSpecificationDialogCallback {
            // Stores the chosen SKU and mirrors its name in the specification row. This replaces
            // the first-SKU default that setData picks.
            override fun onSelectData(model: Item.ItemSkuBaseInfo) {
                selectSku = model
                selectSkuName!!.text = selectSku?.skuName
            }

            // Logged-in users get the dialog dismissed and go to order confirmation with the
            // chosen SKU id and count. Other users are sent to login, and the dialog stays open.
            override fun onAffirmOrder(model: Item.ItemSkuBaseInfo, count: Int) {
                if (UserTokenManager.isLogin()) {
                    if (selectSpecificationDialog != null) {
                        selectSpecificationDialog!!.dismiss()
                    }
                    AffirmOrderActivity.Start(activity, model.skuId, count)
                } else {
                    LoginActivity.Start3(activity)
                }
            }
        })
        // Initialised after its callback is attached, so the callback is in place from the
        // dialog's first use.
        selectSpecificationDialog?.init()
        shareDialog = ShareDialog(activity)
        shareDialog!!.init()
        getRedPacketDialog = GetRedPacketDialog(activity)
        getRedPacketDialog!!.init()


        /**赠送的物品 */
        complimentaryDialog = ComplimentaryDialog(activity)
        complimentaryDialog!!.init()
    }

    /**
     * The account is read first because getData puts its accountId into the request.
     */
    override fun initData() {
        user = UserTokenManager.getAccountMessage()
        // The key matches the one written by Start.
        itemId = intent.getStringExtra("itemId").toString()
        getData(itemId)
    }

    /**
     * Id of the item on show. The share link, the collect requests, the review list and the usage
     * record all use it.
     */
    private var itemId = ""
    /**
     * Logged-in account, or null. It is refreshed on "updateRefresh" and when the collect button
     * is tapped.
     */
    private var user: Signin? = null

    /**
     * On "updateRefresh" the account is re-read and only the collection status is fetched again.
     * The rest of the page is not reloaded.
     */
    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        if (messageEvent?.code.equals("updateRefresh")) {
            user = UserTokenManager.getAccountMessage()
            searchCollect()
        }
    }

    /**
     * Attaches the handlers that need no loaded data. Handlers that need the item are attached in
     * setData.
     */
    override fun initClick() {
        specificationBt!!.setOnClickListener {
            if (selectSpecificationDialog != null) {
                selectSpecificationDialog!!.show()
            }
        }
        // Past 500 px the header turns white with dark icons and the tabs appear. At or below 500
        // px the header goes back to the "nulls" colour with light icons. For example, scrollY 600
        // gives the white header and scrollY 300 gives the other one.
        nestedScrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 500) {
                titleView!!.visibility = View.VISIBLE
                leftBt!!.setImageResource(R.mipmap.back2)
                rightBt!!.setImageResource(R.mipmap.right_icon2s)
                headView!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                v_status!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                activity.window.statusBarColor = ContextCompat.getColor(context, R.color.white)
            } else {
                titleView!!.visibility = View.GONE
                leftBt!!.setImageResource(R.mipmap.left_icon2)
                rightBt!!.setImageResource(R.mipmap.right_icon2)
                headView!!.setBackgroundColor(ContextCompat.getColor(context, R.color.nulls))
                v_status!!.setBackgroundColor(ContextCompat.getColor(context, R.color.nulls))
                activity.window.statusBarColor = ContextCompat.getColor(context, R.color.nulls)
            }
            // getLocalVisibleRect writes into bounds and returns true while any part of the view
            // is on screen. If view1 shows, tab 1 is active. Otherwise tab 2 is set, and then tab
            // 3 if view2 is also off screen.
            val bounds = Rect()
            nestedScrollView!!.getHitRect(bounds)
            if (view1!!.getLocalVisibleRect(bounds)) {
                setShowTitleView(1)
            } else {
                setShowTitleView(2)
                if (!view2!!.getLocalVisibleRect(bounds)) {
                    setShowTitleView(3)
                }
            }
        })
        // Tab 1 jumps to the top. Tabs 2 and 3 jump to the bottom edge of the previous section
        // anchor.
        titleText1!!.setOnClickListener { nestedScrollView!!.scrollTo(0, 0) }
        titleText2!!.setOnClickListener { nestedScrollView!!.scrollTo(0, view1!!.bottom) }
        titleText3!!.setOnClickListener { nestedScrollView!!.scrollTo(0, view2!!.bottom) }
        leftBt!!.setOnClickListener { finish() }
        rightBt!!.setOnClickListener {
            // Share image path: the first entry of the comma-separated iconPath, or an empty list
            // before data has loaded. Splitting an empty string gives one empty entry, so for
            // loaded data the isNotEmpty check always passes.
            val list = if (currentData != null && currentData!!.itemInfo != null && currentData!!.itemInfo.baseInfo != null) {
                currentData!!.itemInfo.baseInfo.iconPath.split(",")
            } else {
                ArrayList()
            }
            var url = ""
            if (list.isNotEmpty()) {
                url = HttpMethodManger.getFileUrl() + "/" + list[0]
            }

            if(shareDialog != null) {
                // Share title, fixed text, H5 detail link built from itemId, and image URL. Before
                // data loads, the title is the text "null" from toString on null.
                shareDialog!!.setData(currentData?.itemInfo?.baseInfo?.itemName.toString(),
                    "我在" + "示例应用" + "发现了一个变美的计划，赶快来看看吧。",
                    HttpMethodManger.getH5Url() + "/h5/#/proDetail?itemID=" + itemId,
                    url)
            }
            shareDialog?.show()
        }
        // NoMultipleClickListener is used so a fast double tap does not start the home screen
        // twice.
        homeBottomBt!!.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                MainActivity3.StartForReturnHome(activity, 0)
            }
        })
        // Does nothing until currentData has loaded.
        hospitalBottomBt!!.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if(currentData != null) {
                    HospitalDetailsActivity.Start(activity,
                        currentData!!.hospitalInfo.hospitalName,
                        currentData!!.hospitalInfo.hospitalId,
                    )
                }
            }
        })
    }

    /**
     * Starts at 1, so a first call for tab 1 changes nothing.
     */
    private var currentIndex = 1
    /**
     * Highlights tab index and its underline and dims the other two. It returns early when the
     * index is already active, so repeated scroll events do not restyle the views. Indices other
     * than 1 to 3 are stored but change no views.
     */
    private fun setShowTitleView(index: Int) {
        if (currentIndex == index) {
            return
        }
        currentIndex = index
        when (index) {
            1 -> {
                titleText1!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                titleText2!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                titleText3!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                bg1!!.visibility = View.VISIBLE
                bg2!!.visibility = View.GONE
                bg3!!.visibility = View.GONE
            }
            2 -> {
                titleText1!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                titleText2!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                titleText3!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                bg1!!.visibility = View.GONE
                bg2!!.visibility = View.VISIBLE
                bg3!!.visibility = View.GONE
            }
            3 -> {
                titleText1!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                titleText2!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                titleText3!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                bg1!!.visibility = View.GONE
                bg2!!.visibility = View.GONE
                bg3!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Configures the banner: horizontal scrolling, dot indicator, endless looping, and
     * auto-advance every 4000 ms. The indicator radius is 4 dp converted to pixels, for example 12
     * px at density 3. It sits bottom-centre with a 10 px bottom margin. The indicator settings
     * are applied before build() renders it.
     */
    private fun setCarousel() {
        // 设置滚动模式
        ultra_viewpager!!.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        //设置选中圆点
        ultra_viewpager!!.initIndicator()
        ultra_viewpager!!.indicator
            ?.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
            ?.setFocusColor(ContextCompat.getColor(activity, R.color.mainColor1))
            ?.setNormalColor(0xFFFFFFFF.toInt())
            ?.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, activity.resources.displayMetrics).toInt())
        ultra_viewpager!!.indicator?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            ?.setMargin(0, 0, 0, 10) //设置indicator的位置和margin
        ultra_viewpager!!.indicator.build()
        // 设置循环模式 无限循环
        ultra_viewpager!!.setInfiniteLoop(true)
        // 设置自动滚动间隔，单位毫秒
        ultra_viewpager!!.setAutoScroll(4000)
    }


    /**显示数据*/
    private var currentData: ItemDetail? = null
    /**
     * Fills the whole page from one response and attaches the data-dependent handlers. Exceptions
     * are declared, and getData catches them. If something fails part-way, such as a non-numeric
     * coordinate, the sections after that point stay unfilled.
     */
    @Throws(Exception::class)
    private fun setData(data: ItemDetail) {
        currentData = data
        // A defaultSku of 1 means there is one fixed SKU, so the specification row is hidden and
        // the bottom button orders that SKU directly.
        if (data.itemInfo.defaultSku == 1) {
            specificationBt!!.visibility = View.GONE
        } else {
            specificationBt!!.visibility = View.VISIBLE
        }
        setCarousel()
        // Banner image paths, relative to the file server. BannerAdapter gets them as they are,
        // and the preview prefixes them with getFileUrl().
        val iconPaths = data.itemInfo.baseInfo.iconPath.split(",")
        val bannerAdapter = BannerAdapter(activity, iconPaths)
        var url = ""
        // The first path is passed to the SKU dialog without the server prefix.
        if (iconPaths.isNotEmpty()) {
            url = iconPaths[0]
        }
        // Tapping a banner image opens the preview at that image. indexOf gives the first match,
        // so duplicate paths open at the first copy. Every banner image becomes a type 0 (picture)
        // entry.
        bannerAdapter.setViewClickCallback(object : BannerAdapter.ViewClickCallback {
            override fun onViewClickCallback(dto: String) {
                val position = iconPaths.indexOf(dto)
                val list = ArrayList<PreviewFileModel>()
                for (path in iconPaths) {
                    val previewFileModel = PreviewFileModel()
                    previewFileModel.path = HttpMethodManger.getFileUrl() + "/" + path
                    previewFileModel.type = 0
                    list.add(previewFileModel)
                }
                PreviewMainActivity.Start(activity, list[position], list, "")
            }
        })
        ultra_viewpager!!.adapter = bannerAdapter
        projectNameText!!.text = data.itemInfo.baseInfo.itemName
        // minPrice and maxPrice are converted to Long and formatted by MoneyUtils.changeF2Ys. They
        // are always shown as a "min - max" range, even when the two are equal.
        val minPriceStr = MoneyUtils.changeF2Ys(data.itemInfo.baseInfo.minPrice.toLong())
        val maxPriceStr = MoneyUtils.changeF2Ys(data.itemInfo.baseInfo.maxPrice.toLong())
        priceText!!.setTypeface(typeface)
        priceText!!.text = minPriceStr + " - " + maxPriceStr
        // Preselects the first SKU and passes the full list to the dialog. With no SKUs, the name
        // row keeps its layout text.
        if (data.skusList.size > 0) {
            selectSku = data.skusList[0]
            selectSkuName!!.text = selectSku?.skuName
            if(selectSpecificationDialog != null) {
                selectSpecificationDialog!!.setSku(data.skusList, url)
            }
        }
        hospitalNameText!!.text = data.hospitalInfo.hospitalName
        hospitalAddressText!!.text = data.hospitalInfo.hospitalAddr
        hospitalPhoneText!!.text = data.hospitalInfo.hospitalTel
        // ACTION_DIAL only opens the dialler with the number filled in and places no call. Empty
        // numbers are ignored.
        hospitalPhoneText!!.setOnClickListener {
            if (!TextUtils.isEmpty(data.hospitalInfo.hospitalTel)) {
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:" + data.hospitalInfo.hospitalTel)
                activity.startActivity(intent)
            }
        }
        hospitalNameText!!.setOnClickListener {
            HospitalDetailsActivity.Start(activity, data.hospitalInfo.hospitalName, data.hospitalInfo.hospitalId)
        }
        /**是否已经收藏*/
        if (data.collectInfo.collectStatus == 2) {
            isCollect = false
            //未收藏
            collectBottomImgStatus!!.setImageResource(R.mipmap.collection_icon_1)
        }
        if (data.collectInfo.collectStatus == 1) {
            isCollect = true
            collectBottomImgStatus!!.setImageResource(R.mipmap.collection_icon_1_s)
        }
        // Logged-in users send a collect request, filling user first if it is still null. Other
        // users are sent to login.
        collectBottomBt!!.setOnClickListener {
            if (UserTokenManager.isLogin()) {
                if(user == null) {
                    user = UserTokenManager.getAccountMessage()
                }
                //点击添加到收藏
                addCollect()
            } else {
                LoginActivity.Start3(activity)
            }
        }
        // Distance text comes from the raw coordinate string.
        hospitalDistanceText!!.text = ConvertCoordTools.getDistance(data.hospitalInfo.hospitalCoordinate)
        val hospitalCoordinate = data.hospitalInfo.hospitalCoordinate
        // The coordinate is read as "lat,lon": split[0] is latitude and split[1] is longitude. The
        // map screen receives lon before lat. With fewer than two parts, the distance text gets no
        // click handler.
        val split = hospitalCoordinate.split(",")
        if (split.size > 1) {
            val lat = split[0].toDouble()
            val lon = split[1].toDouble()
            hospitalDistanceText!!.setOnClickListener {
                LocationMapActivity2.Start(activity,
                    data.hospitalInfo.hospitalName,
                    data.hospitalInfo.hospitalAddr,
                    lon,
                    lat)
            }
        }
        // Hospital logo path, prefixed with the file server URL.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/" + data.hospitalInfo.hospitalLogo, hospitalImg)
        // Tapping the logo behaves like tapping the hospital name, which opens the hospital page.
        hospitalImg!!.setOnClickListener { hospitalNameText!!.performClick() }
        // Each of the four rows is shown only when its value is set. A row that is hidden also has
        // its text cleared.
        if (data.itemInfo.serviceTimes == 0 && TextUtils.isEmpty(data.itemInfo.outline) && TextUtils.isEmpty(data.itemInfo.preoperativeInstructions) && TextUtils.isEmpty(data.itemInfo.postoperationInstructions)) {
            moreMsgView!!.visibility = View.GONE
            moreMsgViewLine!!.visibility = View.GONE
        } else {
            moreMsgView!!.visibility = View.VISIBLE
            moreMsgViewLine!!.visibility = View.VISIBLE
            if (data.itemInfo.serviceTimes != 0) {
                serviceTimeTag!!.visibility = View.VISIBLE
                serviceTimeText!!.text = data.itemInfo.serviceTimes.toString() + "分钟"
            } else {
                serviceTimeTag!!.visibility = View.GONE
                serviceTimeText!!.text = ""
            }
            if (!TextUtils.isEmpty(data.itemInfo.outline)) {
                outlineTag!!.visibility = View.VISIBLE
                outlineText!!.text = data.itemInfo.outline
            } else {
                outlineTag!!.visibility = View.GONE
                outlineText!!.text = ""
            }
            if (!TextUtils.isEmpty(data.itemInfo.preoperativeInstructions)) {
                preoperativeInstructionsTag!!.visibility = View.VISIBLE
                preoperativeInstructionsText!!.text = data.itemInfo.preoperativeInstructions
            } else {
                preoperativeInstructionsTag!!.visibility = View.GONE
                preoperativeInstructionsText!!.text = ""
            }
            if (!TextUtils.isEmpty(data.itemInfo.postoperationInstructions)) {
                postoperationInstructionsTag!!.visibility = View.VISIBLE
                postoperationInstructionsText!!.text = data.itemInfo.postoperationInstructions
            } else {
                postoperationInstructionsTag!!.visibility = View.GONE
                postoperationInstructionsText!!.text = ""
            }
        }
        // Only the first gift is named in the row, with its SKU name in brackets when there is
        // one. Tapping the row shows every gift in the dialog.
        if (data.grantsList.size > 0) {
            activityBt!!.visibility = View.VISIBLE
            var name = ""
            if (!TextUtils.isEmpty(data.grantsList[0].skuName)) {
                name = "(" + data.grantsList[0].skuName + ")"
            }
            complimentaryName!!.text = data.grantsList[0].produceName + name
            activityBt!!.setOnClickListener {
                if(complimentaryDialog != null) {
                    complimentaryDialog!!.show(data.grantsList)
                }
            }
        } else {
            activityBt!!.visibility = View.GONE
        }
        // Tags are set before the count and list, even when the list turns out to be empty.
        val evaluateDetailTagList = data.evaluateInfo.tagsList
        setEvaluateLabel(evaluateDetailTagList)
        val evaluateTotal = data.evaluateInfo.evaluateTotal
        // Integer division: 999 gives "999条", 1500 gives "1千+", 25000 gives "2万+". Exactly 1000
        // stays "1000条", and exactly 10000 gives "10千+", because each check is strictly greater
        // than.
        var evaluateTotalString = evaluateTotal.toString() + "条"
        if (evaluateTotal > 1000) {
            evaluateTotalString = (evaluateTotal / 1000).toString() + "千+"
        }
        if (evaluateTotal > 10000) {
            evaluateTotalString = (evaluateTotal / 10000).toString() + "万+"
        }
        evaluateCountText!!.text = evaluateTotalString
        // The count, satisfaction percentage and tags only show when at least one review detail
        // came back. Otherwise the "no reviews" text replaces them.
        if (data.evaluateInfo.detailsList.size > 0) {
            evaluateCountText!!.visibility = View.VISIBLE
            evaluatePercentText!!.text = "好评度" + data.evaluateInfo.satisfaction + "%"
            evaluatePercentText!!.visibility = View.VISIBLE
            evaluateLabels!!.visibility = View.VISIBLE
            evaluatePercentText!!.setOnClickListener {
                EvaluateListMainActivity.Start(activity, itemId)
            }
            noEvaluateData!!.visibility = View.GONE
            if(evaluateListAdapter != null) {
                evaluateListAdapter!!.setData(data.evaluateInfo.detailsList)
            }
            if(evaluateListAdapter != null) {
                evaluateListAdapter!!.setEvaluateListAdapterCallback(object : EvaluateListAdapterCallback {
                    // Opens the preview at the tapped media with every item from that review. For
                    // the tapped item, type 0 uses its picture path and type 1 uses its videoPath
                    // as the path. List entries of type 1 keep both the videoPath and the cover
                    // path. The review text is passed as the caption.
                    override fun onItemClickCallback(model: SelectPathModel,
                                                     array: java.util.ArrayList<SelectPathModel>,
                                                     evaluateDetail: EvaluateDetail) {
                        val previewFileModel = PreviewFileModel()
                        if (model.type == 0) {
                            previewFileModel.path = HttpMethodManger.getFileUrl() + "/" + model.path
                            previewFileModel.type = 0
                        }
                        if (model.type == 1) {
                            previewFileModel.path = HttpMethodManger.getFileUrl() + "/" + model.videoPath
                            previewFileModel.type = 1
                        }
                        val list = ArrayList<PreviewFileModel>()
                        for (selectPathModel in array) {
                            val previewFileModel1 = PreviewFileModel()
                            if (selectPathModel.type == 0) {
                                previewFileModel1.path = HttpMethodManger.getFileUrl() + "/" + selectPathModel.path
                                previewFileModel1.type = 0
                            }
                            if (selectPathModel.type == 1) {
                                previewFileModel1.videoPath = HttpMethodManger.getFileUrl() + "/" + selectPathModel.videoPath
                                previewFileModel1.path = HttpMethodManger.getFileUrl() + "/" + selectPathModel.path
                                previewFileModel1.type = 1
                            }
                            list.add(previewFileModel1)
                        }
                        PreviewMainActivity.Start(activity, previewFileModel, list, evaluateDetail.evaluateContent)
                    }
                    override fun onClickCallback(model: EvaluateDetail) {

                    }
                })
            }
        } else {
            evaluateCountText!!.visibility = View.GONE
            noEvaluateData!!.visibility = View.VISIBLE
            evaluatePercentText!!.visibility = View.GONE
            evaluateLabels!!.visibility = View.GONE
        }
        // Labels are always set, and an empty list clears them. The click handler is only attached
        // when red packets exist. Logged-in users get the dialog with type 2, the item id and the
        // hospital id.
        val redPacketLabels = data.redsList
        setRedLabel(redPacketLabels)
        if (redPacketLabels != null && redPacketLabels.size > 0) {
            redSelectBt!!.setOnClickListener {
                if (UserTokenManager.isLogin()) {
                    if(getRedPacketDialog != null) {
                        getRedPacketDialog!!.show(2, data.itemInfo.baseInfo.itemId, data.hospitalInfo.hospitalId)
                    }
                } else {
                    LoginActivity.Start3(activity)
                }
            }
        }
        // Adds one full-width ImageView per comma-separated detail picture, in order. The view is
        // added first, so the pictures keep their order whichever load finishes first.
        if (!TextUtils.isEmpty(data.itemInfo.pictureDetailPath)) {
            val detilsList = data.itemInfo.pictureDetailPath.split(",")
            for (s in detilsList) {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                detailView!!.addView(imageView)
                val url1 = HttpMethodManger.getFileUrl() + "/" + s
                Log.e("url", url1)
                Glide.with(context)
                    .asBitmap()
                    .load(url1)
                    .into(object : CustomTarget<Bitmap?>() {
                        // The height keeps the bitmap's aspect ratio at the screen width. For
                        // example, a 750x1500 bitmap on a 1080 px screen gives 1500*1080/750 =
                        // 2160 px.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            val bitmap = resource
                            val width: Int
                            val height: Int
                            // 按屏幕宽度等比缩放详情图
                            width = this@ProjectDetailActivity.resources.displayMetrics.widthPixels
                            height = bitmap.height * width / bitmap.width
                            imageView.setImageBitmap(bitmap)
                            imageView.layoutParams = LinearLayout.LayoutParams(width, height)
                        }
                        // Left empty, so the view keeps its bitmap when the request is cleared.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
        // For single-SKU items a logged-in user goes straight to ordering the first SKU with count
        // 1, and other users go to login. A warning toast shows if there are no SKUs. Multi-SKU
        // items open the selection dialog instead.
        bottom_right_view!!.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                val defaultSku = currentData != null && currentData!!.itemInfo.defaultSku == 1
                if (defaultSku) {
                    if (UserTokenManager.isLogin()) {
                        if (selectSpecificationDialog != null) {
                            selectSpecificationDialog!!.dismiss()
                        }
                        //是默认的规格
                        val skuInfo =
                            if (currentData != null) {
                                currentData!!.skusList
                            } else {
                                ArrayList()
                            }
                        if (skuInfo.size > 0) {
                            AffirmOrderActivity.Start(activity, skuInfo[0].skuId, 1)
                        } else {
                            ToastManager.imageToastWarn("没有获取到默认的sku")
                        }
                    } else {
                        LoginActivity.Start3(activity)
                    }
                } else {
                    if (selectSpecificationDialog != null) {
                        selectSpecificationDialog!!.show()
                    }
                }
            }
        })
        // Records the page view with the item name as shown in projectNameText and the item id.
        UsageRecordManager.pageClickRecord("浏览了" + projectNameText!!.text + "项目信息", "ProjectDetailActivity", itemId)
    }

    /**
     * 设置评价
     */
    private fun setEvaluateLabel(list: List<EvaluateTagInfo>?) {
        // Each review tag shows its tagName.
        evaluateLabels!!.setLabels(list, LabelsView.LabelTextProvider<EvaluateTagInfo> { _, _, data -> data.tagName })
        // Tapping any tag opens the full review list for this item. Which tag was tapped is not
        // used.
        evaluateLabels!!.setOnLabelClickListener { label, data, position ->
            EvaluateListMainActivity.Start(activity, itemId)
        }
    }

    /**
     * 设置红包
     */
    private fun setRedLabel(list: List<VaildRedInfo>?) {
        // Each red packet shows its redName. The labels are display only, and taps go through
        // redSelectBt.
        labels1!!.setLabels(list, LabelsView.LabelTextProvider<VaildRedInfo> { _, _, data -> data.redName })
    }

    /**
     * SKU shown in the specification row. setData sets it to the first SKU and the dialog's
     * onSelectData replaces it.
     */
    private var selectSku: ItemSkuBaseInfo? = null
    private var selectSpecificationDialog: SelectSpecificationDialog? = null


    //---------接口数据请求-----------//
    private fun getData(itemId: String) {
        // A guest, or a user with no accountId, sends an empty account id.
        var accountId = ""
        if (!TextUtils.isEmpty(user?.accountId)) {
            accountId = user?.accountId.toString()
        }
        val request = ItemDetailRequest.newBuilder()
            .setAccountId(accountId)
            .setItemId(itemId)
            .build()
        // The request is sent as a serialised protobuf message with the octet-stream content type,
        // and the reply is parsed as the matching response type.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        // The loading dialog shows on subscribe and is dismissed on error, on completion and on
        // every early return in onNext.
        val observer: ResultCallbackListener<ItemDetailResponse> = object : ResultCallbackListener<ItemDetailResponse>() {
            public override fun onSubscribe(d: Disposable) {
                if(loadingDialog != null) {
                    loadingDialog!!.show()
                }
            }
            public override fun onError(e: Throwable) {
                if(loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
                HttpResultCallback.onError(e)
            }

            public override fun onComplete() {
                if(loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
            }
            public override fun onNext(t: ItemDetailResponse) {
                // Either of these two codes swaps the page for the empty-state view showing the
                // server's message, and hides the share button.
                if (t.base.errCode == 2021 || t.base.errCode == 2025) {
                    if(loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                    noData!!.visibility = View.VISIBLE
                    nestedScrollView!!.visibility = View.GONE
                    nullViewImg!!.setImageResource(R.mipmap.null_view_bg9)
                    nullText!!.text = t.base.errMag
                    rightBt!!.visibility = View.GONE
                } else {
                    // When HttpResultCallback.onNext returns false, the page is not filled.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        if(loadingDialog != null) {
                            loadingDialog!!.dismiss()
                        }
                        return
                    }
                    // A failure inside setData is only printed. The page stays as far as setData
                    // got.
                    try {
                        setData(t.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The request runs on the IO scheduler and the result is handled on the main thread, so
        // the observers can touch views.
        val observable = HttpMethodManger.getInstances().getApiService().itemdetail(requestBody)
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends a collect request for this item with the user's token. The icon follows the
     * collectStatus returned by the server, where 1 means collected, and the success toast only
     * shows for 1. If user is null, the account id and token are sent as the text "null".
     */
    private fun addCollect() {
        val request = UserCollectRequest.newBuilder()
            .setAccountId(user?.accountId.toString())
            .setItemId(itemId)
            .build()
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val observer: ResultCallbackListener<UserCollectResponse> = object : ResultCallbackListener<UserCollectResponse>() {
            public override fun onSubscribe(d: Disposable) {
                if(loadingDialog != null) {
                    loadingDialog!!.show()
                }
            }
            public override fun onError(e: Throwable) {
                if(loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
                HttpResultCallback.onError(e)
            }
            public override fun onComplete() {
                if(loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
            }
            public override fun onNext(t: UserCollectResponse) {
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    if(loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                    return
                }
                if (t.data.collectStatus == 1) {
                    ToastManager.imageToastSuccess("收藏成功")
                    //1 已经收藏
                    collectBottomImgStatus!!.setImageResource(R.mipmap.collection_icon_1_s)
                } else {
                    collectBottomImgStatus!!.setImageResource(R.mipmap.collection_icon_1)
                }
            }
        }
        // The token is passed separately from the protobuf body, as a map argument to the API
        // call.
        val map: MutableMap<String, String> = HashMap()
        map["token"] = user?.token.toString()
        val observable = HttpMethodManger.getInstances().getApiService().usercollect(map, requestBody)
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Silent status query: no loading dialog, and only the collection icon is updated. It is
     * triggered by the "updateRefresh" event.
     */
    private fun searchCollect() {
        val request = UserCollectStatusRequest.newBuilder()
            .setAccountId(user?.accountId.toString())
            .setItemId(itemId)
            .build()
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val observer: ResultCallbackListener<UserCollectStatusResponse> = object : ResultCallbackListener<UserCollectStatusResponse>() {
            public override fun onSubscribe(d: Disposable) {
            }

            public override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            public override fun onComplete() {
            }

            public override fun onNext(t: UserCollectStatusResponse) {
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    return
                }
                if (t.data.collectStatus == 1) {
                    //1 已经收藏
                    collectBottomImgStatus!!.setImageResource(R.mipmap.collection_icon_1_s)
                } else {
                    collectBottomImgStatus!!.setImageResource(R.mipmap.collection_icon_1)
                }
            }
        }
        val map: MutableMap<String, String> = HashMap()
        map["token"] = user?.token.toString()
        val observable = HttpMethodManger.getInstances().getApiService().usercollectstatus(map, requestBody)
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the detail ImageViews that setData added.
        detailView!!.removeAllViews()
    }

    /**赠送的物品 */
    private var complimentaryDialog: ComplimentaryDialog? = null

    /**分享弹窗 */
    private var shareDialog: ShareDialog? = null

    /**领取红包 */
    private var getRedPacketDialog: GetRedPacketDialog? = null

    companion object {
        /**
         * Does nothing when no context is given. The item id is passed in the "itemId" extra that
         * initData reads.
         */
        fun Start(activity: Context?, itemId: String) {
            if (activity == null) return
            val intent = Intent(activity, ProjectDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            activity.startActivity(intent)
        }
    }
}
