/*
 * Shared singleton click listener that accepts every click and ignores it.
 */
package com.mivonex.android

import android.view.View

/**
 * 空实现点击事件
 */

object GuidanceNoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        // 不执行任何操作
    }
}
