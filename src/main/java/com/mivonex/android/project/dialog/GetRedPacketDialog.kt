/*
 * Shows a bottom-anchored dialog that lists red packets loaded from the server for one item and
 * hospital, and lets the user claim them one at a time. Call init() first: it builds the dialog
 * and wires the list, and without it dialog stays null so show() displays nothing. show() stores
 * the ids and calls getData(), which sends a protobuf request, wraps each returned entry for
 * GetRedPacketAdapter and resizes the window to fit. Tapping an entry calls back into
 * receiveRed(), which sends a claim request, marks that entry claimed, refreshes the list and
 * records a usage event.
 */
package com.mivonex.android.project.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.project.adpater.GetRedPacketAdapter
import com.mivonex.android.project.model.GetRedPacketModel
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.user.model.RedAnalyseModel
import com.mivonex.android.user.model.RedPacketModel
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.view.LoadingForCommonDialog
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Red

class GetRedPacketDialog(val activity: Activity) {
    lateinit var view: View
    var dialog: Dialog? = null
    var layoutInflater: LayoutInflater? = null
    var dialogWindow: Window? = null
    var closeBt: ImageView? = null
    var recyclerView: RecyclerView? = null
    var myRedPacketAdapter: GetRedPacketAdapter? = null
    var loadingText: TextView? = null
    /**
     * Buffer refilled on every successful load; the same list instance is handed to the adapter
     * each time.
     */
    val listTemp = ArrayList<GetRedPacketModel>()
    /**
     * Set by show() before each load and read by getData() when building the request.
     */
    var itemId: String = ""
    var hospitalId: Int = 0
    private var loadingDialog: LoadingForCommonDialog? = null

    /**
     * Only the inflater is prepared here; the dialog and its views are built later by init().
     */
    init {
        layoutInflater = LayoutInflater.from(activity)
    }

