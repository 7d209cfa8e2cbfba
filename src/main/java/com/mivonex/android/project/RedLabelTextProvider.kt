/*
 * Shows each red entry's redName as its label text; a null entry yields the string "null".
 */
package com.mivonex.android.project

import android.widget.TextView
import com.donkingliang.labels.LabelsView
import wellalia.Common

class RedLabelTextProvider : LabelsView.LabelTextProvider<Common.VaildRedInfo?> {
    override fun getLabelText(label: TextView?, position: Int, data: Common.VaildRedInfo?): CharSequence {
        return data?.redName.toString()
    }
}
