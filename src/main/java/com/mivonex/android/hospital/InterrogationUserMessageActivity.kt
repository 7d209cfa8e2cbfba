/*
 * Collects the signed-in user's profile (name, pinyin, gender, weight, birthday and phone
 * verification) and then submits a booking request chosen by the type extra. Other screens launch
 * it through StartForVC or StartForTD, which put the booking details into intent extras. initData
 * reads those extras, fills the form from cached user info and asks the server for the phone
 * status. Each profile edit is saved at once through updateMessage. The submit button stays
 * disabled until checkMessage sees a name, a gender code of 1 or 2 and a verified phone. Every
 * request is a protobuf body run on the IO scheduler, with callbacks on the main thread and a
 * shared loading dialog.
 */
package com.mivonex.android.hospital

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.dialog.SubscribeSuccessDialog
import com.mivonex.android.user.UpdateNameTextActivity
import com.mivonex.android.user.UpdateTextActivity
import com.mivonex.android.user.UpdateUserMessageManager
import com.mivonex.android.user.dialog.MsgVerifyDialog
import com.mivonex.android.user.dialog.SelectUserWeightDialog
import com.mivonex.android.utils.CommonUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Home3Dappoint
import wellalia.HomeVideoappoint
import wellalia.SigninOuterClass
import wellalia.UserModifybindphone
import wellalia.UserUpdateinfo

