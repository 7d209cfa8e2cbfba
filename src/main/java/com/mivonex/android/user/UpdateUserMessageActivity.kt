/*
 * Lets the signed-in user view and edit their profile, sending each change to the server as soon
 * as it is made. A profile arriving through onEventRefreshData fills the views and currentT, and
 * initData asks UpdateUserMessageManager to fetch that profile. Each edit comes from a dialog, a
 * picker, a result from another screen, or a new intent with a photo path. It goes through
 * updateMessage, which builds a request with the account id and one changed field, posts it, and
 * on success asks for the profile again. Nickname and avatar changes are also pushed to the NIM
 * user service so chat shows the same data.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.dialog.SelectUserWeightDialog
import com.mivonex.android.utils.AddressUtils
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.FileUtil
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.ToastManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Upload.UploadResponse
import wellalia.UserUpdateinfo.UpdateUserInfoRequest
import wellalia.UserUpdateinfo.UpdateUserInfoResponse

/**
 * Screen state lives in the bound views plus selectSex and currentT; the layout must be inflated
 * and initView run before any click, event or result handler touches the lateinit views.
 */
class UpdateUserMessageActivity : BaseActivity() {
    /**
     * Created in initData and not used anywhere in this class.
     */
    var rxPermissions: RxPermissions? = null

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var boyBt: LinearLayout
    lateinit var boyImg: ImageView
    lateinit var boyText: TextView
    lateinit var girlBt: LinearLayout
    lateinit var girlImg: ImageView
    lateinit var girlText: TextView
    /**
     * Current gender shown: 1 and 2 are the two buttons, 3 means neither; it starts at 1 before
     * any profile loads, so the guards in initClick compare against that default until
     * onEventRefreshData calls setSexType.
     */
    var selectSex = 1

    var updateUserMessageManager = UpdateUserMessageManager()
    lateinit var userPhoto: QMUIRadiusImageView
    lateinit var photoBt: RelativeLayout
    /**
     * Last profile received in onEventRefreshData; stays null until the first one arrives, which
     * keeps photoBt from doing anything before then.
     */
    var currentT: Common.UserBaseInfo? = null
    lateinit var nameText: TextView
    lateinit var pinyinNameText: TextView
    lateinit var nickNameText: TextView
    lateinit var weightText: TextView
    lateinit var birthdayText: TextView
    lateinit var addressText: TextView
    /**
     * Holds the three nested address lists; options2Items and options3Items are indexed by the
     * chosen positions of the levels above them.
     */
    private lateinit var addressUtils: AddressUtils
    lateinit var addressDetailText: TextView
    lateinit var bt1: RelativeLayout
    lateinit var bt2: RelativeLayout
    lateinit var bt3: RelativeLayout
    lateinit var bt4: RelativeLayout
    lateinit var bt5: RelativeLayout
    lateinit var bt6: RelativeLayout
    lateinit var bt7: RelativeLayout

    /**
     * Built once in initView; its list is also the lookup table that turns the stored weight index
     * back into display text.
     */
    lateinit var selectUserWeightDialog: SelectUserWeightDialog

