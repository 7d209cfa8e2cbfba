/*
 * Shows one VIP card's details, picked by the card code passed in the launching intent. The card
 * data comes from a protobuf request over RxJava, and a scannable QR image of the code is built on
 * an AsyncTask. initView reads vipCode from the intent before initData sends the detail request
 * and starts the QR task, since both use that code. The detail response is stored in
 * currentVipData and then passed to setVipStyle, which restyles the card and wires bt1. share
 * reads currentVipData, so bt1 only works after a detail load has succeeded.
 */
package com.mivonex.android.vipCard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.vipCard.dialog.GiveVipCardDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.SigninOuterClass
import wellalia.Vip

class VipCardDetailActivity: BaseActivity() {

    companion object{

        /**
         * A null activity makes this a silent no-op. The code travels under the "vipCode" extra,
         * which initView reads back.
         */
        fun Start(activity: Activity?,vipCode: String){
            if(activity == null) return
            val intent = Intent(activity,VipCardDetailActivity::class.java)
            intent.putExtra("vipCode",vipCode)
            activity.startActivity(intent)
        }

    }

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var vipBg: LinearLayout
    lateinit var vipNameText: TextView
    lateinit var vipTimeText: TextView
    lateinit var vipPriceTitleText: TextView
    lateinit var vipPriceText: TextView
    lateinit var vipPriceDecimalsText: TextView
    lateinit var vipStateView: LinearLayout
    lateinit var vipStateIcon: ImageView
    lateinit var vipStateText: TextView
    lateinit var useBt: TextView
    lateinit var vipCodeText: TextView
    lateinit var qrCodeImg: ImageView
    lateinit var bt1: TextView
    lateinit var bt2: TextView


    /**
     * Read once, when the activity object is built. Both requests take their account id and token
     * from here, so a later change of login is not seen by this screen.
     */
    private val user: SigninOuterClass.Signin? = UserTokenManager.getAccountMessage()

    var vipCode = ""

