/*
 * Runs the screen for booking a video consultation with one doctor at one hospital. initData reads
 * the two ids and calls videoappointdetail, whose response reaches setData on the main thread.
 * setData fills the doctor card and builds a tree of days, shifts and 30-minute slots, where slot
 * type 1 is bookable and type 2 is shown grey and refused. A day click stores selectTimeModel and
 * lists that day's shifts; a shift click puts its slots into labelsTime. setSelectConsultation,
 * reached from the response's visit or from a history result, shows the chosen visit read-only and
 * wires the next-step button, which turns the day and slot into a start and end time.
 */
package com.mivonex.android.hospital

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.adapter.SelectDayAdapter
import com.mivonex.android.hospital.dialog.SubscribeSuccessDialog
import com.mivonex.android.hospital.model.ConsultationDataHandle
import com.mivonex.android.hospital.model.SelectDayModel
import com.mivonex.android.threeDimensional.adapter.SelectWorkTitleAdapter
import com.mivonex.android.user.BindAccountPhoneActivity
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.donkingliang.labels.LabelsView
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common
import wellalia.HomeVideoappoint
import wellalia.SigninOuterClass

class VideoConsultationCreateActivity2 : BaseActivity() {

    /**
     * View references bound in initView; reading any of them before initView has run throws,
     * because they are lateinit.
     */
    lateinit var back: ImageView
    lateinit var recyclerViewTime:RecyclerView
    lateinit var selectTitleRecyclerView:RecyclerView
    /**
     * Set only by the day adapter's click callback; the next-step button reads its timeStr as the
     * date part of the appointment start.
     */
    private var selectTimeModel:SelectDayModel?=null
    lateinit var photoImg: QMUIRadiusImageView
    lateinit var nameText: TextView
    lateinit var typeText: TextView
    lateinit var gradeText: TextView
    lateinit var gradeBg: View
    lateinit var gradeIcon: ImageView
    lateinit var doctText: TextView
    lateinit var doctAddBt: ImageView
    lateinit var timeText: TextView
    lateinit var hospitalNameText: TextView
    lateinit var labels: LabelsView
    lateinit var labelsTime: LabelsView
    lateinit var consultationView1: LinearLayout
    lateinit var consultationView2: LinearLayout
    lateinit var labels0: LabelsView
    lateinit var inputText1View: LinearLayout
    lateinit var inputText1: EditText
    lateinit var historyBt: TextView
    lateinit var createBt: ImageView
    lateinit var nextStepBt: TextView
    lateinit var selectHintView: LinearLayout
    /**
     * Account read in videoappointdetail; its accountId and token go into each detail request.
     */
    private var user: SigninOuterClass.Signin? = null
    private var subscribeSuccessDialog: SubscribeSuccessDialog?=null
    private var selectDayAdapter: SelectDayAdapter? = null
    private var selectWorkTitleAdapter: SelectWorkTitleAdapter? = null
    /**
     * Both ids come from the launching intent and default to 0; they are reused for refreshes, the
     * history page and the next-step page.
     */
    private var doctorId = 0
    private var hospitalId = 0
    /**
     * Loads the full consultation item list that setSelectConsultation matches visit item ids
     * against.
     */
    private var consultationDataHandle = ConsultationDataHandle()

    companion object {
        //传给 CommonUtils.minusHalfhours，用于计算预约结束时间
        val interval = 30

        // A null activity does nothing. A logged-out user is sent to LoginActivity.Start2 with the
        // prepared intent instead of opening this screen.
        fun Start(activity: Activity?, doctorId: Int, hospitalId: Int) {
            activity ?: return
            val intent = Intent(activity, VideoConsultationCreateActivity2::class.java)
            intent.putExtra("doctorId", doctorId)
            intent.putExtra("hospitalId", hospitalId)
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity, intent)
                return
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar translucent and switches it to dark icons before the layout is set.
        QMUIStatusBarHelper.translucent(this)
        //沉浸式黑色字体
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Hands the layout to the BaseActivity init routine, which this class relies on to run its
        // initView, initData and initClick overrides.
        init(this, R.layout.activity_video_consultation_create2)
    }

