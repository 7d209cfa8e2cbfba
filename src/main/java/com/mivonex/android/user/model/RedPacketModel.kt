/*
 * Mutable holder for two nullable red packet payloads, an integer type starting at zero, and
 * unfold, usable and selected flags.
 */
package com.mivonex.android.user.model

import wellalia.Common
import wellalia.Order

class RedPacketModel {

    var type: Int = 0

    var isUnfold:Boolean=false

    var data: Common.RedBaseInfo? = null

    var data2: Order.OrderVaildReds? = null

    var isUsable:Boolean=false//是否可用


    var isSelect:Boolean=false//是否已经选中


}
