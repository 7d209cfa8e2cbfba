/*
 * Shows an HTML string passed in through setData in a single TextView, or fixed placeholder text
 * when the string is empty.
 */
package com.mivonex.android.doctor.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.utils.CommonUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class DoctorRecordFragment : BaseFragment() {
    private lateinit var contentText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        view = layoutInflater.inflate(R.layout.fragment_doctor_record, null)
        init()
        return view
    }

    override fun initClick() {
    }

    override fun initView() {
        contentText = view.findViewById(R.id.contentText)
    }

    override fun initData() {
    }

    /**
     * Call only after initView has assigned contentText, because reading the lateinit property
     * earlier throws. Non-empty input first shows interim text, then CommonUtils.setHtml renders
     * the string with a value of 31 dp converted to pixels.
     */
    fun setData(str: String) {
        if (TextUtils.isEmpty(str)) {
            contentText.text="暂无数据"
        } else {
            Log.e("html", str)
            contentText.text = "加载中..."
            CommonUtils.setHtml(contentText, str, QMUIDisplayHelper.dpToPx(31), null)
        }
    }
}
