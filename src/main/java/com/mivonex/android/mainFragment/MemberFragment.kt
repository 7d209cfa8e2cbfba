/*
 * Renders the signed-in user's account page and routes its taps to other screens. Views are bound
 * once in initView into lateinit fields, and initClick wires each entry; nearly every entry first
 * passes through noLogin, which sends a signed-out user to login instead. Two protobuf requests
 * fill the page. getUserMessage runs from initData and on the updateRefresh event; it loads the
 * profile, caches it through UserMessageManager and draws the name, phone and avatar.
 * getMemberMessage runs on every onResume while logged in and loads the card, counters and level;
 * both requests post a token header with an octet-stream body and deliver results on the main
 * thread.
 */
package com.mivonex.android.mainFragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment3
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.feedback.FeedbackListActivity
import com.mivonex.android.hospital.FaceDiagnoseActivity
import com.mivonex.android.hospital.HospitalAccountMainActivity
import com.mivonex.android.hospital.MyReservationActivity
import com.mivonex.android.mainFragment.dialog.QRCodeDialog
import com.mivonex.android.order.EvaluateCenterActivity
import com.mivonex.android.order.MyOrderMainActivity
import com.mivonex.android.order.RefundMainActivity
import com.mivonex.android.project.MyProjectMainActivity
import com.mivonex.android.schedule.ScheduleMainActivity
import com.mivonex.android.threeDimensionalModel.ThreeDimensionalModelSeeActivity
import com.mivonex.android.user.AccountChangeActivity
import com.mivonex.android.user.EnergyStationActivity
import com.mivonex.android.user.GestureVerifyActivity
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.MyCollectActivity
import com.mivonex.android.user.MyIntegralActivity
import com.mivonex.android.user.MyRedPacketMainActivity
import com.mivonex.android.user.SettingActivity
import com.mivonex.android.user.UpdatePhoneActivity
import com.mivonex.android.user.UpdateUserMessageActivity
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.VerifyManager
import com.mivonex.android.vipCard.VipCardDetailActivity
import com.mivonex.android.web.MyWebActivity
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Common
import wellalia.SigninOuterClass
import wellalia.UserCenterinfo
import wellalia.UserQueryinfo

/**
 * Extends BaseFragment3 and overrides its initView, initData, initClick and onEventRefreshData
 * hooks; view, loadingDialog and context are inherited, not declared in this class.
 */
class MemberFragment : BaseFragment3() {

    /**
     * Assigned in setVipStyle and used only there for the balance digits; the font is loaded again
     * on every call.
     */
    var typeface: Typeface? = null
    /**
     * Entry rows bt1 to bt11; initClick gives each one a handler that opens one feature screen
     * after the login check.
     */
    lateinit var bt1: RelativeLayout
    lateinit var bt2: RelativeLayout
    lateinit var bt3: RelativeLayout
    lateinit var bt4: RelativeLayout
    lateinit var bt5: RelativeLayout
    lateinit var bt6: RelativeLayout
    lateinit var bt7: RelativeLayout
    lateinit var bt8: RelativeLayout
    lateinit var bt9: RelativeLayout
    lateinit var bt10: RelativeLayout
    lateinit var bt11: RelativeLayout
    /**
     * Divider that goes with bt9; initData makes both visible whatever the login state.
     */
    lateinit var bt9Line: View
    lateinit var orderBt1: LinearLayout
    lateinit var orderBt2: LinearLayout
    lateinit var orderBt3: LinearLayout
    lateinit var orderBt5: LinearLayout
    /**
     * Container of the membership card; getMemberMessage hides it when the user has no card, and
     * setVipStyle replaces its click listener with one bound to the current card code.
     */
    lateinit var cardViews: LinearLayout
    lateinit var qrCodeBt: ImageView
    lateinit var vipGradeView: RelativeLayout
    lateinit var vipStateIcon: ImageView
    lateinit var vipStateText: TextView
    lateinit var useBt: TextView
    lateinit var nameText: TextView
    lateinit var userPhoneText: TextView
    lateinit var vipNameText: TextView
    lateinit var vipTimeText: TextView
    lateinit var vipPriceTitleText: TextView
    lateinit var vipPriceDecimalsText: TextView
    lateinit var vipTagText: TextView
    lateinit var vipTagIcon: ImageView
    lateinit var vipPriceText: TextView
    lateinit var vipStateView: LinearLayout
    lateinit var vipTagBg: View
    lateinit var bindingPhoneBt: LinearLayout
    lateinit var userMessageBt: LinearLayout
    lateinit var allOrderBt: TextView
    lateinit var vipCardView: RelativeLayout

