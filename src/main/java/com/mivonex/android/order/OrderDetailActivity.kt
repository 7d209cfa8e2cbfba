/*
 * Shows the details of one order: it reads an order id from the launching intent, asks the server
 * for that order and fills the screen from the reply. The flow runs from initData, which loads the
 * signed-in account and calls getOrderDetail. That method sends a protobuf request carrying the
 * account id and token, then hands a successful reply to setData on the main thread. setData fills
 * the hospital, product and price views and sets the button handlers, choosing layout and wording
 * from the order status. The view fields and the adapter are assigned in initView and must exist
 * before initClick or setData run.
 */
package com.mivonex.android.order

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.LocationMapActivity2
import com.mivonex.android.order.adapter.ProductItemAdapter
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.MoneyUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.UserOrder

class OrderDetailActivity : BaseActivity() {

    /**
     * Set from the "orderId" extra in initData and sent in the detail request; it stays empty
     * until initData runs.
     */
    private var orderId: String = ""
    /**
     * Account loaded in initData; it supplies both the account id and the token for the request,
     * and is read through safe calls, so a null account does not stop the request from being
     * built.
     */
    private var user: SigninOuterClass.Signin? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity = this
        QMUIStatusBarHelper.translucent(activity) // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(activity) // 状态栏白底黑字
        init(activity, R.layout.activity_order_detail)

    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        hospitalNameText = findViewById(R.id.hospitalNameText)
        hospitalAddressText = findViewById(R.id.hospitalAddressText)
        productPriceText = findViewById(R.id.productPriceText)
        lateStateText = findViewById(R.id.lateStateText)
        payPriceText = findViewById(R.id.payPriceText)
        redPriceText = findViewById(R.id.redPriceText)
        orderStateText = findViewById(R.id.orderStateText)
        orderNumText = findViewById(R.id.orderNumText)
        orderPriceText = findViewById(R.id.orderPriceText)
        orderCreateTimeText = findViewById(R.id.orderCreateTimeText)
        payTitleText = findViewById(R.id.payTitleText)
        payTimeText = findViewById(R.id.payTimeText)
        orderStateImg = findViewById(R.id.orderStateImg)
        navBt = findViewById(R.id.navBt)
        callBt = findViewById(R.id.callBt)
        payView = findViewById(R.id.payView)
        view1 = findViewById(R.id.view1)
        view2 = findViewById(R.id.view2)
        orderPriceView = findViewById(R.id.orderPriceView)
        typeface= ResourcesCompat.getFont(context, R.font.din)
        // Disabling nested scrolling on the list below lets it scroll together with its parent
        // layout instead of on its own.
        recyclerView.layoutManager = LinearLayoutManager(this)
        productItemAdapter = ProductItemAdapter(context,ProductItemAdapter.type1)
        productItemAdapter?.isLineFeed = false
        recyclerView.isNestedScrollingEnabled=false
        recyclerView.adapter=productItemAdapter
    }

    override fun initData() {
        // If the extra is absent, Kotlin's toString on a null String yields the text "null", and
        // that text becomes the order id sent to the server.
        orderId = intent.getStringExtra("orderId").toString()
        user=UserTokenManager.getAccountMessage()
        getOrderDetail()
    }

    override fun initClick() {
        back.setOnClickListener(View.OnClickListener { v: View? -> finish() })
        // The adapter is created in initView; if initClick ran before it, this safe call would
        // skip the assignment and item clicks would do nothing.
        productItemAdapter?.productItemAdapterCallback = object : ProductItemAdapter.ProductItemAdapterCallback {
            override fun onItemClickCallback(m: Common.UserOrderItemInfo?) {
                // Only items with skuFlag 1 and itemType 1 open a project page. For example,
                // skuFlag 1 with itemType 2 is ignored. The !! throws if the adapter ever passes a
                // null item.
                if (m!!.skuFlag==1&&m.itemType==1) {
                    ProjectDetailActivity.Start(activity, m.itemId)
                }
            }

        }
    }

    private fun setData(data: UserOrder.UserOrderDetail) {
        hospitalNameText.text=data.hospitalName
        hospitalAddressText.text=data.hospitalAddr
        productItemAdapter?.setData(data.itemsList,data.showMonney)
        // Each handler captures this reply's data, so calling setData again replaces it with one
        // bound to the newer reply.
        navBt.setOnClickListener{
            val hospitalCoordinate1=data.hospitalCoordinate
            // The coordinate is read as "latitude,longitude". For example, "31.23, 121.47" yields
            // latitude 31.23 and longitude 121.47, which are passed to Start with longitude first.
            // If there are fewer than two parts or a part is not a number, the click does nothing.
            val strings = hospitalCoordinate1.split(",")
            val latitude = strings.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return@setOnClickListener
            val longitude = strings.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return@setOnClickListener
            LocationMapActivity2.Start(activity, data.hospitalName, data.hospitalAddr,longitude
            ,latitude)
        }
        callBt.setOnClickListener{
            // An empty phone number makes the button do nothing. ACTION_DIAL only opens the dialer
            // with the number filled in and does not place the call.
            if (!TextUtils.isEmpty(data.hospitalTel)) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + data.hospitalTel)
                activity.startActivity(intent)
            }
        }
        // Status 1 means awaiting payment, 2 paid and 3 expired. Any other value leaves the price
        // and status views as they were, though the name, address, item list and buttons above are
        // still set.
        when (data.orderStatus) {
            1 -> {//待付款
                orderStateImg.setImageResource(R.mipmap.money_icon_3)
                orderStateText.setText("待付款")
                orderStateText.setTextColor(ContextCompat.getColor(context,R.color.red1))
                lateStateText.setVisibility(View.VISIBLE)
                lateStateText.setText("请在"+ data.latestPaytime+"前到店支付")
                // When showMonney is 1, amounts are shown as "￥" plus MoneyUtils.changeF2Ys of the
                // raw value. Otherwise they are masked as "****". The discount line below is shown
                // in either case.
                if (data.showMonney==1){
                    orderPriceText.setTypeface(typeface)
                    orderPriceText.setText("￥"+MoneyUtils.changeF2Ys(data.orderAmount))
                    productPriceText.setTypeface(typeface)
                    productPriceText.setText("￥"+MoneyUtils.changeF2Ys(data.orderTotalAmount))
                    payPriceText.setTypeface(typeface)
                    // While unpaid, the pay line shows the unpaid amount in red. In status 2 the
                    // same view shows paidAmount in black instead.
                    payPriceText.setText("￥"+MoneyUtils.changeF2Ys(data.getUnpaidAmount()))
                    payPriceText.setTextColor(ContextCompat.getColor(context,R.color.red1))
                }else{
                    orderPriceText.setText("****")
                    productPriceText.setText("****")
                    payPriceText.setText("****")
                    payTitleText.setText("")
                }
                redPriceText.setTypeface(typeface)
                redPriceText.setText("-￥"+MoneyUtils.changeF2Ys(data.orderDiscounts))
                payView.setVisibility(View.VISIBLE)
                payTitleText.setText("待支付")
                orderNumText.setText(data.orderId)
                // A long press copies the order id. Returning false leaves the long click
                // unconsumed, so the view's own long-click handling can still run.
                orderNumText.setOnLongClickListener {
                    CommonUtils.copy(data.orderId)
                    false }
                orderCreateTimeText.setText(data.createTime)
                // view1 is shown only in status 2, the only branch that fills payTimeText; view2
                // is hidden in every branch.
                view1.setVisibility(View.GONE)
                view2.setVisibility(View.GONE)
            }
            2->{//已支付
                orderStateImg.setImageResource(R.mipmap.pay_success_icon)
                orderStateText.setText("已支付")
                orderStateText.setTextColor(ContextCompat.getColor(context,R.color.green1))
                lateStateText.setVisibility(View.GONE)
                if (data.showMonney==1){
                    orderPriceText.setTypeface(typeface)
                    orderPriceText.setText("￥"+MoneyUtils.changeF2Ys(data.orderAmount))
                    productPriceText.setTypeface(typeface)
                    productPriceText.setText("￥"+MoneyUtils.changeF2Ys(data.orderTotalAmount))
                    payPriceText.setTypeface(typeface)
                    payPriceText.setText("￥"+MoneyUtils.changeF2Ys(data.paidAmount))
                    payPriceText.setTextColor(ContextCompat.getColor(context,R.color.black3))
                    payTitleText.setText("实付款")
                }else{
                    orderPriceText.setText("****")
                    productPriceText.setText("****")
                    payPriceText.setText("****")
                    payTitleText.setText("实际支付")
                }
                redPriceText.setTypeface(typeface)
                redPriceText.setText("-￥"+MoneyUtils.changeF2Ys(data.orderDiscounts))
                payView.setVisibility(View.VISIBLE)
                orderNumText.setText(data.orderId)
                orderNumText.setOnLongClickListener {
                    CommonUtils.copy(data.orderId)
                    false }
                orderCreateTimeText.setText(data.createTime)
                view1.setVisibility(View.VISIBLE)
                payTimeText.setText(data.payTime)
                view2.setVisibility(View.GONE)
            }
            // An expired order hides both the order-price and payment sections, so only the
            // product total and the discount stay visible.
            3->{//已失效
                orderStateImg.setImageResource(R.mipmap.lost_efficacy_icon)
                orderStateText.setText("已失效")
                orderStateText.setTextColor(ContextCompat.getColor(context,R.color.gray1))
                lateStateText.setVisibility(View.GONE)
                if (data.showMonney==1){
                    productPriceText.setTypeface(typeface)
                    productPriceText.setText("￥"+MoneyUtils.changeF2Ys(data.orderTotalAmount))
                }else{
                    productPriceText.setText("****")
                }
                redPriceText.setTypeface(typeface)
                redPriceText.setText("-￥"+MoneyUtils.changeF2Ys(data.orderDiscounts))
                orderNumText.setText(data.orderId)
                orderNumText.setOnLongClickListener {
                    CommonUtils.copy(data.orderId)
                    false }
                orderCreateTimeText.setText(data.createTime)
                view1.setVisibility(View.GONE)
                view2.setVisibility(View.GONE)
                orderPriceView.setVisibility(View.GONE)
                payView.setVisibility(View.GONE)
            }
        }
    }

    private fun getOrderDetail() {
        // The request carries the account id and order id and is sent as serialized protobuf
        // bytes.
        val data = UserOrder.UserOrderDetailRequest.newBuilder()
            .setAccountId(user?.accountId)
            .setOrderId(orderId)
            .build()
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            data.toByteArray()
        )
        val map = HashMap<String, String>()
        // The token comes from the same account. Without an account, toString turns the null into
        // the text "null".
        map["token"] = user?.token.toString()
        // The call runs on the IO scheduler and delivers results on the main thread, which lets
        // setData touch views directly.
        HttpMethodManger.instances.apiService.userorderdetail(map, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<UserOrder.UserOrderDetailResponse>() {
                override fun onComplete() {
                    // The loading dialog shown in onSubscribe is closed here on normal completion,
                    // in onError on failure, and in onNext when the reply carries an error.
                    loadingDialog?.dismiss()
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: UserOrder.UserOrderDetailResponse) {
                    // HttpResultCallback.onNext judges the reply's error code and message. When it
                    // returns false, the dialog is closed and the screen keeps its layout
                    // defaults.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        loadingDialog?.dismiss()
                        return
                    }
                    setData(t.data)
                }

                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }
            })
    }

    companion object {
        /**
         * A null activity makes this a no-op. The extra key "orderId" must match the key read in
         * initData.
         */
        fun Start(activity: Activity?, orderId: String) {
            if (activity == null) return
            val intent = Intent(activity, OrderDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            activity.startActivity(intent)
        }
    }

    /**
     * All lateinit views are assigned in initView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hospitalNameText: TextView
    lateinit var  hospitalAddressText: TextView
    lateinit var  titleText: TextView
    lateinit var  back: ImageView
    lateinit var  recyclerView: RecyclerView
    lateinit var  productPriceText: TextView
    lateinit var  lateStateText: TextView
    lateinit var  payPriceText: TextView
    lateinit var  redPriceText: TextView
    lateinit var  orderStateText: TextView
    lateinit var  orderNumText: TextView
    lateinit var  orderPriceText: TextView
    lateinit var  orderCreateTimeText: TextView
    /**
     * Font loaded from R.font.din in initView and applied only to the amount texts that setData
     * fills.
     */
    private var typeface: Typeface? = null
    lateinit var  payTitleText: TextView
    lateinit var  payTimeText: TextView
    lateinit var  orderStateImg: ImageView
    lateinit var  navBt: TextView
    lateinit var  callBt: TextView
    lateinit var  payView: View
    lateinit var  view1: View
    lateinit var  view2: View
    lateinit var  orderPriceView: RelativeLayout
    /**
     * Created in initView; setData and initClick reach it through safe calls, so before that point
     * they skip it.
     */
    private var productItemAdapter: ProductItemAdapter? = null
}