    override fun initView() {
        back = findViewById(R.id.back)
        recyclerViewTime = findViewById(R.id.recyclerViewTime)
        selectTitleRecyclerView = findViewById(R.id.selectTitleRecyclerView)
        photoImg = findViewById(R.id.photoImg)
        nameText = findViewById(R.id.nameText)
        typeText = findViewById(R.id.typeText)
        gradeText = findViewById(R.id.gradeText)
        doctText = findViewById(R.id.doctText)
        gradeBg = findViewById(R.id.gradeBg)
        gradeIcon = findViewById(R.id.gradeIcon)
        timeText = findViewById(R.id.timeText)
        hospitalNameText = findViewById(R.id.hospitalNameText)
        doctAddBt = findViewById(R.id.doctAddBt)
        labels = findViewById(R.id.labels)
        labelsTime = findViewById(R.id.labelsTime)
        consultationView1 = findViewById(R.id.consultationView1)
        consultationView2 = findViewById(R.id.consultationView2)
        labels0 = findViewById(R.id.labels0)
        inputText1View = findViewById(R.id.inputText1View)
        inputText1 = findViewById(R.id.inputText1)
        historyBt = findViewById(R.id.historyBt)
        createBt = findViewById(R.id.createBt)
        nextStepBt = findViewById(R.id.nextStepBt)
        selectHintView = findViewById(R.id.selectHintView)

        // Created once per screen; confirming it closes this page and opens the user's reservation
        // list.
        subscribeSuccessDialog = SubscribeSuccessDialog(activity)
        subscribeSuccessDialog?.subscribeSuccessDialogCallback = object :SubscribeSuccessDialog.SubscribeSuccessDialogCallback{
            override fun onClickCallback(){
                finish()
                MyReservationActivity.Start(activity)
            }
        }
        subscribeSuccessDialog?.init()

        // Day strip: horizontal list of SelectDayModel items filled by setData.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerViewTime.layoutManager = linearLayoutManager
        selectDayAdapter = SelectDayAdapter(activity)
        recyclerViewTime.adapter = selectDayAdapter
        selectDayAdapter?.setSelectDayAdapterCallback(object :
            SelectDayAdapter.SelectDayAdapterCallback {
            // Remembers the tapped day and replaces the shift strip with that day's
            // HospitalTimeClass list.
            override fun onClickCallback(model: SelectDayModel) {
                selectTimeModel=model
                selectWorkTitleAdapter?.setData(model.list)
            }
        })


        // Shift strip: a horizontal list whose click hands the shift's 30-minute slots to
        // setLabelsTimeData.
        val linearLayoutManager2 = LinearLayoutManager(context)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        selectTitleRecyclerView.layoutManager = linearLayoutManager2
        selectWorkTitleAdapter = SelectWorkTitleAdapter(context)
        selectTitleRecyclerView.adapter = selectWorkTitleAdapter
        selectWorkTitleAdapter?.setCallback(object :
            SelectWorkTitleAdapter.SelectWorkTitleAdapterCallback {
            override fun onClickCallback(model: SelectDayModel.HospitalTimeClass) {
                setLabelsTimeData(model.list)
            }
        })
    }

    override fun initData() {
        // Missing extras fall back to 0, which is still sent to the server as is.
        doctorId = intent.getIntExtra("doctorId", 0)
        hospitalId = intent.getIntExtra("hospitalId", 0)
        videoappointdetail(doctorId, hospitalId)
    }

