/*
 * Shared base for the row holders below: it keeps the row view that each subclass searches for its
 * widgets.
 */
package com.mivonex.android.specialEvents.adapter.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.specialEvents.model.RGModel

public open class RGBaseViewHolder : RecyclerView.ViewHolder {

    val view: View

    constructor(view: View) : super(view) {
        this.view = view
    }

    open fun setItemData(model: RGModel) {
    }
}
