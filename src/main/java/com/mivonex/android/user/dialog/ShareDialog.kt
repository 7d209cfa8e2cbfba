/*
 * Shows a bottom share sheet whose two buttons send a webpage link to WeChat, one to a chat and
 * one to the timeline. Callers call setData and init, then show. A tap closes the sheet and
 * fetches the image on a worker thread behind a loading dialog. The matching callback class then
 * reads title, content, url, shareIcon and w back from this dialog to send the share.
 */
package com.mivonex.android.user.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.threeDimensionalModel.dialog.LoadingDialog
import com.mivonex.android.utils.Util
import com.mivonex.android.utils.WechatShareManager
import java.net.URL

class ShareDialog(activity: Activity) {

    /**
     * Shared manager that both share callbacks reach through this dialog to send the message.
     */
    val w = WechatShareManager.getInstance(MyApplication.getContext())
    val activity: Activity
    var layoutInflater = LayoutInflater.from(activity)
    var dialog: Dialog? = null
    /**
     * Assigned only in init; initView reads it, so calling initView first throws.
     */
    lateinit var view: View;
    var closeBt: ImageView? = null
    var loadDialog: LoadingDialog? = null
    var title: String = ""
    var content: String = ""
    var url: String = ""
    var imagePath: String = ""
    /**
     * Resource used as the thumbnail when no image bytes could be built.
     */
    var shareIcon: Int = R.mipmap.logo

    init {
        this.activity = activity
    }

    fun init() {
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle3)
        view = layoutInflater.inflate(R.layout.dialog_share, null)
        dialog?.setContentView(view)
        val window = dialog?.window
        // Full-width sheet anchored to the bottom of the screen
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        initView()
    }

    /**
     * Only stores the values; the callbacks read them at share time.
     */
    fun setData(title: String, content: String, url: String, imgPath: String) {
        this.title = title
        this.content = content
        this.url = url
        Log.e("urls", url)
        imagePath = imgPath
    }

    fun initView() {
        loadDialog = LoadingDialog(activity)
        loadDialog!!.init()
        closeBt = view.findViewById(R.id.closeBt)
        closeBt?.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        val bt1: TextView? = view.findViewById(R.id.bt1)
        bt1?.setOnClickListener(View.OnClickListener {
            dismiss()
            threadCreateImageByte(ShareSessionCallback(this))
        })
        val bt2: TextView? = view.findViewById(R.id.bt2)
        bt2?.setOnClickListener(View.OnClickListener {
            dismiss()
            threadCreateImageByte(ShareTimelineCallback(this))
        })
    }

    // Downloads the share image off the main thread and hands a 150x150 thumbnail back on the UI thread
    private fun threadCreateImageByte(callback: ThreadCreateImageByteCallback?) {
        loadDialog?.show()
        Thread(object : Runnable {
            override fun run() {
                // Stays empty if opening, decoding or scaling fails, which makes the callback fall
                // back to shareIcon.
                var data: ByteArray = byteArrayOf()
                try {
                    val bitmap = URL(imagePath).openStream().use { BitmapFactory.decodeStream(it) }
                    data = Util.bmpToByteArray(
                            Bitmap.createScaledBitmap(
                                    bitmap, 150, 150, true
                            ), true
                    )
                    // The full-size bitmap is freed once the scaled copy has been encoded.
                    bitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The callback runs on the UI thread even after a failure, with empty data in that
                // case.
                activity.runOnUiThread {
                    loadDialog?.dismiss()
                    callback?.onCreateSuccess(data)
                }
            }
        }).start()
    }

    fun show() {
        // Skips showing once the activity is finishing, when its window may already be gone.
        if (!activity.isFinishing) {
            dialog?.show();//显示对话框
        }
    }

    private fun dismiss() {
        if (!activity.isFinishing) {
            dialog?.dismiss();
        }
    }

    interface ThreadCreateImageByteCallback {
        fun onCreateSuccess(data: ByteArray)
    }
}
