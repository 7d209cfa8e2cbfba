/*
 * Pairs a red packet ID with its usage description, both empty.
 */
package com.mivonex.android.user.model

class RedAnalyseModel {


    var couponID: String = ""//红包ID

    var description: String = ""//红包使用场景




}
