/*
 * Shows a user's current image from the server in a zoomable view and lets the user pick a
 * replacement from the device. Start puts the server-relative path into the intent. initView reads
 * it, shows a rotating loading indicator and asks Glide to load the file URL, hiding the indicator
 * once the load succeeds or fails. initClick wires the back button and the select button; the
 * select button checks the stored image-picking permission result and either shows a confirmation
 * dialog or opens the picker directly. The first picked file's local path is passed on to
 * UpdateUserMessageActivity. initView must run before initClick, because back and selectBt are
 * lateinit and are assigned only in initView.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.PermissionRecordManager
import com.mivonex.android.resourceUpload.SelectImageAndVideoManager
import com.mivonex.android.user.dialog.UserConfigDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tbruyelle.rxpermissions2.RxPermissions

import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

import java.util.ArrayList

/**
 * 用户头图
 */
class UserPhotoMerchantImageActivity : BaseActivity() {
    lateinit var back: ImageView
    lateinit var selectBt: TextView
    var rxPermissions: RxPermissions? = null
    /**
     * Server-relative image path from the launching intent, joined to HttpMethodManger.fileUrl
     * with a slash.
     */
    var path = ""
    /**
     * Rotation loaded from R.anim.rotate for the loading indicator; the Glide listener stops it.
     */
    var animation: Animation? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_user_photo_merchant_image)
    }


    override fun initView() {
        back = findViewById<ImageView>(R.id.back)
        selectBt = findViewById<TextView>(R.id.selectBt)
        rxPermissions = RxPermissions(this)
        // The string template turns a missing extra into the text "null" instead of throwing, so
        // path is never null.
        path = "${intent.getStringExtra("path")}"

        animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        val view1 = findViewById<ImageViewTouch>(R.id.zoom_image_view)
        val view4 = findViewById<ImageView>(R.id.iv_main)
        // The indicator spins and stays visible until one of the Glide callbacks below clears it.
        view4.startAnimation(animation)
        view4.visibility = View.VISIBLE
        // FIT_TO_SCREEN makes ImageViewTouch scale the loaded image to fit the view before the
        // user zooms.
        view1.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        val options = RequestOptions()
        // The same default image is shown while loading and when the load fails.
        options.placeholder(R.mipmap.user_default5)
        options.error(R.mipmap.user_default5)
        // The image is decoded at 200 by 200 with high priority and a centre crop, combined with
        // the placeholder options, so the zoom view receives that small bitmap.
        Glide.with(context).load(HttpMethodManger.fileUrl + "/" + path)
            .apply(
                RequestOptions().override(200, 200).priority(Priority.HIGH).apply(options)
                    .centerCrop()
            ).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false from either callback keeps Glide's own handling, so the
                    // error image or the loaded image is still set into view1.
                    view4.clearAnimation()
                    view4.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    view4.clearAnimation()
                    view4.visibility = View.GONE
                    return false
                }

            }).into(view1)
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        selectBt.setOnClickListener {
            // When the stored permission result is negative, the picker opens only after the user
            // confirms the dialog's right button; otherwise it opens straight away.
            if (!PermissionRecordManager.checkSelectImgPermissionResult(context)) {
                val dialog = UserConfigDialog(activity)
                dialog.init()
                dialog.setData(
                    "权限申请",
                    "本颜想要访问您的照片和拍照，如果不允许无法分享照片或者视频"
                )
                dialog.leftBt?.setText("取消")
                dialog.rightBt?.setText("确定")
                // Only onRightClickCallback is implemented here, so confirming is the one path
                // from the dialog to the picker.
                dialog.userConfigDialogCallback = object :
                    UserConfigDialog.UserConfigDialogCallback {
                    override fun onRightClickCallback() {
                        openSelectImg()
                    }
                }
                dialog.show()
            } else {
                openSelectImg()
            }
        }
    }


    companion object {
        /**
         * Does nothing when activity is null; otherwise passes path as the "path" extra that
         * initView reads back.
         */
        fun Start(activity: Activity?, path: String) {
            if (activity == null) return
            val intent = Intent(activity, UserPhotoMerchantImageActivity::class.java)
            intent.putExtra("path", path)
            activity.startActivity(intent)
        }
    }

    override fun initData() {
    }

    /**
     * 打开选择图片
     */
    private fun openSelectImg() {
        SelectImageAndVideoManager().openSelectPhoto(activity, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                try {
                    // Only the first selected item is used; an empty result throws
                    // IndexOutOfBoundsException, which the catch below prints and otherwise
                    // ignores.
                    val localMedia = result[0]
                    // This local path shadows the field and holds a device file path, not a server
                    // one.
                    var path = ""
                    // Prefers the compressed file, then the real path, and falls back to
                    // availablePath when both are null or empty.
                    if (!TextUtils.isEmpty(localMedia.compressPath)) {
                        path = localMedia.compressPath
                    } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                        path = localMedia.realPath
                    } else {
                        path = localMedia.availablePath
                    }
                    // The chosen local file path is the only data handed to
                    // UpdateUserMessageActivity.
                    UpdateUserMessageActivity.Start(activity, path)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Cancelling the picker leaves the screen unchanged.
            override fun onCancel() {
            }
        })
    }

}