class InterrogationUserMessageActivity : BaseActivity() {
    /**
     * Booking mode read from the type extra: 1 submits a video consultation and 2 a 3D
     * appointment. With any other value the submit button does nothing.
     */
    private var type = 0
    /**
     * Sent as the doctor id for video bookings, and converted to a string as the employee id for
     * 3D bookings.
     */
    private var doctorId = 0
    private var hospitalId = 0
    private var visitsIndex = 0
    private var startTime = ""
    private var endTime = ""
    /**
     * Only StartForTD sets this extra. For video bookings it stays 0 and is never sent.
     */
    private var visitType = 0
    /**
     * Account whose accountId and token go into the booking and phone-status requests. It is read
     * once in initData.
     */
    var user: SigninOuterClass.Signin? = null
    lateinit var titleText:TextView
    lateinit var back:ImageView
    lateinit var submitBt:TextView
    lateinit var bt1:RelativeLayout
    lateinit var bt2:RelativeLayout
    lateinit var bt3:RelativeLayout
    lateinit var bt4:RelativeLayout
    lateinit var bt5:RelativeLayout
    lateinit var nickNameText:TextView
    lateinit var pinyinText:TextView
    lateinit var boyBt:LinearLayout
    lateinit var boyText:TextView
    lateinit var boyImg:ImageView
    lateinit var girlBt:LinearLayout
    lateinit var girlText:TextView
    lateinit var girlImg:ImageView
    lateinit var birthdayText:TextView
    lateinit var weightText: TextView
    lateinit var phoneVerifyHintText: TextView
    lateinit var phoneText: TextView
    lateinit var selectUserWeightDialog: SelectUserWeightDialog
    /**
     * Gender code shown as selected: 1 highlights the girl button, 2 the boy button and 3 neither.
     * checkMessage accepts only 1 or 2, and setUserMessage overwrites this default from cached
     * info.
     */
    var selectSex = 1
    /**
     * Cached profile, used only to fill the form in setUserMessage.
     */
    var userMessage: Common.UserBaseInfo? = null
    var updateUserMessageManager: UpdateUserMessageManager = UpdateUserMessageManager()
    var subscribeSuccessDialog: SubscribeSuccessDialog? = null
    var msgVerifyDialog:MsgVerifyDialog? = null
    /**
     * Set only by setPhoneVerifyHintText from the server's reply. It gates both the submit button
     * and whether bt5 opens the verify dialog.
     */
    var isVerifyPhone = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this,R.layout.activity_interrogation_user_message)
    }

    /**
     * Binds the views and builds the three dialogs. setUserMessage later reads
     * selectUserWeightDialog.list and these lateinit views, so this must run before initData.
     */
    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        weightText = findViewById(R.id.weightText)
        submitBt = findViewById(R.id.submitBt)
        bt1 = findViewById(R.id.bt1)
        bt2 = findViewById(R.id.bt2)
        bt3 = findViewById(R.id.bt3)
        bt4 = findViewById(R.id.bt4)
        bt5 = findViewById(R.id.bt5)
        nickNameText = findViewById(R.id.nickNameText)
        pinyinText = findViewById(R.id.pinyinText)
        boyBt = findViewById(R.id.boyBt)
        girlBt = findViewById(R.id.girlBt)
        boyImg = findViewById(R.id.boyImg)
        boyText = findViewById(R.id.boyText)
        girlText = findViewById(R.id.girlText)
        girlImg = findViewById(R.id.girlImg)
        phoneVerifyHintText = findViewById(R.id.phoneVerifyHintText)
        birthdayText = findViewById(R.id.birthdayText)
        phoneText = findViewById(R.id.phoneText)
        subscribeSuccessDialog = SubscribeSuccessDialog(activity)
        // After a successful booking, the dialog's button closes this screen and opens
        // MyReservationActivity, still using this activity as the context for the start.
        subscribeSuccessDialog?.subscribeSuccessDialogCallback = object :SubscribeSuccessDialog.SubscribeSuccessDialogCallback{
            override fun onClickCallback() {
                finish()
                MyReservationActivity.Start(activity)
            }

        }
        subscribeSuccessDialog?.init()
        selectUserWeightDialog = SelectUserWeightDialog(activity)
        selectUserWeightDialog.init()
        selectUserWeightDialog.setSelectUserWeightDialogCallback(object :SelectUserWeightDialog.SelectUserWeightDialogCallback{
            // index is the weight's position in the dialog list and is stored on the server as
            // that index. setUserMessage maps it back to text through the same list.
            override fun onSelectData(select: String, index: Int) {
                weightText.text = select
                updateMessage(5,index.toString())
            }

        })
        // After the code check passes, the phone status is queried again, so the submit button
        // follows the server's answer.
        msgVerifyDialog = MsgVerifyDialog(activity,2)
        msgVerifyDialog?.init()
        msgVerifyDialog?.setMsgVerifyDialogCallback(object :MsgVerifyDialog.MsgVerifyDialogCallback{
            override fun onVerifySuccess() {
                queryphonestatus()
            }
        })

    }

    override fun initData() {
        type = intent.getIntExtra("type",0)
        doctorId = intent.getIntExtra("doctorId",0)
        hospitalId = intent.getIntExtra("hospitalId",0)
        visitsIndex = intent.getIntExtra("visitsIndex",0)
        // The string template turns a missing extra into the text "null" instead of a Kotlin null,
        // so startTime and endTime are never null.
        startTime = "${intent.getStringExtra("startTime")}"
        endTime = "${intent.getStringExtra("endTime")}"
        visitType = intent.getIntExtra("visitType",0)
        user = UserTokenManager.getAccountMessage()
        userMessage = UserMessageManager.getUserMessage(context)
        // The form is filled from the local cache first. queryphonestatus then decides
        // asynchronously whether submit becomes enabled.
        setUserMessage()
        queryphonestatus()
    }


    override fun initClick() {
            back.setOnClickListener {
                finish()
            }
            // checkMessage keeps this button disabled until the form is complete. The type extra
            // picks which booking request is sent.
            submitBt.setOnClickListener {
                if(type==1){
                    commitVideoConsultation()
                }
                if(type==2){
                    threedappointcommit()
                }
            }
            bt1.setOnClickListener {
                // Opens the name editor with the current name and pinyin. The result is handled in
                // onActivityResult under the same getUpdateUserName value.
                UpdateNameTextActivity.Start(activity,UpdateTextActivity.getUpdateUserName(),nickNameText.text.toString().trim(),pinyinText.text.toString().trim())
            }
            bt2.setOnClickListener {
                bt1.performClick()
            }
            boyBt.setOnClickListener {
                // Only a change of gender is sent, so tapping the already-selected button does
                // nothing. The boy button sends 2 and the girl button sends 1, matching
                // setSexType.
                if(selectSex != 2){
                    setSexType(2)
                    updateMessage(4,"2")
                }
            }
            girlBt.setOnClickListener {
                if(selectSex != 1){
                    setSexType(1)
                    updateMessage(4,"1")
                }
            }
            bt3.setOnClickListener {
                selectUserWeightDialog.show()
            }
            bt5.setOnClickListener {
                // Verification is offered only while the phone is unverified. Once it is verified,
                // tapping this row does nothing.
                if(!isVerifyPhone){
                    msgVerifyDialog?.show()
                }
            }
            phoneVerifyHintText.setOnClickListener {
                bt5.performClick()
            }
            bt4.setOnClickListener {
                val startDate = Calendar.getInstance()
                // Kotlin's indexed set calls Calendar.set(year, month, day), and month is
                // zero-based. This is therefore 1 February 1900, the earliest date the picker
                // allows. Below, 1 January 1990 is the initial selection and today is the latest
                // date.
                startDate[1900, 1] = 1
                val defaultDate = Calendar.getInstance()
                defaultDate[1990, 0] = 1
                val endDate = Calendar.getInstance()
                // The boolean array shows only the year, month and day columns. The formatted date
                // goes both to the label and to the server as the birthday.
                val pickerView = TimePickerBuilder(this, { date, v ->
                    val result = CommonUtils.getTime(date)
                    birthdayText.text = result
                    updateMessage(6,result)
                }).setType(booleanArrayOf(true, true, true, false, false, false))
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setOutSideCancelable(true)
                    .isCyclic(true) //是否滚动循环（无限循环）
                    .setTextColorCenter(Color.BLACK)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(ContextCompat.getColor(context, R.color.mainColor1))
                    .setCancelColor(ContextCompat.getColor(context, R.color.black3))
                    .setRangDate(startDate, endDate)
                    .isCenterLabel(false)
                    .build()
                // The picker opens on defaultDate instead of the current date.
                pickerView.setDate(defaultDate)
                pickerView.show()
            }
    }

    /**
     * If the cached profile is null, the texts stay empty, neither gender is selected (code 3) and
     * the weight shows the placeholder.
     */
    private fun setUserMessage(){
        nickNameText.text = userMessage?.userName
        pinyinText.text = userMessage?.userPinyin
        setSexType(userMessage?.userGender?:3)
        birthdayText.text = userMessage?.userBirthday
        val weightPosition = userMessage?.userWeight?:0
        // The stored weight is an index into the dialog's list. For example, 5 shows list[5] when
        // the list has more than 5 items, while a negative or too-large value shows the
        // placeholder.
        if (weightPosition>=0&&weightPosition<selectUserWeightDialog.list.size){
            weightText.text = selectUserWeightDialog.list[weightPosition]
        }else{
            weightText.text = "未选择"
        }
        phoneText.text = userMessage?.userPhone
    }
    /**
     * Records the server's verification result and updates the hint text and colour. It then
     * re-evaluates the submit button.
     */
    private fun setPhoneVerifyHintText(verify:Boolean){
        isVerifyPhone = verify
        if(verify){
            phoneVerifyHintText.text = "手机号已通过验证"
            phoneVerifyHintText.setTextColor(ContextCompat.getColor(context,R.color.green2))
        }else{
            phoneVerifyHintText.text = "请先验证手机号"
            phoneVerifyHintText.setTextColor(ContextCompat.getColor(context,R.color.gray2))
        }
        checkMessage()
    }
    private fun checkMessage(){
        // Submit is enabled only with a non-empty name, a chosen sex and a verified phone.
        if(!TextUtils.isEmpty(nickNameText.text)&&(selectSex == 1||selectSex == 2)&&isVerifyPhone){
            // The enabled state and the button style are switched together, so the look always
            // matches whether taps are accepted.
            submitBt.isEnabled = true
            submitBt.setBackgroundResource(R.drawable.login_bt_style1)
            submitBt.setTextColor(ContextCompat.getColor(context,R.color.white))
        }else{
            submitBt.isEnabled = false
            submitBt.setBackgroundResource(R.drawable.login_bt_style2)
            submitBt.setTextColor(ContextCompat.getColor(context,R.color.gray1))
        }
    }
    /**
     * Changes both buttons' look and selectSex but sends nothing and does not re-check submit.
     * Callers that change gender also call updateMessage, and its success path runs checkMessage.
     */
    private fun setSexType(sex:Int){
        when(sex){
            1 -> {
                boyBt.setBackgroundResource(R.drawable.boy_style2)
                boyImg.setImageResource(R.mipmap.boy_icon)
                boyText.setTextColor(ContextCompat.getColor(context,R.color.black2))
                girlBt.setBackgroundResource(R.drawable.girl_style1)
                girlImg.setImageResource(R.mipmap.gril_icon2)
                girlText.setTextColor(ContextCompat.getColor(context,R.color.white))
                selectSex = 1
            }
            2 -> {
                boyBt.setBackgroundResource(R.drawable.boy_style1)
                boyImg.setImageResource(R.mipmap.boy_icon2)
                boyText.setTextColor(ContextCompat.getColor(context,R.color.white))
                girlBt.setBackgroundResource(R.drawable.girl_style2)
                girlImg.setImageResource(R.mipmap.gril_icon)
                girlText.setTextColor(ContextCompat.getColor(context,R.color.black2))
                selectSex = 2
            }
            else -> {
                boyBt.setBackgroundResource(R.drawable.boy_style2)
                boyImg.setImageResource(R.mipmap.boy_icon)
                boyText.setTextColor(ContextCompat.getColor(context,R.color.black2))
                girlBt.setBackgroundResource(R.drawable.girl_style2)
                girlImg.setImageResource(R.mipmap.gril_icon)
                girlText.setTextColor(ContextCompat.getColor(context,R.color.black2))
                selectSex = 3
            }
        }
    }
    /**
     * Sends one profile field, picked by type: 3 sends the name with the current pinyin, 4 the
     * gender, 5 the weight index and 6 the birthday. Any other value sends only the account id.
     * Cases 4 and 5 parse value with toInt, which throws on non-numeric text, so callers pass
     * digits only.
     */
    private fun updateMessage(type:Int,value:String){
        val accountMessage = UserTokenManager.getAccountMessage()
        val request = when(type){
            3->{
                UserUpdateinfo.UpdateUserInfoRequest.newBuilder().setAccountId(accountMessage?.accountId)
                    .setUserPinyin(pinyinText.text.toString())
                    .setUserName(value)
                    .build()
            }
            4->{
                UserUpdateinfo.UpdateUserInfoRequest.newBuilder().setAccountId(accountMessage?.accountId)
                    .setUserGender(value.toInt())
                    .build()
            }
            5->{
                UserUpdateinfo.UpdateUserInfoRequest.newBuilder().setAccountId(accountMessage?.accountId)
                    .setUserWeight(value.toInt())
                    .build()
            }
            6->{
                UserUpdateinfo.UpdateUserInfoRequest.newBuilder().setAccountId(accountMessage?.accountId)
                    .setUserBirthday(value)
                    .build()
            }
            else->{
                UserUpdateinfo.UpdateUserInfoRequest.newBuilder().setAccountId(accountMessage?.accountId)
                    .build()
            }
        }

        // The protobuf message is sent as raw bytes, the same way as every other request in this
        // screen.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"),request.toByteArray())
        val resultCallbackListener: ResultCallbackListener<UserUpdateinfo.UpdateUserInfoResponse> =
            object : ResultCallbackListener<UserUpdateinfo.UpdateUserInfoResponse>() {
                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }
                override fun onNext(t: UserUpdateinfo.UpdateUserInfoResponse) {
                    // HttpResultCallback.onNext judges success from errCode and errMag. On failure
                    // the loading dialog is closed and no local state changes.
                    if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                        loadingDialog?.dismiss()
                        return
                    }
                    try {
                        // After a successful save, the profile is reloaded and submit is
                        // re-checked. For example, a name that was just filled in can enable the
                        // button here.
                        updateUserMessageManager.getUserMessage(true)
                        checkMessage()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                // The loading dialog shows from subscription until completion, an error or a
                // failed errCode.
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }
                override fun onComplete() {
                    loadingDialog?.dismiss()
                }
            }
        val map: MutableMap<String, String> = HashMap()
        // The token travels in this map, not in the protobuf body. A null account yields the text
        // "null".
        map["token"] = "${accountMessage?.token}"
        // The network work runs on the IO scheduler, and the callbacks observe on the main thread
        // because they touch views.
        HttpMethodManger.instances.apiService.updateuserinfo(map,body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallbackListener)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK){
            // Only OK results for the name-edit code are handled. The name and pinyin are shown
            // immediately and then saved, and updateMessage reads the pinyin back from pinyinText.
            if(requestCode == UpdateTextActivity.getUpdateUserName()){
                val userName =data?.getStringExtra("value")
                val userPinyin =data?.getStringExtra("pinyin")
                nickNameText.text = userName
                pinyinText.text = userPinyin
                updateMessage(3,"$userName")
            }
        }
    }

    /**
     * Books a video consultation with the extras read in initData. On success, the success dialog
     * shows startTime, and its button leads to MyReservationActivity.
     */
    private fun commitVideoConsultation(){
        val request = HomeVideoappoint.VideoAppointCommitRequest.newBuilder()
            .setUserId(user?.accountId)
            .setDoctorId(doctorId)
            .setHospitalId(hospitalId)
            .setVisitsIndex(visitsIndex)
            .setStartTime(startTime)
            .setEndTime(endTime)
            .build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"),request.toByteArray())
        val resultCallbackListener: ResultCallbackListener<HomeVideoappoint.VideoAppointCommitResponse> =
            object : ResultCallbackListener<HomeVideoappoint.VideoAppointCommitResponse>() {
                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }
                override fun onNext(t: HomeVideoappoint.VideoAppointCommitResponse) {
                    if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                        loadingDialog?.dismiss()
                        return
                    }
                    subscribeSuccessDialog?.show(startTime)
                }
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }
                override fun onComplete() {
                    loadingDialog?.dismiss()
                }
            }
        val map: MutableMap<String, String> = HashMap()
        map["token"] = "${user?.token}"
        HttpMethodManger.instances.apiService.videoappointcommit(map,body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallbackListener)
    }
    /**
     * Books a 3D appointment. It differs from the video request by sending doctorId as a string
     * employee id and by including visitType.
     */
    private fun threedappointcommit(){

        val request = Home3Dappoint.ThreeDAppointCommitRequest.newBuilder()
            .setAccountId(user?.accountId)
            .setHospitalId(hospitalId)
            .setVisitsIndex(visitsIndex)
            .setStartTime(startTime)
            .setEndTime(endTime)
            .setEmployeeId(doctorId.toString())
            .setVisitType(visitType)
            .build()



        val body = RequestBody.create(MediaType.parse("application/octet-stream"),request.toByteArray())
        val resultCallbackListener: ResultCallbackListener<Home3Dappoint.ThreeDAppointCommitResponse> =
            object : ResultCallbackListener<Home3Dappoint.ThreeDAppointCommitResponse>() {
                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: Home3Dappoint.ThreeDAppointCommitResponse) {
                    if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                        loadingDialog?.dismiss()
                        return
                    }
                    subscribeSuccessDialog?.show(startTime)
                }

                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }

                override fun onComplete() {
                    loadingDialog?.dismiss()
                }
            }
        val map: MutableMap<String, String> = HashMap()
        map["token"] = "${user?.token}"
        HttpMethodManger.instances.apiService.threedappointcommit(map,body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallbackListener)
    }
    /**
     * Asks the server for the phone binding status. A data value of 2 counts as verified and any
     * other value as unverified. It runs at start and again after each successful code
     * verification.
     */
    private fun queryphonestatus(){
        val request = UserModifybindphone.QueryPhoneStatusRequest.newBuilder()
            .setAccountId(user?.accountId)
            .build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"),request.toByteArray())
        val resultCallbackListener: ResultCallbackListener<UserModifybindphone.QueryPhoneStatusResponse> =
            object : ResultCallbackListener<UserModifybindphone.QueryPhoneStatusResponse>() {
                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }
                override fun onNext(t: UserModifybindphone.QueryPhoneStatusResponse) {

                    if(!HttpResultCallback.onNext(t.base.errCode,t.base.errMag)){
                        loadingDialog?.dismiss()
                        return
                    }
                   setPhoneVerifyHintText(t.data == 2)
                }
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }
                override fun onComplete() {
                    loadingDialog?.dismiss()
                }
            }
        val map: MutableMap<String, String> = HashMap()
        map["token"] = "${user?.token}"
        HttpMethodManger.instances.apiService.queryphonestatus(map,body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallbackListener)
    }

    companion object{
        /**
         * Starts this screen for a video consultation booking (type 1). A null activity makes it
         * return without doing anything.
         */
        fun StartForVC(activity: Activity?,
                               doctorId:Int,
                               hospitalId:Int,
                               visitsIndex:Int,
                               startTime:String,
                               endTime:String){
            if(activity == null) return
            val intent = Intent(activity,InterrogationUserMessageActivity::class.java)
            intent.putExtra("type",1)
            intent.putExtra("doctorId",doctorId)
            intent.putExtra("hospitalId",hospitalId)
            intent.putExtra("visitsIndex",visitsIndex)
            intent.putExtra("startTime",startTime)
            intent.putExtra("endTime",endTime)
            activity.startActivity(intent)
        }
        /**
         * Starts this screen for a 3D appointment booking (type 2) and also passes visitType.
         */
        fun StartForTD(activity: Activity?,
                               doctorId:Int,
                               hospitalId:Int,
                               visitsIndex:Int,
                               startTime:String,
                               endTime:String,
                               visitType:Int){
            if(activity == null) return
            val intent = Intent(activity,InterrogationUserMessageActivity::class.java)
            intent.putExtra("type",2)
            intent.putExtra("doctorId",doctorId)
            intent.putExtra("hospitalId",hospitalId)
            intent.putExtra("visitsIndex",visitsIndex)
            intent.putExtra("startTime",startTime)
            intent.putExtra("endTime",endTime)
            intent.putExtra("visitType",visitType)
            activity.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // The verify dialog is released before the activity's own teardown runs.
        msgVerifyDialog?.release()
        super.onDestroy()
    }
}
