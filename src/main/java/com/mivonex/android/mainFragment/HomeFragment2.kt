/*
 * Shows a scrolling home page whose rows are built from server-supplied models for the current
 * city. initView must run before initData, because it builds the adapter over the shared list and
 * the later response handler writes to both. initData runs checkPermission2, which sets up the
 * location callback and then either shows a consent dialog or goes straight to reading the
 * location. A location result, an address-selection event, or pull-to-refresh each call
 * queryappconfig, which sends a protobuf request, parses the JSON in the response into list and
 * redraws. Each request's subscription goes into queryDisposables, which onDestroy clears.
 */
package com.mivonex.android.mainFragment

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.address.SelectAddressActivity
import com.mivonex.android.address.model.AddressModel
import com.mivonex.android.base.BaseFragment3
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.PermissionRecordManager
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.mainFragment.adapter.viewHolder.HomeBannerViewHolder
import com.mivonex.android.mainFragment.adapter.viewHolder.HomeBaseViewHolder
import com.mivonex.android.mainFragment.adapter.viewHolder.HomeIntervalViewHolder
import com.mivonex.android.mainFragment.adapter.viewHolder.HomePicture1ViewHolder
import com.mivonex.android.mainFragment.adapter.viewHolder.HomePicture2ViewHolder
import com.mivonex.android.mainFragment.adapter.viewHolder.HomePicture3ViewHolder
import com.mivonex.android.mainFragment.adapter.viewHolder.HomePicture4ViewHolder
import com.mivonex.android.mainFragment.adapter.viewHolder.HomePicture5ViewHolder
import com.mivonex.android.mainFragment.model.HomeADModel
import com.mivonex.android.project.ProjectSearchActivity
import com.mivonex.android.schedule.ScheduleMainActivity
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.location.LocationAddressManager
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.HomeBanneritems

class HomeFragment2 : BaseFragment3() {
    lateinit var recyclerView: RecyclerView
    lateinit var locationHintView: LinearLayout;
    lateinit var locationHintView2: LinearLayout;
    lateinit var hintCloseBt: ImageView;
    lateinit var smartRefreshLayout: SmartRefreshLayout;
    lateinit var searchProjectBt: RelativeLayout;
    lateinit var noData: RelativeLayout;
    lateinit var addressBt: TextView;

    //判断是否展示了提示添加
    var isShowHint = false

    /**
     * One manager instance is reused for the fragment's life; checkPermission2 assigns its
     * callback before start or getLatitudeAndLongitude is called on it.
     */
    private val locationAddressManager = LocationAddressManager()
    /**
     * Shared by the adapter and the response handler; each successful response replaces its whole
     * contents, and a row's position is its index here.
     */
    private val list = ArrayList<HomeADModel>();
    private lateinit var adapter: RecyclerView.Adapter<HomeBaseViewHolder>;
    /**
     * Holds the subscription of every queryappconfig call so that onDestroy can dispose any
     * request still pending.
     */
    private val queryDisposables = CompositeDisposable()

