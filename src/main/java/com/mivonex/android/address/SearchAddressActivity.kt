/*
 * Lets the user pick a city, either by typing a filter over a city list fetched from the server or
 * by tapping a city chosen earlier, which is shown as a label. The city list lands in `list`, and
 * each text change copies the matching entries into `searList`, which feeds the adapter. Cities
 * chosen from the results are kept in a per-user search record through UserMessageManager, and
 * that record is read back to build the labels. Either way of choosing stores the address, sets
 * LocationAddressManager.currentCityCode, posts a "SearchAddress" MessageEvent and finishes.
 */
package com.mivonex.android.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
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
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.location.LocationAddressManager
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Citylist

class SearchAddressActivity : BaseActivity() {

    /**
     * Stays empty when nobody is logged in, so the search record is then read and saved under the
     * empty key.
     */
    var userId: String = ""
    lateinit var recyclerView: RecyclerView
    lateinit var labels: LabelsView
    lateinit var inputText: EditText
    lateinit var searchView: LinearLayout
    lateinit var cancelBt: TextView
    lateinit var deleteBt: ImageView
    var selectAddressAdapter: SelectAddressAdapter? = null
    /**
     * Holds every city from the last response that passed the error check; it stays empty until
     * that response arrives.
     */
    val list = ArrayList<AddressModel>()
    /**
     * One reused buffer that is cleared on each text change, so the adapter always gets the same
     * list instance.
     */
    val searList = ArrayList<AddressModel>()

    companion object{
        // A null context returns without starting anything.
        fun Start(activity: Context?){
            if (activity == null) return
            val intent = Intent(activity, SearchAddressActivity::class.java)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //显示状态栏
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        init(this, R.layout.activity_search_address)
    }

    override fun initView() {

        recyclerView =  findViewById(R.id.recyclerView)
        labels =  findViewById(R.id.labels)
        inputText =  findViewById(R.id.inputText)
        searchView =  findViewById(R.id.searchView)
        cancelBt =  findViewById(R.id.cancelBt)
        deleteBt =  findViewById(R.id.deleteBt)

        if(UserTokenManager.isLogin()){
            val bean = UserTokenManager.getAccountMessage()
            // If getAccountMessage returns null, the safe call yields null and toString turns it
            // into the text "null", which then serves as the key.
            userId = bean?.accountId.toString()
        }

        var newList = UserMessageManager.getUserSearchRecord(activity, userId)
        newList?.let {  setLabelsMore1(it) }

        recyclerView.layoutManager = LinearLayoutManager(activity)

        selectAddressAdapter = SelectAddressAdapter(activity)
        selectAddressAdapter?.setSelectAddressAdapterCallback(object : SelectAddressAdapter.SelectAddressAdapterCallback{
            override fun onSelectItem(model: AddressModel) {
                // Reads the record again at selection time rather than reusing the startup copy,
                // so a clear made with deleteBt since then is taken into account.
                newList = UserMessageManager.getUserSearchRecord(activity, userId)
                if (newList == null) {
                    newList = ArrayList()
                }
                // Cities are matched by name only. With record [A, B], picking B leaves it
                // unchanged, while picking C gives [A, B, C].
                var hasAdd = false
                val record = newList ?: ArrayList()
                for(item in record){
                    if(item.name == model.name){
                        hasAdd = true
                        break
                    }
                }
                if (!hasAdd) {
                    newList?.add(model)
                }

                // The record is saved even when nothing was added. The address and city code are
                // stored before the event is posted, so receivers can read them.
                UserMessageManager.saveUserSearchRecord(context,userId, newList)
                UserMessageManager.saveSelectAddress(context, model)
                LocationAddressManager.currentCityCode = model.code
                sendEventMessage(MessageEvent("SearchAddress"))
                finish()
            }
        })
        recyclerView.adapter =  selectAddressAdapter
    }

    override fun initData() {
        getAddress()
    }

    private fun setLabelsMore1(earningList: ArrayList<AddressModel>) {
        labels.setLabels(earningList, object : LabelsView.LabelTextProvider<AddressModel> {
            override fun getLabelText(
                label: TextView?,
                position: Int,
                data: AddressModel?
            ): CharSequence {
                // A null item yields the label text "null".
                return data?.name.toString()
            }
        })
    }

    override fun initClick() {

        inputText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filtering runs against whatever `list` holds at that moment, so typing before
                // the response arrives shows no results.
                if(s != null && s.isNotEmpty()){
                    searchView.visibility = View.VISIBLE
                    val value = inputText.text.toString()
                    searList.clear()
                    for(item in list){
                        // Name matching is case-sensitive, and by pinyinStr the lowercased input
                        // must contain the whole value. For example, pinyinStr "ab" matches the
                        // input "XABC", but not the input "a".
                        if (item.name.contains(value) || value.lowercase().contains(item.pinyinStr)){
                            searList.add(item)
                        }
                    }
                    selectAddressAdapter?.setData(searList)
                }else{
                    // Clearing the input only hides the results; the adapter keeps its last data.
                    searchView.visibility = View.GONE
                }
            }
        })

        cancelBt.setOnClickListener {
            val s = inputText.text
            // The first tap with text clears it, which also hides the results through the watcher.
            // A tap with empty input closes the screen.
            if(s.length == 0){
                finish()
            }else{
                inputText.setText("")
            }
        }

        deleteBt.setOnClickListener {
            // Storing null makes the next onSelectItem read null and start a new record.
            labels.setLabels(ArrayList())
            UserMessageManager.saveUserSearchRecord(context, userId,null)
        }

        // A label tap selects the city but does not change the search record.
        labels.setOnLabelClickListener { label, data, position ->
            val model = data as AddressModel
            UserMessageManager.saveSelectAddress(context, model)
            LocationAddressManager.currentCityCode = model.code
            sendEventMessage(MessageEvent("SearchAddress"))
            finish()
        }
    }

    private fun getAddress(){
        val build: Citylist.CityListRequest = Citylist.CityListRequest.newBuilder().build()
        // Sends the empty protobuf request as raw bytes with an octet-stream media type.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), build.toByteArray())
        val subscribe = object : ResultCallbackListener<Citylist.CityListResponse>(){
            // The loading dialog is shown in onSubscribe and dismissed here or in onError.
            override fun onComplete() {
                loadingDialog?.dismiss()
            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: Citylist.CityListResponse) {
                t.let {
                    val errCode: Int = it.base.errCode
                    val errMag: String = it.base.errMag
                    // When HttpResultCallback.onNext returns false, the method returns before
                    // clearing, so the previous city list stays in place.
                    if (!HttpResultCallback.onNext(
                            errCode,
                            errMag,
                        )
                    ){
                        loadingDialog?.dismiss()
                        return
                    }

                    list.clear()
                    // map is used only for its side effect: each entry becomes an AddressModel
                    // carrying its name, pinyinStr and code.
                    it.dataList.map { data ->
                        val model = AddressModel()
                        model.name = data.cityName
                        model.pinyinStr = data.cityNameFc
                        model.code = data.cityCode
                        list.add(model)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }
        }

        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // `list` and the dialog are only touched on the UI thread.
        HttpMethodManger.getInstances().apiService
            .querycitylist(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscribe)
    }
}
