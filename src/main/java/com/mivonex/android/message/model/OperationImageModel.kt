/*
 * Serializable wrapper around a single url String, empty by default.
 */
package com.mivonex.android.message.model

import java.io.Serializable

class OperationImageModel : Serializable {
    var url = ""
}
