/*
 * Holds the target URI that Gson reads from a push notification's extras.
 */
package com.mivonex.android.jiGuang

class JGPushModel{
    var MyUri: String =""
}
