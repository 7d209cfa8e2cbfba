/*
 * Collects a referral (name, gender and phone) for the hospital whose name and id arrive as intent
 * extras, then submits it to the server as a serialized protobuf request. Start packs the extras,
 * initView binds the views and preselects gender 1, initData reads the extras, and initClick wires
 * the buttons. The invite button checks that the account has a bound phone and that the form is
 * valid before calling addofferedcus. The gender choice lives in selectSex, which setSexType
 * updates and the request reads.
 */
package com.mivonex.android.specialEvents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.specialEvents.dialog.RWHintDialog
import com.mivonex.android.user.BindAccountPhoneActivity
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Introducenew

class RecommendWriteActivity : BaseActivity() {
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var hospitalNameText: TextView
    lateinit var boyBt: LinearLayout
    lateinit var boyImg: ImageView
    lateinit var boyText: TextView
    lateinit var girlBt: LinearLayout
    lateinit var girlImg: ImageView
    lateinit var girlText: TextView
    lateinit var inviteBt: TextView
    lateinit var inputName: EditText
    lateinit var inputPhone: EditText

    /**
     * Gender code sent as cusGender: 1 is female and 2 is male, per the branch comments in
     * setSexType. 3 marks no selection, and the invite check refuses it.
     */
    var selectSex = 1
    var hospitalName = ""; //医院名
    private var hospitalId = ""; //医院Id