    /**
     * Set only after a detail response passes the error check. share builds its title from it.
     */
    var currentVipData: Vip.VipDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this@VipCardDetailActivity) // 设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this@VipCardDetailActivity) // 设置黑色
        init(this@VipCardDetailActivity, R.layout.activity_vip_card_detail)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        vipBg = findViewById(R.id.vipBg)
        vipNameText = findViewById(R.id.vipNameText)
        vipTimeText = findViewById(R.id.vipTimeText)
        vipPriceTitleText = findViewById(R.id.vipPriceTitleText)
        vipPriceText = findViewById(R.id.vipPriceText)
        vipPriceDecimalsText = findViewById(R.id.vipPriceDecimalsText)
        vipStateView = findViewById(R.id.vipStateView)
        vipStateIcon = findViewById(R.id.vipStateIcon)
        vipStateText = findViewById(R.id.vipStateText)
        useBt = findViewById(R.id.useBt)
        vipCodeText = findViewById(R.id.vipCodeText)
        qrCodeImg = findViewById(R.id.qrCodeImg)
        bt1 = findViewById(R.id.bt1)
        bt2 = findViewById(R.id.bt2)

        // A missing extra becomes the text "null" through toString, so vipCode is never null after
        // this line.
        vipCode = intent.getStringExtra("vipCode").toString()

        // The dialog is created here, so initClick can only attach its callback if it runs after
        // initView.
        giveVipCardDialog = GiveVipCardDialog(activity)
        giveVipCardDialog?.init()

        // 12位卡号每4位用"-"分隔显示
        val vCode = StringBuffer()
        // Only a 12-character code gets dashes. A dash goes before each index divisible by 4
        // except 0, so "123456789012" shows as "1234-5678-9012". Any other length is shown
        // unchanged.
        if(vipCode.length == 12){
            for( i in vipCode.indices){
                if(i%4 == 0 && i > 0){
                    vCode.append("-"+vipCode[i])
                }else{
                    vCode.append(vipCode[i])
                }
            }
            vipCodeText.text = vCode.toString()
        }else{
            vipCodeText.text = vipCode
        }
    }

    /**
     * The task field can run only once per instance, as with any AsyncTask, so calling initData a
     * second time would fail at execute.
     */
    override fun initData() {
        getVipDetail()
        task.execute()
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        vipCodeText.setOnLongClickListener {
            CommonUtils.copy(vipCode)
            // Returning false leaves the long press unconsumed, so the view's own long-press
            // handling can still run after the copy.
            false
        }
        giveVipCardDialog?.setGiveVipCardDialogCallback(object : GiveVipCardDialog.GiveVipCardDialogCallback{
            override fun onShareWxCallback() {
            }

            override fun onShareWxFriendsCallback() {
            }

        })
        // Opens the hospital list for this same code. The base listener is meant to drop rapid
        // repeat taps.
        bt2.setOnClickListener(object :NoMultipleClickListener(){
            override fun onNoMultipleClick(v: View?) {
                UsableHospitalActivity.Start(activity,vipCode)
            }

        })
    }

    /**
     * Nullable, and every use goes through ?., so a missing dialog skips those calls instead of
     * crashing.
     */
    var giveVipCardDialog: GiveVipCardDialog? = null

    private fun setVipStyle(data: Vip.VipDetail){
        // Background and icon paths are joined to the file server base with a "/" between them.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl()+"/"+data.style.bgimagePath,vipBg)
        vipNameText.text = data.vipName
        // The formatted balance must contain a dot, because index 1 is read without a check. For
        // example, "12.50" shows "12" in the big text and ".50" in the smaller decimals text.
        MoneyUtils.changeF2Ys(data.vipBalance).split(".").apply {
            vipPriceText.text = this[0]
            vipPriceDecimalsText.text = ".${this[1]}"
        }
        vipTimeText.visibility = View.GONE
        ImageUtil.loadImage(HttpMethodManger.getFileUrl()+"/"+data.style.iconPath,vipStateIcon)
        val lingBg2 = GradientDrawable()
        lingBg2.shape = GradientDrawable.RECTANGLE
        // The eight radii are corner pairs in the order top-left, top-right, bottom-right,
        // bottom-left. The state badge is rounded on three corners, with its bottom-left corner
        // square.
        lingBg2.cornerRadii = floatArrayOf(160f, 160f,160f, 160f,160f, 160f,0f,0f)
        lingBg2.setColor(Color.parseColor(data.style.universalFontBgcolor))
        vipStateView.background = lingBg2
        val lingBg = GradientDrawable()
        lingBg.shape = GradientDrawable.RECTANGLE
        lingBg.cornerRadius = 160f
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // style colour from the server stops this method partway.
        lingBg.setColor(Color.parseColor(data.style.universalFontBgcolor))
        // The deadline row appears only for statuses 1 and 2. bt1 is made visible only for
        // statuses 2 and 5. No branch hides bt1, so it keeps whatever visibility it already had in
        // the other cases.
        when(data.vipStatus){
            1 -> {
                vipTimeText.visibility = View.VISIBLE
                vipTimeText.text = "激活到期日期:"+data.activeDeadline
                vipTimeText.background = lingBg
                vipStateText.text = "待领取"
            }
            2 -> {
                vipTimeText.visibility = View.VISIBLE
                vipTimeText.text = "激活到期日期:"+data.activeDeadline
                vipTimeText.background = lingBg
                vipStateText.text = "待激活"
                bt1.visibility = View.VISIBLE
            }
            3 -> {
                vipStateText.text = "已激活"
            }
            4 -> {
                vipStateText.text = "已使用"
            }
            5 -> {
                vipStateText.text = "转赠中"
                bt1.visibility = View.VISIBLE
            }
            else -> {
                vipStateText.text = "未知状态"
            }
        }
        useBt.visibility = View.GONE
        //设置文字颜色
        vipNameText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceTitleText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipTimeText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipStateText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceDecimalsText.setTextColor(Color.parseColor(data.style.universalFontColor))

        // The click branches on the status captured in data. Status 5 shares directly, while
        // status 2 first sends the gift request, whose success then calls share.
        bt1.setOnClickListener(object : NoMultipleClickListener(){
            override fun onNoMultipleClick(v: View?) {
                if(data.vipStatus == 5){
                    share()
                }else{
                    vipgift()
                }
            }

        })
    }

    /**
     * Title is the formatted balance, then "元", then the card name. The link puts this card's code
     * into the H5 vipID parameter.
     */
    private fun share() {
        giveVipCardDialog?.show(
            currentVipData,
            "${MoneyUtils.changeF2Ys(currentVipData?.vipBalance)}元${currentVipData?.vipName}",
            "我在星禾赠送了你一张贵宾卡，赶快来领取吧。",
            HttpMethodManger.getH5Url()+"/h5/#/vipCard?vipID="+vipCode)
    }

    /**
     * The loading dialog opens on subscribe. It is dismissed on completion, on error, or when the
     * response's error check fails. Only a response that passes the check goes on to share.
     */
    private fun vipgift() {
        val builder = Vip.VipGiftRequest.newBuilder()
            .setAccountId(user?.accountId)
            .setVipCode(vipCode)
            .build()
        // The protobuf message is sent as raw bytes with an octet-stream content type. The token
        // travels separately in the params map.
        val reqBody = RequestBody.create(MediaType.parse("application/octet-stream"), builder.toByteArray())
        val subscriber = object : ResultCallbackListener<Vip.VipGiftResponse>(){
            override fun onComplete() {
                loadingDialog?.dismiss()
            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: Vip.VipGiftResponse) {
                // HttpResultCallback.onNext decides from errCode and errMag whether the response
                // counts as a success. A false result ends handling here.
                if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                    loadingDialog?.dismiss()
                    return
                }
                // The qualified call reaches the activity's share, not a member of the anonymous
                // subscriber.
                this@VipCardDetailActivity.share()
            }

            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

        }
        val params = HashMap<String, String>()
        params["token"] = user?.token.toString()
        HttpMethodManger.getInstances().getApiService()
            .vipgift(params,reqBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * This uses the same request, subscribe and dismiss pattern as vipgift. Network work runs on
     * the io scheduler, and the callbacks touch views on the main thread.
     */
    private fun getVipDetail() {
        val builder = Vip.VipDetailRequest.newBuilder()
            .setVipCode(vipCode)
            .setAccountId(user?.accountId)
            .build()
        val reqBody = RequestBody.create(MediaType.parse("application/octet-stream"), builder.toByteArray())
        val subscriber = object : ResultCallbackListener<Vip.VipDetailResponse>(){
            override fun onComplete() {
                loadingDialog?.dismiss()
            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
                loadingDialog?.dismiss()
            }

            override fun onNext(t: Vip.VipDetailResponse) {
                if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                    loadingDialog?.dismiss()
                    return
                }
                loadingDialog?.dismiss()
                // Stored before setVipStyle, so the bt1 listener created there always finds data
                // to share.
                currentVipData = t.data
                setVipStyle(t.data)
            }

            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

        }
        val params = HashMap<String, String>()
        params["token"] = user?.token.toString()
        HttpMethodManger.getInstances().getApiService()
            .vipdetail(params,reqBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }



    /**
     * The anonymous task holds the activity, hence the lint suppression. onDestroy cancels it so
     * that onPostExecute does not run after the activity is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    val task = object : AsyncTask<Void?, Void?, Bitmap?>() {
        override fun doInBackground(vararg params: Void?): Bitmap {
            // 生成二维码图片
            val logoBm = BitmapFactory.decodeResource(activity.resources, R.color.nulls)
            // The QR image encodes the raw vipCode, without dashes, in black on white. Its size is
            // 150dp converted to pixels for this screen.
            return QRCodeEncoder.syncEncodeQRCode(vipCode, BGAQRCodeUtil.dp2px(activity, 150f), Color.BLACK, Color.WHITE, logoBm)
        }

        // A null bitmap keeps the current image and shows a "QR code generation failed" toast
        // instead.
        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) {
                qrCodeImg.setImageBitmap(bitmap)
            } else {
               Toast.makeText(activity, "生成二维码失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true interrupts doInBackground if it is still running, and a cancelled task
        // skips onPostExecute.
        task.cancel(true)
    }
}