    /**
     * Renders one detail response: the doctor card, the current visit if any, and the
     * bookable-slot tree for every work date.
     */
    private fun setData(model: HomeVideoappoint.VideoAppointDetailResponse) {
        // The photo URL is the file server base, a slash and the stored photo path; the doctor's
        // gender is passed along with it.
        ImageUtil.loadDoctorHeadImage(HttpMethodManger.fileUrl + "/" + model.data.bdoctor.userPhoto,photoImg, model.data.bdoctor.userGender)

        val name=model.data.bdoctor.userName.trim()
        // Names longer than four characters keep their first four characters followed by "..."; a
        // six-character name shows its first four characters plus the ellipsis.
        if (name.length > 4) {
            nameText.text = name.substring(0, 4) + "..."
        } else {
            nameText.text = name
        }
        typeText.text = model.data.bdoctor.userSysrole
        gradeText.text = (model.data.bdoctor.userScore / 10).toString()
        // Score divided by 10 picks one of six badge styles: 0 to 4.9, 5 up to 7, 7 up to 8, 8 up
        // to 8.5, 8.5 up to 9, and 9 or more. Each band sets a matching background, icon and text
        // colour; a value in none of the bands leaves the layout's defaults.
        val xf = model.data.bdoctor.userScore / 10
        if (0.0 <= xf && xf <= 4.9) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg1)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style1)
            gradeText.setTextColor(ContextCompat.getColor(context, R.color.doctor_grade_text_color1))
        }
        if (xf >= 5 && xf < 7) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg2)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style2)
            gradeText.setTextColor(ContextCompat.getColor(context, R.color.doctor_grade_text_color2))
        }
        if (xf >= 7 && xf < 8) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg3)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style3)
            gradeText.setTextColor(ContextCompat.getColor(context, R.color.doctor_grade_text_color3))
        }
        if (xf >= 8 && xf < 8.5) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg4)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style4)
            gradeText.setTextColor(ContextCompat.getColor(context, R.color.doctor_grade_text_color4))
        }
        if (xf >= 8.5 && xf < 9) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg5)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style5)
            gradeText.setTextColor(ContextCompat.getColor(context, R.color.doctor_grade_text_color5))
        }
        if (xf >= 9) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg6)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style6)
            gradeText.setTextColor(ContextCompat.getColor(context, R.color.doctor_grade_text_color6))
        }

        doctText.text = model.data.bdoctor.userDesc
        // Descriptions longer than 30 characters get a toggle button that switches between one
        // line and up to 100 lines, flipping the arrow with rotationX.
        if (doctText.text.isNotEmpty() && doctText.text.length > 30) {
            doctAddBt.visibility = View.VISIBLE
            doctAddBt.setOnClickListener {
                if (doctText.maxLines == 1) {
                    doctText.maxLines = 100
                    doctAddBt.rotationX = 180f
                } else {
                    doctText.maxLines = 1
                    doctAddBt.rotationX = 0f
                }
            }
        } else {
            doctAddBt.visibility = View.GONE
        }


        // Years of practice appear only when positive; zero or less clears the text.
        if (model.data.bdoctor.userCareer > 0) {
            timeText.text = "(从业" + model.data.bdoctor.userCareer + "年)"
        } else {
            timeText.text = ""
        }
        hospitalNameText.text = model.data.bdoctor.hospitalName

        val items = ArrayList<String>()
        // Expertise is a comma-separated string shown as one label per entry; an empty value shows
        // the single label "无".
        if (TextUtils.isEmpty(model.data.bdoctor.userExpertIn)) {
            items.add("无")
        } else {
            val s = model.data.bdoctor.userExpertIn.split(",")
            for (item in s) {
                items.add(item)
            }
        }
        labels.setLabels(items)

        // A non-zero visitsIndex means the response already carries a visit, so the read-only
        // consultation panel is shown; failures there are only printed so the slot list still gets
        // built.
        if(model.data.visit.visitsIndex!=0){
            try {
                setSelectConsultation(model.data.visit)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }


        // Splits the current time on the space: the first part is compared with each work date,
        // and the first two colon fields of the second part, such as 14:05 from 14:05:33, form
        // nowTime0.
        val nowTime = CommonUtils.getNowTime1()
        val nowDay = nowTime.split(" ")[0]
        val time = nowTime.split(" ")[1].split(":")
        val nowTime0 = time[0] + ":" + time[1]

        val list=ArrayList<SelectDayModel>()
        // One SelectDayModel per work date, holding its display day and weekday plus the raw date
        // string used for all later matching.
        model.data.workDateList.forEach { timeStr ->
            val dayStr = CommonUtils.getMouthDay(timeStr)
            val weekStr = CommonUtils.getWeekDay(timeStr)
            Log.e("day", dayStr)
            Log.e("week", weekStr)

            val model1 = SelectDayModel()
            model1.dateStr = dayStr
            model1.weekStr = weekStr
            model1.timeStr = timeStr
            list.add(model1)

            // Every work date gets a copy of every shift in worksList, each with its own slot
            // list.
            model.data.worksList.forEach { workDetail ->
                val model2 = SelectDayModel.HospitalTimeClass()
                model2.nameStr = workDetail.scheduleName
                model2.startTimeStr = workDetail.startTime
                model2.endTimeStr = workDetail.endTime

                // Start and end are parsed as full date-time values on this day, so the loop below
                // steps in real milliseconds.
                var startTime = CommonUtils.getTimeLong2(model1.timeStr + " " + workDetail.startTime)
                val endTime = CommonUtils.getTimeLong2(model1.timeStr + " " + workDetail.endTime)
                // Slots start at the shift start and step 1,800,000 ms (30 minutes); the end is
                // excluded. A 09:00 to 10:30 shift yields 09:00, 09:30 and 10:00, and an end at or
                // before the start yields none. Every slot begins as type 2.
                while (startTime < endTime) {
                    val model3 = SelectDayModel.TimeClass()
                    val time = CommonUtils.getTimeLongChangeHourMinute(startTime)
                    model3.timeStr = time
                    model3.type = 2
                    model2.list.add(model3)

                    startTime += (60 * 30 * 1000)
                }

                model1.list.add(model2)
            }


            //设置预约区间
            var doctorSchedule: Common.DoctorSchedule?=null
            // Only the first schedule whose workDate equals this day is used; a day with no
            // schedule keeps every slot at type 2.
            model.data.schedulesList.forEach {
                if(doctorSchedule==null && model1.timeStr==it.workDate){
                    doctorSchedule=it
                }
            }
            if (doctorSchedule != null) {
                // A schedule work opens slots only in the shift whose start and end strings match
                // it exactly. Inside that shift, slots that pass both timeCompare checks against
                // the work's bounds become type 1.
                doctorSchedule!!.worksList.forEach { adminWorkSchedulesDataModel ->
                    model1.list.forEach { timeClass ->
                        if (timeClass.startTimeStr == adminWorkSchedulesDataModel.startTime && timeClass.endTimeStr == adminWorkSchedulesDataModel.endTime) {
                            timeClass.list.forEach { timeData ->
                                val b1 = CommonUtils.timeCompare(adminWorkSchedulesDataModel.startTime, timeData.timeStr)
                                val b2 = CommonUtils.timeCompare(timeData.timeStr, adminWorkSchedulesDataModel.endTime)
                                if (b1 && b2) {
                                    timeData.type = 1
                                }

                                // On today's date, a slot for which timeCompare(nowTime0, slot) is
                                // false is set back to type 2, even if the step above opened it.
                                if (model1.timeStr == nowDay) {
                                    val b = CommonUtils.timeCompare(nowTime0, timeData.timeStr)
                                    if (!b) {
                                        timeData.type = 2
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after the opening pass so that booked slots are not reopened. Each
                // appointment's start is split into a date and an HH:mm time; a matching slot on
                // the same date goes from 1 to 2, and slots already at 2 are left alone.
                doctorSchedule!!.appointsList.forEach { consultation ->
                    var consultationStartTimeStr = consultation.startTime
                    var consultationStartTimeStr1 = consultationStartTimeStr.split(" ")[0]
                    var consultationStartTimeStr2 = consultationStartTimeStr.split(" ")[1]
                    var a = consultationStartTimeStr2.split(":")
                    var consultationStartTimeStr3=a[0]+":"+a[1]

                    model1.list.forEach { timeClass ->
                        if (consultationStartTimeStr1 == timeStr) {
                            timeClass.list.forEach { timeData ->
                                if (consultationStartTimeStr3 == timeData.timeStr) {
                                    if (timeData.type == 1) {
                                        timeData.type = 2
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first day is flagged as selected for display only; selectTimeModel stays unset until
        // a day is actually tapped.
        if(list.size>0){
            list.get(0).isSelect=true
        }
        selectDayAdapter?.setData(list)
    }

    /**
     * Shows one shift's slots as labels; the text is the slot's timeStr and type-2 slots get the
     * grey background and text.
     */
    private fun setLabelsTimeData(list:ArrayList<SelectDayModel.TimeClass>) {
        labelsTime!!.setLabels(list,
            LabelsView.LabelTextProvider<SelectDayModel.TimeClass> { label, position, data ->
                if (data != null) {
                    if(data.type==2){
                        label?.setBackgroundResource(R.drawable.label_bg2)
                        label?.setTextColor(ContextCompat.getColor(activity, R.color.gray1))
                    }
                }
                data?.timeStr.toString()
            })
        // Returning true blocks the selection change, so a type-2 slot can never be picked and
        // instead shows the "已约满" warning; type-1 slots select normally.
        labelsTime!!.setOnSelectChangeIntercept { label, data, oldSelect, newSelect, position ->
            //方法中可以获取到前后两次选中的状态
            if((data as SelectDayModel.TimeClass).type==2){
                ToastManager.imageToastWarn("已约满")
                true
            }else{
                false
            }
        }
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        createBt.setOnClickListener {
            // Opens the page for creating a new consultation.
            VideoNewInterrogationActivity.Start(activity)
        }
    }

    /**
     * Switches from the empty panel to the read-only view of one visit: labels cannot be selected,
     * the notes box is disabled and is hidden when the visit has no notes.
     */
    private fun setSelectConsultation(model: Common.VisitBaseInfo) {
        consultationView1!!.visibility = View.GONE
        consultationView2!!.visibility = View.VISIBLE
        labels0!!.setSelectType(LabelsView.SelectType.NONE)
        inputText1View.setBackgroundResource(R.drawable.four_gray_12)
        inputText1.isEnabled = false
        inputText1.hint = ""
        selectHintView!!.visibility = View.GONE
        if (TextUtils.isEmpty(model.visitsNotes)) {
            inputText1View.visibility = View.GONE
        } else {
            inputText1View.visibility = View.VISIBLE
        }
        // The callback is registered before getData is called so the loaded list has somewhere to
        // go; the labels and buttons are only wired once loading succeeds.
        consultationDataHandle!!.setConsultationDataHandleCallback(object :
            ConsultationDataHandle.ConsultationDataHandleCallback {
            override fun onSuccess() {
                val seleData = java.util.ArrayList<String>()
                // visitsItems is a comma-separated id list. Empty entries are skipped, and each id
                // that equals an item in listOfAll adds that item's nameAll, so labels follow
                // listOfAll's order.
                val s = model.visitsItems.split(",")
                for (data in consultationDataHandle!!.listOfAll) {
                    for (id in s) {
                        if (!TextUtils.isEmpty(id) && data.id == id.toInt()) {
                            seleData.add(data.nameAll)
                        }
                    }
                }
                labels0!!.setLabels(seleData)

                inputText1.setText(model.visitsNotes)

                // Opens the history list for this visit and hospital; a choice made there comes
                // back through onActivityResult.
                historyBt!!.setOnClickListener {
                    HistoryInterrogationActivity.Start(activity, model.visitsIndex, hospitalId)
                }

                // NoMultipleClickListener guards against repeated taps starting the next page
                // twice.
                nextStepBt!!.setOnClickListener(object : NoMultipleClickListener() {
                    override fun onNoMultipleClick(v: View) {
                        val userMessage = UserMessageManager.getUserMessage(context)
                        // Booking needs a bound phone; without one the user is offered the bind
                        // page and nothing else happens.
                        if (TextUtils.isEmpty(userMessage?.userPhone)) {
                            val dialog = UserConfigDialog(activity)
                            dialog.init()
                            dialog.setData("提示", "账号没有绑定手机，现在去绑定吗？")
                            dialog.leftBt?.text = "取消"
                            dialog.rightBt?.text = "确定"
                            dialog.userConfigDialogCallback = object :
                                UserConfigDialog.UserConfigDialogCallback {
                                override fun onRightClickCallback() {
                                    BindAccountPhoneActivity.Start(context)
                                }
                            }
                            dialog.show()
                            return
                        }

                        // Only the first selected slot is used. The start is the selected day's
                        // date, a space, the slot time and ":00", so day D with slot 09:30 gives
                        // "D 09:30:00". The end comes from minusHalfhours with interval 30.
                        val timeStr=labelsTime.getSelectLabelDatas<SelectDayModel.TimeClass>()
                        if(timeStr.isEmpty()){
                            ToastManager.imageToastWarn("请选择预约时间")
                            return
                        }else{
                            var startTime=(selectTimeModel?.timeStr) + " "+(timeStr.get(0) as SelectDayModel.TimeClass).timeStr+":00"
                            var endTime = CommonUtils.minusHalfhours(startTime,interval)
                            InterrogationUserMessageActivity.StartForVC(activity,doctorId,hospitalId,model.visitsIndex,startTime,endTime)
                        }
                    }
                })
            }

            override fun onError() {

            }
        })
        // The loading dialog is passed so the shared handle can show progress while it fetches.
        consultationDataHandle!!.getData(loadingDialog)
    }

    /**
     * Fetches the appointment detail for the given doctor and hospital; it is called from
     * initData, the event-bus refresh, and nowhere else.
     */
    private fun videoappointdetail(doctorId: Int, hospitalId: Int) {
        user = UserTokenManager.getAccountMessage()
        // The request is a protobuf message sent as raw bytes with an octet-stream body.
        val request = HomeVideoappoint.VideoAppointDetailRequest.newBuilder()
            .setUserId(user?.accountId.toString())
            .setHospitalId(hospitalId)
            .setDoctorId(doctorId)
            .build()

        val requestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        val observer: Observer<HomeVideoappoint.VideoAppointDetailResponse> =
            object : ResultCallbackListener<HomeVideoappoint.VideoAppointDetailResponse>() {
                // The loading dialog is shown at subscription and dismissed on an error code, on
                // failure or on completion.
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }

                override fun onNext(t: HomeVideoappoint.VideoAppointDetailResponse) {
                    // HttpResultCallback.onNext decides from the base error code and message
                    // whether the response is usable; a false result stops here.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        loadingDialog?.dismiss()
                        return
                    }
                    // The whole response is logged as JSON before rendering; setData errors are
                    // printed, not rethrown, so the stream still completes.
                    val json =  Gson().toJson(t)
                    Log.e("gson", json)
                    try {
                        setData(t)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {
                    loadingDialog?.dismiss()
                }
            }
        // The token travels in a separate map next to the request body.
        val map: MutableMap<String, String> = HashMap()
        map["token"] = user?.token.toString()
        // The call runs on the IO scheduler and results are delivered on the main thread, which
        // setData needs because it touches views.
        HttpMethodManger.getInstances()
            ?.getApiService()
            ?.videoappointdetail(map, requestBody)
            ?.subscribeOn(Schedulers.io())
            ?.unsubscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer)
    }

    override fun onEventBusRefresh(messageEvent: MessageEvent?) {
        super.onEventBusRefresh(messageEvent)
        // Only the "refreshConsultationCreate" event reloads the detail, reusing the stored doctor
        // and hospital ids.
        if (messageEvent?.code.equals("refreshConsultationCreate")) {
            videoappointdetail(doctorId, hospitalId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == HistoryInterrogationActivity.getSelectInterrogation()) {

            // The history page returns the chosen visit as a Serializable "data" extra; a missing
            // extra leaves the screen unchanged.
            val model = data?.getSerializableExtra("data") as Common.VisitBaseInfo?
            if (model != null) {
                try {
                    setSelectConsultation(model)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }
}
