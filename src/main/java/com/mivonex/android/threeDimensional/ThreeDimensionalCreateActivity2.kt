/*
 * Drives a hospital 3D-appointment booking screen: it fetches the hospital's schedule, splits each
 * working period into half-hour slots, and lets the user pick a day, a period and a slot before
 * moving on to the patient-details step. The data path starts at threedappointdetail, which posts
 * a protobuf request and passes the response to setData. setData builds the SelectDayModel tree
 * (day, then period, then TimeClass slots) and hands it to the two horizontal adapters, whose
 * callbacks feed labelsTime. A chosen consultation, either returned by the server or picked from
 * history, switches the form through setSelectConsultation, which wires nextStepBt to the booking
 * step. doctorId, hospitalId, visitType and selectTimeModel are shared state that click handlers
 * and event callbacks read and change.
 */
package com.mivonex.android.threeDimensional

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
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
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.HistoryInterrogationActivity
import com.mivonex.android.hospital.InterrogationUserMessageActivity
import com.mivonex.android.hospital.MyReservationActivity
import com.mivonex.android.hospital.VideoNewInterrogationActivity
import com.mivonex.android.hospital.adapter.SelectDayAdapter
import com.mivonex.android.hospital.dialog.SubscribeSuccessDialog
import com.mivonex.android.hospital.model.ConsultationDataHandle
import com.mivonex.android.hospital.model.SelectDayModel
import com.mivonex.android.threeDimensional.adapter.SelectWorkTitleAdapter
import com.mivonex.android.user.BindAccountPhoneActivity
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.donkingliang.labels.LabelsView
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Home3Dappoint
import wellalia.SigninOuterClass

/**
 * Screen for choosing a hospital, an optional doctor, a consultation record and a half-hour time
 * slot for a 3D appointment.
 */
class ThreeDimensionalCreateActivity2 : BaseActivity() {
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var recyclerViewTime: RecyclerView
    lateinit var selectTitleRecyclerView: RecyclerView

    //doctorId 为 0 时为到院分配，否则为指定医生ID
    var doctorId = 0
    /**
     * Read from the "hospitalId" extra in initData; 0 if the extra is missing. It is sent with
     * every detail request and passed on to the history and booking screens.
     */
    var hospitalId = 0

    lateinit var selectDoctorBt: TextView

    lateinit var nameText: TextView
    lateinit var hospitalAddressText: TextView
    lateinit var hospitalPhoneText: TextView
    lateinit var photoImg: QMUIRadiusImageView
    lateinit var labelsTime: LabelsView
    lateinit var createBt: ImageView
    lateinit var fdBt1: TextView
    lateinit var fdBt2: TextView
    /**
     * Set to 2 by fdBt1 and to 1 by fdBt2; the default of 1 matches fdBt2's side, and the value is
     * passed unchanged to InterrogationUserMessageActivity.StartForTD.
     */
    var visitType = 1

    /**
     * Loads the list of consultation item types that setSelectConsultation uses to turn the stored
     * ids into display names.
     */
    var consultationDataHandle = ConsultationDataHandle()

    lateinit var consultationView1: LinearLayout
    lateinit var consultationView2: LinearLayout
    lateinit var labels0: LabelsView
    lateinit var inputText1View: LinearLayout
    lateinit var inputText1: EditText
    lateinit var nextStepBt: TextView
    lateinit var historyBt: TextView

    lateinit var selectHintView: LinearLayout


    /**
     * Supplies accountId for the request body and token for the request header; it is read once in
     * initView.
     */
    private var user: SigninOuterClass.Signin? = null

