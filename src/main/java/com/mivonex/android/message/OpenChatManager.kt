/*
 * Opens the chat screen for the given contact, then calls InformManager.msgreadnotify, in that
 * order.
 */
package com.mivonex.android.message

import androidx.fragment.app.FragmentActivity

import com.mivonex.android.mainFragment.manager.InformManager

class OpenChatManager {

    companion object{
        fun Start(activity: FragmentActivity, contactId: String) {
            ChatMainActivity.Start(activity, contactId)
            InformManager.msgreadnotify()
        }
    }
}