    companion object {
        /**
         * RecommendWriteActivity跳转方法
         * @param activity Context
         * @param hospitalName String
         * @param hospitalId String
         */
        fun Start(activity: Context?, hospitalName: String, hospitalId: String) {
            // A null context launches nothing and gives no feedback.
            if (activity == null) return
            val intent = Intent(activity, RecommendWriteActivity::class.java)
            intent.putExtra("hospitalName", hospitalName)
            intent.putExtra("hospitalId", hospitalId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_recommend_write)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        hospitalNameText = findViewById(R.id.hospitalNameText)
        boyBt = findViewById(R.id.boyBt)
        boyImg = findViewById(R.id.boyImg)
        boyText = findViewById(R.id.boyText)
        girlBt = findViewById(R.id.girlBt)
        girlImg = findViewById(R.id.girlImg)
        girlText = findViewById(R.id.girlText)
        inviteBt = findViewById(R.id.inviteBt)
        inputName = findViewById(R.id.inputName)
        inputPhone = findViewById(R.id.inputPhone)

        titleText.text = "填报推荐人资料"
        // Starts with gender 1 selected, so the gender check passes unless the selection is
        // cleared to 3.
        setSexType(1)
    }

    override fun initData() {
        // If an extra is absent, getStringExtra gives null and toString() turns it into the text
        // "null". That text is then shown here and sent as the hospital id.
        hospitalName = intent.getStringExtra("hospitalName").toString()
        hospitalId = intent.getStringExtra("hospitalId").toString()
        hospitalNameText.text = hospitalName
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        // Re-renders only when the choice actually changes. boyBt selects 2 and girlBt selects 1.
        boyBt.setOnClickListener { if(selectSex != 2) setSexType(2) }
        girlBt.setOnClickListener { if (selectSex != 1) setSexType(1) }
        inviteBt.setOnClickListener {
            // The bound phone is checked before any form field. When it is empty or the message is
            // null, the dialog is shown and the submit stops. Only the right button opens the
            // phone-binding screen.
            val mAccountMessage = UserMessageManager.getUserMessage(context)
            if (TextUtils.isEmpty(mAccountMessage?.userPhone)) {
                val dialog = UserConfigDialog(activity)
                dialog.init()
                dialog.setData("提示", "账号没有绑定手机，现在去绑定吗？")
                dialog.leftBt?.text = "取消"
                dialog.rightBt?.text = "确定"
                dialog.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback {
                    override fun onRightClickCallback() {
                        //去绑定账号的手机号页面
                        BindAccountPhoneActivity.Start(context)
                    }
                }
                dialog.show()
                return@setOnClickListener
            }

            if (selectSex != 1 && selectSex != 2) {
                ToastManager.imageToastWarn("请选择性别")
                return@setOnClickListener
            }

            // The name is checked before trimming. A name of only spaces passes here but is sent
            // as an empty string after the trim in addofferedcus.
            if (inputName.text.toString().isEmpty()) {
                ToastManager.imageToastWarn("请输入被推荐人姓名~")
                return@setOnClickListener
            }

            // Only the length is checked, not the digits, and it is measured before trimming. For
            // example, "1380013800" (10 characters) is rejected.
            if (inputPhone.text.toString().length != 11) {
                ToastManager.imageToastWarn("请输入正确的手机号")
                return@setOnClickListener
            }

            addofferedcus()
        }
    }

    /**
     * Restyles both buttons together so that at most one looks highlighted. Any index other than 1
     * or 2 falls to the else branch, which clears both.
     */
    private fun setSexType(index: Int) {
        when (index) {
            1 -> {
                //女
                selectSex = 1
                boyBt.setBackgroundResource(R.drawable.boy_style2)
                boyImg.setImageResource(R.mipmap.boy_icon)
                boyText.setTextColor(ContextCompat.getColor(context, R.color.black2))

                girlBt.setBackgroundResource(R.drawable.girl_style1)
                girlImg.setImageResource(R.mipmap.gril_icon2)
                girlText.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            2 -> {
                //男
                selectSex = 2
                boyBt.setBackgroundResource(R.drawable.boy_style1)
                boyImg.setImageResource(R.mipmap.boy_icon2)
                boyText.setTextColor(ContextCompat.getColor(context, R.color.white))

                girlBt.setBackgroundResource(R.drawable.girl_style2)
                girlImg.setImageResource(R.mipmap.gril_icon)
                girlText.setTextColor(ContextCompat.getColor(context, R.color.black2))
            }

            else -> {
                // Setting 3 here makes the invite check show "请选择性别" until a button is tapped
                // again.
                selectSex = 3
                boyBt.setBackgroundResource(R.drawable.boy_style2)
                boyImg.setImageResource(R.mipmap.boy_icon)
                boyText.setTextColor(ContextCompat.getColor(context, R.color.black2))

                girlBt.setBackgroundResource(R.drawable.girl_style2)
                girlImg.setImageResource(R.mipmap.gril_icon)
                girlText.setTextColor(ContextCompat.getColor(context, R.color.black2))
            }
        }
    }

    /*
     添加被推荐人信息(老号码)
  */
    fun addofferedcus() {
        // When not logged in, this returns silently: no request is sent and no message is shown.
        if (!UserTokenManager.isLogin()) {
            return
        }
        val nameStr = inputName.text.toString().trim()
        val phoneStr = inputPhone.text.toString().trim()
        val mAccountMessage = UserTokenManager.getAccountMessage()
        val mUserMessage = UserMessageManager.getUserMessage(context)
        // The request carries the current account's id and bound phone as the "old" account. A
        // null account message is sent as the text "null" because of toString().
        val requestBody = Introducenew.AddOfferedCusRequest.newBuilder()
                .setHospitalId(hospitalId)
                .setOldAccountId(mAccountMessage?.accountId.toString())
                .setOldAccountPhone(mUserMessage?.userPhone.toString())
                .setCusName(nameStr)
                .setCusGender(selectSex.toString())
                .setCusPhone(phoneStr)
                .build()

        // The protobuf bytes are posted as a raw octet-stream body.
        val body =
            RequestBody.create(MediaType.parse("application/octet-stream"), requestBody.toByteArray())
        val subscriber: ResultCallbackListener<Introducenew.AddOfferedCusResponse> =
            object : ResultCallbackListener<Introducenew.AddOfferedCusResponse>() {
                // The loading dialog opens when the subscription starts. It is closed in onNext or
                // in onError, whichever arrives.
                override fun onSubscribe(d: Disposable) {
                    loadingDialog.show()
                }

                override fun onNext(response: Introducenew.AddOfferedCusResponse) {
                    loadingDialog.dismiss()
                    val errCode = response.base.errCode
                    val errMag = response.base.errMag
                    // A false result from HttpResultCallback.onNext ends handling here, so the
                    // success dialog is not shown.
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        return
                    }

                    //http推荐提交成功弹窗
                    val dialog = RWHintDialog(activity)
                    dialog.init()
                    dialog.setValueText(nameStr)
                    // The "RWSuccess" event is sent and the screen closes only after the user taps
                    // the success dialog, not when the response arrives.
                    dialog.clickCallback = object : RWHintDialog.ClickCallback {
                        override fun onClicked() {
                            sendEventMessage(MessageEvent("RWSuccess"))
                            finish()
                        }
                    }
                    dialog.show()
                }

                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                    loadingDialog.dismiss()
                }

                // Left empty because the loading dialog has already been dismissed in onNext.
                override fun onComplete() {}
            }
        val headers: MutableMap<String, String> = HashMap()
        // The account message is read again to put its token in the "token" header. A null account
        // yields the text "null".
        val mAccountMessage2= UserTokenManager.getAccountMessage()
        headers["token"] = mAccountMessage2?.token.toString()
        // The network call runs on the io scheduler, and the callbacks are delivered on the main
        // thread because they touch dialogs and finish the activity.
        HttpMethodManger.getInstances()
                .apiService
                .addofferedcus(headers, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
