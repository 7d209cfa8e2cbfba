/*
 * Shows a toast with a success, error or warning icon next to its text. One Toast object is
 * created lazily from the application context and reused. Each call inflates a fresh view, fills
 * in the text and icon, sets duration and position, and shows it. The three wrappers fix the
 * duration at 2000 and catch and print any exception, while imageToast itself lets exceptions
 * through.
 */
package com.mivonex.android.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ToastManager {
    companion object {

        private var imageToast: Toast? = null

        /**
         * Icon codes for imageToast; any other value leaves whatever image the layout defines.
         */
        val success: Int = 100
        val error: Int = 101
        val warn: Int = 102


        /**
         * 成功Toast
         */
        fun imageToastSuccess(message: String) {
            try {
                imageToast(message, success, 2000)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 失败Toast，主要是运行失败设置的
         */
        fun imageToastError(message: String) {
            try {
                imageToast(message, error, 2000)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * 警告Toast
         */
        fun imageToastWarn(message: String) {
            try {
                imageToast(message, warn, 2000)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        private fun initImageToast(): Toast? {
            // Created once and kept in the companion, so later calls replace the view of the same
            // Toast rather than making new ones.
            if (imageToast == null) {
                imageToast = Toast(MyApplication.getContext())
                imageToast?.setGravity(
                    Gravity.CENTER, 0,
                    QMUIDisplayHelper.getScreenHeight(MyApplication.getContext()) / 2
                )
            }
            return imageToast
        }

        /**
         * 带ImageType的Toast
         * @param message       需要的弹出文字
         * @param code          图片类型
         * @param duration      弹出时间
         */
        fun imageToast(message: Any, code: Int, duration: Int) {
            initImageToast()
            if (imageToast != null) {

                val toastView = LayoutInflater.from(
                    MyApplication.getContext()
                ).inflate(R.layout.toast_view, null)

                val txtView = toastView.findViewById(R.id.txtContent) as TextView
                // A String is shown as is and an Int is treated as a string resource id; any other
                // type leaves the layout's default text.
                if (message is String)
                    txtView.text = message
                else if (message is Int)
                    txtView.setText(message)
                val bg = toastView.findViewById(R.id.bg) as LinearLayout
                // mutate() keeps the alpha change (200 of 255) from reaching other views that
                // share this background drawable.
                bg.background.mutate().alpha = 200

                val imgeView = toastView.findViewById(R.id.imgContent) as ImageView
                if (code == success)
                    imgeView.setImageResource(R.drawable.success_icon)
                if (code == error)
                    imgeView.setImageResource(R.drawable.error_icon)
                if (code == warn)
                    imgeView.setImageResource(R.drawable.warn_icon)

                //显示Toast内容
                imageToast?.setView(toastView)
                //设置时长
                imageToast?.setDuration(duration)
                // Overrides the centre gravity set in initImageToast, so the toast always appears
                // at the bottom, 400 pixels up.
                imageToast?.setGravity(Gravity.BOTTOM, 0, 400)
                //显示Toast
                imageToast?.show()
            }
        }
    }
}
