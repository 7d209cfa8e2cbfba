/*
 * Shows a dialog with a code as text and a QR image encoded from that code. init inflates the
 * layout and wires the left button to close the dialog. show stores the code, sets the text and
 * starts a fresh background task, which encodes vipCode as a 150 dp black-on-white QR bitmap. When
 * the task finishes, it puts the bitmap in the image view or shows a failure toast. The callback
 * interface is stored and exposed by its getter and setter, but nothing here calls it.
 */
package com.mivonex.android.mainFragment.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.mivonex.android.R
import com.mivonex.android.utils.NoMultipleClickListener

//用户的二维码
class QRCodeDialog(val activity: Activity) {
    var layoutInflater = LayoutInflater.from(activity)
    lateinit var view: View
    var dialog: Dialog? = null
    var leftBt: TextView? = null
    var qrCodeText: TextView? = null
    var qrCodeImg: ImageView? = null
    /**
     * The background task reads this field when it runs, so it encodes whatever value the field
     * holds at that moment.
     */
    private var vipCode = ""
    private var userConfigDialogCallback: UserConfigDialogCallback? = null
    fun setVipCode(vipCode: String) {
        this.vipCode = vipCode
    }

    fun getVipCode(): String {
        return vipCode
    }

    interface UserConfigDialogCallback {
        fun onLeftClickCallback()
        fun onRightClickCallback()
    }

    fun getUserConfigDialogCallback(): UserConfigDialogCallback? {
        return userConfigDialogCallback
    }

    fun setUserConfigDialogCallback(userConfigDialogCallback: UserConfigDialogCallback?) {
        this.userConfigDialogCallback = userConfigDialogCallback
    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        view = layoutInflater.inflate(R.layout.dialog_qrcode, null)
        dialog!!.setContentView(view)
        initView()
    }

    fun initView() {
        qrCodeImg = view.findViewById(R.id.qrCodeImg)
        leftBt = view.findViewById(R.id.leftBt)
        qrCodeText = view.findViewById(R.id.qrCodeText)
        leftBt?.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * The dialog is shown only if the activity is not finishing, but the text is still set and the
     * encoding still starts either way.
     */
    fun show(code: String) {
        if (!activity.isFinishing) {
            dialog?.show()
        }
        // Assigned before execute so the task encodes this code and not the previous one.
        vipCode = code
        qrCodeText?.text = code
        task.execute()
    }

    fun dismiss() {
        if (activity.isFinishing) {
            return
        }
        dialog?.dismiss()
    }

    /**
     * A new task on each read, so each show executes its own; a task runs only once. It encodes
     * on a background thread and applies the result on the main thread.
     */
    val task: AsyncTask<Void, Void, Bitmap> get() = object : AsyncTask<Void, Void, Bitmap>() {
            override fun doInBackground(vararg params: Void?): Bitmap {
                val logo = BitmapFactory.decodeResource(activity.resources, R.color.nulls)
                // The size is 150 dp converted to pixels, with black modules on a white background
                // and the decoded resource passed as the logo.
                return QRCodeEncoder.syncEncodeQRCode(
                        vipCode,
                        BGAQRCodeUtil.dp2px(activity, 150f),
                        Color.BLACK,
                        Color.WHITE,
                        logo)
            }

            override fun onPostExecute(bitmap: Bitmap?) {
                // A null result leaves the image unchanged and shows a short failure toast
                // instead.
                if (bitmap != null) {
                    qrCodeImg?.setImageBitmap(bitmap)
                } else {
                    Toast.makeText(activity, "生成二维码失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
}
