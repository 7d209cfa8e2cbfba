/*
 * Holds a location's short name and its detailed name.
 */
package com.mivonex.android.hospital.model

class LocationModel{
    var name = ""
    var nameDetail = ""
}
