/*
 * Builds the header block of a hospital page and fills it with data. initView inflates the layout,
 * looks up every widget and then calls initData, which attaches adapters, layout managers and the
 * label expand/collapse toggle. setData must come after that: it writes the hospital detail
 * response into the widgets and sets the click handlers. It stores hospitalId before getHeadData
 * and getData send their two requests, and their responses fill the category labels and the
 * horizontal project list on the main thread. Navigation either starts an activity directly or
 * posts a MessageEvent on the default EventBus for some subscriber to handle.
 */
package com.mivonex.android.hospital.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.doctor.DoctorMainActivity
import com.mivonex.android.hospital.LocationMapActivity2
import com.mivonex.android.hospital.adapter.BannerAdapter
import com.mivonex.android.hospital.adapter.DoctorAdapter
import com.mivonex.android.hospital.adapter.ParticularServiceAdapter
import com.mivonex.android.mainFragment.adapter.ProjectItemAdapter
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.project.dialog.GetRedPacketDialog
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.location.ConvertCoordTools
import com.mivonex.android.view.MyLabelsView
import com.mivonex.android.view.StarBar
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.tmall.ultraviewpager.UltraViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import wellalia.Common
import wellalia.HomeHospital

/**
 * 综合页面头部控件
 */
class SynthesizeHeadView(val activity: Activity) {

    /**
     * Stays null until initView inflates the layout; every widget field below is looked up from
     * it, so before initView they are all null and each ?. call on them does nothing.
     */
    var view: View? = null
    private var layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    private var nameText: TextView? = null
    private var doctorCountText: TextView? = null
    private var businessTimeText: TextView? = null
    private var addressText: TextView? = null
    private var phoneText: TextView? = null
    private var distanceText: TextView? = null
    private var addressGoBt: RelativeLayout? = null

    /**
     * 医生列表控件
     */
    private var doctorList: RecyclerView? = null
    private var moreDoctorBt: TextView? = null
    private var synthesizeDoctorAdapter: DoctorAdapter? = null
    private var recyclerView2: RecyclerView? = null
    private var particularServiceAdapter: ParticularServiceAdapter? = null
    private var starBar: StarBar? = null
    private var labelsView: LabelsView? = null
    private var establishTimeText: TextView? = null
    private var occupationText: TextView? = null
    private var ultraViewPager: UltraViewPager? = null
    private var projectList: RecyclerView? = null
    private var projectListAdapter: ProjectItemAdapter? = null
    /**
     * Loaded once at construction and typed nullable; setData applies it only to the doctor count
     * text.
     */
    val typeface: Typeface? = ResourcesCompat.getFont(activity, R.font.din)
    private var labels2: LabelsView? = null
    private var myLabel: MyLabelsView? = null
    private var labelViewBt: RelativeLayout? = null
    private var labelViewImg: ImageView? = null
    private var redSelectBt: RelativeLayout? = null
    private var moreProjectBt: TextView? = null
    private var getRedPacketDialog: GetRedPacketDialog? = null
    /**
     * Assigned first thing in setData because getHeadData and getData build their requests from
     * this field, not from a parameter.
     */
    var hospitalId = 0
    fun initView() {
        // With a null parent the inflated root is not attached anywhere, so the caller has to add
        // view to a container for it to appear.
        view = layoutInflater.inflate(R.layout.view_synthesize_head, null)
        nameText = view?.findViewById(R.id.nameText)
        doctorCountText = view?.findViewById(R.id.doctorCountText)
        businessTimeText = view?.findViewById(R.id.businessTimeText)
        addressText = view?.findViewById(R.id.addressText)
        distanceText = view?.findViewById(R.id.distanceText)
        addressGoBt = view?.findViewById(R.id.addressGoBt)
        phoneText = view?.findViewById(R.id.phoneText)
        moreDoctorBt = view?.findViewById(R.id.moreDoctorBt)
        doctorList = view?.findViewById(R.id.doctorList)
        recyclerView2 = view?.findViewById(R.id.recyclerView2)
        starBar = view?.findViewById(R.id.starBar)
        labelsView = view?.findViewById(R.id.labels)
        establishTimeText = view?.findViewById(R.id.establishTimeText)
        occupationText = view?.findViewById(R.id.occupationText)
        ultraViewPager = view?.findViewById(R.id.ultra_viewpager)
        projectList = view?.findViewById(R.id.projectList)
        labels2 = view?.findViewById(R.id.labels2)
        myLabel = view?.findViewById(R.id.myLabel)
        labelViewBt = view?.findViewById(R.id.labelViewBt)
        labelViewImg = view?.findViewById(R.id.labelViewImg)
        redSelectBt = view?.findViewById(R.id.redSelectBt)
        moreProjectBt = view?.findViewById(R.id.moreProjectBt)
        // One dialog is created and initialised here and reused by every red-packet click set up
        // in setData.
        getRedPacketDialog = GetRedPacketDialog(activity)
        getRedPacketDialog?.init()
        // initData uses the widget fields found above, so it has to run after the lookups and
        // never on its own before initView.
        initData()
    }