    /**
     * Gives the fragment a non-null, empty arguments Bundle from construction.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent, and the result is stored in view, which initView
        // uses for every findViewById.
        view = layoutInflater.inflate(R.layout.fragment_home2, null)
        return view
    }

    override fun initView() {
        recyclerView = view.findViewById(R.id.recyclerView)
        locationHintView = view.findViewById(R.id.locationHintView)
        locationHintView2 = view.findViewById(R.id.locationHintView2)
        hintCloseBt = view.findViewById(R.id.hintCloseBt)
        addressBt = view.findViewById(R.id.addressBt)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
        searchProjectBt = view.findViewById(R.id.searchProjectBt)
        noData = view.findViewById(R.id.noData)

        adapter = object : RecyclerView.Adapter<HomeBaseViewHolder>() {
            override fun getItemViewType(position: Int): Int {
                // The model's bannerType becomes the view type, so onCreateViewHolder picks the
                // holder class and layout from it.
                return list[position].bannerType
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): HomeBaseViewHolder {
                // Types 4 and 5 share one holder class with different layouts, and 6 and 7 share
                // the same holder and layout. Any other value, for example bannerType 9, gets an
                // anonymous holder around an empty View, so an unknown type gives a blank row
                // instead of an exception.
                when (viewType) {
                    1 -> return HomeBannerViewHolder(HomeBannerViewHolder.getItemView(parent.context))
                    2 -> return HomePicture1ViewHolder(HomePicture1ViewHolder.getItemView(parent.context))
                    3 -> return HomePicture2ViewHolder(HomePicture2ViewHolder.getItemView(parent.context))
                    4 -> return HomePicture3ViewHolder(HomePicture3ViewHolder.getItemView1(parent.context))
                    5 -> return HomePicture3ViewHolder(HomePicture3ViewHolder.getItemView2(parent.context))
                    6, 7 -> return HomePicture4ViewHolder(HomePicture4ViewHolder.getItemView1(parent.context))
                    8 -> return HomePicture5ViewHolder(HomePicture5ViewHolder.getItemView(parent.context))
                    20 -> return HomeIntervalViewHolder(HomeIntervalViewHolder.getItemView(parent.context))
                    else ->
                        return object : HomeBaseViewHolder(View(context)) {
                        }
                }
            }

            override fun onBindViewHolder(holder: HomeBaseViewHolder, position: Int) {
                // Every holder, including the blank fallback, gets the model through setItemData.
                holder.setItemData(list[position])
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        checkPermission2();
    }


    //申请定位权限
    private fun startPermission() {
        // The hint stays visible only while the system permission prompt is pending, and it is
        // hidden again when the result arrives.
        locationHintView.visibility= View.VISIBLE
        rxPermissions.request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")?.subscribe(object : Consumer<Boolean> {
            override fun accept(t: Boolean?) {
                locationHintView.visibility= View.GONE
                // A null result counts as a denial, which sends the user to manual address
                // selection.
                if(t==true){
                    locationAddressManager.start()
                }else{
                    ToastManager.imageToastError("定位失败")
                    SelectAddressActivity.Start(activity, "定位失败", false)
                }
            }
        })
    }

    //查检权限
    private fun checkPermission2() {
        //回调
        locationAddressManager.callback = object : LocationAddressManager.Callback {
            override fun onLocationError(str: String) {
                // The callback may arrive off the main thread; requireActivity throws
                // IllegalStateException when the fragment is detached, and the catch absorbs it.
                try {
                    requireActivity().runOnUiThread {
                        addressBt.text = "定位失败"
                        SelectAddressActivity.Start(activity, "定位失败", false)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLocationSuccess(model: AddressModel) {
                // The safe call skips the UI update and the query when the fragment has no
                // activity.
                activity?.runOnUiThread {
                    addressBt.text = model.name
                    queryappconfig(model.code)
                }
            }
        }

        // This path handles the case where the explanation dialog is not to be shown; both dialog
        // buttons below store false for the same key.
        if (!PermissionRecordManager.isShowPermissionDialog(PermissionRecordManager.isShowLocationDialog)) {
            // Without a saved address, the picker opens, but the permission check below still
            // runs.
            if (!locationAddressManager.checkLocationSaveAddress()) {
                SelectAddressActivity.Start(activity, "定位失败", false)
            }
            //检查地址权限
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == -1 || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == -1
            ) {
                // A value of -1 is PERMISSION_DENIED. If either location permission is missing,
                // nothing more happens here: no prompt and no location lookup.
                return
            }
            // The coordinates lookup reports back through the callback assigned above.
            locationAddressManager.getLatitudeAndLongitude()
            return
        }
        val userConfigDialog = UserConfigDialog(requireActivity())
        userConfigDialog.init()
        userConfigDialog.setData(
            "权限申请说明",
            "我们申请访问您的位置权限是为了判断您的地理位置信息，向您展示、推荐您所在地区的精彩内容、帮助您使用。"
        )
        userConfigDialog.setLeftText("不同意")
        userConfigDialog.setRightText("同意")
        // The dialog cannot be cancelled, so the user must press one of the two buttons.
        userConfigDialog.dialog?.setCancelable(false)
        userConfigDialog.setUserConfigDialogLeftCallback(object : UserConfigDialog.UserConfigDialogLeftCallback {
            override fun onLeftClickCallback() {
                PermissionRecordManager.setPermissionDialogStatus(
                    PermissionRecordManager.isShowLocationDialog,
                    false
                )
                ToastManager.imageToastError("定位失败")
                // Refusing records the answer and sends the user to pick an address by hand.
                SelectAddressActivity.Start(activity, "定位失败", false)
            }
        })
        userConfigDialog.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback {
            override fun onRightClickCallback() {
                PermissionRecordManager.setPermissionDialogStatus(
                    PermissionRecordManager.isShowLocationDialog,
                    false
                )
                // Agreeing records the answer first, then opens the system permission prompt.
                startPermission()
            }
        }
        userConfigDialog.show()
    }

    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // Only these two event codes reload the page; a null event matches neither.
        when (messageEvent?.code) {
            "SelectAddress", "SearchAddress" -> {
                val selectAddress = UserMessageManager.getSelectAddress(context)
                // With no saved address, the label shows the text "null" and city code 0 is
                // queried.
                addressBt.text = selectAddress?.name.toString()
                queryappconfig(selectAddress?.code ?: 0)
            }
        }
    }

    /**
     * 初始化点击
     */
    override fun initClick() {
        smartRefreshLayout.setOnRefreshListener {
            // Refresh uses the static currentCityCode, not the label text.
            queryappconfig(LocationAddressManager.currentCityCode)
            // The refresh indicator closes right after the request is started, before any response
            // arrives.
            smartRefreshLayout!!.finishRefresh()
        }
        addressBt.setOnClickListener {
            // The current label text is passed to the picker.
            SelectAddressActivity.Start(activity, addressBt.text.toString())
        }
        searchProjectBt.setOnClickListener {
            ProjectSearchActivity.Start(context)
        }
    }

