/*
 * Shows a two-column grid of search results for a kind id and search text passed in the Intent,
 * with pull-to-refresh and load-more paging. On start it fetches the filter conditions (cities,
 * smart-pick options, price label) and picks defaults. It then auto-refreshes, which sends the
 * first list request. The city dropdown, the smart-pick dropdown and the price toggle each reset
 * pageIndex and request the first page again. All list requests read the shared fields cityId,
 * smartScreeningIdAndPriceSort and pageIndex, and every subscription goes into one
 * CompositeDisposable that onDestroy disposes.
 */
package com.mivonex.android.project

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.hospital.model.FiltrateModel
import com.mivonex.android.mainFragment.adapter.ProjectItemAdapter
import com.mivonex.android.mainFragment.dialog.FiltrateDialog
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.location.LocationAddressManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Item

class ProjectSearchListActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    companion object {
        /**
         * Does nothing when activity is null; the "kindId" and "value" extras set here are the
         * keys initData reads back.
         */
        fun Start(activity: Activity?,kindId:Int,value:String) {
            if(activity == null) return
            val intent = Intent(activity, ProjectSearchListActivity::class.java)
            intent.putExtra("kindId", kindId)
            intent.putExtra("value", value)
            activity.startActivity(intent)
        }

        /**
         * Tags tell the shared FiltrateDialog which list it is showing; show receives them and
         * onClickCallback compares against them to decide which filter a pick updates.
         */
        private val SelectProjectCityTag = 0x01 //项目搜索——小区城市搜索
        val selectProjectCityTag: Int
            get() = SelectProjectCityTag

