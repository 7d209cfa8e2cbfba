/*
 * Shows an order confirmation screen for one SKU and submits the order. The screen is launched
 * through Start with a skuId and count, and initData sends those to the ordernow endpoint; when
 * the response passes its check, setData fills the product, hospital and gift views. All pricing
 * flows through makePayMoney, which shares count, orderAmount, payMoney and selectRedModel with
 * the red-packet dialog callback, the quantity buttons and orderCommit. The confirm button calls
 * orderCommit, which builds a protobuf request from that shared state, posts it, and on success
 * opens OrderSubmitSuccessActivity and finishes this screen.
 */
package com.mivonex.android.order

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.order.adapter.AffirmOrderComplimentaryAdapter
import com.mivonex.android.order.dialog.OrderAppointmentTimeDialog
import com.mivonex.android.user.dialog.MyRedPacketDialog
import com.mivonex.android.user.model.RedPacketModel
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Order.OrderCommitGrant
import wellalia.Order.OrderCommitRequest
import wellalia.Order.OrderCommitResponse
import wellalia.Order.OrderNow
import wellalia.Order.OrderNowRequest
import wellalia.Order.OrderNowResponse
import wellalia.SigninOuterClass.Signin

class AffirmOrderActivity : BaseActivity() {
    lateinit var titleText: TextView
    lateinit var back: ImageView

    lateinit var complimentaryRecyclerView: RecyclerView

    lateinit var nameText: TextView
    lateinit var userPhoto: QMUIRadiusImageView
    lateinit var userPhoneText: TextView

    lateinit var selectTimeBt: RelativeLayout
    lateinit var selectRedPacketBt: RelativeLayout
    lateinit var inputText: EditText
    lateinit var affirmOrderBt: TextView
    lateinit var selectRedPacketArrow: ImageView
    lateinit var selectRedPacketText: TextView

    lateinit var redPacketPriceText: TextView

    lateinit var hospitalNameText:TextView
    lateinit var hospitalAddressText: TextView
    lateinit var productNameText: TextView
    lateinit var skuName: TextView

    lateinit var productPriceText: TextView
    lateinit var productImg: QMUIRadiusImageView
    lateinit var complimentaryView: LinearLayout

    lateinit var leftNumBt: ImageView
    lateinit var rightNumBt: ImageView
    lateinit var inputNumText: EditText
    var typeface: Typeface? = null
    /**
     * Upper bound for the quantity stepper; the plus button does nothing once count reaches it and
     * swaps to its disabled icon.
     */
    var maxCount=99

    private var myRedPacketDialog: MyRedPacketDialog? = null

    private var drawable2: Drawable? = null

    /**
     * skuId and count first come from the launch intent, and count then changes with the stepper;
     * payMoney stays -1 until makePayMoney assigns it, and orderCommit refuses to submit while it
     * is -1.
     */
    private var skuId = 0
    private var count = 0
    private var payMoney = -1
    private var orderAmount=-1
    private var user: Signin? = null

    private var currentOrderNow: OrderNow? = null
    private var affirmOrderComplimentaryAdapter: AffirmOrderComplimentaryAdapter? = null
    private var orderAppointmentTimeDialog: OrderAppointmentTimeDialog? = null

