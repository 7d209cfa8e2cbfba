/*
 * Shows a bottom-anchored, full-width dialog that renders a VIP card from a Vip.VipDetail and
 * shares a webpage through WechatShareManager. init must run once before show: it creates the
 * Dialog, inflates dialog_give_vip_card and, through initView, caches the card views and wires the
 * close and share buttons. show stores the title, content and url that the share button reads
 * later, styles the card through setVipStyle when data is present, and displays the dialog. show
 * and dismiss do nothing while the activity is finishing.
 */
package com.mivonex.android.vipCard.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.MoneyUtils
import com.mivonex.android.utils.WechatShareManager
import wellalia.Vip

class GiveVipCardDialog(val activity: Activity) {
    /**
     * Null when the din font cannot be loaded; the price texts then fall back to the default
     * typeface.
     */
    val typeface: Typeface? = ResourcesCompat.getFont(activity, R.font.din)
    var dialog: Dialog? = null
    lateinit var view: View
    val w = WechatShareManager.getInstance(MyApplication.getContext())
    var layoutInflater = LayoutInflater.from(activity)
    private var giveVipCardDialogCallback: GiveVipCardDialogCallback? = null
    fun setGiveVipCardDialogCallback(giveVipCardDialogCallback: GiveVipCardDialogCallback?) {
        this.giveVipCardDialogCallback = giveVipCardDialogCallback
    }
    var inputText: EditText? = null
    /**
     * title, content and url stay empty until show sets them, and the share button reads them only
     * when it is clicked.
     */
    private var title = ""
    private var content = ""
    private var url = ""
    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle3)
        view = layoutInflater.inflate(R.layout.dialog_give_vip_card, null)
        dialog?.setContentView(view)
        // Without a window the method returns early, so initView never runs and the view fields
        // and button listeners stay unset.
        val dialogWindow: Window = dialog?.window ?: return
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.setAttributes(lp)
        
        initView()
    }

    fun initView() {
        vipNameText = view.findViewById(R.id.vipNameText)
        vipPriceText = view.findViewById(R.id.vipPriceText)
        vipTimeText = view.findViewById(R.id.vipTimeText)
        vipExplainText = view.findViewById(R.id.vipExplainText)
        inputText = view.findViewById(R.id.inputText)
        closeBt = view.findViewById(R.id.closeBt)
        closeBt?.setOnClickListener {
            dismiss()
        }
        vipBg = view.findViewById(R.id.vipBg)
        vipNameText = view.findViewById(R.id.vipNameText)
        vipPriceTitleText = view.findViewById(R.id.vipPriceTitleText)
        vipPriceText = view.findViewById(R.id.vipPriceText)
        vipTimeText = view.findViewById(R.id.vipTimeText)
        vipPriceDecimalsText = view.findViewById(R.id.vipPriceDecimalsText)
        vipStateView = view.findViewById(R.id.vipStateView)
        vipStateIcon = view.findViewById(R.id.vipStateIcon)
        vipStateText = view.findViewById(R.id.vipStateText)
        useBt = view.findViewById(R.id.useBt)
        // Sharing dismisses the dialog first. It uses the content passed to show as the
        // description and falls back to the text typed in inputText when that content is empty.
        view.findViewById<TextView>(R.id.bt)?.setOnClickListener {
            dismiss()
            val description = if (TextUtils.isEmpty(content)) {
                inputText?.text.toString()
            } else {
                content
            }
            val webpage = WechatShareManager.ShareContentWebpage(title, description, url, R.mipmap.logo)
            w.shareByWebchat(webpage, 0)
        }
    }

    @Throws(Exception::class)
    fun show(data: Vip.VipDetail?,title:String,content:String,url:String) {
        // While the activity is finishing nothing is stored or shown. Otherwise the fields are set
        // before styling, so the share button uses this call's title, content and url. A null data
        // skips styling and leaves the card views as they were last set.
        if (!activity.isFinishing) {
            this.data = data
            this.title = title
            this.content = content
            this.url = url
            Log.e("vip贵宾卡地址",url)
            data?.let {
                setVipStyle(data)
            }
            dialog?.show()
        }
    }

    private var data: Vip.VipDetail? = null
    private var vipBg: LinearLayout? = null
    private var vipNameText: TextView? = null
    private var vipPriceText: TextView? = null
    private var vipPriceDecimalsText: TextView? = null
    var vipExplainText: TextView? = null
    private var vipTimeText: TextView? = null
    private var vipStateView: LinearLayout? = null
    private var vipStateIcon: ImageView? = null
    private var vipStateText: TextView? = null
    var closeBt:ImageView? = null
    private var vipPriceTitleText: TextView? = null
    private var useBt: TextView? = null

    /**
     * Each Color.parseColor call below throws IllegalArgumentException for a colour string it
     * cannot parse, and the exception propagates out of show.
     */
    @Throws(Exception::class)
    private fun setVipStyle(data: Vip.VipDetail) {

        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + data.style.bgimagePath, vipBg)
        vipNameText?.text = data.vipName
        (MoneyUtils.changeF2Ys(data.vipBalance.toLong())).also {
            vipPriceText?.typeface = typeface
            // The changeF2Ys result is split on the dot: for "12.50" the whole part "12" goes to
            // vipPriceText and ".50" to vipPriceDecimalsText. A result without a dot makes index 1
            // throw.
            vipPriceText?.text = it.split(".")[0]
            vipPriceDecimalsText?.typeface = typeface
            vipPriceDecimalsText?.text = "." + it.split(".")[1]
            // The time line is hidden here and is shown again only for statuses 1 and 2 below.
            vipTimeText?.visibility = View.GONE
        }

        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + data.style.iconPath, vipStateIcon)
        val stateBg = GradientDrawable()
        stateBg.shape = GradientDrawable.RECTANGLE
        // Android reads the eight values as x/y radius pairs for top-left, top-right, bottom-right
        // and bottom-left, so the badge is rounded by 160px on three corners and square at
        // bottom-left.
        stateBg.cornerRadii =
            floatArrayOf(160f, 160f, 160f, 160f, 160f, 160f, 0f, 0f) // 分别为四个圆角的半径的px值
        stateBg.setColor(Color.parseColor(data.style.universalFontBgcolor))
        vipStateView?.background = stateBg

        // A pill-shaped background in the same colour, applied to the time line only for statuses
        // 1 and 2.
        val timeBg = GradientDrawable()
        timeBg.shape = GradientDrawable.RECTANGLE
        timeBg.cornerRadius = 160f // 圆角的半径的px值
        timeBg.setColor(Color.parseColor(data.style.universalFontBgcolor))

        // Statuses 1 and 2 show the activation deadline on the pill background. Statuses 3 to 5
        // set only the state label, and any other value shows the unknown-state label.
        when (data.vipStatus) {
            1 -> {
                vipTimeText?.visibility = View.VISIBLE
                vipTimeText?.text = "激活到期日期:"+ data.activeDeadline
                vipTimeText?.background = timeBg
                vipStateText?.text = "待领取"
            }
            2 -> {
                vipTimeText?.visibility = View.VISIBLE
                vipTimeText?.text = "激活到期日期:" + data.activeDeadline
                vipTimeText?.background = timeBg
                vipStateText?.text = "待激活"
            }
            3 -> {
                vipStateText?.text = "已激活"
            }
            4 -> {
                vipStateText?.text = "已使用"
            }
            5 -> {
                vipStateText?.text = "已转让"
            }
            else -> {
                vipStateText?.text = "未知状态"
            }
        }
        // The use button is hidden for every status in this dialog.
        useBt?.visibility = View.GONE

        // The same universalFontColor is parsed and applied to each card text, including the time
        // line even while it is hidden.
        vipNameText?.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceTitleText?.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceText?.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipTimeText?.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipStateText?.setTextColor(Color.parseColor(data.style.universalFontColor))
        vipPriceDecimalsText?.setTextColor(Color.parseColor(data.style.universalFontColor))

    }

    /**
     * 隐藏对话框
     */
    private fun dismiss() {
        // Skipped while the activity is finishing, the same guard that show uses.
        if (!activity.isFinishing) {
            dialog?.dismiss()
        }
    }

    interface GiveVipCardDialogCallback {
        fun onShareWxCallback()
        fun onShareWxFriendsCallback()
    }

}