    companion object {
        /**
         * Plain launch with no extras, so onNewIntent is not involved.
         */
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, UpdateUserMessageActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * With CLEAR_TOP plus SINGLE_TOP, an instance already in the task is brought to the front
         * and gets this intent through onNewIntent instead of a new instance being created; that
         * is how a picked image path reaches uploadPhoto2.
         */
        fun Start(activity: Activity?, path: String) {
            if (activity == null) return
            val intent = Intent(activity, UpdateUserMessageActivity::class.java)
            intent.putExtra("path", path)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val path = intent?.getStringExtra("path")
        // Rejects both a missing extra and the literal text "null", which a caller gets by calling
        // toString on a null path.
        if (path != null && path != "null") {
            Log.e("path", path)
            // Upload runs first; the profile field and chat avatar are only updated after the
            // server returns the stored path.
            uploadPhoto2(path)
        } else {
            ToastManager.imageToastError("请换一张图片试试呢，亲~")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.translucent(this) // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // Hands the layout to BaseActivity, which owns the lifecycle hooks overridden below.
        init(this, R.layout.activity_update_user_message)
    }


    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        boyBt = findViewById(R.id.boyBt)
        boyImg = findViewById(R.id.boyImg)
        boyText = findViewById(R.id.boyText)
        girlBt = findViewById(R.id.girlBt)
        girlImg = findViewById(R.id.girlImg)
        girlText = findViewById(R.id.girlText)

        weightText = findViewById(R.id.weightText)
        photoBt = findViewById(R.id.photoBt)
        userPhoto = findViewById(R.id.userPhoto)
        nameText = findViewById(R.id.nameText)
        nickNameText = findViewById(R.id.nickNameText)
        pinyinNameText = findViewById(R.id.pinyinNameText)
        birthdayText = findViewById(R.id.birthdayText)
        addressText = findViewById(R.id.addressText)
        addressDetailText = findViewById(R.id.addressDetailText)
        bt1 = findViewById(R.id.bt1)
        bt2 = findViewById(R.id.bt2)
        bt3 = findViewById(R.id.bt3)
        bt4 = findViewById(R.id.bt4)
        bt5 = findViewById(R.id.bt5)
        bt6 = findViewById(R.id.bt6)
        bt7 = findViewById(R.id.bt7)

        titleText.text = "修改个人资料"

        // The dialog needs init before its callback is set or show is called.
        selectUserWeightDialog = SelectUserWeightDialog(activity)
        selectUserWeightDialog.init()

        selectUserWeightDialog.setSelectUserWeightDialogCallback(object :
            SelectUserWeightDialog.SelectUserWeightDialogCallback {
            override fun onSelectData(value: String, position: Int) {
                weightText.text = value
                // The list position, not the displayed text, is stored as the weight;
                // onEventRefreshData uses that number as an index into the same list to rebuild
                // the text.
                updateMessage(5, position.toString())
            }

        })

    }


    override fun initData() {
        rxPermissions = RxPermissions(this)
        addressUtils = AddressUtils()
        // Must finish before bt5 opens the address picker, which reads these lists directly.
        addressUtils.initJsonData(activity)
        // Starts the first profile load; the views stay empty until the resulting profile is
        // handled in onEventRefreshData.
        updateUserMessageManager.getUserMessage(true)
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        photoBt.setOnClickListener {
            if (currentT != null) {
                // Passes the stored icon path, not the full URL built in onEventRefreshData; if
                // userIcon is null the string "null" is passed.
                UserPhotoMerchantImageActivity.Start(activity, currentT?.userIcon.toString())
            }
        }

        bt1.setOnClickListener {
            // The request code returned by getUpdateUserNickName is how onActivityResult tells
            // this result apart from the others.
            UpdateTextActivity.Start(
                activity,
                UpdateTextActivity.getUpdateUserNickName(),
                nickNameText.text.toString().trim()
            )
        }

        bt2.setOnClickListener {
            // Name and pinyin are edited together; the result comes back with both "value" and
            // "pinyin" extras.
            UpdateNameTextActivity.Start(
                activity,
                UpdateTextActivity.getUpdateUserName(),
                nameText.text.toString().trim(),
                pinyinNameText.text.toString().trim()
            )
        }

        bt7.setOnClickListener {
            // Reuses bt2's handler, so both rows open the same name editor.
            bt2.performClick()
        }

        bt3.setOnClickListener {
            selectUserWeightDialog.show()
        }


        bt4.setOnClickListener {
            // The picker can only choose dates between startDate and endDate, where endDate is the
            // current moment; Calendar months are zero based, so selectedDate (1990, 0, 1) means 1
            // January 1990.
            val startDate = Calendar.getInstance()
            startDate.set(1900, 1, 1)
            val selectedDate = Calendar.getInstance()
            selectedDate.set(1990, 0, 1)
            val endDate = Calendar.getInstance()

            // A new picker is built on each click, so it always opens on selectedDate rather than
            // the last choice.
            val pvTime = TimePickerBuilder(
                this,
                OnTimeSelectListener { date, v ->
                    val currentTime = CommonUtils.getTime(date)
                    // The text from CommonUtils.getTime is both shown and sent unchanged as the
                    // birthday field.
                    birthdayText.text = currentTime
                    updateMessage(6, currentTime)
                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(context, R.color.mainColor1))
                .setCancelColor(ContextCompat.getColor(context, R.color.black3))
                .setRangDate(startDate, endDate)
                .isCenterLabel(false).build()
            // setDate must run after build so the wheels start on the default date instead of
            // today.
            pvTime.setDate(selectedDate)
            pvTime.show()
        }

        bt5.setOnClickListener {
            // The picker has three linked wheels, and each lower wheel lists only the children of
            // the entry chosen above it.
            val pvOptions =
                OptionsPickerBuilder(
                    this,
                    OnOptionsSelectListener { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                        val currentAddressText =
                            (addressUtils.options1Items[options1]
                                .toString() + "-"
                                    + addressUtils.options2Items[options1][options2]
                                + "-"
                                    + addressUtils.options3Items[options1][options2][options3])
                        // Example: positions 0, 2, 1 give options1Items[0] + "-" +
                        // options2Items[0][2] + "-" + options3Items[0][2][1], and that joined text
                        // is sent as the native place.
                        addressText.text = currentAddressText
                        updateMessage(7, addressText.text.toString())
                    })
                    .setTitleText("")
                    .setSubmitColor(ContextCompat.getColor(context, R.color.mainColor1))
                    .setCancelColor(ContextCompat.getColor(context, R.color.black3))
                    .setContentTextSize(18)
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setTextColorCenter(Color.BLACK)
                    .setTitleColor(Color.BLACK)
                    .setCyclic(true, true, true)
                    .build<String>()
            // setPicker must get the three levels in this nested shape; the selection lambda reads
            // the same lists with the same indexes.
            pvOptions.setPicker(
                addressUtils.options1Items,
                addressUtils.options2Items,
                addressUtils.options3Items
            )
            pvOptions.show()
        }

        bt6.setOnClickListener {
            UpdateTextActivity.Start(
                activity,
                UpdateTextActivity.getUpdateUserAddressDetail(),
                addressDetailText.text.toString().trim()
            )
        }


        // The guard stops a second request when this gender is already selected; setSexType runs
        // before the request so the buttons change at once.
        boyBt.setOnClickListener {
            if (selectSex != 2) {
                setSexType(2)
                updateMessage(4, "2")
            }
        }

        // Same as boyBt with the values swapped; the sent value matches the selectSex that
        // setSexType stores.
        girlBt.setOnClickListener {
            if (selectSex != 1) {
                setSexType(1)
                updateMessage(4, "1")
            }
        }

    }

    /**
     * Restyles both buttons so the chosen one is highlighted and records the choice in selectSex;
     * any value other than 1 or 2, such as the fallback 3 for a missing gender, shows both buttons
     * unselected.
     */
    private fun setSexType(type: Int) {
        when (type) {
            1 -> {
                boyBt.setBackgroundResource(R.drawable.boy_style2)
                boyImg.setImageResource(R.mipmap.boy_icon)
                boyText.setTextColor(ContextCompat.getColor(context, R.color.black2))

                girlBt.setBackgroundResource(R.drawable.girl_style1)
                girlImg.setImageResource(R.mipmap.gril_icon2)
                girlText.setTextColor(ContextCompat.getColor(context, R.color.white))
                selectSex = 1
            }
            2 -> {
                boyBt.setBackgroundResource(R.drawable.boy_style1)
                boyImg.setImageResource(R.mipmap.boy_icon2)
                boyText.setTextColor(ContextCompat.getColor(context, R.color.white))

                girlBt.setBackgroundResource(R.drawable.girl_style2)
                girlImg.setImageResource(R.mipmap.gril_icon)
                girlText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                selectSex = 2
            }
            else -> {
                boyBt.setBackgroundResource(R.drawable.boy_style2)
                boyImg.setImageResource(R.mipmap.boy_icon)
                boyText.setTextColor(ContextCompat.getColor(context, R.color.black2))

                girlBt.setBackgroundResource(R.drawable.girl_style2)
                girlImg.setImageResource(R.mipmap.gril_icon)
                girlText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                selectSex = 3
            }

        }

    }


    /**
     * Only RESULT_OK results are handled; a cancelled edit leaves both the views and the server
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == UpdateTextActivity.getUpdateUserName()) {

                val temp = data?.getStringExtra("value")
                val temp2 = data?.getStringExtra("pinyin")

                // Pinyin must be placed in pinyinNameText before updateMessage(3), because type 3
                // reads the pinyin from that view rather than from a parameter.
                nameText.text = temp
                pinyinNameText.text = temp2
                // A missing extra becomes the string "null" through toString, and that string is
                // what gets sent.
                updateMessage(3, temp.toString())
            }

            if (requestCode == UpdateTextActivity.getUpdateUserNickName()) {
                val temp = data?.getStringExtra("value")
                nickNameText.text = temp
                updateMessage(2, temp.toString())
            }

            if (requestCode == UpdateTextActivity.getUpdateUserAddressDetail()) {
                val temp = data?.getStringExtra("value")
                addressDetailText.text = temp
                updateMessage(8, temp.toString())
            }
        }
    }


    /**
     * Fills every view from the profile carried by the event; if data is missing or is not a
     * UserBaseInfo, the cast throws, the catch logs it, and the screen keeps its previous
     * contents.
     */
    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        try {
            currentT = messageEvent?.data as Common.UserBaseInfo
            nameText.text = currentT?.userName

            pinyinNameText.text = currentT?.userPinyin

            nickNameText.text = currentT?.userNickname

            // A missing gender falls back to 3, the neutral style.
            setSexType(currentT?.userGender ?: 3)

            birthdayText.text = currentT?.userBirthday

            addressText.text = currentT?.userNativePlace

            addressDetailText.text = currentT?.userAddr

            // Example: weight 3 with a 10-item dialog list shows list[3]; a negative or too-large
            // value shows the not-chosen label instead.
            var temp = currentT?.userWeight ?: 0
            if (temp >= 0 && temp < selectUserWeightDialog.list.size) {
                weightText.text = selectUserWeightDialog.list[temp]
            } else {
                weightText.text = "未选择"
            }

            // The server stores a relative path, so the shown image URL is fileUrl, a slash, then
            // that path.
            if (!TextUtils.isEmpty(currentT?.userIcon)) ImageUtil.loadImage(
                HttpMethodManger.fileUrl + "/" + currentT?.userIcon,
                userPhoto
            )


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one profile field; type picks the field: 1 icon, 2 nickname, 3 name with pinyin, 4
     * gender, 5 weight, 6 birthday, 7 native place, 8 address detail, and anything else sends only
     * the account id.
     */
    fun updateMessage(type: Int, value: String) {
        // Supplies both the account id for the body and the token for the header; if it is null,
        // the builder gets a null id and the header gets "null".
        val message = UserTokenManager.getAccountMessage()

        val request = when (type) {
            1 -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .setUserIcon(value)
                    .build()
            }

            2 -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .setUserNickname(value)
                    .build()
            }

            3 -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .setUserPinyin(pinyinNameText.text.toString())
                    .setUserName(value)
                    .build()
            }

            // value must be numeric; the callers only pass "1", "2", or a list position as text,
            // so toInt does not throw for them.
            4 -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .setUserGender(value.toInt())
                    .build()
            }

            5 -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .setUserWeight(value.toInt())
                    .build()
            }

