/*
 * Serializable holder of a red pack's id, amount and name as Strings.
 */
package com.mivonex.android.message.model

import java.io.Serializable

class MessageRedModel : Serializable {
    var redPackId = ""
    var redAmont = ""
    var redName = ""
}
