/*
 * Shows the items linked to one red id, which arrives as an intent extra, in a two-column grid
 * with pull-to-refresh and load-more. The list is filtered by city, a handpicked option, a price
 * sort, and either free text or a chosen kind. At start the filter options are fetched, and
 * setData makes the first city and handpicked entry the defaults, then triggers a refresh that
 * runs getListData for page 0. Filter taps and search actions update the shared query fields and
 * reset pageIndex before requesting again, while listQueryVersion lets load-more replies from an
 * older query be dropped. Every subscription goes into one CompositeDisposable, which is cleared
 * in onDestroy.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.model.FiltrateModel
import com.mivonex.android.mainFragment.adapter.ProjectItemAdapter
import com.mivonex.android.mainFragment.dialog.FiltrateDialog
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.project.ProjectSearchListActivity
import com.mivonex.android.project.adpater.ProjectSearchAdapter
import com.mivonex.android.project.model.ProjectSearchModel
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common.ItemBaseInfo
import wellalia.Common.Paging
import wellalia.Item.ItemSearchCond
import wellalia.Item.ItemSearchCondRequest
import wellalia.Item.ItemSearchCondResponse
import wellalia.Item.ItemSearchKindListRequest
import wellalia.Item.ItemSearchKindListResponse
import wellalia.Red.RedItemsRequest
import wellalia.Red.RedItemsResponse
import wellalia.SigninOuterClass.Signin

/**
 * Implements the SmartRefresh listeners, so both pull-to-refresh and load-more on refreshLayout
 * call back into this activity.
 */
class MyRedSearchProjectActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    lateinit var back: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData: RelativeLayout
    lateinit var searchRecyclerView: RecyclerView

    var projectListAdapter: ProjectItemAdapter? = null
    var projectSearchAdapter: ProjectSearchAdapter? = null
    lateinit var searchView: LinearLayout
    lateinit var searchValueText: TextView
    lateinit var inputText: EditText
    lateinit var cancelBt: TextView
    lateinit var linearLayout: LinearLayout
    lateinit var selectBt1: TextView
    lateinit var selectBt2: TextView
    lateinit var selectBt3: TextView
    lateinit var selectBt3L: LinearLayout
    lateinit var priceIcon1: ImageView
    lateinit var priceIcon2: ImageView
    lateinit var deleteIconBt: ImageView
    lateinit var redHint:TextView

    /**
     * Which filter tab has its dialog open: 0 for none, 1 for city, 2 for handpicked;
     * setSwitchSelectStyle uses it to toggle.
     */
    private var selectIndex = 0
    /**
     * Height of the filter bar, read after layout and passed to the filter dialog when it is
     * shown; it stays 0 until the posted measurement runs.
     */
    private var linearLayoutHeight = 0
    private var filtrateDialog: FiltrateDialog? = null
    /**
     * Down and up arrow drawables, created once on first use in setSwitchSelectStyle.
     */
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null
    private var user: Signin? = null
    /**
     * Tags passed to FiltrateDialog.show so the dialog knows which list it is showing.
     */
    val SelectProjectCityTag = 1
    val SelectProjectAITag = 2
    /**
     * Reused buffer for kind suggestions; each searchData response clears and refills it before
     * handing it to the adapter.
     */
    val searList = ArrayList<ProjectSearchModel>()
    /**
     * Parsed with Integer.parseInt on every list request, so it must hold a decimal integer.
     */
    var redId="";

    //参数
    var pageIndex = 0
    /**
     * Query fields read by getListData on every request; cityId stays 0 when the server sends no
     * cities.
     */
    var cityId = 0
    /**
     * Non-zero only after a kind is picked from the suggestions; free-text search, clearing the
     * box and the initial state all send 0.
     */
    var kindId = 0
    var searchValue = ""
    var smartScreeningId = 0
    /**
     * The single sort value sent to the server: it becomes priceSort when the price tab is used
     * and smartScreeningId when a handpicked option is chosen; setData does not touch it, so the
     * first queries send 4.
     */
    private var smartScreeningIdAndPriceSort = 4
    /**
     * Price state cycles 1 → 2 → 3 → 1 on each tap of the price tab; setPriceState draws the
     * arrows for it.
     */
    private var priceSort = 1
    val list1= ArrayList<FiltrateModel>()
    val list2= ArrayList<FiltrateModel>()
    var filtrateModel1: FiltrateModel? = null
    var filtrateModel2: FiltrateModel? = null
    private val disposables = CompositeDisposable()
    /**
     * Bumped by every refreshing query; a load-more reply whose captured value no longer matches
     * belongs to an older query and is discarded.
     */
    private var listQueryVersion = 0
    
    companion object{
        /**
         * Does nothing for a null activity; otherwise starts this screen with the red id as the
         * "redId" extra, which initData reads.
         */
        fun Start(activity: Activity?, redId:String){
            if (activity == null) return
            var intent= Intent(activity,MyRedSearchProjectActivity::class.java)
            intent.putExtra("redId",redId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this) // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this) // 沉浸式状态栏
        // Hands the layout to BaseActivity.init, which is expected to reach initView, initData and
        // initClick.
        init(this, R.layout.activity_my_read_search_project)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }

    override fun onDestroy() {
        // Clearing disposes every pending request, so no reply touches the views after the
        // activity is gone.
        disposables.clear()
        super.onDestroy()
    }

    override fun initView() {
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        noData = findViewById(R.id.noData)
        searchRecyclerView = findViewById(R.id.searchRecyclerView)
        searchView = findViewById(R.id.searchView)
        searchValueText = findViewById(R.id.searchValueText)
        inputText = findViewById(R.id.inputText)
        cancelBt = findViewById(R.id.cancelBt)
        linearLayout = findViewById(R.id.linearLayout)
        selectBt1 = findViewById(R.id.selectBt1)
        selectBt2 = findViewById(R.id.selectBt2)
        selectBt3L = findViewById(R.id.selectBt3L)
        selectBt3 = findViewById(R.id.selectBt3)
        priceIcon1 = findViewById(R.id.priceIcon1)
        priceIcon2 = findViewById(R.id.priceIcon2)
        deleteIconBt = findViewById(R.id.deleteIconBt)
        redHint=findViewById(R.id.redHint)

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)

        // 设置布局管理器
        recyclerView?.layoutManager = GridLayoutManager(activity, 2)
        //不获取焦点
        recyclerView?.isFocusableInTouchMode = false
        //设置间隔 间隔10dp
        val space = QMUIDisplayHelper.dp2px(activity, 10)
        val spacingItemDecoration = GridSpacingItemDecoration(space, 2)
        recyclerView?.addItemDecoration(spacingItemDecoration)

        //初始化适配器
        projectListAdapter = ProjectItemAdapter(context)
        // A tap on a grid item opens its detail screen by item id.
        projectListAdapter?.setProjectItemAdapterCallback(object : ProjectItemAdapter.ProjectItemAdapterCallback {
            override fun onClickCallback(model: ItemBaseInfo) {
                ProjectDetailActivity.Start(activity, model.getItemId())
            }
        })
        //设置适配器
        recyclerView?.adapter = projectListAdapter

        //搜索列表
        searchRecyclerView.layoutManager = LinearLayoutManager(activity)
        projectSearchAdapter = ProjectSearchAdapter(activity)
        // Choosing a suggestion switches the query to that kind and shows its name as the search
        // text; autoRefresh then goes through onRefresh, which resets pageIndex to 0.
        projectSearchAdapter?.setProjectSearchAdapterCallback(object : ProjectSearchAdapter.ProjectSearchAdapterCallback {
            override fun onSelectItem(model: ProjectSearchModel?) {
                // The adapter is expected to pass a non-null model; a null one throws here.
                kindId = model!!.code
                searchValue = model.name
                closeKeyboard()
                searchView.visibility = View.GONE
                searchValueText.text = searchValue
                refreshLayout.autoRefresh()
            }
        })
        searchRecyclerView.adapter = projectSearchAdapter
    }

    override fun initData() {
        // The account is read first because getListData takes the account id and token from it.
        user = UserTokenManager.getAccountMessage()
        // If the extra is missing, toString of null gives the text "null", and Integer.parseInt in
        // getListData then throws NumberFormatException.
        redId=intent.getStringExtra("redId").toString()
        //初始化自定义筛选框
        initFiltrateDialog()
        // The list itself is not requested here; it starts only once setData receives the filter
        // options and calls autoRefresh.
        getData()
    }

    override fun initClick() {
        //事件监听
        back.setOnClickListener { finish() }
        // Only reopens the search panel when it is hidden, prefilling the box with the current
        // search text.
        searchValueText.setOnClickListener {
            if (searchView.visibility == View.GONE) {
                searchView.visibility = View.VISIBLE
                //输入框
                inputText!!.removeTextChangedListener(textWatcher)
                inputText!!.setText(searchValue)
                inputText!!.addTextChangedListener(textWatcher)
            }
        }
        //搜索页取消
        cancelBt.setOnClickListener {
            searchView.visibility = View.GONE
            closeKeyboard()
        }
        //计算筛选插入动画高度
        linearLayout.post { linearLayoutHeight = linearLayout.height }

        selectBt1.setOnClickListener { setSwitchSelectStyle(1) }
        selectBt2.setOnClickListener { setSwitchSelectStyle(2) }
        // Cycles the price state, for example 3 becomes 1, then restarts the query from page 0
        // with the loading dialog instead of the pull-to-refresh animation.
        selectBt3L.setOnClickListener {
            if (priceSort == 1) {
                priceSort = 2
            } else if (priceSort == 2) {
                priceSort = 3
            } else if (priceSort == 3) {
                priceSort = 1
            }
            setPriceState()
            // Runs after setPriceState, so the price label ends highlighted even when the cycle
            // has returned to state 1; it also copies priceSort into the sort value sent.
            setSelectHighLight(1)
            pageIndex = 0
            getListData(isRefresh = true, isLoading = true)
        }

        inputText!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                    // Trimming every char up to the space character treats input made only of
                    // spaces or control characters as empty.
                    if (inputText!!.text.trim { it <= ' ' }.length == 0) {
                        ToastManager.imageToastWarn("搜索值不能为空")
                        closeKeyboard()
                    } else {
                        //搜索
                        kindId = 0
                        searchValue = inputText!!.text.toString().trim { it <= ' ' }
                        searchValueText.text = searchValue
                        closeKeyboard()
                        searchView.visibility = View.GONE
                        refreshLayout.autoRefresh()
                    }
                    return true
                }
                return false
            }
        })

        // Clearing the box goes through the text watcher's empty branch, which resets kindId and
        // refreshes the list.
        deleteIconBt.setOnClickListener { inputText!!.setText("") }
    }

    //关闭键盘
    private fun closeKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(inputText!!.windowToken, 0)
    }

    //设置价格
    private fun setPriceState() {
        // State 1 shows both arrows with the label in black2; states 2 and 3 each show a single
        // arrow and highlight the label in mainColor3.
        if (priceSort == 1) {
            priceIcon1.setImageResource(R.mipmap.arrow_bottom1)
            priceIcon2.setImageResource(R.mipmap.arrow_bottom1)
            priceIcon1.rotationX = 180f
            priceIcon2.rotationX = 0f
            priceIcon1.visibility = View.VISIBLE
            priceIcon2.visibility = View.VISIBLE
            selectBt3.setTextColor(ContextCompat.getColor(context, R.color.black2))
        }
        if (priceSort == 2) {
            priceIcon1.setImageResource(R.mipmap.arrow_top1)
            priceIcon2.setImageResource(R.mipmap.arrow_bottom1)
            priceIcon1.rotationX = 0f
            priceIcon2.rotationX = 0f
            priceIcon1.visibility = View.VISIBLE
            priceIcon2.visibility = View.GONE
            selectBt3.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
        }
        if (priceSort == 3) {
            priceIcon1.setImageResource(R.mipmap.arrow_bottom1)
            priceIcon2.setImageResource(R.mipmap.arrow_top1)
            priceIcon1.rotationX = 180f
            priceIcon2.rotationX = 180f
            priceIcon1.visibility = View.GONE
            priceIcon2.visibility = View.VISIBLE
            selectBt3.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
        }
    }

    //设置数据
    private fun setData(data: ItemSearchCond){
        //价格排序
        selectBt3.text=data.priceSort
        if(data.citysList.size>0){
            //也请求了城市选项
            selectBt1.text=""

        }
        //设置城市选项
        list1.clear()
        for(i in data.citysList.indices){
            var model= FiltrateModel()
            model.name=data.citysList[i].cityName
            model.code=data.citysList[i].cityCode
            list1.add(model)
        }
        // The first city becomes the default selection and its name is shown on the city tab.
        if(list1.size>0){
            filtrateModel1=list1[0]
            selectBt1.text=filtrateModel1?.name
        }
        //设置开盘精选选项
        list2.clear()
        for(i in data.handpicksList.indices){
            var model= FiltrateModel()
            model.name=data.handpicksList[i].name
            model.code=data.handpicksList[i].id
            list2.add(model)
        }
        // Likewise, the first handpicked option becomes the default for the second tab.
        if(list2.size>0){
            filtrateModel2=list2[0]
            selectBt2.text=filtrateModel2?.name
        }
        // With an empty list the id falls back to 0, and that is sent as the filter.
        cityId=filtrateModel1?.code ?: 0
        // The price state is reset to 1 and redrawn, but smartScreeningIdAndPriceSort keeps its
        // current value.
        priceSort=1
        smartScreeningId=filtrateModel2?.code ?: 0
        setPriceState()
        //开始请求第0页
        refreshLayout.autoRefresh()
    }

    /**
     * Pull-to-refresh, and every autoRefresh call, always restart from page 0 without the loading
     * dialog.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        getListData(isRefresh = true, isLoading = false)
    }

    /**
     * pageIndex is left as is, because each successful non-empty page has already advanced it to
     * the next page number.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getListData(isRefresh = false, isLoading = false)
    }

    //搜索条件数据（开盘精选、城市）
    private fun getData(){
        // The condition request carries no fields; the reply holds the price label, cities and
        // handpicked options.
        var request= ItemSearchCondRequest.newBuilder().build()
        var requestBody=RequestBody.create(MediaType.parse("application/octet-stream"),request.toByteArray())
        var subscriber=object : ResultCallbackListener<ItemSearchCondResponse>(){
            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: ItemSearchCondResponse) {
                // When HttpResultCallback.onNext returns false for the base error code, the reply
                // is dropped and only the dialog is closed.
                if(!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)){
                    loadingDialog?.dismiss()
                    return
                }
                // On success setData fills the filters and starts the first list query.
                setData(t.data)
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                loadingDialog?.show()
            }
        }
        HttpMethodManger.getInstances().apiService.searchitemcond(requestBody).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * Builds the filter dropdown once; picking an entry applies it and restarts the list from page
     * 0 with the loading dialog.
     */
    private fun initFiltrateDialog() {
        filtrateDialog = FiltrateDialog(activity).apply {
            setFiltrateDialogCallback(object : FiltrateDialog.FiltrateDialogCallback{
                override fun onClickCallback(tag: Int, model: FiltrateModel) {
                    // The branches compare against the tag constants of ProjectSearchListActivity.
                    if (tag == ProjectSearchListActivity.selectProjectCityTag) {
                        filtrateModel1 = model
                        selectBt1?.text = model.name
                        cityId = filtrateModel1?.code ?: 0
                        // The city tab is highlighted only for a real city; code 0 shows it in
                        // black2.
                        if (cityId != 0) {
                            selectBt1.setTextColor(ContextCompat.getColor(this@MyRedSearchProjectActivity.context, R.color.mainColor3))
                        } else {
                            selectBt1.setTextColor(ContextCompat.getColor(this@MyRedSearchProjectActivity.context, R.color.black2))
                        }
                        pageIndex = 0
                        getListData(isRefresh = true, isLoading = true)
                    } else if (tag == ProjectSearchListActivity.selectProjectAITag) {
                        filtrateModel2 = model
                        selectBt2?.text = model.name
                        smartScreeningId = filtrateModel2?.code ?: 0
                        // Choosing a handpicked option replaces any price sort:
                        // setSelectHighLight(2) resets priceSort to 1 and sends smartScreeningId
                        // as the sort.
                        setSelectHighLight(2)
                        pageIndex = 0
                        getListData(isRefresh = true, isLoading = true)
                    }
                }

                override fun onDismissCallback() {
                    // selectIndex still equals the open tab, so setSwitchSelectStyle takes its
                    // else branch, which resets both arrows and sets selectIndex back to 0.
                    setSwitchSelectStyle(selectIndex)
                }
            })
            init()
        }
    }

    /**
     * 设置选中时样式改变
     */
    private fun setSelectHighLight(IsSelectHighLight: Int) {
        // Only one of the price and handpicked tabs is highlighted at a time, and whichever is
        // active decides the single sort value sent.
        if (IsSelectHighLight == 1) {
            selectBt3.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
            selectBt2.setTextColor(ContextCompat.getColor(context, R.color.black2))
            smartScreeningIdAndPriceSort = priceSort
        }
        if (IsSelectHighLight == 2) {
            selectBt2.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
            selectBt3.setTextColor(ContextCompat.getColor(context, R.color.black2))
            // Resetting to 1 redraws the price arrows in their neutral state, and that redraw also
            // leaves the price label in black2.
            priceSort = 1
            setPriceState()
            smartScreeningIdAndPriceSort = smartScreeningId
        }
    }

    /**
     * 左右切换改变选择框状态
     */
    private fun setSwitchSelectStyle(id: Int) {
        // setCompoundDrawables draws nothing without bounds, so each drawable gets its intrinsic
        // minimum size once.
        if (null == drawable1) {
            drawable1 = ContextCompat.getDrawable(context, R.mipmap.arrow_bottom1)
            drawable1?.setBounds(0, 0, drawable1!!.minimumWidth, drawable1!!.minimumHeight)
        }
        if (null == drawable2) {
            drawable2 = ContextCompat.getDrawable(context, R.mipmap.arrow_top1)
            drawable2?.setBounds(0, 0, drawable2!!.minimumWidth, drawable2!!.minimumHeight)
        }
        // Both tabs first get the down arrow; only the newly opened tab is then switched to the up
        // arrow.
        selectBt1?.setCompoundDrawables(null, null, drawable1, null)
        selectBt2?.setCompoundDrawables(null, null, drawable1, null)
        // Tapping a closed tab opens its dropdown; tapping the open tab again, or passing the
        // current index, closes it, so 1 then 1 gives open then closed.
        if (selectIndex != id) {
            selectIndex = id
            when (id) {
                1 -> {
                    selectBt1?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectProjectCityTag, linearLayoutHeight, list1, filtrateModel1)
                }
                2 -> {
                    selectBt2?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectProjectAITag, linearLayoutHeight, list2, filtrateModel2)
                }
            }
        } else {
            selectIndex = 0
            filtrateDialog?.dismiss()
        }
    }

    //inputText值
    private var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Every edit mirrors the text into searchValue, the label and the grid adapter's
        // highlight, even while the list still shows the old query.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            searchValue = s.toString()
            projectListAdapter?.highlightValue = searchValue
            searchValueText.text = searchValue
            if (!TextUtils.isEmpty(searchValue)) {
                //搜索
                searchData(searchValue)
                deleteIconBt.visibility=View.VISIBLE
                searchView.visibility = View.VISIBLE
            } else {
                // Emptied text drops the kind filter and the suggestions, hides the panel and
                // reloads the list with an empty search value.
                kindId = 0
                projectSearchAdapter?.setData(ArrayList())
                searchView.visibility = View.GONE
                deleteIconBt.visibility=View.GONE
                refreshLayout.autoRefresh()
                closeKeyboard()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    //项目列表数据
    fun getListData(isRefresh: Boolean, isLoading: Boolean) {
        // Only refreshing queries start a new version; load-more keeps the current one, so it can
        // be recognised as stale after a later refresh.
        if (isRefresh) {
            listQueryVersion++
        }
        // Captured by the callbacks below; listQueryVersion itself may have moved on by the time
        // the reply arrives.
        val queryVersion = listQueryVersion
        // pageIndex is the zero-based page number, and the page size is MyApplication.pageSize.
        val paging = Paging.newBuilder().setPageNo(pageIndex).setPageNum(MyApplication.pageSize).build()
        // If user is null, Kotlin's toString gives the text "null" for the account id here, and
        // also for the token header below.
        var request = RedItemsRequest.newBuilder()
                .setCityCode(cityId)
                .setKindId(kindId)
                .setContent(searchValue)
                .setSort(smartScreeningIdAndPriceSort)
                .setRedId(Integer.parseInt(redId))
                .setAccountId(user?.accountId.toString())
                .setPage(paging)
                .build()

        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val subscriber: ResultCallbackListener<RedItemsResponse> = object : ResultCallbackListener<RedItemsResponse>() {
            override fun onError(e: Throwable) {
                // On failure the matching refresh or load-more animation is finished, so the
                // layout is not left spinning.
                if (isRefresh) {
                    refreshLayout!!.finishRefresh()
                } else {
                    refreshLayout?.finishLoadMore()
                }
                if (isLoading) {
                    loadingDialog?.dismiss()
                }
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: RedItemsResponse) {
                // A load-more reply from before the latest refresh is dropped; refresh replies are
                // never filtered this way.
                if (!isRefresh && queryVersion != listQueryVersion) {
                    refreshLayout?.finishLoadMore()
                    return
                }
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    if (isRefresh) {
                        refreshLayout!!.finishRefresh()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                    if(isLoading){
                        loadingDialog?.dismiss()
                    }
                    return
                }
                try {
                    //设置列表
                    if(pageIndex==0){
                        // pageIndex is read when the reply arrives, so the hint is set only from
                        // the first page of a query; an empty hint leaves the current view
                        // unchanged.
                        if(!t.data.redInstruction.isNullOrEmpty()){
                            redHint.visibility=View.VISIBLE
                            redHint.text=t.data.redInstruction
                        }
                    }
                    // An empty first page clears the grid and shows the no-data view; an empty
                    // later page only marks the end of the list.
                    if (t.data.itemsList.size < 1) {
                        if (isRefresh) {
                            //数据置空
                            projectListAdapter?.setData(t.data.itemsList)
                            refreshLayout?.finishRefresh()
                            noData?.visibility=View.VISIBLE
                        }else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                        if(isLoading){
                            loadingDialog?.dismiss()
                        }
                    }else{//有数据
                        if (isLoading) {
                            loadingDialog?.dismiss()
                        }
                        if (isRefresh) {
                            //列表数据
                            noData?.visibility = View.GONE
                            refreshLayout?.finishRefresh()
                            // The no-more-data flag from the previous query is cleared first, then
                            // set again if this page is short.
                            refreshLayout?.setNoMoreData(false)
                            projectListAdapter?.setData(t.data.itemsList)
                            //不足一页时标记没有更多数据
                            if (t.data.itemsList.size < MyApplication.pageSize) {
                                // For example, with a page size of 10, a first page of 7 items
                                // means no load-more is offered.
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            refreshLayout?.finishLoadMore()
                            projectListAdapter?.addData(t.data.itemsList)
                        }
                        // Advanced only after non-empty pages: page 0 holding 10 items makes the
                        // next load-more request page 1.
                        pageIndex++
                    }
                } catch (e: Exception) {
                    // Any exception while applying the reply is printed and swallowed, so the
                    // refresh state set before it stays as it is.
                    e.printStackTrace()
                }
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                if (isLoading) {
                    loadingDialog?.show()
                }
            }

            override fun onComplete() {}
        }

        // The token goes in a header map passed to reditems alongside the protobuf body.
        var map=HashMap<String, String>()
        map.put("token",user?.token.toString())
        HttpMethodManger.getInstances().apiService.reditems(map,requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    //搜索列表
    private fun searchData(value: String){
        // Kind suggestions for the typed text; replies are not matched to the text they were
        // requested for, and each one replaces the adapter data.
        var request=ItemSearchKindListRequest.newBuilder().setContent(value).build()
        var requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        var subscriber=object :ResultCallbackListener<ItemSearchKindListResponse>(){
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: ItemSearchKindListResponse) {
                if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                    return
                }
                searList.clear()
                for (z in t.dataList.indices){
                    var p=ProjectSearchModel()
                    p.name=t.dataList[z].kindName
                    p.code=t.dataList[z].kindId
                    searList.add(p)
                }
               // The adapter receives the shared searList itself, and the next reply clears that
               // same list.
               projectSearchAdapter?.setData(searList)
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onComplete() {}

        }
        HttpMethodManger.getInstances().apiService.searchitemkindlist(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
