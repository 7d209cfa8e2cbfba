/*
 * Supplies each evaluation tag's chip text, appending the tag count to the name only when that
 * count is positive.
 */
package com.mivonex.android.project

import android.widget.TextView
import com.donkingliang.labels.LabelsView
import wellalia.Common

class EvaluateLabelTextProvider : LabelsView.LabelTextProvider<Common.EvaluateTagInfo?> {
    override fun getLabelText(
        label: TextView?,
        position: Int,
        data: Common.EvaluateTagInfo?
    ): CharSequence {

        val tagName = data?.tagName.toString()
        val tagTotal = data?.tagTotal ?: 0
        // A null tag or a count of zero or less shows only the name; for example name "Kind" with
        // total 3 gives "Kind3".
        if (tagTotal < 1) {
            return tagName
        }
        return data?.tagName.toString() + data?.tagTotal.toString()
    }
}
