/*
 * Holds one received red packet record: a Red.RedDetail, a receive flag and an unfolded flag.
 */
package com.mivonex.android.project.model

import wellalia.Red

//领取红包记录model
class GetRedPacketModel {
    var isUnfold: Boolean = false
    var isReceive: Int = 0
    var data: Red.RedDetail? = null
}