    /**
     * 添加提醒
     */
    private fun hintViewMake() {
        //判断是否显示过这个
        if (!isShowHint) {
            // The flag is set before anything is shown, so the hint appears at most once per
            // fragment instance.
            isShowHint = true
            locationHintView2.visibility = View.VISIBLE
            locationHintView2.setOnClickListener {
                ScheduleMainActivity.Start(activity)
                locationHintView2.visibility = View.GONE
            }
            hintCloseBt.setOnClickListener {
                locationHintView2.visibility = View.GONE
            }
            // The hint hides itself 5000 ms later, whatever the user has done.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                locationHintView2.visibility = View.GONE
            }, 5000)
        }
    }


    /**
     * 查询主页信息
     */
    private fun queryappconfig(codeId: Int) {
        // Kind is fixed at 1, and the city code is sent as its decimal string, e.g. 42 becomes
        // "42".
        val request: HomeBanneritems.QueryAppConfigRequest =
            HomeBanneritems.QueryAppConfigRequest.newBuilder()
                .setCityCode(codeId.toString())
                .setKind(1).build()
        // The serialized protobuf bytes are sent as the raw request body.
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val apiService = HttpMethodManger.getInstances().apiService
        val observable = apiService.queryappconfig(body)
        val subscribe = object : ResultCallbackListener<HomeBanneritems.QueryAppConfigResponse>() {
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onSubscribe(d: Disposable) {
                queryDisposables.add(d)
            }

            override fun onComplete() {

            }

            override fun onNext(t: HomeBanneritems.QueryAppConfigResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                // When the base error check returns false, the method returns early, leaving list
                // and the screen as they were.
                if (!HttpResultCallback.onNext(errCode, errMag)) {
                    return
                }
                try {
                    // pageId is stored on the holder class itself, so all holders share the most
                    // recent page's id.
                    HomeBaseViewHolder.pageId = t.pageId
                    // The list is cleared before parsing, so an empty data string leaves it empty
                    // and the no-data view is shown.
                    list.clear()
                    if (!TextUtils.isEmpty(t.data)) {
                        LogUtils.e("json", t.data.toString())
                        // Gson turns the data string into HomeADModel objects through the
                        // TypeToken's generic type.
                        list.addAll(
                            HttpMethodManger.getGson().fromJson(
                                t.data, object : TypeToken<ArrayList<HomeADModel>>() {
                                }.type
                            )
                        )
                    }
                    if (list.size == 0) {
                        noData.visibility = View.VISIBLE
                    } else {
                        noData.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // The list was cleared before the parse, so a malformed payload leaves it
                    // empty and shows the no-data view.
                    noData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    adapter.notifyDataSetChanged()
                }
            }

        }
        // The request runs on the IO scheduler, and results are delivered on the main thread,
        // which lets onNext change views directly.
        observable
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscribe)
    }

    override fun onDestroy() {
        // clear disposes every pending request, so no onNext runs after the fragment is destroyed.
        queryDisposables.clear()
        super.onDestroy()
    }

}
