/*
 * A single no-argument hook that is told a selection happened.
 */
package com.mivonex.android.order.view

interface EvaluateSelectCallback {
    fun onSelectCallback()
}