            6 -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .setUserBirthday(value)
                    .build()
            }

            7 -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .setUserNativePlace(value)
                    .build()
            }

            8 -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .setUserAddr(value)
                    .build()
            }

            else -> {
                UpdateUserInfoRequest.newBuilder()
                    .setAccountId(message?.accountId)
                    .build()
            }
        }

        val response: ResultCallbackListener<UpdateUserInfoResponse> =
            object : ResultCallbackListener<UpdateUserInfoResponse>() {
                override fun onNext(t: UpdateUserInfoResponse) {

                    val code = t.base.errCode
                    val message = t.base.errMag
                    // HttpResultCallback.onNext decides from the error code whether the call
                    // succeeded; on failure only the loading dialog is closed here.
                    if (HttpResultCallback.onNext(code, message)) {
                        try {
                            // Asks for the profile again so the screen shows what the server now
                            // holds.
                            updateUserMessageManager.getUserMessage(true)
                            // Only a nickname change is copied to NIM, where it becomes the chat
                            // display name.
                            if (type == 2) updateUserName(value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        if (loadingDialog != null) loadingDialog.dismiss()
                    }

                }

                override fun onComplete() {
                    if (loadingDialog != null) loadingDialog.dismiss()
                }

                override fun onError(e: Throwable) {
                    if (loadingDialog != null) loadingDialog.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    // The loading dialog opens when the request is subscribed and closes in
                    // onComplete, onError or a failed onNext.
                    if (loadingDialog != null) loadingDialog.show()
                }
            }

        // The body is the serialized protobuf sent as raw bytes, not as a form or JSON.
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        )

        val headers = HashMap<String, String>()
        headers["token"] = message?.token.toString()

        // Network work runs on the io scheduler and callbacks on the main thread, so the callbacks
        // can safely touch views.
        HttpMethodManger.getInstances().apiService.updateuserinfo(headers, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response)
    }


    /**
     * Reads the whole file into memory and uploads it in one request; the returned relative path
     * then becomes the profile icon through updateMessage(1), and the full URL becomes the NIM
     * avatar.
     */
    private fun uploadPhoto2(path: String) {
        val file = File(path)
        val bytes = FileUtil.readFile(file)
        val response: ResultCallbackListener<UploadResponse> =
            object : ResultCallbackListener<UploadResponse>() {
                override fun onNext(t: UploadResponse) {
                    val code = t.status.errCode
                    val message = t.status.errMag
                    if (HttpResultCallback.onNext(code, message)) {
                        val imgUrl = HttpMethodManger.fileUrl + "/" + t.path
                        Log.e("img", imgUrl)
                        // The profile stores the relative path, while NIM gets the full URL built
                        // above.
                        updateMessage(1, t.path)
                        updateImUserPhoto(imgUrl)
                    } else {
                        if (loadingDialog != null) loadingDialog.dismiss()
                    }
                }

                override fun onComplete() {
                    if (loadingDialog != null) loadingDialog.dismiss()
                }

                override fun onError(e: Throwable) {
                    if (loadingDialog != null) loadingDialog.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    if (loadingDialog != null) loadingDialog.show()
                }
            }

        val message = UserTokenManager.getAccountMessage()

        // Unlike updateMessage, this goes through getInstances2, so it may use a separate HTTP
        // client or base address.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bytes)
        val headers = HashMap<String, String>()
        headers["Content-Disposition"] = "attachment"
        headers["Content-Type"] = "application/octet-stream"
        // Declares the entire file as a single range; for a 2048-byte file this is "bytes
        // 0-2047/2048" with Content-Length "2048".
        headers["X-Content-Range"] = "bytes 0-" + (bytes.size - 1) + "/" + bytes.size
        headers["Content-Length"] = bytes.size.toString()
        // The current time in milliseconds plus a fixed suffix, so each upload gets a new session
        // id.
        headers["Session-ID"] = System.currentTimeMillis().toString() + "-photos"
        headers["token"] = message?.token.toString()
        HttpMethodManger.getInstances2().apiService.upload(headers, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response)
    }


    /**
     * Copies a new display name to the NIM profile using a one-entry field map; success and
     * failure are both ignored, so a NIM error leaves the server profile and chat name out of step
     * with nothing shown to the user.
     */
    private fun updateUserName(name: String) {
        //准备提交更新的个人信息
        val fields = HashMap<UserInfoFieldEnum, Any>(1)
        fields[UserInfoFieldEnum.Name] = name
        // 开始提交请求
        NIMClient.getService(UserService::class.java).updateUserInfo(fields)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) { //更新成功
                }

                override fun onFailed(code: Int) {
                    //失败，通过code来判断失败的原因
                }

                override fun onException(exception: Throwable) {
                }
            })
    }


    /**
     * Sets the NIM avatar to the full image URL; the outcome is only logged under the tag "dd" as
     * 1 for success, 2 for failure with a code, and 3 for an exception.
     */
    private fun updateImUserPhoto(url: String) {
        val fields = HashMap<UserInfoFieldEnum, Any>(1)
        fields[UserInfoFieldEnum.AVATAR] = url
        NIMClient.getService(UserService::class.java).updateUserInfo(fields)
            .setCallback(object : RequestCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    Log.e("dd", "1")
                }

                override fun onFailed(p0: Int) {
                    Log.e("dd", "2")
                }

                override fun onException(p0: Throwable?) {
                    Log.e("dd", "3")
                }
            })
    }


}
