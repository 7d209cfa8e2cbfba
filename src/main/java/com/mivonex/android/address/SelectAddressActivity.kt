/*
 * Shows a list of cities fetched from the server, sorted by a phonetic name field, with sticky
 * letter headers and a side letter bar that stay in step with scrolling. initView sets up the
 * RecyclerView and its adapter. initData reads the "name" and "isBack" extras that the Start
 * helpers put into the intent, then requests the city list. initClick links the list's scrolling
 * to the side bar. Picking a city saves it, sets LocationAddressManager.currentCityCode, posts a
 * "SelectAddress" MessageEvent and closes the screen.
 */
package com.mivonex.android.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.address.adapter.SelectAddressAdapter
import com.mivonex.android.address.model.AddressModel
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.utils.SideIndexBar
import com.mivonex.android.utils.StickyItemDecoration
import com.mivonex.android.utils.location.LocationAddressManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.Collator
import java.util.Collections
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Citylist

/**
 * 地址管理
 */
class SelectAddressActivity : BaseActivity() {
    /**
     * When false, the back icon is hidden and the hardware back key is swallowed. The default of
     * true matches the default used when reading the intent extra.
     */
    var isBack = true
    /**
     * Adapter position of the top visible row, recorded on a scroll-state change. The side bar is
     * only updated when this value changes.
     */
    var currentIndex: Int = 0
    lateinit var selectAddressNameText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var searchBt: LinearLayout
    lateinit var sideIndexBar: SideIndexBar
    lateinit var back: ImageView
    lateinit var selectAddressAdapter: SelectAddressAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_select_address)
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        back = findViewById(R.id.back)
        selectAddressNameText = findViewById(R.id.selectAddressNameText)
        searchBt = findViewById(R.id.searchBt)
        sideIndexBar = findViewById(R.id.sideIndexBar)
        val mLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = mLayoutManager
        selectAddressAdapter = SelectAddressAdapter(context)
        // The order matters: the choice is stored and the current city code is set before the
        // "SelectAddress" event goes out, so listeners that react to the event can read the new
        // values. Only then does the screen close.
        selectAddressAdapter.selectAddressAdapterCallback = object : SelectAddressAdapter.SelectAddressAdapterCallback {
            override fun onSelectItem(model: AddressModel) {
                UserMessageManager.saveSelectAddress(context, model)
                LocationAddressManager.currentCityCode = model.code
                sendEventMessage(MessageEvent("SelectAddress"))
                finish()
            }
        }
        // The adapter gets the same layout manager instance that the RecyclerView uses.
        selectAddressAdapter.mLayoutManager = mLayoutManager
        recyclerView.adapter = selectAddressAdapter
    }

    override fun initData() {
        //返回按钮的显示与隐藏
        isBack = intent.getBooleanExtra("isBack", true)
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the header does not
        // shift.
        if (!isBack) {
            back.visibility = View.INVISIBLE
        }

        //显示当前选择的地址
        val mName = intent.getStringExtra("name").toString()
        // The location-failure marker is not shown as a city name; a "none yet" label takes its
        // place.
        if (("定位失败" == mName)) {
            selectAddressNameText.text = "暂无"
        } else {
            selectAddressNameText.text = mName
        }
        // The request runs only after initData has handled the extras. Its callback writes into
        // selectAddressAdapter, which initView must already have created.
        getAddress()
    }

    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // A "SearchAddress" event closes this list as well, so a pick made on the search screen
        // also dismisses this screen.
        if (messageEvent?.code == "SearchAddress") {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key, so the back key cannot leave the screen when isBack is
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isBack) { // 重写返回按钮
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        searchBt.setOnClickListener {
            SearchAddressActivity.Start(activity)
        }
        // Each item's pinyin field is its group name, and the decoration draws a header for each
        // group.
        recyclerView.addItemDecoration(StickyItemDecoration(object : StickyItemDecoration.OnTagListener {
            override fun getGroupName(position: Int): String {
                return (selectAddressAdapter.list[position] as AddressModel).pinyin
            }

            override fun isGroupFirst(position: Int): Boolean {
                //获取当前item的拼音首字母
                val name = (selectAddressAdapter.list[position] as AddressModel).pinyin
                // A row starts a group if it is first or if its pinyin differs from the previous
                // row's. For example, pinyin values A, A, B give true, false, true.
                return if (position == 0) true else {
                    !TextUtils.equals(name, (selectAddressAdapter.list[position - 1] as AddressModel).pinyin)
                }
            }
        }))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.childCount > 0) {
                    try {
                        // Child 0 is the top visible view, and its layout params give that view's
                        // position in the adapter.
                        val firstVisibleItemPosition = (recyclerView.getChildAt(0).layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                        if (currentIndex != firstVisibleItemPosition) {
                            Log.e("=====currentPosition", "" + firstVisibleItemPosition)
                            // Any exception in this block is dropped, which leaves the side bar as
                            // it was. That covers a position outside the list or an empty pinyin.
                            currentIndex = firstVisibleItemPosition

                            // 设置当前的拼音
                            sideIndexBar.setSelect(
                                (selectAddressAdapter.list[currentIndex] as AddressModel).pinyin.substring(
                                    0,
                                    1
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
        sideIndexBar.setOnIndexChangedListener(object : SideIndexBar.OnIndexTouchedChangedListener {
            override fun onIndexChanged(index: String, position: Int) {
                Log.e("e", "$index")
                // Touching a letter on the bar scrolls the list to that letter's section.
                selectAddressAdapter.scrollToSection(index)
            }
        })
    }

    /**
     * 接口请求列表数据
     */
    private fun getAddress() {
        // An empty protobuf request with default fields. It is serialized to bytes and sent as an
        // octet-stream body.
        val cityListRequest = Citylist.CityListRequest.newBuilder().build()
        val body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), cityListRequest.toByteArray())
        // The loading dialog is shown in onSubscribe and dismissed in onError, in onComplete, or
        // early in onNext when the response fails.
        val resultCallbackListener: ResultCallbackListener<Citylist.CityListResponse?> = object : ResultCallbackListener<Citylist.CityListResponse?>() {
            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e!!)
            }

            override fun onNext(cityListResponse: Citylist.CityListResponse) {
                // When HttpResultCallback.onNext reports a failed errCode, the method returns and
                // the adapter's current data stays as it was.
                if (!HttpResultCallback.onNext(cityListResponse!!.base.errCode, cityListResponse.base.errMag)) {
                    loadingDialog?.dismiss()
                    return
                }
                val strings = java.util.ArrayList<AddressModel>()
                cityListResponse.dataList.forEach {
                    val addressModel = AddressModel()
                    addressModel.setName(it.cityName)
                    // cityNameFc is uppercased with the device locale before it becomes pinyinStr,
                    // which is the sort key.
                    addressModel.setPinyinStr(it.cityNameFc.uppercase(Locale.getDefault()))
                    addressModel.setCode(it.cityCode)
                    strings.add(addressModel)
                }

                //排序
                Collections.sort(strings, Comparator { o1, o2 ->
                    Collator.getInstance(Locale.ENGLISH).compare(o1?.pinyinStr, o2?.pinyinStr)

                })
                // The list was sorted in place with an English Collator on pinyinStr, so "BEIJING"
                // comes before "SHANGHAI". The adapter receives it only after sorting.
                selectAddressAdapter.setData(strings)

            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }

            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }
        }
        // The network call runs on the io scheduler, and results are observed on the main thread
        // so the dialog and adapter are touched on the UI thread.
        HttpMethodManger.instances.apiService.querycitylist(body).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallbackListener)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * The short form always allows going back.
         */
        fun Start(activity: Activity?, name: String) {
            Start(activity, name, true)
        }

        /**
         * A null context makes the call do nothing. The two extras written here are exactly the
         * ones initData reads.
         */
        fun Start(activity: Context?, name: String, isBack: Boolean) {
            if (activity == null) return
            val intent = Intent(activity, SelectAddressActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isBack", isBack)
            activity.startActivity(intent)
        }
    }
}
