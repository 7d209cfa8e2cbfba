/*
 * Hosts a screen laid out by activity_test, loads the rotate animation with a linear interpolator
 * when its views are set up, and offers a companion Start that launches it.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity

class TestActivity : BaseActivity() {

    var animation: Animation? = null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(this, R.layout.activity_test)
    }

    override fun initView() {
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate)

        val interpolator = LinearInterpolator()
        // A linear interpolator keeps the rotation at a constant speed rather than easing in and
        // out.
        animation?.interpolator = interpolator;
    }

    override fun initData() {

    }

    override fun initClick() {

    }

    companion object {

        fun Start(activity: Activity?) {
            // A null activity makes the elvis operator return from Start before any Intent is
            // built, so nothing is launched.
            val intent = Intent(activity ?: return, TestActivity::class.java)
            activity.startActivity(intent)

        }
    }
}
