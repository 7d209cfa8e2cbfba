/*
 * Click handler that swaps the first guide step for the third. It hides guidance1 and
 * guidance1Next and shows guidance3 and guidance3Next. Then, in a runnable posted to guidance3, it
 * asks the home fragment for a height and gives topView that height minus guidance3's height, by
 * mutating the shared params object.
 */
package com.mivonex.android

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * 隐藏第一个引导页，显示第三个引导页
 */

class GuidanceClickListener(private val activity: MainActivity2, private val params: LinearLayout.LayoutParams) : View.OnClickListener {


    override fun onClick(v: View?) {
        activity.findViewById<ImageView>(R.id.guidance1).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.guidance1Next).visibility = View.GONE

        activity.findViewById<ImageView>(R.id.guidance3).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.guidance3Next).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.guidance3).post(object : Runnable{
            override fun run() {
                val homeFragment = activity.homeFragment
                if (homeFragment!=null){
                    homeFragment.getGuidanceView2Location(object : MainActivity2.GetViewHeight{
                        override fun onGetViewHeight(height: Int) {
                            //动态设置引导页辅助控件高度
                            params.height = height - activity.findViewById<ImageView>(R.id.guidance3).height
                            activity.findViewById<View>(R.id.topView).layoutParams = params
                        }
                    })
                }
            }
        })
    }
}
