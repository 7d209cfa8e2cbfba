/*
 * Shows one image, given as a path or URL, in a zoomable view, with a rotating spinner until
 * loading ends. setImagePath stores the path in a field and in the arguments Bundle. initView
 * reads the path back from the arguments, binds the views and starts the spinner, and calls
 * loadImage only when the path is non-empty. Glide then loads the image into the zoom view, and
 * its listener stops and hides the spinner on success and on failure alike.
 */
package com.mivonex.android.preview.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class PreviewImageFragment : BaseFragment2() {

    var path: String = ""
    lateinit var zoom_image_view: ImageViewTouch
    lateinit var iv_main: ImageView

    /**
     * Creating the Bundle here lets setImagePath store the path before the fragment is attached;
     * without it the safe call on arguments would silently drop the path.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent. initView later looks up its children through
        // view, so it relies on this assignment having been made first.
        view = layoutInflater.inflate(R.layout.zoom_image_layout, null)
        return view
    }

    fun setImagePath(path: String) {
        this.path = path
        arguments?.putString("imagePath", path)
    }

    override fun initView() {

        zoom_image_view = view.findViewById(R.id.zoom_image_view)
        iv_main = view.findViewById(R.id.iv_main)

        // The path is taken from the arguments rather than the field, because arguments are
        // restored when the system recreates the fragment and the field is not.
        path = arguments?.getString("imagePath", "").toString()
        // Loading spinner shown until Glide reports success or failure
        val anim = AnimationUtils.loadAnimation(context, R.anim.rotate)
        iv_main.startAnimation(anim)
        iv_main.visibility = View.VISIBLE

        zoom_image_view.doubleTapEnabled = false
        zoom_image_view.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN

        if (!TextUtils.isEmpty(path)) {
            loadImage()
        }
    }

    override fun initData() {

    }

    override fun initClick() {

    }

    private fun loadImage() {
        Glide.with(context)
                .load(path)
                .apply(RequestOptions().priority(Priority.HIGH).centerInside())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean {
                        try {
                            iv_main.clearAnimation()
                            iv_main.visibility = View.GONE
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // Returning false lets Glide go on to update the target as usual, so the
                        // listener only hides the spinner. Both callbacks do the same, so the
                        // spinner never outlives the request.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        try {
                            iv_main.clearAnimation()
                            iv_main.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return false
                    }
                }).into(zoom_image_view)
    }
}
