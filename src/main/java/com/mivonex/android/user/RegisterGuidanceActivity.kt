/*
 * Collects first-time profile data (name, sex, birthday, weight band and an optional referrer
 * phone) and submits it to the server. initView binds the widgets. initData sets up the date wheel
 * and the weight wheel, and initClick wires the sex toggles, the name watcher and the submit
 * button. Submitting builds a protobuf request that is sent with the stored token as a header. On
 * a successful reply the user info is refreshed and the screen closes. The back key sends the user
 * to the home screen instead of leaving this page.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.EmojiExcludeFilter
import com.mivonex.android.utils.ToastManager
import com.bigkoo.pickerview.view.TimePickerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.UserQueryinfo

/**
 * 注册指导页
 */
class RegisterGuidanceActivity:BaseActivity() {
    /**
     * Gender sent to the server: 1 when the girl option is chosen, 2 for boy; it starts at 1, so
     * the girl value is sent if neither toggle is tapped.
     */
    var selectSex=1
    lateinit var girlBt:ImageView
    lateinit var girlText:TextView
    lateinit var boyBt:ImageView
    lateinit var boyText:TextView
    lateinit var inputNameText:EditText
    lateinit var inputPhoneText:EditText
    lateinit var wheel_date: WheelDatePicker
    lateinit var commitBt:TextView
    lateinit var main_wheel_left:WheelPicker