        private val SelectProjectAITag = 0x02 //项目搜索——选择AI智选
        val selectProjectAITag: Int
            get() = SelectProjectAITag
    }

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    var projectListAdapter: ProjectItemAdapter? = null
    var cityId = 0 //城市id
    /**
     * Sent as the Paging page number. It is reset to 0 before each first-page request and
     * incremented only after a non-empty successful response, so a failed or empty load-more keeps
     * the same page.
     */
    private var pageIndex: Int = 0 // 页数
    /**
     * Which dropdown is open: 0 none, 1 city, 2 smart pick; setSwitchSelectStyle both reads and
     * updates it to toggle the dialog.
     */
    private var selectIndex = 0 //选择
    lateinit var searchValueText:TextView//搜索内容
    lateinit var back:ImageView
    lateinit var searchBt:LinearLayout//搜索按钮
    lateinit var linearLayout: LinearLayout
    lateinit var selectBt1:TextView//城市选择
    lateinit var selectBt2:TextView//智选
    lateinit var selectBt3:TextView//价格排序
    lateinit var selectBt3L: LinearLayout//价格排序
    lateinit var priceIcon1:ImageView
    lateinit var priceIcon2:ImageView
    lateinit var noData: RelativeLayout
    /**
     * Stays 0 until the post in initClick runs after layout, and is passed to the dialog on every
     * show.
     */
    private var linearLayoutHeight = 0 //获取筛选栏高度

    private var filtrateDialog: FiltrateDialog? = null
    /**
     * Down and up arrows for the dropdown labels, loaded and given bounds on the first call to
     * setSwitchSelectStyle.
     */
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null

    var kindId = 0 //卡片id
    var searchValue = "" //搜索内容
    private var priceSort = 1 //1:价格综合排序、2:低价优先、3:高价优先
    var smartScreeningId = 0//智能筛选ID
    var filtrateModel1: FiltrateModel? = null//城市选择
    var filtrateModel2: FiltrateModel? = null//智选

    val list1 = ArrayList<FiltrateModel>()
    val list2 = ArrayList<FiltrateModel>()
    /**
     * The one value sent as the request sort. The price button copies priceSort (1 to 3) into it
     * and a smart pick copies smartScreeningId into it, so whichever was chosen last wins. It
     * starts at 4 and setData does not change it, so the first list request sends 4.
     */
    private var smartScreeningIdAndPriceSort = 4//智能筛选和价格排序
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this) // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this) // 状态栏黑色字体
        init(this, R.layout.activity_project_search_list)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        searchValueText = findViewById(R.id.searchValueText)
        back = findViewById(R.id.back)
        searchBt = findViewById(R.id.searchBt)
        linearLayout = findViewById(R.id.linearLayout)
        selectBt1 = findViewById(R.id.selectBt1)
        selectBt2 = findViewById(R.id.selectBt2)
        selectBt3L = findViewById(R.id.selectBt3L)
        selectBt3 = findViewById(R.id.selectBt3)
        priceIcon1 = findViewById(R.id.priceIcon1)
        priceIcon2 = findViewById(R.id.priceIcon2)
        noData = findViewById(R.id.noData)

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        // Two columns, matching the span count of 2 given to the spacing decoration below.
        recyclerView?.layoutManager = GridLayoutManager(activity, 2)

        recyclerView?.isFocusableInTouchMode = false

        val spacingInPixels = QMUIDisplayHelper.dp2px(activity, 10)
        val decoration = GridSpacingItemDecoration(spacingInPixels, 2)
        recyclerView?.addItemDecoration(decoration)

        projectListAdapter = ProjectItemAdapter(context)

        projectListAdapter?.setProjectItemAdapterCallback(object: ProjectItemAdapter.ProjectItemAdapterCallback {
            override fun onClickCallback(model: Common.ItemBaseInfo) {
                ProjectDetailActivity.Start(activity,model.itemId)
            }
        })
        recyclerView?.adapter = projectListAdapter
    }

    override fun initData() {
        kindId = intent.getIntExtra("kindId",0)
        // The template keeps searchValue a non-null String; a missing extra becomes the text
        // "null".
        searchValue = "${intent.getStringExtra("value")}"
        searchValueText.text = searchValue //放入搜索内容
        // The adapter receives the search text to mark in item names.
        projectListAdapter?.highlightValue = searchValue
        initFiltrateDialog()
        getData()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        searchBt.setOnClickListener {
            finish() //返回搜索
        }

        //筛选栏位置固定
        linearLayout.post {
            // post runs after the view is measured; reading height directly here would give 0.
            linearLayoutHeight = linearLayout.height//linearLayout的高度
        }

        selectBt1.setOnClickListener {
            setSwitchSelectStyle(1)//城市搜索
        }

        selectBt2.setOnClickListener {
            setSwitchSelectStyle(2)//智选
        }

        selectBt3L.setOnClickListener {
            // Each tap cycles 1 to 2 to 3 and back to 1, e.g. two taps from the default reach 3
            // (high price first).
            if(priceSort == 1){
                priceSort = 2//价格由低到高
            }else if(priceSort == 2){
                priceSort = 3//价格由高到低
            }else if(priceSort == 3){
                priceSort = 1//综合
            }
            setPriceState()//设置选择状态
            // Must follow the priceSort change, because setSelectHighLight(1) copies priceSort
            // into the sort sent by getListData and greys the smart-pick label.
            setSelectHighLight(1)//设置价格选择高亮
            pageIndex = 0
            // First page with the loading dialog, because this is a button tap rather than a pull
            // gesture.
            getListData(true,true)
        }
    }

    /**
     * Draws the two stacked arrow icons for priceSort; rotationX 180 flips an icon vertically.
     * State 1 shows both arrows in grey text, state 2 shows only the upper icon pointing up, and
     * state 3 shows only the lower icon, flipped, with the text in the main color.
     */
    private fun setPriceState(){
        if(priceSort == 1){
            priceIcon1.setImageResource(R.mipmap.arrow_bottom1)
            priceIcon2.setImageResource(R.mipmap.arrow_bottom1)
            priceIcon1.rotationX = 180f
            priceIcon2.rotationX = 0f
            priceIcon1.visibility = View.VISIBLE
            priceIcon2.visibility = View.VISIBLE
            selectBt3.setTextColor(ContextCompat.getColor(context, R.color.black2))
        }

        if(priceSort == 2){
            priceIcon1.setImageResource(R.mipmap.arrow_top1)
            priceIcon2.setImageResource(R.mipmap.arrow_bottom1)
            priceIcon1.rotationX = 0f
            priceIcon2.rotationX = 0f
            priceIcon1.visibility = View.VISIBLE
            priceIcon2.visibility = View.GONE
            selectBt3.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
        }

        if(priceSort == 3){
            priceIcon1.setImageResource(R.mipmap.arrow_bottom1)
            priceIcon2.setImageResource(R.mipmap.arrow_top1)
            priceIcon1.rotationX = 180f
            priceIcon2.rotationX = 180f
            priceIcon1.visibility = View.GONE
            priceIcon2.visibility = View.VISIBLE
            selectBt3.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
        }
    }

    /**
     * Builds list1 and list2 from the conditions response and chooses their defaults. The city
     * default is the entry whose code equals LocationAddressManager.currentCityCode; the loop does
     * not break, so with duplicate codes the last match wins, and with no match the first entry is
     * used. The smart-pick default is always the first entry. Price sort goes back to 1, and
     * autoRefresh starts the first list load.
     */
    private fun setData(data: Item.ItemSearchCond) {
        selectBt3.text = data.priceSort
        if(data.citysCount > 0){
            // Cleared here and then overwritten below with the chosen city name whenever list1 is
            // non-empty.
            selectBt1.text = ""
        }

        list1.clear()
        for ((_,cityModel) in data.citysList.withIndex()){
            val model = FiltrateModel()
            model.name = cityModel.cityName
            model.code = cityModel.cityCode
            list1.add(model)
        }
        if(list1.size > 0){
            var isHad = false
            for ((_,item)in list1.withIndex()){
                if(item.code == LocationAddressManager.currentCityCode){
                    filtrateModel1 = item
                    isHad = true
                }
            }
            if(!isHad){
                filtrateModel1 = list1[0]
            }
            selectBt1.text = filtrateModel1?.name
        }

        list2.clear()
        for ((_,cityModel) in data.handpicksList.withIndex()){
            val model = FiltrateModel()
            model.name = cityModel.name
            model.code = cityModel.id
            list2.add(model)
        }
        if(list2.size > 0){
            filtrateModel2 = list2[0]
            selectBt2.text = filtrateModel2?.name

        }

        // 0 stands for no city chosen; getListData then sends an empty city code.
        cityId = filtrateModel1?.code ?: 0
        priceSort = 1
        smartScreeningId = filtrateModel2?.code ?: 0
        setPriceState()//设置价格高亮
        // autoRefresh calls onRefresh through the listener registered in initView, which loads
        // page 0 without the loading dialog.
        refreshLayout.autoRefresh()
    }

    //刚进入加载、下拉刷新
    override fun onRefresh(refreshlayout: RefreshLayout) {
        // A pull or auto refresh always starts again from page 0.
        pageIndex = 0
        getListData(true, false)
    }

    // 上拉加载更多
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // Load-more keeps pageIndex, which the last successful response already advanced to the
        // next page.
        getListData(false, false)
    }

    private fun getData() {
        // The conditions request has no fields; like the list request it is sent as serialized
        // bytes in an octet-stream body.
        val request = Item.ItemSearchCondRequest.newBuilder().build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        HttpMethodManger.getInstances().apiService.searchitemcond(body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()) // 在子线程请求
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程回调
                .subscribe(object : ResultCallbackListener<Item.ItemSearchCondResponse>() {
                    override fun onSubscribe(d: Disposable) {
                        // loading...
                        disposables.add(d)
                        loadingDialog?.show()
                    }

                    override fun onNext(t: Item.ItemSearchCondResponse) {
                        // When the result check fails, the dialog is closed here and no conditions
                        // are applied, leaving both lists empty.
                        if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                            loadingDialog?.dismiss()
                            return
                        }
                        // On success the dialog is closed by onComplete, after setData has already
                        // started the list refresh.
                        setData(t.data)
                    }

                    override fun onError(e: Throwable) {
                        loadingDialog?.dismiss()
                        HttpResultCallback.onError(e)
                    }

                    override fun onComplete() {
                        loadingDialog?.dismiss()
                    }
                })
    }

    /**
     * One dialog serves both dropdowns; show passes the list and the tag, and this callback
     * applies the pick to the matching filter.
     */
    private fun initFiltrateDialog(){

        filtrateDialog = FiltrateDialog(activity)
        filtrateDialog?.setFiltrateDialogCallback(object : FiltrateDialog.FiltrateDialogCallback {
            override fun onClickCallback(tag: Int, model: FiltrateModel) {

                if(tag == selectProjectCityTag){//小区城市搜索
                    filtrateModel1 = model
                    selectBt1.text = model.name
                    cityId = filtrateModel1?.code ?: 0 //城市id
                    // A code of 0 leaves the label grey; any other city code colors it with the
                    // main color.
                    if(cityId != 0){
                        selectBt1.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    }else{
                        selectBt1.setTextColor(ContextCompat.getColor(context, R.color.black2))
                    }
                    pageIndex = 0
                    getListData(true,true)
                }else if(tag == selectProjectAITag){
                    filtrateModel2 = model
                    selectBt2.text = model.name
                    smartScreeningId = filtrateModel2?.code ?: 0 //智能筛选ID
                    pageIndex = 0
                    // Runs after smartScreeningId is updated, so the copy into the request sort
                    // gets the new id; it also resets price sorting to 1 and redraws the icons.
                    setSelectHighLight(2)//设置智选高亮
                    getListData(true,true)
                }
            }

            override fun onDismissCallback() {
                // selectIndex equals the current index here, so setSwitchSelectStyle takes its
                // close branch. That branch resets selectIndex to 0 and restores the down arrows,
                // e.g. an open city list (1) becomes 0.
                setSwitchSelectStyle(selectIndex)
            }
        })
        filtrateDialog?.init()
    }

    //type 1:价格，2:智选
    private fun setSelectHighLight(type: Int){
        // Only one of price and smart pick is highlighted at a time; the selected one also
        // supplies the sort value.
        when(type){
            1 -> {
                selectBt3.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                selectBt2.setTextColor(ContextCompat.getColor(context, R.color.black2))
                smartScreeningIdAndPriceSort  = priceSort
            }
            2 -> {
                selectBt2.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                selectBt3.setTextColor(ContextCompat.getColor(context, R.color.black2))
                priceSort = 1//默认排序
                setPriceState()//设置价格高亮
                smartScreeningIdAndPriceSort  = smartScreeningId
            }
        }
    }

    /**
     * Opens the dropdown for index, or closes it if that dropdown is already open. For example,
     * tapping city while selectIndex is 1 sets it to 0 and dismisses; tapping smart pick then sets
     * it to 2 and shows list2.
     */
    private fun setSwitchSelectStyle(index: Int){
        if (drawable1 == null) { //第一次加载
            drawable1 = ContextCompat.getDrawable(context, R.mipmap.arrow_bottom1)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set once to
            // its minimum size.
            drawable1?.setBounds(0, //左 x 坐标
                    0, //上 y 坐标
                    drawable1?.minimumWidth ?: 0, //右 x 坐标
                    drawable1?.minimumHeight ?: 0) //下 y 坐标
        }
        if (drawable2 == null) { //第一次加载
            drawable2 = ContextCompat.getDrawable(context, R.mipmap.arrow_top1)
            drawable2?.setBounds(0, //左 x 坐标
                    0, //上 y 坐标
                    drawable2?.minimumWidth ?: 0, //右 x 坐标
                    drawable2?.minimumHeight ?: 0) //下 y 坐标
        }

        // Both labels are reset to down arrows first, so only the dropdown opened below shows an
        // up arrow.
        selectBt1.setCompoundDrawables(null, null, drawable1, null) //设置向下箭头
        selectBt2.setCompoundDrawables(null, null, drawable1, null) //设置向下箭头
        if (selectIndex != index) { //选中
            selectIndex = index
            when(index){
                1 -> {
                    selectBt1?.setCompoundDrawables(null, null, drawable2, null) //设置向上箭头
                    filtrateDialog?.show(
                            selectProjectCityTag,
                            linearLayoutHeight,
                            list1,
                            filtrateModel1
                    )

                }
                2 -> {
                    selectBt2?.setCompoundDrawables(null, null, drawable2, null) //设置向上箭头
                    filtrateDialog?.show(
                            selectProjectAITag,
                            linearLayoutHeight,
                            list2,
                            filtrateModel2
                    )
                }
            }
        }else{//未选中
            selectIndex = 0
            filtrateDialog?.dismiss()
        }
    }

    //加载项目数据
    fun getListData(isRefresh: Boolean, isLoading: Boolean) {
        // Page number comes from pageIndex and the page size from MyApplication.pageSize, which
        // the short-page check below also uses.
        val paging: Common.Paging = Common.Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        // A cityId of 0 is sent as an empty string; any other id is sent as its decimal text.
        val citiCode = if(cityId != 0){
            cityId.toString()
        }else{
            ""
        }

        val request = Item.ItemSearchRequest.newBuilder()
                .setCityCode(citiCode)
                .setKindId(kindId)
                .setContent(searchValue)
                .setSort(smartScreeningIdAndPriceSort)
                .setPage(paging)
                .build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        HttpMethodManger.getInstances().apiService.searchitem(body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()) // 在子线程请求
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程回调
                .subscribe(object : ResultCallbackListener<Item.ItemSearchResponse>() {
                    override fun onSubscribe(d: Disposable) {
                        // loading...
                        disposables.add(d)
                        // Only button-driven reloads show the dialog; pull-to-refresh and
                        // load-more rely on the layout's own indicator.
                        if (isLoading) { //加载数据显示progressbar
                            loadingDialog?.show()
                        }
                    }

                    override fun onNext(t: Item.ItemSearchResponse) {
                        if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                            // On a failed result only the active indicator is stopped and the list
                            // stays unchanged.
                            if (isRefresh) {
                                refreshLayout.finishRefresh()
                            } else {
                                refreshLayout?.finishLoadMore()
                            }
                            if (isLoading) {
                                loadingDialog?.dismiss()
                            }
                            return
                        }
                        try {
                            // An empty first page clears the grid and shows the empty view. An
                            // empty later page marks the list as having no more data. pageIndex is
                            // not advanced in either case.
                            if (t.dataCount < 1) { //无数据
                                if (isRefresh) { //刷新
                                    projectListAdapter?.setData(t.dataList)
                                    //刷新数据布局
                                    refreshLayout?.finishRefresh()

                                    //无数据提示
                                    noData?.visibility = View.VISIBLE
                                } else { //加载更多
                                    refreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                                if (isLoading) {
                                    loadingDialog?.dismiss()
                                }
                                return
                            }
                            if (isLoading) {
                                loadingDialog?.dismiss()
                            }

                            if (isRefresh) { //刷新

                                //无数据提示
                                noData?.visibility = View.GONE

                                //刷新数据布局
                                refreshLayout?.finishRefresh()
                                // Re-enables load-more after an earlier no-more-data state.
                                refreshLayout?.setNoMoreData(false)

                                projectListAdapter?.setData(t.dataList)

                                // A short first page ends paging, e.g. with a page size of 10, 6
                                // results mark no more data.
                                if (t.dataCount < MyApplication.pageSize) {
                                    //加载数据显示数据完毕
                                    refreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                            } else {

                                //刷新数据布局
                                refreshLayout?.finishLoadMore()

                                projectListAdapter?.addData(t.dataList)
                            }
                            // After page 0 loads, pageIndex becomes 1, so the next load-more asks
                            // for page 1.
                            pageIndex++
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {

                        // A network error stops whichever indicator this request started before
                        // the error is reported.
                        if (isRefresh) { //刷新
                            refreshLayout.finishRefresh()
                        } else { //加载更多
                            refreshLayout?.finishLoadMore()
                        }
                        if (isLoading) {
                            loadingDialog?.dismiss()
                        }
                        HttpResultCallback.onError(e)
                    }

                    // Left empty because onNext and onError already finish every indicator this
                    // request uses.
                    override fun onComplete() {}
                })
    }
}