    /**
     * The red packet currently applied, or null for none; orderCommit sends its redCode and
     * redAmount, otherwise an empty code and 0.
     */
    private var selectRedModel:RedPacketModel?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_affirm_order)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        complimentaryRecyclerView = findViewById(R.id.complimentaryRecyclerView)

        nameText = findViewById(R.id.nameText)
        userPhoto = findViewById(R.id.userPhoto)
        userPhoneText = findViewById(R.id.userPhoneText)

        selectTimeBt = findViewById(R.id.selectTimeBt)
        selectRedPacketBt = findViewById(R.id.selectRedPacketBt)
        inputText = findViewById(R.id.inputText)
        affirmOrderBt = findViewById(R.id.affirmOrderBt)
        selectRedPacketArrow = findViewById(R.id.selectRedPacketArrow)
        selectRedPacketText = findViewById(R.id.selectRedPacketText)
        redPacketPriceText = findViewById(R.id.redPacketPriceText)

        hospitalNameText = findViewById(R.id.hospitalNameText)
        hospitalAddressText = findViewById(R.id.hospitalAddressText)
        productNameText = findViewById(R.id.productNameText)
        skuName = findViewById(R.id.skuName)
        productPriceText = findViewById(R.id.productPriceText)
        productImg = findViewById(R.id.productImg)

        complimentaryView = findViewById(R.id.complimentaryView)

        leftNumBt = findViewById(R.id.leftNumBt)
        rightNumBt = findViewById(R.id.rightNumBt)
        inputNumText = findViewById(R.id.inputNumText)

        titleText.setText("确认订单")
        typeface = ResourcesCompat.getFont(context, R.font.din)
        // Both dialogs are built and initialised once here, and the listeners set up later only
        // show them.
        orderAppointmentTimeDialog =
            OrderAppointmentTimeDialog(activity).apply {
                setOrderAppointmentTimeDialogCallback(object :
                    OrderAppointmentTimeDialog.OrderAppointmentTimeDialogCallback {
                    override fun onClickCallback() {
                    }
                })
            }
        orderAppointmentTimeDialog?.init()

        myRedPacketDialog = MyRedPacketDialog(activity).apply {
            setMyRedPacketDialogCallback(object : MyRedPacketDialog.MyRedPacketDialogCallback {
                override fun onClickCallback(model: RedPacketModel) {
                    // A packet the user ticks is stored and its amount applied; unticking passes
                    // -2, which clears the selection and shows the usable-packet count instead.
                    if(model.isSelect){//选中优惠券 按其金额计算
                        selectRedModel=model
                        makePayMoney(selectRedModel?.data2?.redInfo?.redAmount?:0,currentOrderNow?.itemInfo?.skuPrice?:0,count)
                    }else{
                        makePayMoney(-2,currentOrderNow?.itemInfo?.skuPrice?:0,count)
                    }
                }
            })
        }
        myRedPacketDialog?.init()
        affirmOrderComplimentaryAdapter = AffirmOrderComplimentaryAdapter(context)
        complimentaryRecyclerView.layoutManager = LinearLayoutManager(activity)
        complimentaryRecyclerView.adapter = affirmOrderComplimentaryAdapter
    }

    override fun initData() {
        // Both extras default to 0 when absent, so a missing count gives an order amount of 0.
        skuId = intent.getIntExtra("skuId", 0)
        count = intent.getIntExtra("count", 0)
        user = UserTokenManager.getAccountMessage()
        val userMessage = UserMessageManager.getUserMessage(context)
        nameText.setText(userMessage?.userName)
        userPhoneText.setText(CommonUtils.getHidePhoneStr(userMessage?.userPhone))
        ImageUtil.loadImage(
            HttpMethodManger.getFileUrl() + "/" + userMessage?.userIcon,
            userPhoto
        )
        // Uses the count from the intent; later quantity changes only reprice locally and are not
        // sent to ordernow again.
        getOrderNow(skuId, count)
    }

    override fun initClick() {
        back?.setOnClickListener { finish() }
        selectTimeBt?.setOnClickListener { orderAppointmentTimeDialog?.show() }
        affirmOrderBt?.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                orderCommit()
            }

        })
    }

    private fun setRedArrow(isDisplay: Boolean) {
        if (!isDisplay) selectRedPacketArrow.visibility = View.GONE else selectRedPacketArrow.visibility =
            View.VISIBLE
    }

    /**
     * redMoney is either a packet amount or one of two codes: -2 clears the packet, and -1 picks
     * the dialog's first packet if it is usable. Every call recomputes orderAmount as unit price
     * times count before branching.
     */
    private fun makePayMoney(
        redMoney: Int,
        skuMoney: Int,
        count: Int
    ) { //红包金额 商品单价 商品数量
        // Gift rows are told the new count first, so the gift display follows every quantity
        // change, including the early return for no packets.
        affirmOrderComplimentaryAdapter?.setGiftCounts(count)
        orderAmount = skuMoney * count //订单金额
        when (redMoney) {
            -2 -> { //优惠券设置为空
                selectRedModel=null
                payMoney = orderAmount
                getUsableRedCount()
            }
            -1 -> {
                // No valid packets: show the empty state and charge the full amount, leaving the
                // dialog untouched.
                if (currentOrderNow?.vaildRedsCount?:0 < 1) {
                    selectRedPacketText.text = "暂无红包"
                    setRedArrow(false)
                    redPacketPriceText.text = "￥0.00"
                    selectRedModel = null
                    payMoney = orderAmount
                    return
                }
                if(currentOrderNow?.vaildRedsList!=null){
                    // The dialog is refilled with the current orderAmount, so which packet is
                    // first and usable can change with quantity. A usable first packet recurses
                    // with its amount, which lands in the else branch, and that branch displays
                    // the deduction.
                    myRedPacketDialog?.setData(currentOrderNow?.vaildRedsList ?: ArrayList(),orderAmount)
                    val model = myRedPacketDialog?.firstRed
                    if(model!=null&&model.isUsable){
                        selectRedModel = model
                        val redAmount = model.data2?.redInfo?.redAmount?:0
                        makePayMoney(redAmount,skuMoney,count)
                    }else{
                        //第一个红包不可用
                        selectRedModel = null
                        // With no usable first packet nothing is deducted, and the label shows how
                        // many packets remain usable.
                        payMoney = orderAmount
                        getUsableRedCount()
                    }
                }
            }
            else -> {
                // Example: unit price 5000 and count 3 give orderAmount 15000; a 2000 packet
                // leaves payMoney 13000, and a 20000 packet would give -5000, which is clamped to
                // 0.
                payMoney = orderAmount - redMoney
                if (payMoney < 0) {
                    payMoney = 0
                }
                // The displayed deduction is the packet's full amount converted by
                // MoneyUtils.changeF2Ys, even when the clamp has cut payMoney to 0.
                val redPrice = MoneyUtils.changeF2Ys(redMoney.toLong())
                selectRedPacketText.typeface = typeface
                selectRedPacketText.text = "优惠券已抵扣￥$redPrice"
                setRedArrow(true)
                redPacketPriceText.typeface = typeface
                redPacketPriceText.text = "￥$redPrice"
            }
        }
    }

    /**
     * Reads usableRedCount from the dialog, so it reflects whatever list and amount were last
     * passed to the dialog's setData.
     */
    private fun getUsableRedCount(){ //获取可用优惠卷数量
        val usableRedCount = myRedPacketDialog?.usableRedCount?:0
        if (usableRedCount == 0) {
            selectRedPacketText.text = "没有可用红包"
            setRedArrow(false)
            redPacketPriceText.text = "￥0.00"
        } else {
            // The count is wrapped in coloured font tags and rendered through Html.fromHtml so
            // that only the number is highlighted.
            val s =
                "<font color='#262626'>可用红包:</font><font color='#FB7077'>" + usableRedCount + "</font><font color='#262626'>个</font>"
            selectRedPacketText.text = Html.fromHtml(s)
            setRedArrow(true)
            redPacketPriceText.text = "￥0.00"
        }
    }

    /**
     * Runs once per ordernow response. It keeps the OrderNow for later repricing and submission,
     * fills the views, applies the default packet, and only then attaches the packet, stepper and
     * gift behaviour.
     */
    private fun setData(orderNow: OrderNow) {
        currentOrderNow = orderNow
        hospitalNameText.setText(orderNow.itemInfo.hospitalName) //医院名称
        productNameText.setText(orderNow.itemInfo.itemName) //商品名称
        if (!TextUtils.isEmpty(orderNow.itemInfo.skuName)) {
            skuName.visibility = View.VISIBLE
            skuName.setText(orderNow.itemInfo.skuName)
            // Line count is only known after the TextView has been laid out, so the check is
            // posted to run after layout; multi-line names get a different background from
            // single-line ones.
            skuName?.post {
                val lineCount = skuName.layout.lineCount
                Log.e("lineCount", lineCount.toString())
                if (lineCount > 1) {
                    skuName.setBackgroundResource(R.drawable.login_bt_style4)
                } else {
                    skuName.setBackgroundResource(R.drawable.login_bt_style2)
                }
            }
        } else {
            skuName.visibility = View.GONE
        }
        productPriceText.setTypeface(typeface)
        productPriceText.setText(
            MoneyUtils.changeF2Ys(orderNow.itemInfo.skuPrice.toLong())
        ) //商品金额
        hospitalAddressText.setText(orderNow.itemInfo.hospitalAddress) //医院地址
        ImageUtil.loadImage(
            HttpMethodManger.getFileUrl() + "/" + orderNow.itemInfo.itemPhoto,
            productImg
        ) //商品图片
        // The quantity field shows skuQuantity from the response, while pricing below uses the
        // count field.
        inputNumText.setText(orderNow.itemInfo.skuQuantity.toString())
        // -1 makes the first usable packet the default selection for the initial price.
        makePayMoney(-1, orderNow.itemInfo.skuPrice, count)
        // The packet dialog can only be opened after this point, when it has a list to show.
        selectRedPacketBt?.setOnClickListener { myRedPacketDialog?.show() } //选择红包
        // The gift block is hidden when the response carries no grants; otherwise the adapter
        // receives the grants and scales them by the count set in makePayMoney.
        if (orderNow.grantsList.size > 0) {
            complimentaryView.visibility = View.VISIBLE
            val grantsList = orderNow.grantsList
            affirmOrderComplimentaryAdapter?.setData(grantsList)
        } else {
            complimentaryView.visibility = View.GONE
        }
        // Minus keeps count at 1 or more. Leaving the maximum re-enables the plus icon, and
        // reaching 1 switches minus to its disabled icon.
        leftNumBt?.setOnClickListener {
            if (count <= 1) {
                return@setOnClickListener
            }
            if (count >= maxCount) {
                rightNumBt?.setImageResource(R.mipmap.add_icon1)
            }
            // Repricing with -1 replaces any packet the user picked with the dialog's first usable
            // one for the new amount.
            count--
            makePayMoney(-1,currentOrderNow?.itemInfo?.skuPrice?:0,count)
            inputNumText?.setText(count.toString())
            if (count <= 1) {
                leftNumBt?.setImageResource(R.mipmap.minus_icon2)
            }
        }
        // Plus keeps count at maxCount or less. Leaving 1 re-enables the minus icon, and reaching
        // maxCount switches plus to its disabled icon.
        rightNumBt?.setOnClickListener {
            if (count >= maxCount) {
                return@setOnClickListener
            }
            if (count >= 1) {
                leftNumBt?.setImageResource(R.mipmap.minus_icon1)
            }
            count++
            makePayMoney(-1,currentOrderNow?.itemInfo?.skuPrice?:0,count)
            inputNumText?.setText(count.toString())
            if (count >= maxCount) {
                rightNumBt?.setImageResource(R.mipmap.add_icon2)
            }
        }
    }

    /**
     * Serialises an OrderNowRequest into an octet-stream body and sends the user token in a
     * separate map.
     */
    private fun getOrderNow(skuId: Int, count: Int) {
        val orderNowRequest =
            OrderNowRequest.newBuilder().setAccountId(user?.accountId).setSkuId(skuId)
                .setSkuQuantity(count).build()
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            orderNowRequest.toByteArray()
        )
        val map: MutableMap<String, String> = HashMap()
        map["token"] = user?.token.toString()
        val subscriber: ResultCallbackListener<OrderNowResponse> =
            object : ResultCallbackListener<OrderNowResponse>() {
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }

                // HttpResultCallback.onNext judges the response base errCode and errMag; when it
                // returns false, the loading dialog is closed and the view is left unfilled.
                override fun onNext(baseResponse: OrderNowResponse) {
                    if (!HttpResultCallback.onNext(
                            baseResponse.base.errCode,
                            baseResponse.base.errMag
                        )
                    ) {
                        loadingDialog?.dismiss()
                        return
                    }
                    setData(baseResponse.data)
                }

                override fun onComplete() {
                    loadingDialog?.dismiss()
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }
            }
        // Work is subscribed on the IO scheduler and observed on the main thread, so setData
        // touches views on the UI thread.
        HttpMethodManger.getInstances().apiService.ordernow(map, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    //提交订单
    private fun orderCommit() {
        // Nothing is sent until an OrderNow has loaded; a payMoney of -1 means pricing never ran.
        if(currentOrderNow==null){
            return
        }
        if (payMoney == -1) {
            ToastManager.imageToastError("金额有问题")
            return
        }
        val hospitalId = currentOrderNow?.itemInfo?.hospitalId ?: 0
        // Defaults are sent when no packet is selected: an empty red code and 0 as the red amount.
        var code=""
        var i=0
        if(selectRedModel!=null){
             code = selectRedModel?.data2?.redCode.toString()
             i = selectRedModel?.data2?.redInfo?.redAmount?:0
        }
        // Price, amount and pay fields are taken from the state last written by makePayMoney, so
        // they match what the screen shows.
        val builder = OrderCommitRequest.newBuilder()
            .setAccountId(user?.accountId).setHospitalId(hospitalId)
            .setSkuId(skuId)
            .setSkuQuantity(count)
            .setSkuPrice((currentOrderNow?.itemInfo?.skuPrice?:0))
            .setUserNotes(inputText.text.toString())
            .setOrderAmount(orderAmount)
            .setRedCode(code)
            .setRedAmount(i)
            .setPayPrice(payMoney)
        // Each gift's quantity is per unit bought, so it is multiplied by count; for example, 2
        // per unit with count 3 sends 6.
        for (info in currentOrderNow?.grantsList ?: ArrayList()) {
            val orderCommitGrant = OrderCommitGrant.newBuilder()
                .setQuantity((info?.quantity?:0) *count)
                .setSkuId(info?.skuId?:0).build()
            builder.addGrants(orderCommitGrant)
        }
        val request = builder.build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val map: MutableMap<String, String> = HashMap()
        map["token"] = user?.token.toString()
        val subscriber: ResultCallbackListener<OrderCommitResponse> =
            object : ResultCallbackListener<OrderCommitResponse>() {
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }

                override fun onNext(baseResponse: OrderCommitResponse) {
                    if (!HttpResultCallback.onNext(
                            baseResponse.base.errCode,
                            baseResponse.base.errMag
                        )
                    ) {
                        loadingDialog?.dismiss()
                        return
                    }
                    // Only a response that passes the errCode check opens the success screen with
                    // the new orderId and closes this one, so a failure leaves the user here to
                    // retry.
                    OrderSubmitSuccessActivity.Start(activity,baseResponse.data.orderId)
                    finish()
                }
                override fun onComplete() {
                    loadingDialog?.dismiss()
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }
            }
        HttpMethodManger.getInstances().apiService.ordercommit(map, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    companion object {
        /**
         * Does nothing for a null activity; otherwise it passes skuId and count under the extra
         * keys that initData reads.
         */
        fun Start(activity: Activity?, skuId: Int, count: Int) {
            if (activity == null) return
            val intent = Intent(activity, AffirmOrderActivity::class.java)
            intent.putExtra("skuId", skuId)
            intent.putExtra("count", count)
            activity.startActivity(intent)
        }
    }

}
