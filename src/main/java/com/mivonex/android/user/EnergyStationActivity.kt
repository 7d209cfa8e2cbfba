/*
 * Shows floating-cabin records for the current account, with pull-to-refresh. initView wires the
 * refresh layout and the adapter. initData and every refresh then call getfloatdata, which posts a
 * protobuf GetFloatDataRequest. getfloatdata rebuilds the shared list field as one header row
 * followed by one row per returned record, and hands it to EnergyStationAdapter. The empty view's
 * visibility follows the number of records returned. The select button opens an options picker
 * over listData1.
 */
package com.mivonex.android.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.model.ProjectClassifyModel
import com.mivonex.android.user.adpater.EnergyStationAdapter
import com.mivonex.android.user.model.EnergyStationModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.FloatingCabin

class EnergyStationActivity:BaseActivity(),OnRefreshListener{
    lateinit var titleText: TextView
    lateinit var back:ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    lateinit var noData:RelativeLayout
    lateinit var selectBt:LinearLayout
    /**
     * Options shown by the picker in showSelectDialog. setPicker reads this list each time the
     * dialog opens.
     */
    var listData1: ArrayList<ProjectClassifyModel> = ArrayList()
    var adapter: EnergyStationAdapter?=null
    /**
     * Reused across requests: cleared and refilled on each successful response, then passed to the
     * adapter.
     */
    val list = ArrayList<EnergyStationModel>()
    var pageIndex = 0
    companion object{
        fun Start(activity: Context?){
            if (activity == null) return
            val intent=Intent(activity, EnergyStationActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this,R.layout.activity_energy_station)
    }

    override fun initView() {
        titleText=findViewById(R.id.titleText)
        back=findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        noData=findViewById(R.id.noData)
        selectBt=findViewById(R.id.selectBt)
        titleText.text="能量驿站"
        // Load-more is turned off, so the list loads only from initData and pull-to-refresh, and
        // every request asks for the same first page.
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setEnableLoadMore(false)
        adapter = EnergyStationAdapter(context)
        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        recyclerView?.isFocusableInTouchMode = false
        recyclerView?.adapter = adapter
    }

    override fun initData() {
        getfloatdata()
    }

    override fun initClick() {
        selectBt.setOnClickListener {
            showSelectDialog()
        }
        back.setOnClickListener {
            finish()
        }
    }

    /**
     * A refresh reloads the whole list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getfloatdata()
    }


    /**
     * Builds a new picker on every tap. Its submit and cancel colors come from app resources, and
     * setCyclic(false, false, false) keeps all three wheels from wrapping around.
     */
    private fun showSelectDialog() {
        //弹出选择
        val pvOptions: OptionsPickerView<ProjectClassifyModel> =
            OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {

                }
            })
                .setTitleText("")
                .setSubmitColor(ContextCompat.getColor(context, R.color.mainColor1))
                .setCancelColor(ContextCompat.getColor(context, R.color.black3))
                .setContentTextSize(18)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setCyclic(false, false, false)
                .build()
        // Only one level of data is set, so only the first wheel is filled.
        pvOptions.setPicker(listData1)
        pvOptions.show()

    }

    //漂浮舱温度列表
    fun getfloatdata(){
        // The request always asks for page 1 with size 100. A null account message turns accountId
        // into the text "null".
        val request: FloatingCabin.GetFloatDataRequest =
            FloatingCabin.GetFloatDataRequest.newBuilder()
                .setPage(1)
                .setSize(100)
                .setAccountId(UserTokenManager.getAccountMessage()?.accountId.toString()).build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )
        val subscription: ResultCallbackListener<FloatingCabin.GetFloatDataResponse> =
            object : ResultCallbackListener<FloatingCabin.GetFloatDataResponse>() {
                // Errors also stop the refresh animation, so the layout is not left spinning.
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                    refreshLayout.finishRefresh()
                }

                override fun onNext(o: FloatingCabin.GetFloatDataResponse) {
                    val errCode: Int = o.getBase().getErrCode()
                    val errMag: String = o.getBase().getErrMag()
                    // finishRefresh runs before the errCode check, so the spinner stops even when
                    // the server reports an error.
                    refreshLayout.finishRefresh()
                    if (!HttpResultCallback.onNext(
                            errCode,
                            errMag
                        )
                    ) return
                    // Example: a response with 3 records gives 4 entries. The first is
                    // EnergyStationModel(1); the other three are EnergyStationModel(0) rows
                    // carrying collectTime, floatTimeLen and temperature.
                    list.clear()
                    list.add(EnergyStationModel(1))
                    for(p in o.dataList){
                        val model=EnergyStationModel(0)
                        model.createTime=p.collectTime
                        model.floatTime=p.floatTimeLen
                        model.temperature=p.temperature
                        list.add(model)
                    }
                    adapter?.setData(list)
                    // The check uses o.dataList, not list, because list always holds the header
                    // entry and is never empty at this point.
                    if(o.dataList.size>0){
                        noData.visibility=View.GONE
                    }else{
                        noData.visibility=View.VISIBLE
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            }
        // The token goes in the map passed with the body. The call runs on the io scheduler, and
        // callbacks arrive on the main thread, where the views are updated.
        val map = HashMap<String, String>()
        map["token"]= UserTokenManager.getAccountMessage()?.token.toString()
        HttpMethodManger.getInstances().apiService.getfloatdata(map,requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscription)
    }
}
