/*
 * Shows a hospital's appointment form: it loads the hospital's details, schedule, items and
 * property options, then submits a chosen day and time slot. initData reads the hospital id and
 * sends the detail request. The response goes to setData, which fills the day list, the time-slot
 * labels, the item labels, six property label groups and the profile inputs. The fields
 * selectTimeModel, selectSex, selectWeight and selectBirthday keep the user's picks between
 * callbacks, and threedappointcommit reads them when submit is tapped. Submitting first starts a
 * profile update for any changed fields and then sends the appointment request; on success a
 * dialog shows the booked time and leads to the reservation list.
 */
package com.mivonex.android.threeDimensional

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.MyReservationActivity
import com.mivonex.android.hospital.adapter.SelectDayAdapter
import com.mivonex.android.hospital.dialog.SubscribeSuccessDialog
import com.mivonex.android.hospital.model.SelectDayModel
import com.mivonex.android.hospital.model.SelectDayModel.TimeClass
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UpdateUserMessageManager
import com.mivonex.android.user.dialog.SelectUserWeightDialog
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MyTextWatcher
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.donkingliang.labels.LabelsView
import com.github.promeg.pinyinhelper.Pinyin
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.android.synthetic.main.activity_three_dimensional_create.*
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common.ItemInfo
import wellalia.Common.UserBaseInfo
import wellalia.Common.VideoProperty
import wellalia.Home3Dappoint.ThreeDAppointCommitRequest
import wellalia.Home3Dappoint.ThreeDAppointCommitResponse
import wellalia.Home3Dappoint.ThreeDAppointDetailRequest
import wellalia.Home3Dappoint.ThreeDAppointDetailResponse
import wellalia.SigninOuterClass.Signin
import wellalia.UserUpdateinfo.UpdateUserInfoRequest
import wellalia.UserUpdateinfo.UpdateUserInfoResponse

