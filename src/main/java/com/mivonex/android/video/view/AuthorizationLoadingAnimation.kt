/*
 * Drives a loading animation shown while a doctor's request to view the user's data awaits
 * authorization. init must run first: it builds two linear rotations and two scale sets that
 * restart each other when they end, giving an endless pulse. start stores the views, spins view1
 * and view2, pulses view3, fills the prompt texts, shows the authorization button and loads a GIF
 * into auth_line. stop clears and cancels all four animations, hides the text container and drops
 * the activity reference.
 */
package com.mivonex.android.video.view

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mivonex.android.R
import com.mivonex.android.utils.TextAnimationUtils
import pl.droidsonroids.gif.GifDrawable
import java.io.IOException

class AuthorizationLoadingAnimation {
    var animation1: Animation? = null
    var animation2: Animation? = null
    var animationSet1: AnimationSet? = null
    var animationSet2: AnimationSet? = null
    var view1: View? = null
    var view2: View? = null
    var view3: View? = null
    private var activity: Activity? = null
    var authorizationTextView: LinearLayout? = null
    var authorizationBt: RelativeLayout? = null
    var auth_line: ImageView? = null
    private var gifDrawable1: GifDrawable? = null
    fun init(contenxt: Context) {
        // Both rotations load the same R.anim.rotate resource but are separate instances, so view1
        // and view2 run independently. The LinearInterpolator keeps the spin at a constant speed
        // instead of easing.
        animation1 = AnimationUtils.loadAnimation(contenxt, R.anim.rotate)
        val lin1 = LinearInterpolator()
        animation1?.interpolator = lin1
        animation2 = AnimationUtils.loadAnimation(contenxt, R.anim.rotate)
        animation2?.interpolator = lin1


        animationSet1 = AnimationSet(true)

        // Grows from 1x to 1.15x about the view's centre, with pivots at 0.5 of its own size.
        val scaleAnimation1 = ScaleAnimation(
            1f,
            1.15f,
            1f,
            1.15f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation1.repeatCount = 1
        scaleAnimation1.duration = 1000.toLong()
        animationSet1?.addAnimation(scaleAnimation1)
        // fillAfter keeps the final scale after the set ends, so view3 stays at 1.15x until
        // animationSet2 takes over and shrinks it back.
        animationSet1?.fillAfter = true

        animationSet2 = AnimationSet(true)
        // Mirror of the first set, shrinking from 1.15x back to 1x about the centre, so
        // alternating the two gives a continuous grow-and-shrink pulse.
        val scaleAnimation = ScaleAnimation(
            1.15f,
            1f,
            1.15f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.repeatCount = 1
        scaleAnimation.duration = 1000.toLong()
        animationSet2?.addAnimation(scaleAnimation)
        animationSet2?.fillAfter = true

        // The two scale sets restart each other so the pulse loops
        animationSet1?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view3?.startAnimation(animationSet2)
                Log.e("ces", "1")
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        animationSet2?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view3?.startAnimation(animationSet1)
                Log.e("ces", "2")
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * The GIF is decoded by Glide (pure Java), as MainActivity3 shows its GIFs.
     */
    @Throws(IOException::class)
    fun start(
        activity: Activity,
        authorizationTextView: LinearLayout,
        view1: View, view2: View, view3: View, authorizationBtTemp: RelativeLayout,
        textViewTemp1: TextView,
        textViewTemp2: TextView,
        auth_line: ImageView, doctName: String,
    ) {
        this.activity = activity
        this.authorizationTextView = authorizationTextView
        this.authorizationTextView?.visibility = View.VISIBLE
        this@AuthorizationLoadingAnimation.auth_line = auth_line
        this.view1 = view1
        this.view2 = view2
        this.view3 = view3
        // These are the objects built in init, so init must be called before start.
        view1.startAnimation(animation1)
        view2.startAnimation(animation2)
        view3.startAnimation(animationSet1)
        this.authorizationBt = authorizationBtTemp
        // Appends 医生 only when the name lacks it: "X" becomes "X医生", while a name already
        // containing 医生 is kept as is.
        textViewTemp1.text = (if (!doctName.contains("医生")) "${doctName}医生" else doctName) + "请求查看您的数据"
        textViewTemp2.text = "请点击下方“模型授权”"
        authorizationBt?.visibility = View.VISIBLE
        Glide.with(activity).asGif().load(R.mipmap.auth_g).into(auth_line)
    }

    /**
     * Types text into textView1 through TextAnimationUtils with the argument 100. When that
     * finishes, it moves to the UI thread and types the button prompt into textView2.
     */
    private fun setText1(textView1: TextView, textView2: TextView, text: String) {
        val textAnimationUtils = TextAnimationUtils(textView1, text, 100,
            object : TextAnimationUtils.TextAnimationUtilsCallback {
                override fun onLoadingSuccess() {
                    activity?.runOnUiThread { setText2(textView2, "请点击下方“模型授权”") }
                }
            })
    }

    /**
     * This is the second stage of the chain. When the prompt finishes, it shows the authorization
     * button and sets gifDrawable1 on auth_line through the stored activity. If stop has already
     * nulled activity, nothing runs.
     */
    private fun setText2(textView: TextView, text: String) {
        val textAnimationUtils = TextAnimationUtils(
            textView,
            text,
            100,
            object : TextAnimationUtils.TextAnimationUtilsCallback{
                override fun onLoadingSuccess() {
                    activity?.runOnUiThread {
                        authorizationBt?.visibility = View.VISIBLE
                        auth_line?.setImageDrawable(gifDrawable1)
                    }
                }
            })
    }

    fun stop() {
        // Nulling activity first makes any later setText callbacks skip their UI work.
        activity = null
        authorizationTextView?.visibility = View.GONE
        // clearAnimation detaches the animations from the three views before the animation objects
        // themselves are cancelled.
        view1?.clearAnimation()
        view2?.clearAnimation()
        view3?.clearAnimation()
        animation1?.cancel()
        animation2?.cancel()
        animationSet1?.cancel()
        animationSet2?.cancel()
    }

}
