/*
 * Holds a single mutable list of strings, starting empty.
 */
package com.mivonex.android.order.dialog

class EvaluateListModel {
    var list = ArrayList<String>()
}
