/*
 * Serializable holder of a face invite's customer details, IM id, and start and end times, all as
 * Strings.
 */
package com.mivonex.android.message.model

import java.io.Serializable

class FaceInviteModel : Serializable {
    var customerName: String = ""
    var customerId: String = ""
    var customerIcon: String = ""
    var imId: String = ""
    var startTime: String = ""
    var endTime: String = ""
}