    private var subscribeSuccessDialog: SubscribeSuccessDialog? = null
    /**
     * Held from onSubscribe so that onDestroy can dispose of an in-flight detail request.
     */
    private var detailDisposable: Disposable? = null
    /**
     * The day most recently tapped in recyclerViewTime. It stays null until the user taps a day,
     * even though setData pre-selects the first one; nextStepBt reads its timeStr as the date part
     * of the booking time.
     */
    var selectTimeModel: SelectDayModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)                   // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this)         // 黑色色状态栏文字
        init(this, R.layout.activity_three_dimensional_create2)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerViewTime = findViewById(R.id.recyclerViewTime)
        selectTitleRecyclerView = findViewById(R.id.selectTitleRecyclerView)
        selectDoctorBt = findViewById(R.id.selectDoctorBt)
        nameText = findViewById(R.id.nameText)
        hospitalAddressText = findViewById(R.id.hospitalAddressText)
        hospitalPhoneText = findViewById(R.id.hospitalPhoneText)
        photoImg = findViewById(R.id.photoImg)
        labelsTime = findViewById(R.id.labelsTime)
        createBt = findViewById(R.id.createBt)
        fdBt1 = findViewById(R.id.fdBt1)
        fdBt2 = findViewById(R.id.fdBt2)
        consultationView1 = findViewById(R.id.consultationView1)
        consultationView2 = findViewById(R.id.consultationView2)
        labels0 = findViewById(R.id.labels0)
        inputText1View = findViewById(R.id.inputText1View)
        inputText1 = findViewById(R.id.inputText1)
        nextStepBt = findViewById(R.id.nextStepBt)
        historyBt = findViewById(R.id.historyBt)
        selectHintView = findViewById(R.id.selectHintView)

        user = UserTokenManager.getAccountMessage()

        // When the user confirms the success dialog, this screen closes and the reservation list
        // opens in its place.
        subscribeSuccessDialog = SubscribeSuccessDialog(activity)
        subscribeSuccessDialog?.subscribeSuccessDialogCallback = object :
            SubscribeSuccessDialog.SubscribeSuccessDialogCallback {
            override fun onClickCallback() {
                finish()
                MyReservationActivity.Start(activity)
            }
        }
        subscribeSuccessDialog?.init()

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerViewTime.layoutManager = linearLayoutManager
        selectDayAdapter = SelectDayAdapter((activity))
        recyclerViewTime.adapter = selectDayAdapter
        selectDayAdapter?.setSelectDayAdapterCallback(object :
            SelectDayAdapter.SelectDayAdapterCallback {
            // Switching the day replaces the period list with that day's periods and empties the
            // slot labels, so a slot from the previous day can't stay selected.
            override fun onClickCallback(model: SelectDayModel) {
                selectTimeModel = model
                selectWorkTitleAdapter?.setData(model.list)
                setLabelsTimeData(ArrayList())
            }
        })


        val linearLayoutManager2 = LinearLayoutManager(context)
        linearLayoutManager2.orientation = RecyclerView.HORIZONTAL
        selectTitleRecyclerView.layoutManager = linearLayoutManager2
        selectWorkTitleAdapter = SelectWorkTitleAdapter(context)
        selectTitleRecyclerView.adapter = selectWorkTitleAdapter
        selectWorkTitleAdapter?.setCallback(object :
            SelectWorkTitleAdapter.SelectWorkTitleAdapterCallback {
            // Tapping a period shows only that period's half-hour slots in labelsTime.
            override fun onClickCallback(model: SelectDayModel.HospitalTimeClass) {
                setLabelsTimeData(model.list)
            }
        })
    }

    override fun initData() {
        // hospitalId must be set here before the first request, because threedappointdetail reads
        // it.
        hospitalId = intent.getIntExtra("hospitalId", 0)
        threedappointdetail()
    }

    override
    /**
     * Reacts to bus events; each handled code ends in a fresh detail request, so the whole slot
     * grid is rebuilt from the server.
     */
    fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        when (messageEvent?.code) {
            "ThreeDSelectDoctor" -> {
                // This bare cast makes the branch throw if the event carries anything other than a
                // DoctorBaseInfo.
                messageEvent.data as Common.DoctorBaseInfo
                doctorId = (messageEvent.data as Common.DoctorBaseInfo).accountId
                // An accountId of 0 stands for on-site assignment, which is why the button then
                // shows "到院分配" instead of a doctor name.
                selectDoctorBt.text = if (doctorId == 0) "到院分配" else (messageEvent.data as Common.DoctorBaseInfo).userName
                // Reloading with the new doctorId matters because setData uses doctorId == 0 to
                // mark every generated slot as type 1 before the schedule is applied.
                threedappointdetail()
            }
            "refreshConsultationCreate" -> {
                threedappointdetail()
            }
            else -> {
            }
        }
    }

    private var selectWorkTitleAdapter: SelectWorkTitleAdapter? = null
    private var selectDayAdapter: SelectDayAdapter? = null

    /**
     * Fills the hospital card and rebuilds the day/period/slot tree from the detail response. Slot
     * type 1 means the slot can be offered, and type 2 means it is drawn grey and can't be
     * selected; any other slot keeps the default type of TimeClass.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(
        model: Home3Dappoint.ThreeDAppointDetailResponse) {
        nameText.text = model.data.bhospital.hospitalName.trim()
        hospitalAddressText.text = model.data.bhospital.hospitalAddr
        hospitalPhoneText.text = model.data.bhospital.hospitalTel
        // The logo field is a path relative to the file server, so it is joined to getFileUrl with
        // a slash.
        val url = HttpMethodManger.getFileUrl() + "/" + model.data.bhospital.hospitalLogo
        ImageUtil.loadImage(url, photoImg)
        // The dial intent only prefills the dialer; an empty phone number leaves the click doing
        // nothing.
        hospitalPhoneText.setOnClickListener {
            if (!TextUtils.isEmpty(model.data.bhospital.hospitalTel)) {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:" + model.data.bhospital.hospitalTel)
                intent.data = data
                activity.startActivity(intent)
            }
        }
        // A visitsIndex other than 0 means the server already holds a consultation record, so the
        // form switches straight to read-only mode.
        if (model.data.visit.visitsIndex != 0) {
            setSelectConsultation(model.data.visit)
        }

        val list = ArrayList<SelectDayModel>()
        // The clock text is split on the space and on colons. For example, a time part of
        // "14:37:05" gives timeString "14:37", which is later compared against today's slots.
        val time = CommonUtils.getNowTime1()
        val timeDate = time.split(" ")[0]
        val timeHourMinute = time.split(" ")[1].split(":")
        val timeString = timeHourMinute[0] + ":" + timeHourMinute[1]
        var drawable: Drawable? = null
        // Only when vipFlag is 1 does the doctor button get an arrow and open
        // ExpertDoctorActivity. Otherwise the listener is cleared and a null drawable removes any
        // arrow left from an earlier load.
        if (model.data.vipFlag == 1) {
            drawable = ContextCompat.getDrawable(context as Context, R.mipmap.arrow_s3)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            selectDoctorBt.setOnClickListener {
                ExpertDoctorActivity.Start((context) as Context)
            }
        } else {
            selectDoctorBt.setOnClickListener(null)
        }
        selectDoctorBt.setCompoundDrawables(null, null, drawable, null)

        // Each work date becomes one SelectDayModel. Every day receives the same set of periods
        // from worksList, and schedulesList then adjusts that day's slots.
        for (date in model.data.workDateList) {
            val mouthDayDate = CommonUtils.getMouthDay(date)
            val weekDayDate = CommonUtils.getWeekDay(date)
            Log.e("day", mouthDayDate)
            Log.e("week", weekDayDate)
            val selectDayModel = SelectDayModel()
            selectDayModel.dateStr = mouthDayDate
            selectDayModel.weekStr = weekDayDate
            selectDayModel.timeStr = date
            list.add(selectDayModel)

            for (works in model.data.worksList) {
                val hospitalTimeClass = SelectDayModel.HospitalTimeClass()
                hospitalTimeClass.nameStr = works.scheduleName
                hospitalTimeClass.startTimeStr = works.startTime
                hospitalTimeClass.endTimeStr = works.endTime

                // Both ends are parsed on this day's date and stepped in milliseconds. For
                // 08:00–10:00 the loop yields 08:00, 08:30, 09:00 and 09:30; for 08:00–08:45 it
                // yields 08:00 and 08:30, because the loop stops only once start reaches end.
                var start = CommonUtils.getTimeLong2(selectDayModel.timeStr + " " + works.startTime)
                val end = CommonUtils.getTimeLong2(selectDayModel.timeStr + " " + works.endTime)
                // 按半小时切分时间段
                while (start < end) {
                    val timeClass = SelectDayModel.TimeClass()
                    val startChange = CommonUtils.getTimeLongChangeHourMinute(start)
                    timeClass.timeStr = startChange
                    // With on-site assignment every generated slot starts as type 1; with a
                    // specific doctor, slots become type 1 only inside that doctor's schedule
                    // below.
                    if (doctorId == 0) {
                        timeClass.type = 1
                    }

                    hospitalTimeClass.list.add(timeClass)
                    start += 30 * 60 * 1000
                }

                selectDayModel.list.add(hospitalTimeClass)
            }

            // At most one schedule entry is used per day, namely the first whose workDate equals
            // the day's timeStr. Days without an entry keep the slots built above.
            val schedule = model.data.schedulesList.find { it.workDate == selectDayModel.timeStr }
            if (schedule != null) {
                for (works in schedule.worksList) {
                    for (hospitalTimeClass in selectDayModel.list) {
                        // A scheduled block applies only to the period with exactly the same start
                        // and end strings; blocks with other bounds mark nothing.
                        if (hospitalTimeClass.startTimeStr == works.startTime && hospitalTimeClass.endTimeStr == works.endTime) {
                            for (timeClass in hospitalTimeClass.list) {

                                // A slot becomes type 1 only when both timeCompare calls return
                                // true, with the block's start and end on either side of the
                                // slot's time.
                                val c1 = CommonUtils.timeCompare(works.startTime,  timeClass.timeStr)
                                val c2 = CommonUtils.timeCompare(timeClass.timeStr,  works.endTime)

                                if (c1 && c2) {
                                    timeClass.type = 1
                                }

                                // On today's date, any slot for which timeCompare(now, slot) is
                                // false is forced to type 2, and this overrides the type 1 set
                                // just above.
                                if (selectDayModel.timeStr == timeDate && !CommonUtils.timeCompare( timeString, timeClass.timeStr)) {
                                    timeClass.type = 2
                                }
                            }
                        }
                    }
                }

                // Each existing appointment's "date HH:mm:ss" start is reduced to HH:mm and
                // matched against slot labels, so an appointment at 09:30:00 turns the 09:30 slot
                // grey.
                for (appoint in schedule.appointsList) {
                    val appointDate = appoint.startTime.split(" ")[0]
                    val time2 = appoint.startTime.split(" ")[1].split(":")
                    val hhmm = time2[0] + ":" + time2[1]
                    for (hospitalTimeClass in selectDayModel.list) {
                        if (appointDate == date) {
                            for (timeClass in hospitalTimeClass.list) {
                                // Only type 1 slots are blocked here, so a slot that is already
                                // type 2, or was never offered, keeps its state.
                                if (hhmm == timeClass.timeStr && timeClass.type == 1) {
                                    timeClass.type = 2
                                }
                            }
                        }
                    }
                }
            }

        }
        // The first day is only highlighted; no callback fires, so the period and slot lists stay
        // empty until the user taps a day.
        if (list.size > 0) {
            list[0].isSelect = true
        }
        selectDayAdapter?.setData(list)
    }


    /**
     * Shows the given slots as labels. Type 2 slots get the grey background and text, and the
     * intercept returns true for them, so LabelsView refuses to change their selection state.
     */
    private fun setLabelsTimeData(list: ArrayList<SelectDayModel.TimeClass>) {

        labelsTime.setLabels(list, LabelsView.LabelTextProvider<SelectDayModel.TimeClass>{ label, position, data ->
            if (data?.type == 2) {
                label?.setBackgroundResource(R.drawable.label_bg2)
                label?.setTextColor(ContextCompat.getColor(activity,R.color.gray1))
            }
            // The label text is the slot's "HH:mm" string; a null data item would show the text
            // "null".
            data?.timeStr.toString()
        })
        labelsTime.setOnSelectChangeIntercept({ _, data, _, _, _ ->
            val model = data as SelectDayModel.TimeClass
            (model.type == 2)
        })

    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        // The create button opens a new video consultation instead of booking; when the user comes
        // back, the page can be refreshed through the "refreshConsultationCreate" event.
        createBt.setOnClickListener {
            VideoNewInterrogationActivity.Start(activity)
        }

        fdBt1.setOnClickListener {
            fdBt1.setBackgroundResource(R.drawable.filtrate_bt_style2)
            fdBt2.setBackgroundResource(R.drawable.filtrate_bt_style1)
            visitType = 2
        }
        fdBt2.setOnClickListener {
            fdBt1.setBackgroundResource(R.drawable.filtrate_bt_style1)
            fdBt2.setBackgroundResource(R.drawable.filtrate_bt_style2)
            visitType = 1
        }
    }

    /**
     * Switches the consultation area to its read-only second view for the given record, then loads
     * the item names asynchronously. The history and next-step buttons only get their listeners
     * once that load succeeds; on error they stay unwired.
     */
    @SuppressLint("SetTextI18n")
    private fun setSelectConsultation(model: Common.VisitBaseInfo) {
        consultationView1.visibility = View.GONE
        consultationView2.visibility = View.VISIBLE

        labels0.selectType = LabelsView.SelectType.NONE     //纯展示
        inputText1View.setBackgroundResource(R.drawable.four_gray_12)
        inputText1.isEnabled = false
        inputText1.hint = ""
        selectHintView.visibility = View.GONE

        // The notes box is hidden entirely when the record has no notes, instead of showing an
        // empty disabled field.
        if (TextUtils.isEmpty(model.visitsNotes)) {
            inputText1View.visibility = View.GONE
        } else {
            inputText1View.visibility = View.VISIBLE
        }

        consultationDataHandle.setConsultationDataHandleCallback(object : ConsultationDataHandle.ConsultationDataHandleCallback {
            override fun onSuccess() {
                val resultList: ArrayList<String> = ArrayList()
                // visitsItems holds comma-separated numeric ids; for example, "3,7" shows the
                // nameAll of types 3 and 7 in listOfAll order. Empty pieces, such as the one from
                // a trailing comma, are skipped before toInt.
                val resultIntArray = model.visitsItems.split(",")
                for (lisType in consultationDataHandle.listOfAll) {
                    for (resultInt in resultIntArray) {
                        if (!TextUtils.isEmpty(resultInt) && lisType.id == resultInt.toInt()) {
                            resultList.add(lisType.nameAll)
                        }
                    }
                }
                labels0.labels = resultList

                inputText1.setText(model.visitsNotes)

                // Passes visitsIndex so the history screen can mark the current record; its result
                // returns through onActivityResult.
                historyBt.setOnClickListener {
                    HistoryInterrogationActivity.Start(activity, model.visitsIndex, hospitalId)
                }
                nextStepBt.setOnClickListener(object : NoMultipleClickListener() {
                    override fun onNoMultipleClick(v: View) {
                        // Booking requires a bound phone number. Without one, the user only gets a
                        // dialog that can open BindAccountPhoneActivity, and the booking stops
                        // here.
                        if (TextUtils.isEmpty(UserMessageManager.getUserMessage(context)?.userPhone)) {
                            val dialog = UserConfigDialog(activity)
                            dialog.init()
                            dialog.setData("提示", "账号没有绑定手机，现在去绑定吗？")
                            dialog.leftBt?.text = "取消"
                            dialog.rightBt?.text = "确定"
                            dialog.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback {
                                override fun onRightClickCallback() {
                                    BindAccountPhoneActivity.Start(context)
                                }
                            }
                            dialog.show()
                            return
                        }

                        // labelsTime is expected to allow a single selection, since only the first
                        // selected slot is used.
                        val selectTimes = labelsTime.getSelectLabelDatas<SelectDayModel.TimeClass>()
                        if (selectTimes.isEmpty()) {
                            ToastManager.imageToastWarn("请选择预约时间")
                            return
                        }

                        // The start is built as "date HH:mm:00" from the chosen day and slot, for
                        // example a day timeStr followed by " 09:30:00".
                        val browseTime = "${selectTimeModel?.timeStr} ${selectTimes[0].timeStr}:00"
                        // The end time is derived by CommonUtils.minusHalfhours from the start and
                        // the shared interval of 30.
                        val browseTimeEnd = CommonUtils.minusHalfhours(browseTime, interval)
                        InterrogationUserMessageActivity.StartForTD(
                                activity,
                                doctorId,
                                hospitalId,
                                model.visitsIndex,
                                browseTime,
                                browseTimeEnd,
                            visitType
                        )
                    }
                })
            }

            override fun onError() {

            }
        })
        // Data loading shows loadingDialog; the callback registered above runs when the list of
        // types is ready.
        consultationDataHandle.getData(loadingDialog)
    }

    /**
     * 请求 三维 预约详情
     */
    private fun threedappointdetail() {
        // accountId is sent as a string built from the nullable user, and doctorId is 0 for
        // on-site assignment.
        val request = Home3Dappoint.ThreeDAppointDetailRequest.newBuilder()
                .setAccountId(user?.accountId.toString())
                .setHospitalId(hospitalId)
                .setDoctorId(doctorId)
                .build()

        // The protobuf message is sent as raw bytes with an octet-stream type rather than as JSON.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())

        // The loading dialog opens in onSubscribe and is closed in onError, in onComplete, or
        // early in onNext when the server reports an error code.
        val callback = object : ResultCallbackListener<Home3Dappoint.ThreeDAppointDetailResponse>() {
            override fun onSubscribe(d: Disposable) {
                detailDisposable = d
                loadingDialog?.show()
            }

            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
            }

            override fun onNext(t: Home3Dappoint.ThreeDAppointDetailResponse) {
                // HttpResultCallback.onNext decides from errCode and errMag whether the response
                // is usable; on false, the screen keeps its previous data.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    loadingDialog?.dismiss()
                    return
                }
                Log.e("gson", Gson().toJson(t))
                // setData indexes into split strings and nested lists, so any exception it throws
                // is printed instead of taking down the activity.
                try {
                    setData(t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                loadingDialog?.dismiss()
            }
        }

        // The session token travels as a "token" entry in a map passed to the API call, separately
        // from the protobuf body.
        val map: MutableMap<String, String> = hashMapOf("token" to user?.token.toString())
        // The network work runs on the io scheduler, while the callbacks run on the main thread
        // because they touch views.
        HttpMethodManger.getInstances().getApiService().threedappointdetail(
                map,
            body).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from any screen are ignored.
        if (resultCode != Activity.RESULT_OK) return

        // Only the history picker's request code is handled, and it is expected to return a
        // Serializable VisitBaseInfo under "data".
        if (requestCode == HistoryInterrogationActivity.getSelectInterrogation()) {
            val model = data?.getSerializableExtra("data") as Common.VisitBaseInfo?

            if (model != null) {
                // A picked record replaces the current one and rewires nextStepBt to the new
                // visitsIndex.
                setSelectConsultation(model)
            }
        }
    }

    /**
     * Disposing first stops a late response from calling setData on views that are being torn
     * down.
     */
    override fun onDestroy() {
        detailDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * The value, in minutes, passed to CommonUtils.minusHalfhours when the end of a booking is
         * computed; it matches the 30-minute slot step.
         */
        val interval = 30

        /**
         * Entry point for this screen. A null activity is ignored, and hospitalId is carried as
         * the "hospitalId" extra that initData reads.
         */
        fun Start(activity: Activity?, hospitalId: Int) {
            if (activity == null) return
            val intent = Intent(activity, ThreeDimensionalCreateActivity2::class.java)
            intent.putExtra("hospitalId", hospitalId)
            // When no user is logged in, the prepared intent is handed to LoginActivity.Start2
            // instead of being started directly.
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity, intent)
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
