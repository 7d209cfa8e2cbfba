/*
 * Serializable holder of a url and an Int notifyStage that defaults to zero.
 */
package com.mivonex.android.message.model

import java.io.Serializable

class OperationVideoModel : Serializable {
    var notifyStage = 0
    var url = ""
}
