package com.mivonex.android.organizationCase

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mivonex.android.web.MyWebActivity

/**
 * Client of the case description WebView, which shows an HTML fragment: a link tapped in it opens
 * in MyWebActivity instead of replacing the description.
 */
class HtmlWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        MyWebActivity.Start(view.context, request.url.toString(), "")
        return true
    }
}