    private var pvTime: TimePickerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this,R.layout.activity_register_guidance)
    }

    companion object {
        /**
         * Opens the page with custom open and close animations; a null activity makes this a
         * no-op.
         */
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, RegisterGuidanceActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.activity_open_anim, R.anim.activity_close_anim)
        }
    }
    /**
     * All of these are lateinit, so initData and initClick must run after this method or accessing
     * them throws.
     */
    override fun initView() {
        boyBt=findViewById(R.id.boyBt)
        boyText=findViewById(R.id.boyText)
        girlBt=findViewById(R.id.girlBt)
        girlText=findViewById(R.id.girlText)
        inputNameText=findViewById(R.id.inputNameText)
        inputPhoneText=findViewById(R.id.inputPhoneText)
        commitBt=findViewById(R.id.commitBt)
        wheel_date=findViewById(R.id.wheel_date)
        main_wheel_left=findViewById(R.id.main_wheel_left)
    }

    override fun initData() {
        initTimeSelect()//时间选择器控件
        initWeight()//体重范围选择
    }

    override fun initClick() {
        // Each toggle swaps both icons and both text colours, so exactly one option looks selected
        // and selectSex matches it.
        girlBt.setOnClickListener {
            girlBt.setImageResource(R.mipmap.girl2_icon)
            girlText.setTextColor(ContextCompat.getColor(this,R.color.red3))
            boyBt.setImageResource(R.mipmap.boy1_icon)
            boyText.setTextColor(ContextCompat.getColor(this,R.color.gray2))
            selectSex=1
        }
        boyBt.setOnClickListener {
            girlBt.setImageResource(R.mipmap.girl1_icon)
            girlText.setTextColor(ContextCompat.getColor(this,R.color.gray2))
            boyBt.setImageResource(R.mipmap.boy2_icon)
            boyText.setTextColor(ContextCompat.getColor(this,R.color.red3))
            selectSex=2
        }
        //过滤器,最长36个字符，且排除表情
        inputNameText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(36),
            EmojiExcludeFilter()
        )
        // The commit button is enabled only while the name is non-empty; this runs only on text
        // changes, so its state before any typing comes from the layout.
        inputNameText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    commitBt.setBackgroundResource(R.drawable.login_bt_style1)
                    commitBt.setTextColor(ContextCompat.getColor(context,R.color.white))
                    commitBt.isEnabled=true
                } else {
                    commitBt.setBackgroundResource(R.drawable.login_bt_style2)
                    commitBt.setTextColor(ContextCompat.getColor(context,R.color.gray1))
                    commitBt.isEnabled=false
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable) {

            }
        })
        // The phone field is optional: an empty value passes, but a non-empty one must have
        // exactly 11 characters, e.g. a 10-character entry is rejected with a toast; only the
        // length is checked.
        commitBt.setOnClickListener{
            val time = CommonUtils.getTime(wheel_date.currentDate)
            // Position in the weight wheel, 0 to 7, sent as the weight band.
            val index = main_wheel_left.currentItemPosition
            val userName = inputNameText.text.toString()
            val mobile= inputPhoneText.text.toString()
            if(!TextUtils.isEmpty(mobile) && mobile.length != 11){
                ToastManager.imageToastError("手机号错误")
                return@setOnClickListener
            }
            userinfoimprovecommit(userName,selectSex, time,index,mobile)
        }
    }

    private fun initTimeSelect() {
        wheel_date.isCyclic = true//循环
        wheel_date.isAtmospheric = true//是否有大气效果
        // Years range from 1900 to the current year, read once when the picker is set up.
        wheel_date.setYearStart(1900)
        wheel_date.setYearEnd( Calendar.getInstance()[Calendar.YEAR])
        wheel_date.textViewYear.setTextColor(ContextCompat.getColor(this@RegisterGuidanceActivity,R.color.black2))
        wheel_date.textViewDay.setTextColor(ContextCompat.getColor(this@RegisterGuidanceActivity,R.color.black2))
        wheel_date.textViewMonth.setTextColor(ContextCompat.getColor(this@RegisterGuidanceActivity,R.color.black2))
        wheel_date.setItemTextSize(QMUIDisplayHelper.sp2px(this@RegisterGuidanceActivity,16))
        wheel_date.itemTextColor=ContextCompat.getColor(this@RegisterGuidanceActivity,R.color.black2)
        wheel_date.visibleItemCount=3
        // Posted so the 1990 default is applied later on the UI thread, after the setup calls
        // above.
        wheel_date.post { wheel_date.setSelectedYear(1990) }
    }

    /**
     * Eight bands; the server receives the index, not the label, e.g. choosing "46 — 50" sends 2.
     */
    private fun initWeight() {
        val list = ArrayList<String>()
        list.add("小于 40")
        list.add("41 — 45")
        list.add("46 — 50")
        list.add("51 — 55")
        list.add("56 — 60")
        list.add("61 — 65")
        list.add("66 — 70")
        list.add("大于 70")
        main_wheel_left.data = list
    }



    //首次注册后完善个人信息
    //@param userName 用户名（字符串）
    //@param gender 性别
    //@param birthday 出生日期（字符串）
    //@param weight 体重段位（体重选择器中的位置）
    //@param referrer 推荐人（字符串，储存手机号）
    private fun userinfoimprovecommit(userName:String, gender:Int,birthday:String,weight:Int,referrer:String){
        // When no user is logged in, the submit silently does nothing and shows no message.
        if (!UserTokenManager.isLogin()) {
            return
        }
        val accountMessage = UserTokenManager.getAccountMessage() //读取模型类中的account_id和tokens
        val request = UserQueryinfo.UserInfoImproveCommitRequest.newBuilder()
            .setAccountId(accountMessage?.accountId)
            .setUserName(userName)
            .setGender(gender)
            .setBirthday(birthday)
            .setWeight(weight)
            .setReferrer(referrer)
            .build() //创建请求体
        // The request is sent as raw protobuf bytes with an octet-stream content type.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val observer: ResultCallbackListener<UserQueryinfo.UserInfoImproveCommitResponse> = object : ResultCallbackListener<UserQueryinfo.UserInfoImproveCommitResponse>() {
            override fun onSubscribe(d: Disposable) {}
            // HttpResultCallback.onNext decides success from errCode and errMag; on false the
            // screen stays open, otherwise user info is refetched with true and the activity
            // finishes.
            override fun onNext(t: UserQueryinfo.UserInfoImproveCommitResponse) {
                val code=t.base.errCode
                val msg=t.base.errMag
                if(!HttpResultCallback.onNext(code,msg)){
                    return
                }
                UpdateUserMessageManager().getUserMessage(true)
                finish()
            }
            // Network and parse failures are handed to the shared error handler, and the page
            // stays open.
            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {}
        }
        val headers: MutableMap<String, String> = HashMap()
        headers["token"] = accountMessage?.token.toString()
        // The call runs on the io scheduler and results are observed on the main thread, so finish
        // and UI updates in the observer happen there.
        HttpMethodManger.getInstances().apiService
            .userinfoimprovecommit(headers, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
    /**
     * Back launches the home screen with the home category instead of finishing, so the user
     * cannot return to the previous screen from here; other keys keep default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