@Deprecated(message = "过期了")
class ThreeDimensionalCreateActivity : BaseActivity() {
    /**
     * Read from the "hospitalId" intent extra, falling back to 0 when the extra is absent. Both
     * the detail request and the commit request send it.
     */
    private var hospitalId: Int = 0
    var myTextWatcher: MyTextWatcher? = null
    private var selectDayAdapter: SelectDayAdapter? = null
    /**
     * The day the user has picked. Its list1 and list2 feed the two slot tabs, and its timeStr
     * becomes the date part of the appointment time sent on commit.
     */
    private var selectTimeModel: SelectDayModel? = null
    var selectUserWeightDialog: SelectUserWeightDialog? = null
    /**
     * Holds 1 when the girl button is highlighted, 2 for the boy button, and 3 when neither is.
     * Commit refuses to go on while it is 3, and updateMessage compares it with the profile
     * gender.
     */
    var selectSex = 3
    /**
     * Holds the list position that the weight dialog reports, not a parsed number. setData uses
     * the same number to index that dialog's list when it shows a profile weight.
     */
    private var selectWeight = 0
    private var subscribeSuccessDialog: SubscribeSuccessDialog? = null
    private var user: Signin? = null
    private var userMessage: UserBaseInfo? = null
    /**
     * Stays empty until the date picker sets it. While it is empty, updateMessage leaves the
     * birthday out of the update request.
     */
    var selectBirthday = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_three_dimensional_create)
    }

    override fun initView() {
        // Read once here. Its accountId and token go into the body and the "token" header of all
        // three requests this screen sends.
        user = UserTokenManager.getAccountMessage()
        val mActivity: Activity? = activity
        subscribeSuccessDialog = SubscribeSuccessDialog(activity)
        if (subscribeSuccessDialog != null) {
            subscribeSuccessDialog!!.setSubscribeSuccessDialogCallback(object :
                SubscribeSuccessDialog.SubscribeSuccessDialogCallback {
                // When the success dialog is tapped, this screen finishes and the reservation list
                // opens, using the activity reference captured above.
                override fun onClickCallback() {
                    finish()

                    MyReservationActivity.Start(mActivity)
                }
            })
        }
        if (subscribeSuccessDialog != null) {
            subscribeSuccessDialog!!.init()
        }
        // One watcher is shared by the name, pinyin and age inputs, so each edit rechecks all
        // three. Submit is enabled only when none of them is empty. For example, a filled name and
        // pinyin with an empty age leave the button grey and disabled.
        myTextWatcher = MyTextWatcher()
        if (myTextWatcher != null) {
            myTextWatcher!!.setMyTextWatcherCallback(object :
                MyTextWatcher.MyTextWatcherCallback {
                override fun afterTextChanged() {
                    val text1 = inputNameText.text.toString()
                    val text2 = inputPinYinText.text.toString()
                    val text3 = inputAgeText.text.toString()
                    if (text1.isNotEmpty() && text2.isNotEmpty() && text3.isNotEmpty()) {

                        submitBt.setBackgroundResource(R.drawable.login_bt_style1)
                        submitBt.setTextColor(ContextCompat.getColor(context, R.color.white))
                        submitBt.isEnabled = true

                    } else {

                        submitBt.setBackgroundResource(R.drawable.login_bt_style2)
                        submitBt.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                        submitBt.isEnabled = false
                    }
                }
            })
        }
        inputNameText.addTextChangedListener(myTextWatcher)
        inputPinYinText.addTextChangedListener(myTextWatcher)
        inputAgeText.addTextChangedListener(myTextWatcher)

        // The days are laid out horizontally, one item for each schedule entry that setData passes
        // to the adapter.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerViewTime.layoutManager = linearLayoutManager
        selectDayAdapter = SelectDayAdapter(activity)
        recyclerViewTime.adapter = selectDayAdapter
        if (selectDayAdapter != null) {
            selectDayAdapter!!.setSelectDayAdapterCallback(object :
                SelectDayAdapter.SelectDayAdapterCallback {
                // A tapped day becomes the current selection. Clicking leftBt then reloads the
                // slot labels from that day's list1 and resets the tab styling to the left tab.
                override fun onClickCallback(selectTimeModel1: SelectDayModel) {
                    selectTimeModel = selectTimeModel1
                    leftBt.performClick()
                }
            })
        }
        // The dialog is initialised before its callback is registered. The callback writes the
        // chosen text into the weight field and stores the position as selectWeight.
        selectUserWeightDialog = SelectUserWeightDialog(activity)
        if (this.selectUserWeightDialog != null) {
            selectUserWeightDialog!!.init()
        }
        if (this.selectUserWeightDialog != null) {
            selectUserWeightDialog!!.setSelectUserWeightDialogCallback(object :
                SelectUserWeightDialog.SelectUserWeightDialogCallback {
                override fun onSelectData(data: String, position: Int) {
                    inputWeightText.text = data
                    this@ThreeDimensionalCreateActivity.selectWeight = position
                }
            })
        }
    }

    /**
     * Replaces the slot labels with the given list. Slots of type 2 are drawn with label_bg2 and
     * grey text. The intercept below returns true for them, so LabelsView blocks their selection
     * and commit can only read a slot of another type.
     */
    private fun setLabelsTimeData(mList: ArrayList<TimeClass>) {
        labelsTime.setLabels(mList, object : LabelsView.LabelTextProvider<TimeClass> {
            override fun getLabelText(label: TextView?, position: Int, data: TimeClass?): CharSequence {
                if (data != null && data.type == 2) {
                    label?.setBackgroundResource(R.drawable.label_bg2)
                    label?.setTextColor(ContextCompat.getColor(activity, R.color.gray1))

                }
                return data?.timeStr.toString()
            }
        })
        labelsTime.setOnSelectChangeIntercept { _, data, _, _, _ -> (data as TimeClass).type == 2 }
    }

    /**
     * Each item is shown by name. Commit reads the selected items back and joins their ids.
     */
    private fun setlabelsPData(mList: List<ItemInfo>) {
        labelsP.setLabels(mList, object : LabelsView.LabelTextProvider<ItemInfo> {
            override fun getLabelText(label: TextView?, position: Int, data: ItemInfo?): CharSequence {
                return data?.getItemName().toString()
            }
        })
    }

    override fun initData() {
        hospitalId = intent.getIntExtra("hospitalId", 0)
        threedappointdetail(hospitalId)
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        submitBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                threedappointcommit()
            }
        })
        // Reveals the extra section and hides this button. Nothing in this class hides the section
        // again.
        moreBt.setOnClickListener {
            if (moreView.visibility == View.GONE) {

                foldTopView.visibility = View.VISIBLE
                moreView.visibility = View.VISIBLE
                moreBt.visibility = View.GONE

            }
        }
        selectWeightBt.setOnClickListener { selectUserWeightDialog?.show() }
        // This replaces the labels only when a day is chosen and its list1 is non-empty. If that
        // list is empty, the labels from the previous day stay on screen while the tab styling
        // still switches.
        leftBt.setOnClickListener {
            if (selectTimeModel != null) {
                if (selectTimeModel!!.list1.isNotEmpty()) {
                    setLabelsTimeData(selectTimeModel!!.list1)
                }
            }

            leftBt.setTextColor(ContextCompat.getColor(activity, R.color.black3))
            rightBt.setTextColor(ContextCompat.getColor(activity, R.color.black2))

            leftBt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            rightBt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            leftBtBg1.visibility = View.VISIBLE
            rightBtBg2.visibility = View.GONE

        }
        // Mirrors the left tab, but uses the day's list2 and highlights the right tab.
        rightBt.setOnClickListener {
            if (selectTimeModel != null) {
                if (selectTimeModel!!.list2.isNotEmpty()) {
                    setLabelsTimeData(selectTimeModel!!.list2)
                }
            }
            rightBt.setTextColor(ContextCompat.getColor(activity, R.color.black3))
            leftBt.setTextColor(ContextCompat.getColor(activity, R.color.black2))
            leftBt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

            rightBt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            leftBtBg1.visibility = View.GONE
            rightBtBg2.visibility = View.VISIBLE
        }
        // The age field opens a year-month-day picker instead of taking typed text.
        inputAgeText.setOnClickListener { //时间选择器
            val startDate = java.util.Calendar.getInstance()
            // Kotlin's indexed set calls Calendar.set(year, month, date). Months start at 0, so
            // this gives 1 February 1900 as the earliest date. endDate keeps the current time and
            // is used as the latest date.
            startDate[1900, 1] = 1
            val endDate = java.util.Calendar.getInstance()

            val selectedDate = java.util.Calendar.getInstance()
            // Month 0 gives 1 January 1990, which is where the wheels start.
            selectedDate[1990, 0] = 1

            // The picked date is kept as selectBirthday through CommonUtils.getTime. The field
            // then shows the age that CommonUtils.getAge computes from it, not the date itself.
            val pvTime = TimePickerBuilder(this@ThreeDimensionalCreateActivity, OnTimeSelectListener { date, v ->
                selectBirthday = CommonUtils.getTime(date)
                inputAgeText.text = CommonUtils.getAge(selectBirthday).toString()
            })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true) //是否循环滚动
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(context, R.color.mainColor1))
                .setCancelColor(ContextCompat.getColor(context, R.color.black3))
                .setRangDate(startDate, endDate)

                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
            // The start date is set before show, so the wheels open on 1990 rather than on today.
            pvTime.setDate(selectedDate)
            pvTime.show()
        }
        // Tapping the button that is already highlighted does nothing. Taps can only switch
        // between 1 and 2 and never return selectSex to 3.
        boyBt.setOnClickListener {
            if (selectSex != 2) {
                setSexType(2)
            }
        }
        girlBt.setOnClickListener {
            if (selectSex != 1) {
                setSexType(1)
            }
        }
    }

    /**
     * Restyles the two buttons and stores the choice. 1 highlights girl and 2 highlights boy. Any
     * other value greys both buttons and stores 3, so setSexType(0) leaves selectSex at 3 and
     * commit will ask for a sex.
     */
    private fun setSexType(sex: Int) {
        if (sex == 1) {

            boyBt.setBackgroundResource(R.drawable.boy_style2)
            boyImg.setImageResource(R.mipmap.boy_icon)
            boyText.setTextColor(ContextCompat.getColor(context, R.color.black2))

            girlBt.setBackgroundResource(R.drawable.girl_style1)
            girlImg.setImageResource(R.mipmap.gril_icon2)
            girlText.setTextColor(ContextCompat.getColor(context, R.color.white))
            selectSex = sex

        } else if (sex == 2) {

            boyBt.setBackgroundResource(R.drawable.boy_style1)
            boyImg.setImageResource(R.mipmap.boy_icon2)
            boyText.setTextColor(ContextCompat.getColor(context, R.color.white))

            girlBt.setBackgroundResource(R.drawable.girl_style2)
            girlImg.setImageResource(R.mipmap.gril_icon)
            girlText.setTextColor(ContextCompat.getColor(context, R.color.black2))
            selectSex = sex

        } else {
            boyBt.setBackgroundResource(R.drawable.boy_style2)
            boyImg.setImageResource(R.mipmap.boy_icon)
            boyText.setTextColor(ContextCompat.getColor(context, R.color.black2))

            girlBt.setBackgroundResource(R.drawable.girl_style2)
            girlImg.setImageResource(R.mipmap.gril_icon)
            girlText.setTextColor(ContextCompat.getColor(context, R.color.black2))
            selectSex = 3
        }
    }

    private fun setData(response: ThreeDAppointDetailResponse) {
        // The hospital name is trimmed; the address and phone are shown as received.
        nameText.text = response.data.bhospital.hospitalName.trim()
        hospitalAddressText.text = response.data.bhospital.hospitalAddr
        hospitalPhoneText.text = response.data.bhospital.hospitalTel
        // The logo URL is the file base URL, a "/", then the logo path from the response.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/" + response.data.bhospital.hospitalLogo, photoImg)
        // The dialer opens only when the phone number is non-empty. ACTION_DIAL fills in the
        // number without placing a call.
        hospitalPhoneText.setOnClickListener {
            if (!TextUtils.isEmpty(response.data.bhospital.hospitalTel)) {
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:" + response.data.bhospital.hospitalTel)
                intent.data = data
                activity.startActivity(intent)
            }
        }
        // Each schedule entry becomes one day item. The day and weekday text come from
        // CommonUtils, and the raw workDate is kept in timeStr for building the appointment time.
        val list = ArrayList<SelectDayModel>()
        for (schedulesBean in response.data.schedulesList) {
            val day = CommonUtils.getMouthDay(schedulesBean.workDate)
            val week = CommonUtils.getWeekDay(schedulesBean.workDate)
            Log.e("day", day)
            Log.e("week", week)
            val selectDayModel = SelectDayModel()
            selectDayModel.setDateStr(day)
            selectDayModel.setWeekStr(week)
            selectDayModel.setTimeStr(schedulesBean.workDate)
            list.add(selectDayModel)
        }
        // The first day is preselected and leftBt is clicked, so its slots show without a tap.
        // With no schedules nothing is selected, and commit stops at the empty-slot check.
        if (list.size > 0) {
            list[0].isSelect = true
            selectTimeModel = list[0]
            leftBt.performClick()
        }
        // The adapter receives the days only after the first one is marked selected, so it renders
        // that mark.
        if (selectDayAdapter != null) {
            selectDayAdapter!!.setData(list)
        }
        val itemInfos = response.data.itemsList
        setlabelsPData(itemInfos)
        // Everything from here through the property labels sits in one try. An exception at any
        // step skips every step after it, including the six property groups.
        try {
            // The name and pinyin stay editable when there is no stored name. A stored name is
            // locked in place. A missing pinyin is generated from the name in lower case with no
            // separator, and that field stays editable.
            if (userMessage == null || TextUtils.isEmpty(userMessage!!.userName)) {
                inputNameText.isEnabled = true
                inputPinYinText.isEnabled = true
            } else {
                inputNameText.isEnabled = false
                inputNameText.setText(userMessage?.userName.toString())
                if (TextUtils.isEmpty(userMessage?.userPinyin)) {
                    inputPinYinText.isEnabled = true
                    inputPinYinText.setText(Pinyin.toPinyin(userMessage?.userName.toString(), "").toLowerCase(Locale.ROOT))
                } else {
                    inputPinYinText.isEnabled = false
                    inputPinYinText.setText(userMessage?.userPinyin)
                }
            }
            // A stored birthday locks the age field and shows the age computed from it.
            // selectBirthday stays empty here, so updateMessage will not resend the birthday.
            if (TextUtils.isEmpty(userMessage?.userBirthday)) {
                inputAgeText.isEnabled = true
            } else {
                inputAgeText.isEnabled = false
                inputAgeText.text = CommonUtils.getAge(userMessage?.userBirthday).toString()
            }
            // A missing profile or gender counts as 3, which leaves both sex buttons
            // unhighlighted.
            setSexType(userMessage?.userGender ?: 3)
            // The sex buttons stay tappable only while there is no profile or the stored gender is 3.
            if (userMessage == null || userMessage!!.userGender == 3) {
                boyBt.isEnabled = true
                girlBt.isEnabled = true
            } else {
                boyBt.isEnabled = false
                girlBt.isEnabled = false
            }
            // The stored weight is used as an index into the dialog's list. A value outside that
            // list throws, and the catch below then skips the property labels.
            selectWeight = userMessage?.userWeight ?: 0
            inputWeightText.text = if (selectUserWeightDialog != null && selectUserWeightDialog!!.list != null) {
                selectUserWeightDialog!!.list[userMessage?.userWeight ?: 0] ?: ""
            } else {
                ""
            }
            // Properties are split by their type code, from "A" through "F", into six lists in
            // that order. A property with any other type appears in no group.
            val propertiesList = response.data.propertysList
            val list1 = ArrayList<VideoProperty>()
            val list2 = ArrayList<VideoProperty>()
            val list3 = ArrayList<VideoProperty>()
            val list4 = ArrayList<VideoProperty>()
            val list5 = ArrayList<VideoProperty>()
            val list6 = ArrayList<VideoProperty>()
            for (property in propertiesList) {
                if (property.type == "A") {
                    list1.add(property)
                }
                if (property.type == "B") {
                    list2.add(property)
                }
                if (property.type == "C") {
                    list3.add(property)
                }
                if (property.type == "D") {
                    list4.add(property)
                }
                if (property.type == "E") {
                    list5.add(property)
                }
                if (property.type == "F") {
                    list6.add(property)
                }
            }

            // Each list goes to its own label view, so list1 fills labelsMore1 and so on.
            setLabelsMore1(list1)
            setLabelsMore2(list2)
            setLabelsMore3(list3)
            setLabelsMore4(list4)
            setLabelsMore5(list5)
            setLabelsMore6(list6)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the hospital details. The request is built as a protobuf message from accountId and
     * hospitalId, and its bytes are sent as an octet-stream body.
     */
    private fun threedappointdetail(hospitalId: Int) {
        val request = ThreeDAppointDetailRequest.newBuilder().setAccountId(user?.accountId).setHospitalId(hospitalId).build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val callbackListener: ResultCallbackListener<ThreeDAppointDetailResponse> = object : ResultCallbackListener<ThreeDAppointDetailResponse>() {
            override fun onComplete() {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
            }

            override fun onError(e: Throwable) {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
                HttpResultCallback.onError(e)
            }

            // setData runs only when HttpResultCallback.onNext accepts the error code and message.
            // Otherwise the loading dialog is dismissed here, because onComplete may not be the
            // only place it is cleared.
            override fun onNext(value: ThreeDAppointDetailResponse) {
                if (HttpResultCallback.onNext(value.base.errCode, value.base.errMag)) {
                    Log.e("gson", Gson().toJson(value))
                    try {
                        setData(value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                }
            }

            // The loading dialog appears on subscribe. onComplete, onError or the rejected branch
            // of onNext dismisses it.
            override fun onSubscribe(d: Disposable) {
                if (loadingDialog != null) {
                    loadingDialog!!.show()
                }
            }
        }
        val headers: MutableMap<String, String> = HashMap()
        headers["token"] = user?.token.toString()
        // The call runs on the IO scheduler and delivers on the main thread, so the callbacks can
        // touch views directly.
        HttpMethodManger.getInstances().getApiService().threedappointdetail(headers, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackListener)
    }

    /**
     * Validation runs in order: a time slot must be selected first, then a sex. Each failure shows
     * a warning toast and returns before any request is sent.
     */
    private fun threedappointcommit() {
        val timeClassList = labelsTime.getSelectLabelDatas<TimeClass>()
        if (timeClassList.isEmpty()) {
            ToastManager.imageToastWarn("请选择预约时间")
            return
        }
        if (selectSex == 3) {
            ToastManager.imageToastWarn("请选择性别")
            return
        }
        // The profile update is started here and not waited for. It runs alongside the appointment
        // request, and both show and dismiss the same loading dialog.
        updateMessage()
        // Builds a comma-joined list of the selected item ids. The trailing comma is cut off, so
        // ids 3 and 7 give "3,7,", which becomes "3,7". With no selection the string stays empty.
        var selectP = ""
        for (info in labelsP.getSelectLabelDatas<ItemInfo>()) {
            selectP = selectP + info.getItemId() + ","
        }
        if (selectP.isNotEmpty()) {
            selectP = selectP.substring(0, selectP.length - 1)
        }
        Log.e("str", selectP)
        // The six property groups are read back in the same order setData filled them. Each
        // group's names are joined the same way as the item ids.
        val moreList1 = labelsMore1.getSelectLabelDatas<VideoProperty>()
        val moreList2 = labelsMore2.getSelectLabelDatas<VideoProperty>()
        val moreList3 = labelsMore3.getSelectLabelDatas<VideoProperty>()
        val moreList4 = labelsMore4.getSelectLabelDatas<VideoProperty>()
        val moreList5 = labelsMore5.getSelectLabelDatas<VideoProperty>()
        val moreList6 = labelsMore6.getSelectLabelDatas<VideoProperty>()

        var str1 = ""
        var str2 = ""
        var str3 = ""
        var str4 = ""
        var str5 = ""
        var str6 = ""
        for (videoProperty in moreList1) {
            str1 = str1 + videoProperty.name + ","
        }
        if (str1.isNotEmpty()) {
            str1 = str1.substring(0, str1.length - 1)
        }
        for (videoProperty in moreList2) {
            str2 = str2 + videoProperty.name + ","
        }
        if (str2.isNotEmpty()) {
            str2 = str2.substring(0, str2.length - 1)
        }
        for (videoProperty in moreList3) {
            str3 = str3 + videoProperty.name + ","
        }
        if (str3.isNotEmpty()) {
            str3 = str3.substring(0, str3.length - 1)
        }
        for (videoProperty in moreList4) {
            str4 = str4 + videoProperty.name + ","
        }
        if (str4.isNotEmpty()) {
            str4 = str4.substring(0, str4.length - 1)
        }
        for (videoProperty in moreList5) {
            str5 = str5 + videoProperty.name + ","
        }
        if (str5.isNotEmpty()) {
            str5 = str5.substring(0, str5.length - 1)
        }
        for (videoProperty in moreList6) {
            str6 = str6 + videoProperty.name + ","
        }
        if (str6.isNotEmpty()) {
            str6 = str6.substring(0, str6.length - 1)
        }
        // The date part comes from the chosen day's timeStr and the clock part from the first
        // selected slot, with ":00" added. For example, a slot text of "09:30" makes the string
        // end in " 09:30:00".
        val appointTime = selectTimeModel?.timeStr + " " + timeClassList[0].timeStr + ":00"
        // The commit request carries only the account id, the hospital id and this start time.
        val request = ThreeDAppointCommitRequest.newBuilder().setAccountId(user?.accountId).setHospitalId(hospitalId).setStartTime(appointTime).build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val callbackListener: ResultCallbackListener<ThreeDAppointCommitResponse> = object : ResultCallbackListener<ThreeDAppointCommitResponse>() {
            override fun onComplete() {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
            }

            override fun onError(e: Throwable) {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
                HttpResultCallback.onError(e)
            }

            // On an accepted response, the success dialog shows the same appointTime string that
            // was sent.
            override fun onNext(value: ThreeDAppointCommitResponse) {
                if (HttpResultCallback.onNext(value.base.errCode, value.base.errMag)) {
                    subscribeSuccessDialog?.show(appointTime)
                } else {
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {

                if (loadingDialog != null) {
                    loadingDialog!!.show()
                }
            }
        }
        val headers: MutableMap<String, String> = HashMap()
        headers["token"] = user?.token.toString()
        HttpMethodManger.getInstances().getApiService().threedappointcommit(headers, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackListener)
    }

    /**
     * Sends only the profile fields that differ from userMessage. When userMessage is null, every
     * comparison differs, so the name, pinyin, sex and weight are all sent, and the birthday too
     * if one was picked.
     */
    private fun updateMessage() {
        val request = UpdateUserInfoRequest.newBuilder().setAccountId(user?.accountId)
        var isUpdate1 = false
        if (inputNameText.text.toString() != userMessage?.userName) {
            isUpdate1 = true
            request.setUserName(inputNameText.text.toString())
        }
        if (inputPinYinText.text.toString() != userMessage?.userPinyin) {
            isUpdate1 = true
            request.setUserPinyin(inputPinYinText.text.toString())
        }
        // selectSex is compared with a nullable Int, so a missing profile gender always counts as
        // a change.
        if (selectSex != userMessage?.userGender) {
            isUpdate1 = true
            request.setUserGender(selectSex)
        }
        // The birthday is sent only if the picker set it and it differs from the stored one.
        if (selectBirthday.isNotEmpty() && selectBirthday != userMessage?.userBirthday) {
            isUpdate1 = true
            request.setUserBirthday(selectBirthday)
        }
        if (selectWeight != userMessage?.userWeight) {
            isUpdate1 = true
            request.setUserWeight(selectWeight)
        }
        // When nothing changed, no request is made and the loading dialog is not touched.
        if (!isUpdate1) {
            return
        }
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request?.build()!!.toByteArray())
        val callbackListener: ResultCallbackListener<UpdateUserInfoResponse> = object : ResultCallbackListener<UpdateUserInfoResponse>() {
            override fun onComplete() {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
            }

            override fun onError(e: Throwable) {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
                HttpResultCallback.onError(e)
            }

            // On success the user profile is refetched through UpdateUserMessageManager with true.
            override fun onNext(value: UpdateUserInfoResponse) {
                if (HttpResultCallback.onNext(value.base.errCode, value.base.errMag)) {
                    UpdateUserMessageManager().getUserMessage(true)
                } else {
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {

                if (loadingDialog != null) {
                    loadingDialog!!.show()
                }
            }
        }
        val headers: MutableMap<String, String> = HashMap()
        headers["token"] = user?.token.toString()
        HttpMethodManger.getInstances().getApiService().updateuserinfo(headers, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackListener)
    }

    /**
     * setLabelsMore1 through setLabelsMore6 each bind one property group to its own label view by
     * name. Only the target view differs between them.
     */
    private fun setLabelsMore1(mList: ArrayList<VideoProperty>) {
        labelsMore1.setLabels(mList, object : LabelsView.LabelTextProvider<VideoProperty> {
            override fun getLabelText(label: TextView?, position: Int, data: VideoProperty?): CharSequence {
                return data?.name.toString()
            }
        })
    }

    private fun setLabelsMore2(mList: ArrayList<VideoProperty>) {
        labelsMore2.setLabels(mList, object : LabelsView.LabelTextProvider<VideoProperty> {
            override fun getLabelText(label: TextView?, position: Int, data: VideoProperty?): CharSequence {
                return data?.name.toString()
            }
        })
    }

    private fun setLabelsMore3(mList: ArrayList<VideoProperty>) {
        labelsMore3.setLabels(mList, object : LabelsView.LabelTextProvider<VideoProperty> {
            override fun getLabelText(label: TextView?, position: Int, data: VideoProperty?): CharSequence {
                return data?.name.toString()
            }
        })
    }

    private fun setLabelsMore4(mList: ArrayList<VideoProperty>) {
        labelsMore4.setLabels(mList, object : LabelsView.LabelTextProvider<VideoProperty> {
            override fun getLabelText(label: TextView?, position: Int, data: VideoProperty?): CharSequence {
                return data?.name.toString()
            }
        })
    }

    private fun setLabelsMore5(mList: ArrayList<VideoProperty>) {
        labelsMore5.setLabels(mList, object : LabelsView.LabelTextProvider<VideoProperty> {
            override fun getLabelText(label: TextView?, position: Int, data: VideoProperty?): CharSequence {
                return data?.name.toString()
            }
        })
    }

    private fun setLabelsMore6(mList: ArrayList<VideoProperty>) {
        labelsMore6.setLabels(mList, object : LabelsView.LabelTextProvider<VideoProperty> {
            override fun getLabelText(label: TextView?, position: Int, data: VideoProperty?): CharSequence {
                return data?.name.toString()
            }
        })
    }

    companion object {
        /**
         * Does nothing when activity is null. Without a login, the prepared intent with hospitalId
         * goes to LoginActivity.Start2 instead, and this screen is not started directly.
         */
        fun Start(activity: Activity?, hospitalId: Int) {
            if (activity == null) return
            val intent = Intent(activity, ThreeDimensionalCreateActivity::class.java)
            intent.putExtra("hospitalId", hospitalId)
            if (!UserTokenManager.isLogin()) {

                LoginActivity.Start2(activity, intent)
                return
            }
            activity.startActivity(intent)
        }
    }
}