    fun initData() {
        doctorList?.setFocusableInTouchMode(false)
        synthesizeDoctorAdapter = DoctorAdapter(activity)
        synthesizeDoctorAdapter?.doctorAdapterCallback = object : DoctorAdapter.DoctorAdapterCallback {
            override fun onClickCallback(model: Common.DoctorBaseInfo) {
                //跳转医生详情
                DoctorMainActivity.Start(activity, model.accountId.toString())
            }
        }
        doctorList?.setLayoutManager(LinearLayoutManager(activity))
        doctorList?.setAdapter(synthesizeDoctorAdapter)
        // The three-column span here matches the column count given to GridSpacingItemDecoration
        // below, which spaces items 12dp apart after converting to pixels.
        recyclerView2?.setLayoutManager(GridLayoutManager(activity, 3))
        recyclerView2?.setFocusableInTouchMode(false)
        val itemDecoration = GridSpacingItemDecoration(QMUIDisplayHelper.dp2px(activity, 12), 3)
        recyclerView2?.addItemDecoration(itemDecoration)
        particularServiceAdapter = ParticularServiceAdapter(activity)
        recyclerView2?.setAdapter(particularServiceAdapter)
        // The head view doesn't switch screens itself; it only posts the "goDoctorFragment" event.
        moreDoctorBt?.setOnClickListener {
            EventBus.getDefault().post(MessageEvent("goDoctorFragment"))
        }
        // A horizontal manager for the project row; the adapter's isHorizontal flag below is set
        // to match it.
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        projectList?.setLayoutManager(linearLayoutManager)
        projectList?.setFocusableInTouchMode(false)
        projectListAdapter = ProjectItemAdapter(activity)
        projectListAdapter?.isHorizontal = true
        projectListAdapter?.setProjectItemAdapterCallback(object : ProjectItemAdapter.ProjectItemAdapterCallback {
            override fun onClickCallback(itemBaseInfo: Common.ItemBaseInfo) {
                ProjectDetailActivity.Start(activity, itemBaseInfo.itemId)
            }
        })
        projectList?.setAdapter(projectListAdapter)


        //点击显示或关闭标签
        labelViewBt?.setOnClickListener {
            val layoutParams = myLabel?.layoutParams
            // Only WRAP_CONTENT counts as expanded. Any fixed height, including the 65dp set in
            // setHeadData, counts as collapsed, so the first click after that expands the labels
            // and the next one collapses them to 65dp.
            if (layoutParams != null && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = QMUIDisplayHelper.dpToPx(65)
                labelViewImg?.setImageResource(R.mipmap.arrow_bottom1)
            } else {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                labelViewImg?.setImageResource(R.mipmap.arrow_top1)
            }
            // The params are passed back through setLayoutParams because changing the height field
            // alone does not make the view lay itself out again.
            myLabel?.setLayoutParams(layoutParams)
        }
    }

    /**
     * Each call sets the click listeners again and sends both requests again, so calling it twice
     * for the same hospital doubles the network traffic but not the listeners.
     */
    fun setData(
        hospitalId: Int,
        m: HomeHospital.HospitalDetailResponse
    ) {
        this.hospitalId = hospitalId

        nameText?.setText(m.data.hospital.hospitalName)
        doctorCountText?.setTypeface(typeface)
        doctorCountText?.setText(m.data.hospital.doctorNumber.toString())
        businessTimeText?.setText(m.data.hospital.serviceTime)
        addressText?.setText(m.data.hospital.hospitalAddr)

        phoneText?.setText(m.data.hospital.hospitalTel)

        // The listener reads hospitalTel from the captured response when clicked; if it is empty
        // the click does nothing and no dial screen opens.
        phoneText?.setOnClickListener {
            if (!TextUtils.isEmpty(m.data.hospital.hospitalTel)){
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + m.data.hospital.hospitalTel)
                activity.startActivity(intent)
            }
        }

