package com.mivonex.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.user.LoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调界面。WeChat opens it with the result of a request (login authorization or a share).
 * A granted authorization hands its code to LoginActivity through the "WXImpowerSuccess" event,
 * whose data LoginActivity signs in with (way 3). Every result closes this screen.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, LoginActivity.WXCode, false)
        // An intent that is not a WeChat callback leaves nothing to wait for.
        if (!iwxapi.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!iwxapi.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq?) {
        finish()
    }

    override fun onResp(baseResp: BaseResp?) {
        // Only a granted login authorization carries a code; share results, cancel and denial just
        // close.
        if (baseResp is SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.WXImpowerSuccess, baseResp.code))
        }
        finish()
    }
}