    lateinit var userChangeIcon: ImageView

    lateinit var userPhoto: QMUIRadiusImageView

    lateinit var vipBg: LinearLayout

    /**
     * Counters filled by getMemberMessage: countText1 shows userAppoint, countText2 userRed and
     * countText6 hospitalAccount; each is blanked, not hidden, when its value is not positive.
     */
    lateinit var countText1: TextView
    lateinit var countText2: TextView
    lateinit var countText6: TextView

    /**
     * Badges on the order shortcuts: orderText1 shows orderNotPay, orderText2 userItems and
     * orderText3 orderNotEvaluated; unlike the counters, they are set to GONE when the value is
     * not positive.
     */
    lateinit var orderText1: TextView
    lateinit var orderText2: TextView
    lateinit var orderText3: TextView

    lateinit var settingBt: ImageView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with a null parent, so the root's own layout parameters are not resolved
        // against the container; the root is kept in view, which initView reads for every lookup.
        view = layoutInflater.inflate(R.layout.fragment_member2, null)
        return view
    }


    /**
     * Every lateinit field is assigned here, and initView must finish before initData, initClick,
     * onResume or a network callback reads any of them; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        bt1 = view.findViewById(R.id.bt1)
        bt2 = view.findViewById(R.id.bt2)
        bt3 = view.findViewById(R.id.bt3)
        bt4 = view.findViewById(R.id.bt4)
        bt5 = view.findViewById(R.id.bt5)
        bt6 = view.findViewById(R.id.bt6)
        bt7 = view.findViewById(R.id.bt7)
        bt8 = view.findViewById(R.id.bt8)
        bt9 = view.findViewById(R.id.bt9)
        bt10 = view.findViewById(R.id.bt10)
        bt11 = view.findViewById(R.id.bt11)
        bt9Line = view.findViewById(R.id.bt9Line)
        orderBt1 = view.findViewById(R.id.orderBt1)
        orderBt2 = view.findViewById(R.id.orderBt2)
        orderBt3 = view.findViewById(R.id.orderBt3)
        orderBt5 = view.findViewById(R.id.orderBt5)
        cardViews = view.findViewById(R.id.cardViews)
        nameText = view.findViewById(R.id.nameText)
        userPhoneText = view.findViewById(R.id.userPhoneText)
        vipBg = view.findViewById(R.id.vipBg)
        vipNameText = view.findViewById(R.id.vipNameText)
        vipTimeText = view.findViewById(R.id.vipTimeText)
        vipPriceTitleText = view.findViewById(R.id.vipPriceTitleText)
        vipPriceText = view.findViewById(R.id.vipPriceText)
        vipPriceDecimalsText = view.findViewById(R.id.vipPriceDecimalsText)
        vipStateView = view.findViewById(R.id.vipStateView)
        vipStateIcon = view.findViewById(R.id.vipStateIcon)
        vipStateText = view.findViewById(R.id.vipStateText)
        useBt = view.findViewById(R.id.useBt)
        vipTagText = view.findViewById(R.id.vipTagText)
        vipTagIcon = view.findViewById(R.id.vipTagIcon)
        vipTagBg = view.findViewById(R.id.vipTagBg)
        bindingPhoneBt = view.findViewById(R.id.bindingPhoneBt)
        userMessageBt = view.findViewById(R.id.userMessageBt)
        allOrderBt = view.findViewById(R.id.allOrderBt)
        vipGradeView = view.findViewById(R.id.vipGradeView)
        userPhoto = view.findViewById(R.id.userPhoto)
        userChangeIcon = view.findViewById(R.id.userChangeIcon)
        settingBt = view.findViewById(R.id.settingBt)
        qrCodeBt = view.findViewById(R.id.qrCodeBt)
        vipCardView = view.findViewById(R.id.vipCardView)
        countText1 = view.findViewById(R.id.countText1)
        countText2 = view.findViewById(R.id.countText2)
        countText6 = view.findViewById(R.id.countText6)
        orderText1 = view.findViewById(R.id.orderText1)
        orderText2 = view.findViewById(R.id.orderText2)
        orderText3 = view.findViewById(R.id.orderText3)
    }

    /**
     * refreshData loads only the profile, and only when logged in; the card and counters come from
     * onResume.
     */
    override fun initData() {
        refreshData()
        bt9.visibility = View.VISIBLE
        bt9Line.visibility = View.VISIBLE
    }

    /**
     * Paints the card: the background and status icon come from the file server, the colours from
     * the style strings, and the balance is split into integer and decimal texts. Color.parseColor
     * throws IllegalArgumentException on a malformed colour string; that exception, like any other
     * raised here, reaches the try in getMemberMessage's onNext, so the styling after the failing
     * line is skipped.
     */
    private fun setVipStyle(data: UserCenterinfo.UserVipCardInfoOrBuilder) {//会员卡的背景和数据
        //获取设置背景的全链接
        ImageUtil.loadImage(
            HttpMethodManger.getFileUrl() + "/" + data.style.bgimagePath,
            vipBg
        )
        // Replaced on every call, so the listener always carries the vipCode of the latest
        // response.
        cardViews.setOnClickListener{
            VipCardDetailActivity.Start(activity, data.vipCode)
        }
        vipNameText.text = data.vipName
        // vipBalance is widened to Long before MoneyUtils.changeF2Ys formats it; the result must
        // contain a dot, because both halves are read below.
        val moneyStr: String = MoneyUtils.changeF2Ys(data.vipBalance.toLong())
        typeface = ResourcesCompat.getFont(context, R.font.din)
        vipPriceText.setTypeface(typeface)
        vipPriceDecimalsText.setTypeface(typeface)
        // Splits at the dot: a string such as 12.50 puts 12 in vipPriceText and .50 in
        // vipPriceDecimalsText. With no dot, get(1) throws IndexOutOfBoundsException and the rest
        // of this method is skipped through the caller's catch.
        vipPriceText.text = moneyStr.split(".").get(0)
        vipPriceDecimalsText.text = "." + moneyStr.split(".").get(1)
        // Hidden first so that a deadline from an earlier refresh does not stay on screen; only
        // statuses 1 and 2 show it again.
        vipTimeText.visibility = View.GONE

        //获取设置icon的全链接
        ImageUtil.loadImage(
            HttpMethodManger.getFileUrl() + "/" + data.style.iconPath,
            vipStateIcon
        )
        // Fallback label kept for any vipStatus outside 1 to 5.
        var stateText = "未知状态"
        val bg = GradientDrawable()
        bg.shape = GradientDrawable.RECTANGLE
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so this rounds three corners by 160 px and leaves the bottom-left corner
        // square.
        bg.cornerRadii = floatArrayOf(
            160f,
            160f,
            160f,
            160f,
            160f,
            160f,
            0f, 0f
        )
        bg.setColor(Color.parseColor(data.style.universalFontBgcolor))
        vipStateView.background = bg
        // Separate drawable for the deadline pill: the same colour as the status badge, but with
        // all four corners rounded.
        val vipTimeBg = GradientDrawable()
        vipTimeBg.shape = GradientDrawable.RECTANGLE
        vipTimeBg.cornerRadius = 160f
        vipTimeBg.setColor(Color.parseColor(data.style.universalFontBgcolor))
        // Statuses 1 and 2 also show the activation deadline on the pill background; 3, 4 and 5
        // only change the label.
        when (data.vipStatus) {
            1 -> {
                vipTimeText.visibility = View.VISIBLE
                vipTimeText.text = "激活到期日期:" + data.vipActiveDeadline
                vipTimeText.background = vipTimeBg
                stateText = "待领取"
            }
            2 -> {
                vipTimeText.visibility = View.VISIBLE
                vipTimeText.text = "激活到期日期:" + data.vipActiveDeadline
                vipTimeText.background = vipTimeBg
                stateText = "待激活"
            }
            3 -> stateText = "已激活"
            4 -> stateText = "已使用"
            5 -> stateText = "转赠中"
        }
        vipStateText.text = stateText

        val useBg = GradientDrawable()
        useBg.shape = GradientDrawable.RECTANGLE
        useBg.cornerRadius = 160f
        useBg.setColor(Color.parseColor(data.style.buttonFontBgcolor))
        useBt.background = useBg

        // Every text on the card takes universalFontColor; vipTagText is coloured by gradeStyle
        // instead.
        vipNameText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceTitleText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipTimeText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipStateText.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceDecimalsText.setTextColor(Color.parseColor(data.style.universalFontColor))
    }

    /**
     * Shows the level badge for grades 1 to 6 with that level's background, icon and text colour
     * from resources, and hides the whole badge for 0. The text is set for every grade. A grade
     * outside 0 to 6 keeps whatever visibility and styling the previous call left; for example, a
     * 7 after a 3 shows the new name in the level-3 colours.
     */
    private fun gradeStyle(grade: Int, gradeText: String) {
        vipTagText.text = gradeText
        when (grade) {
            0 -> {
                vipGradeView.visibility = View.GONE
            }
            1 -> {
                vipGradeView.visibility = View.VISIBLE
                vipTagBg.setBackgroundResource(R.drawable.four_doctor_icon_bg1)
                vipTagIcon.setImageResource(R.mipmap.vip_icon_s1)
                vipTagText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.doctor_grade_text_color1
                    )
                )
            }
            2 -> {
                vipGradeView.visibility = View.VISIBLE
                vipTagBg.setBackgroundResource(R.drawable.four_doctor_icon_bg2)
                vipTagIcon.setImageResource(R.mipmap.vip_icon_s2)
                vipTagText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.doctor_grade_text_color2
                    )
                )
            }
            3 -> {
                vipGradeView.visibility = View.VISIBLE
                vipTagBg.setBackgroundResource(R.drawable.four_doctor_icon_bg3)
                vipTagIcon.setImageResource(R.mipmap.vip_icon_s3)
                vipTagText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.doctor_grade_text_color3
                    )
                )
            }
            4 -> {
                vipGradeView.visibility = View.VISIBLE
                vipTagBg.setBackgroundResource(R.drawable.four_doctor_icon_bg4)
                vipTagIcon.setImageResource(R.mipmap.vip_icon_s4)
                vipTagText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.doctor_grade_text_color4
                    )
                )
            }
            5 -> {
                vipGradeView.visibility = View.VISIBLE
                vipTagBg.setBackgroundResource(R.drawable.four_doctor_icon_bg5)
                vipTagIcon.setImageResource(R.mipmap.vip_icon_s5)
                vipTagText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.doctor_grade_text_color5
                    )
                )
            }
            6 -> {
                vipGradeView.visibility = View.VISIBLE
                vipTagBg.setBackgroundResource(R.drawable.four_doctor_icon_bg6)
                vipTagIcon.setImageResource(R.mipmap.vip_icon_s6)
                vipTagText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.doctor_grade_text_color6
                    )
                )
            }
        }
    }

    /**
     * Reloads only the profile, so an updateRefresh event leaves the card and counters as they are
     * until the next onResume.
     */
    private fun refreshData() {
        if (UserTokenManager.isLogin()) {
            getUserMessage()
        }
    }

    /**
     * Runs each time the page becomes visible again, so the card, counters and badges are fetched
     * again; while signed out, no request is made and the views keep their earlier values.
     */
    override fun onResume() {
        super.onResume()
        if (UserTokenManager.isLogin()) {
            //请求数据
            getMemberMessage()
        }
    }

    /**
     * Returns true when a session exists. Otherwise it opens the login screen through
     * LoginActivity.Start3 and returns false, and every caller then returns without navigating;
     * the tap that triggered it is not repeated after login.
     */
    private fun noLogin(): Boolean {
        if (!UserTokenManager.isLogin()) {
            LoginActivity.Start3(activity)

            return false
        }
        return true
    }

    /**
     * Every entry except settingBt is gated by noLogin. Handlers built on NoMultipleClickListener
     * run their work in onNoMultipleClick, while userChangeIcon, qrCodeBt, bt2 and bt8 to bt11 are
     * plain lambdas that do not go through that class.
     */
    override fun initClick() {
        userPhoto.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                AccountChangeActivity.Start(context)
            }
        })
        // Opens the same account switch screen as userPhoto.
        userChangeIcon.setOnClickListener {
            if (!noLogin()) {
                return@setOnClickListener
            }
            AccountChangeActivity.Start(context)
        }
        userMessageBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                UpdateUserMessageActivity.Start(activity)
            }
        })
        bindingPhoneBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                UpdatePhoneActivity.Start(context)
            }
        })
        // Opens without the login check, so settings are reachable while signed out.
        settingBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                SettingActivity.Start(activity)
            }
        })
        qrCodeBt.setOnClickListener {
            if (!noLogin()) {
                return@setOnClickListener
            }
            // The dialog is built and initialised before the code check, but show is reached only
            // when a code exists.
            val dialog = QRCodeDialog(requireActivity())
            dialog.init()
            // userCode is read from the profile that getUserMessage cached; if no profile is
            // cached, or its userCode is null or empty, an error toast is shown instead of the
            // dialog.
            val code: String? = UserMessageManager.getUserMessage(context)?.userCode
            if (code.isNullOrEmpty()) {
                ToastManager.imageToastError("请尝试重新登录后获取")
            } else {
                dialog.show(code)
            }
        }
        bt1.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                MyReservationActivity.Start(activity)
            }
        })
        bt2.setOnClickListener {
            if (!noLogin()) {
                return@setOnClickListener
            }
            ScheduleMainActivity.Start(activity)
        }
        bt3.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }

                // Verification order: a registered fingerprint comes first, then an enabled
                // gesture lock, and only with neither does the model screen open directly.
                if (UserMessageManager.getIsSettingFingerprint(context)) {
                    VerifyManager.verifyFingerprint(requireActivity(),
                        object : VerifyManager.VerifyManagerFingerprintCallback {
                            // A failed fingerprint check does nothing, so the model screen stays
                            // closed.
                            override fun onError() {

                            }

                            override fun onSuccess() {
                                ThreeDimensionalModelSeeActivity.Start(activity)
                            }

                            // The fallback from fingerprint to gesture uses
                            // GestureVerifyActivityCode3, the code that onActivityResult maps to
                            // the model screen.
                            override fun onGesture() {
                                VerifyManager.verify(
                                    requireActivity(),
                                    GestureVerifyActivity.GestureVerifyActivityCode3
                                )
                            }
                        })
                } else if (UserMessageManager.getIsOpenGesture(requireActivity())) {
                    // Same request code as the fingerprint fallback, so a successful gesture ends
                    // in the same onActivityResult branch.
                    VerifyManager.verify(
                        requireActivity(),
                        GestureVerifyActivity.GestureVerifyActivityCode3
                    )
                } else {
                    ThreeDimensionalModelSeeActivity.Start(activity)
                }
            }
        })
        bt4.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {//我的红包
                if (!noLogin()) {
                    return
                }
                MyRedPacketMainActivity.Start(context)
            }
        })
        bt5.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                MyCollectActivity.Start(activity)
            }
        })
        bt6.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                HospitalAccountMainActivity.Start(activity)
            }
        })
        bt7.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                EvaluateCenterActivity.Start(activity)
            }
        })
        bt8.setOnClickListener {
            if (!noLogin()) {
                return@setOnClickListener
            }
            MyIntegralActivity.Start(activity)
        }
        bt9.setOnClickListener {
            if (!noLogin()) {
                return@setOnClickListener
            }
            FeedbackListActivity.Start(context)
        }
        bt10.setOnClickListener {
            if (!noLogin()) {
                return@setOnClickListener
            }
            // The page address is getH5Url followed by a fixed hash route; the third argument is
            // passed as an empty string.
            MyWebActivity.Start(
                context,
                HttpMethodManger.getH5Url() + "/h5/#/skinReport",
                ""
            )
        }
        bt11.setOnClickListener {
            if (!noLogin()) {
                return@setOnClickListener
            }
            EnergyStationActivity.Start(context)
        }

        // Tapping the name opens the same profile editor as userMessageBt.
        nameText.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                UpdateUserMessageActivity.Start(activity)
            }
        })

        orderBt1.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                // Passes 1, while allOrderBt passes 0, to the same MyOrderMainActivity.
                MyOrderMainActivity.Start(activity, 1)
            }
        })
        orderBt2.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                MyProjectMainActivity.Start(activity)
            }
        })
        orderBt3.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                // Opens the same screen as bt7.
                EvaluateCenterActivity.Start(activity)
            }
        })
        orderBt5.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                RefundMainActivity.Start(activity)
            }
        })
        allOrderBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (!noLogin()) {
                    return
                }
                MyOrderMainActivity.Start(activity, 0)
            }
        })
    }

    /**
     * Only two event codes are handled; a null event or any other code does nothing beyond the
     * base handler. updateUserMessage redraws the header from the event payload without a request,
     * and updateRefresh reloads the profile from the server.
     */
    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        when (messageEvent?.code) {
            "updateUserMessage" -> {
                // A null payload, or a payload of another type, makes this cast throw, and the try
                // in setUserMessageData does not cover it.
                val data: Common.UserBaseInfo = messageEvent.data as Common.UserBaseInfo
                setUserMessageData(data)
            }
            "updateRefresh" -> //更新刷新
            {
                refreshData()
            }
        }
    }

    /**
     * Draws the name, the masked phone and the avatar; any exception is printed, and the fields
     * not yet set keep their previous values.
     */
    private fun setUserMessageData(model: Common.UserBaseInfo) {
        try {
            // Name rule: the nickname if it is non-empty, else userName; anything longer than
            // three characters is cut to its first three plus an ellipsis, so a six-character name
            // shows three characters and dots, while a three-character name is kept whole.
            var showName: String = model.userNickname
            if (TextUtils.isEmpty(model.userNickname)) {
                showName = model.userName
            }
            if (showName.length > 3) {
                showName = showName.substring(0, 3) + "..."
            }
            nameText.text = showName
            // The masked form is set first and then replaced with an empty text when the phone is
            // empty, so CommonUtils' output for an empty value never stays on screen.
            userPhoneText.text = CommonUtils.getHidePhoneStr(model.userPhone)
            if (TextUtils.isEmpty(model.userPhone)) {
                userPhoneText.text = ""
            }
            //获取头像
            ImageUtil.loadHeadImage(
                HttpMethodManger.getFileUrl() + "/" + model.userIcon,
                userPhoto
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a QueryUserInfoRequest with the stored accountId, serialises it to protobuf bytes and
     * posts it with the token in a header map; a successful response is cached and then drawn.
     */
    private fun getUserMessage() {
        val user: SigninOuterClass.Signin? = UserTokenManager.getAccountMessage()
        val request: UserQueryinfo.QueryUserInfoRequest =
            UserQueryinfo.QueryUserInfoRequest.newBuilder()
                .setAccountId(user?.accountId).build()
        val body: RequestBody =
            RequestBody.create(
                MediaType.parse("application/octet-stream"),
                request.toByteArray()
            )
        // Dialog lifecycle: onSubscribe shows the loading dialog, and onError, onComplete or a
        // rejected onNext dismiss it.
        val o: ResultCallbackListener<UserQueryinfo.QueryUserInfoResponse> =
            object : ResultCallbackListener<UserQueryinfo.QueryUserInfoResponse>() {
                public override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                public override fun onComplete() {
                    loadingDialog?.dismiss()
                }

                public override fun onNext(t: UserQueryinfo.QueryUserInfoResponse) {
                    // HttpResultCallback.onNext judges errCode and errMag and returns false to
                    // stop; only a true result lets the profile be saved and drawn.
                    val b: Boolean = HttpResultCallback.onNext(
                        t.base.errCode,
                        t.base.errMag
                    )
                    if (!b) {
                        loadingDialog?.dismiss()
                        return
                    }
                    Log.e("我的id", user?.accountId.toString())
                    // Saved before drawing, so the QR button reads the same profile that is shown
                    // here.
                    UserMessageManager.saveUserMessage(context, t.data)
                    setUserMessageData(t.data)
                }

                public override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }
            }
        val map: MutableMap<String, String> = HashMap()
        // With no stored account, user is null and toString turns the token into the literal
        // string null.
        map["token"] = user?.token.toString()
        // The request runs on the io scheduler and the callbacks on the main thread, so the
        // listener can touch views directly.
        HttpMethodManger.getInstances()
            .apiService
            .queryuserinfo(map, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(o)
    }

    /**
     * Loads the member centre data. Unlike getUserMessage, it shows no loading dialog, and it
     * drops a response with a non-zero errCode silently instead of passing it to
     * HttpResultCallback; transport errors still go to HttpResultCallback.onError.
     */
    fun getMemberMessage() {
        val user: SigninOuterClass.Signin? = UserTokenManager.getAccountMessage()
        val request: UserCenterinfo.UserCenterInfoRequest =
            UserCenterinfo.UserCenterInfoRequest.newBuilder()
                .setAccountId(user?.accountId).build()
        val body: RequestBody =
            RequestBody.create(
                MediaType.parse("application/octet-stream"),
                request.toByteArray()
            )
        val o: ResultCallbackListener<UserCenterinfo.UserCenterInfoResponse> =
            object : ResultCallbackListener<UserCenterinfo.UserCenterInfoResponse>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: UserCenterinfo.UserCenterInfoResponse) {
                    if (t.base.errCode != 0) {
                        return
                    }
                    // One try covers card styling, counters and grade, so an exception inside
                    // setVipStyle skips every counter update and the level badge for this
                    // response.
                    try {
                        // An empty vipCode means no card: both card containers are hidden and
                        // setVipStyle is skipped, so no colour parsing or image load happens.
                        if (TextUtils.isEmpty(t.data.userVip.vipCode)) {
                            vipCardView.visibility = View.GONE
                            cardViews.visibility = View.GONE
                        } else {
                            vipCardView.visibility = View.VISIBLE
                            cardViews.visibility = View.VISIBLE
                            setVipStyle(t.data.userVipOrBuilder)
                        }

                        // A zero or negative count clears countText1, countText2 and countText6
                        // and hides the order badges.
                        if (t.data.userAppoint > 0) {
                            countText1.setText(t.data.userAppoint.toString())
                        } else {
                            countText1.text = ""
                        }
                        if (t.data.orderNotPay > 0) {
                            orderText1.visibility = View.VISIBLE
                            orderText1.text = t.data.orderNotPay.toString()
                        } else {
                            orderText1.visibility = View.GONE
                        }

                        if (t.data.hospitalAccount > 0) {
                            countText6.text = t.data.hospitalAccount.toString()
                        } else {
                            countText6.text = ""
                        }
                        if (t.data.userItems > 0) {
                            orderText2.visibility = View.VISIBLE
                            orderText2.text = t.data.userItems.toString()
                        } else {
                            orderText2.visibility = View.GONE
                        }
                        if (t.data.orderNotEvaluated > 0) {
                            orderText3.visibility = View.VISIBLE
                            orderText3.text = t.data.orderNotEvaluated.toString()
                        } else {
                            orderText3.visibility = View.GONE
                        }
                        if (t.data.userRed > 0) {
                            countText2.text = t.data.userRed.toString()
                        } else {
                            countText2.text = ""
                        }
                        // Level styling runs last, so it is skipped whenever anything above it
                        // throws.
                        gradeStyle(t.data.level.level, t.data.level.levelName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
            }
        val map: MutableMap<String, String> = HashMap()
        map["token"] = user?.token.toString()
        // Same token header and body format as getUserMessage, sent to usercenterinfo.
        HttpMethodManger.getInstances()
            .apiService
            .usercenterinfo(map, body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(o)
    }


    /**
     * Acts only on RESULT_OK, so a cancelled or failed gesture check opens nothing.
     * GestureVerifyActivityCode2 leads to face diagnosis, and GestureVerifyActivityCode3 to the
     * model viewer that bt3 guards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == GestureVerifyActivity.GestureVerifyActivityCode2) {
            FaceDiagnoseActivity.Start(activity)
        }
        if (requestCode == GestureVerifyActivity.GestureVerifyActivityCode3) {
            ThreeDimensionalModelSeeActivity.Start(activity)
        }
    }


}