    /**
     * Uses a full-width window at half the screen height until data arrives, for example 960 px on
     * a 1920 px screen.
     */
    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle3)
        view = layoutInflater!!.inflate(R.layout.dialog_get_red_packet, null)
        dialog?.setContentView(view!!)
        // If the dialog has no window, init stops here and initView() never runs, so the list and
        // close button stay unset.
        dialogWindow = dialog?.window ?: return
        dialogWindow?.setGravity(Gravity.BOTTOM) // 底部
        var params = dialogWindow?.attributes
        params?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = QMUIDisplayHelper.getScreenHeight(activity) / 2
        }
        dialogWindow?.attributes = params
        initView()
    }

    /**
     * Binds the close button and list, and routes item taps from the adapter to receiveRed() so
     * claims use this dialog's loading overlay.
     */
    fun initView() {
        loadingDialog = LoadingForCommonDialog(activity)
        loadingDialog?.init()
        closeBt = view.findViewById(R.id.closeBt)
        closeBt?.setOnClickListener {
            dismiss()
        }
        loadingText = view.findViewById(R.id.loadingText)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        myRedPacketAdapter = GetRedPacketAdapter(activity)
        myRedPacketAdapter?.setGetRedPacketAdapterCallback(object : GetRedPacketAdapter.GetRedPacketAdapterCallback {
            override fun onClickCallback(model: GetRedPacketModel?) {
                receiveRed(model!!)
            }
        })
        recyclerView?.adapter = myRedPacketAdapter
    }

    /**
     * type is sent to the server as the request's from field; nothing is shown or loaded while the
     * activity is finishing.
     */
    fun show(type: Int, itemId: String, hospitalId: Int) {
        this.itemId = itemId
        this.hospitalId = hospitalId
        if (!activity.isFinishing) {
            dialog?.show()
            getData(type)
        }
    }

    /**
     * Skipped while the activity is finishing.
     */
    private fun dismiss() {
        if (!activity.isFinishing)
            dialog?.dismiss()
    }

    private fun getData(type: Int) {
        val account = UserTokenManager.getAccountMessage()
        //请求数据
        val request = Red.RedDetailListRequest.newBuilder()
                .setAccountId(account?.accountId)
                .setItemId(itemId)
                .setHospitalId(hospitalId)
                .setFrom(type)
                .build()
        // The protobuf message is sent as raw bytes with an octet-stream content type.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val observer = object : ResultCallbackListener<Red.RedDetailListResponse>() {
            // Hides the list behind a loading label until a successful response arrives.
            override fun onSubscribe(d: Disposable) {
                loadingText?.setText("加载中...")
                loadingText?.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
            }

            override fun onNext(value: Red.RedDetailListResponse) {
                val errCode = value.base.errCode
                val errMsg = value.base.errMag
                // Only a response accepted by HttpResultCallback.onNext updates the list;
                // otherwise the loading label stays visible.
                if (HttpResultCallback.onNext(errCode, errMsg)) {
                    try {
                        loadingText?.visibility = View.GONE
                        recyclerView?.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    listTemp.clear()
                    // Each entry keeps the server's receiveStatus as its isReceive flag, which
                    // receiveRed() later overwrites.
                    for (redInfo in value.dataList) {
                        val model = GetRedPacketModel()
                        model.data = redInfo
                        model.isReceive = redInfo.receiveStatus
                        listTemp.add(model)
                    }
                    myRedPacketAdapter?.setData(listTemp)
                    val params = dialogWindow?.attributes
                    params?.let {
                        it.width = WindowManager.LayoutParams.MATCH_PARENT
                        // Four or more entries get three quarters of the screen height; the
                        // division happens first, so a 1921 px screen gives 1921 / 4 = 480, then
                        // 480 * 3 = 1440.
                        if (listTemp.size >= 4) {
                            it.height = QMUIDisplayHelper.getScreenHeight(activity) / 4 * 3
                        } else {
                            it.height = QMUIDisplayHelper.getScreenHeight(activity) / 2
                        }
                    }
                    dialogWindow?.attributes = params
                }
            }

            override fun onError(e: Throwable) {
                // The list stays hidden and the label switches to the failure text.
                loadingText?.setText("加载失败")
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {

            }

        }


        val header = HashMap<String, String>()
        // With no stored account the header value is the string "null", because toString() on a
        // null receiver returns that text.
        header.put("token", account?.token.toString())
        // The request runs on the IO scheduler and the results are delivered on the main thread,
        // so the observer can touch views directly.
        HttpMethodManger.instances.apiService.reddetail(header, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * A missing red packet id is sent as 0.
     */
    private fun receiveRed(model: GetRedPacketModel) {
        val account = UserTokenManager.getAccountMessage()
        val request = Red.RedReceiveRequest.newBuilder()
                .setAccountId(account?.accountId)
                .setRedId(model.data?.redInfo?.redId ?: 0)
                .build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val observer = object : ResultCallbackListener<Red.RedReceiveResponse>() {
            override fun onSubscribe(disposable: Disposable) {
                // Uses the shared loading overlay created in initView(), so it blocks further taps
                // while the claim is in flight.
                loadingDialog?.show()
            }

            override fun onNext(response: Red.RedReceiveResponse) {
                val errCode = response.base.errCode
                val errMsg = response.base.errMag
                if (HttpResultCallback.onNext(errCode, errMsg)) {
                    loadingDialog?.dismiss()
                    // Marks the entry claimed locally with no reload, then redraws the whole list
                    // so the adapter shows the new state.
                    model.isReceive = 2
                    myRedPacketAdapter?.notifyDataSetChanged()
                    ToastManager.imageToastSuccess("领取成功")

                    //埋点
                    val amount = model.data?.redInfo?.redAmount ?: 0L
                    // The amount goes through MoneyUtils.changeF2Ys to form the description text;
                    // a missing amount becomes 0.
                    val desText = "领取了" + MoneyUtils.changeF2Ys(amount) + "元优惠券"

                    val clickModel = RedAnalyseModel()
                    // A missing id is recorded as the string "null".
                    clickModel.couponID = model.data?.redInfo?.redId.toString()
                    clickModel.description = desText
                    val clickContent = HttpMethodManger.gson.toJson(clickModel)

                    //领取红包点击事件
                    UsageRecordManager.interfaceClickRecord("acceptCoupon", "redreceive",
                            desText, clickContent, clickModel.couponID)
                } else {
                    // A rejected claim only closes the overlay; the entry keeps its previous
                    // state.
                    loadingDialog?.dismiss()
                }
            }

            override fun onError(e: Throwable) {
                // Network failures also close the overlay before the shared error handler runs.
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {

            }

        }
        val header = HashMap<String, String>()
        header.put("token", account?.token.toString())
        HttpMethodManger.instances.apiService.redreceive(header, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    interface GetRedPacketDialogCallback {
        fun onClickCallback(model: RedPacketModel?)
    }
}