        //亮点
        val labelsList = ArrayList<String>()
        // An empty feature string shows the single label "无". Otherwise it is split on commas, so
        // "A,B" gives two labels, and "A," gives "A" plus an empty label, because Kotlin's split
        // keeps trailing empty pieces.
        if (TextUtils.isEmpty(m.data.hospital.hospitalFeatureProduct)) {
            labelsList.add("无")
        } else {
            for (labels in m.data.hospital.hospitalFeatureProduct.split(",")) {
                labelsList.add(labels)
            }
        }
        labelsView?.setLabels(labelsList)

        //医生
        synthesizeDoctorAdapter?.setData(m.data.bdoctorList)
        //医院照片
        val imageList = ArrayList<String>()
        // One image path per album entry, in the response's order; an empty album gives the banner
        // adapter an empty list.
        for (e in m.data.albumsList) {
            imageList.add(e.hospitalPicturePath)
        }
        // The indicator, looping and auto-scroll are set up again on every setData, before the new
        // banner adapter is attached.
        setCarousel()
        ultraViewPager?.setAdapter(BannerAdapter(activity, imageList))

        //设置距离
        val distance = ConvertCoordTools.getDistance(m.data.hospital.hospitalCoordinate)
        distanceText?.setText(distance)

        //地址
        if (!TextUtils.isEmpty(m.data.hospital.hospitalCoordinate)) {
            var latLng = m.data.hospital.hospitalCoordinate.split(",")
            val x = latLng[0].toDouble()
            val y = latLng[1].toDouble()
            addressGoBt?.setOnClickListener {
                LocationMapActivity2.Start(
                    activity,
                    m.data.hospital.hospitalName,
                    m.data.hospital.hospitalAddr,
                    y,
                    x
                )
            }
        }
        // The stars string is parsed to a float only when it isn't empty; otherwise the star bar
        // keeps whatever mark it had.
        if (!TextUtils.isEmpty(m.data.hospital.hospitalStars)) {
            starBar?.setStarMark(m.data.hospital.hospitalStars.toFloat())
        }
        //成立时间
        establishTimeText?.setText(m.data.hospital.createdTime)
        //占地面积
        occupationText?.setText(m.data.hospital.hospitalArea + "平方")
        val servicesList = m.data.servicesList
        particularServiceAdapter?.setData(servicesList)
        val redsList = m.data.redsList
        setRedLabel(redsList)

