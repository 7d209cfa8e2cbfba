package com.mivonex.android.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that only reports that the text has changed; the callback reads the field itself.
 */
class MyTextWatcher : TextWatcher {

    interface MyTextWatcherCallback {
        fun afterTextChanged()
    }

    private var myTextWatcherCallback: MyTextWatcherCallback? = null

    fun setMyTextWatcherCallback(callback: MyTextWatcherCallback?) {
        myTextWatcherCallback = callback
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        myTextWatcherCallback?.afterTextChanged()
    }
}