        // Login is checked on each click, so a user who logs in later can use the button without
        // setData running again. show receives this method's hospitalId parameter.
        redSelectBt?.setOnClickListener(View.OnClickListener {
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start3(activity)
                return@OnClickListener
            }
            getRedPacketDialog?.show(1, "", hospitalId)
        })
        moreProjectBt?.setOnClickListener(View.OnClickListener {
            // Posts the same event name as a selected category label, but with -1 where a label
            // would pass its kindId.
            val messageEvent = MessageEvent("goItemFragment", -1)
            EventBus.getDefault().post(messageEvent)
        })

        //标签数据
        getHeadData()
        //项目数据
        getData()

        //添加操作记录
        UsageRecordManager.userclickrecord("查看了" + m.data.hospital.hospitalName + "的主页")
    }


    /**
     * The indicator radius is 4dp converted to pixels with applyDimension. The pager loops without
     * end and auto-scrolls with the interval 4000.
     */
    private fun setCarousel() { //轮播图
        ultraViewPager?.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        ultraViewPager?.initIndicator()
        ultraViewPager?.indicator
            ?.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
            ?.setFocusColor(ContextCompat.getColor(activity, R.color.mainColor1))
            ?.setNormalColor(Color.WHITE)
            ?.setRadius(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    activity.resources.displayMetrics
                )
                    .toInt()
            )
        ultraViewPager?.indicator?.setGravity(Gravity.CENTER or Gravity.BOTTOM)
            ?.setMargin(0, 0, 0, 10)
        ultraViewPager?.indicator?.build()
        //设置无限循环
        ultraViewPager?.setInfiniteLoop(true)
        //设置自动轮播
        ultraViewPager?.setAutoScroll(4000)
    }

    /**
     * Each red-packet entry is shown by its redName; with a null entry or null name, toString
     * turns it into the text "null".
     */
    private fun setRedLabel(list: List<Common.VaildRedInfo>) {
        labels2?.setLabels(
            list
        ) { label, position, data -> data?.redName.toString() }
    }

    /**
     * 设置标签数据
     */
    private fun setHeadData(list: List<HomeHospital.HospialItemInfo>) {
        // A label shows kindName alone when itemNum is below 1, or when the data is null and
        // treated as 0. Otherwise the count is appended directly, so kindName "Eye" with itemNum 3
        // reads "Eye3".
        myLabel?.setLabels(
            list,
            MyLabelsView.LabelTextProvider<HomeHospital.HospialItemInfo?> { label, position, data ->
                if ((data?.itemNum ?: 0) < 1) {
                    data?.kindName.toString()
                } else data?.kindName + data?.itemNum
            })
        // Only a change to selected posts an event; the cast assumes every label's data is a
        // HospialItemInfo, which holds because that is the list passed to setLabels above.
        myLabel?.setOnLabelSelectChangeListener(MyLabelsView.OnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect) {
                val item = data as HomeHospital.HospialItemInfo
                val messageEvent = MessageEvent("goItemFragment", item.kindId)
                EventBus.getDefault().post(messageEvent)
            }
        })
        // Every click clears the label's selected flag, so no category label stays highlighted.
        myLabel?.setOnLabelClickListener(MyLabelsView.OnLabelClickListener { label, data, position -> label?.setSelected(false) })

        //监听标签行数
        myLabel?.post(Runnable {
            if ((myLabel?.myLineCount ?: 0) > 2) {
                labelViewBt?.setVisibility(View.VISIBLE)
                labelViewImg?.setImageResource(R.mipmap.arrow_bottom1)
                val layoutParams = myLabel?.getLayoutParams()
                layoutParams?.height = QMUIDisplayHelper.dpToPx(65)
                myLabel?.setLayoutParams(layoutParams)
            } else {
                labelViewBt?.setVisibility(View.GONE)
                val layoutParams = myLabel?.getLayoutParams()
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                myLabel?.setLayoutParams(layoutParams)
            }
        })
    }

    private fun getHeadData() {
        // The request carries only the hospital id. It is serialised with protobuf's toByteArray
        // and sent as an octet-stream body.
        val build = HomeHospital.HospialItemInfoRequest.newBuilder().setHospitalId(hospitalId).build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            build.toByteArray()
        )
        val resultCallbackListener: ResultCallbackListener<HomeHospital.HospialItemInfoResponse> =
            object : ResultCallbackListener<HomeHospital.HospialItemInfoResponse>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: HomeHospital.HospialItemInfoResponse) {
                    // setHeadData runs only when HttpResultCallback.onNext accepts the errCode and
                    // errMag. An exception thrown while building labels is caught and printed, so
                    // it never reaches onError.
                    if (HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        try {
                            setHeadData(t.dataList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
            }
        // The network call runs on the io scheduler and delivers on the Android main thread, which
        // is why onNext can touch views directly.
        HttpMethodManger.getInstances().getApiService().hospitaliteminfo(requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallbackListener)
    }

    private fun getData() {
        // Asks for page 0 with pageNum 10 and kindId and kindLevel both 0, scoped to this
        // hospital; nothing here ever requests later pages.
        val page = Common.Paging.newBuilder().setPageNo(0).setPageNum(10).build()
        val build =
            HomeHospital.QueryHospialItemsRequest.newBuilder().setKindId(0).setHospitalId(hospitalId).setKindLevel(0).setPage(
                page
            ).build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            build.toByteArray()
        )
        val resultCallbackListener: ResultCallbackListener<HomeHospital.QueryHospialItemsResponse> =
            object : ResultCallbackListener<HomeHospital.QueryHospialItemsResponse>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: HomeHospital.QueryHospialItemsResponse) {
                    if (HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        try {
                            // Checked because the adapter exists only after initData has run; a
                            // response that arrives without it is dropped without error.
                            if (projectListAdapter != null) {
                                projectListAdapter!!.setData(t.dataList)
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
            }
        // Uses the same scheduler chain as getHeadData, so the project list is also updated on the
        // main thread.
        HttpMethodManger.getInstances().getApiService().queryhospideitems(requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallbackListener)
    }
}
