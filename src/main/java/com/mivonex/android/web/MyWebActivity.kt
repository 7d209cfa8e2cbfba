/*
 * Shows a web page in a WebView whose URL and optional header title arrive as intent extras,
 * normally put there by Start. initData reads the extras, records an article visit, configures the
 * view through initWebView, then loads the URL and installs a WebViewClient that hands app-view
 * links to UriSchemeManager and keeps pageUrl current. The chrome client drives the progress bar,
 * fills the header from the page title when none was given, and moves full-screen video into
 * mLayout while switching orientation. The bridge registered as aist_app gives out the login token
 * only when pageUrl shares scheme and authority with HttpMethodManger.h5Url, and releaseWebView
 * runs from both finish and onDestroy.
 */
package com.mivonex.android.web

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.MyRedSearchProjectActivity
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.UriSchemeManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.popup.QMUIListPopup

/*****
 *  通用网页界面，可打开需要Token校验的界面或者不需要校验的URL
 *
 */
public class MyWebActivity : BaseActivity() {
    /**
     * Full-screen view handed over by onShowCustomView; it stays non-null while full screen is up,
     * and any second request made meanwhile is refused.
     */
    private var mCustomView: View? = null
    /**
     * Callback that tells the WebView full screen has ended; onHideCustomView invokes it after
     * removing the view.
     */
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null


    /**
     * Bound in initView; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var back: ImageView
    lateinit var tv_title: TextView
    lateinit var webView: WebView
    lateinit var myProgressBar: ProgressBar
    lateinit var openBt: ImageView
    lateinit var closeBt: ImageView
    lateinit var mLayout: FrameLayout
    /**
     * Header title from the intent; while it is empty, page titles from onReceivedTitle and
     * onPageFinished fill the header instead.
     */
    private var titleStr = ""
    private var urlStr = ""
    /** The page the view shows, set on the main thread; the bridge runs on another thread. */
    @Volatile
    private var pageUrl = ""
    /**
     * Popup with a single "open in browser" entry, built by initPop and anchored to openBt.
     */
    private var qmuiListPopup: QMUIListPopup? = null

    /**
     * The status bar is made translucent with dark icons before init inflates activity_web_main.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_web_main)
    }

    /**
     * Reloads the page for an event whose code is "updateRefresh"; equals on a null code returns
     * false, so a null event or code does nothing.
     */
    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        if (messageEvent?.code.equals("updateRefresh")) {
            webView.reload()
        }
    }

    override fun initView() {
        back = findViewById(R.id.back)
        tv_title = findViewById(R.id.tv_title)
        webView = findViewById(R.id.webView)
        myProgressBar = findViewById(R.id.myProgressBar)
        openBt = findViewById(R.id.openBt)
        closeBt = findViewById(R.id.closeBt)
        mLayout = findViewById(R.id.mLayout)
        initPop()
    }

    /**
     * The WebView pauses and resumes together with the activity.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }


    /**
     * Header back walks the WebView history first and finishes only when no history is left, while
     * closeBt always finishes at once.
     */
    override fun initClick() {
        back.setOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
        closeBt.setOnClickListener { finish() }
        openBt.setOnClickListener {
            qmuiListPopup?.setAnimStyle(3)
            qmuiListPopup?.show(openBt)
        }
    }


    override fun initData() {
        try {
            // getStringExtra returns null for a missing key, and toString on null yields the text
            // "null", so a missing title leaves titleStr non-empty and the header shows "null".
            titleStr = intent.getStringExtra("title").toString()
            urlStr = intent.getStringExtra("url").toString()
            val uri = Uri.parse(urlStr.replace("#", ""))
            if (urlStr.contains("article") && urlStr.contains("articleId")) {
                // A missing parameter also becomes the text "null" here.
                val articleId = uri?.getQueryParameter("articleId").toString()
                UsageRecordManager.pageClickRecord("浏览了文章", "ArticleDetail", articleId)
            }
            if (titleStr != "") {
                tv_title.setText(titleStr)
            }
            initWebView()
            urlStr.let {
                LogUtils.e("url", it)
                webView.loadUrl(it)
                webView.webViewClient = object : WebViewClient() {
                    // Any URL containing "appview" or "appView" is passed to UriSchemeManager and
                    // the WebView navigation is cancelled by returning true; every other URL loads
                    // normally.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val loadUrl = request?.url.toString()
                        LogUtils.e("urlStr", loadUrl)
                        if (loadUrl.contains("appview") || loadUrl.contains("appView")) {
                            this@MyWebActivity.runOnUiThread {
                                UriSchemeManager.checkUrl(context, loadUrl)
                            }
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        Log.e("onReceivedError", error.toString())
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        Log.e("onReceivedHttpError", errorResponse.toString())
                    }

                    // Any certificate error cancels the load, so the page is never shown over a
                    // failed TLS check.
                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        // 证书无效时不继续加载
                        handler?.cancel()
                    }

                    // Records each page as it starts, including pages reached through links, so
                    // the bridge's origin check follows navigation.
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        pageUrl = url ?: ""
                    }

                    // A second chance to set the header from the document title when the intent
                    // gave none.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        if (titleStr == "") {
                            val title = view?.title
                            if (!TextUtils.isEmpty(title)) {
                                tv_title.setText(title)
                            }
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun initWebView() {
        webView.addJavascriptInterface(this, "aist_app")
        //设置是否加载网络图片,false:表示都加载
        webView.settings.blockNetworkImage = false
        // 启用 JavaScript
        webView.settings.javaScriptEnabled = true
        //开启本地DOM存储
        webView.settings.domStorageEnabled = true
        // 支持viewport宽度
        webView.settings.useWideViewPort = true
        //页面缩放至屏幕宽度
        webView.settings.loadWithOverviewMode = true
        // 支持缩放
        webView.settings.setSupportZoom(true)
        //启用内置缩放，不显示webView缩放按钮
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        // 缓存：不使用缓存，只从网络载入，显示最新的数据
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.allowFileAccess = true
        // Scripts may open new windows without a user gesture.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 图片可自动加载
        webView.settings.loadsImagesAutomatically = true
        // 默认编码
        webView.settings.defaultTextEncodingName = "utf-8"

        // 使http和https图片能同时显示
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // startTime and isRotate live in this client object, so they carry over between
        // full-screen sessions for this view.
        webView?.let {
            it.webChromeClient = object : WebChromeClient() {
                // Entry time of full screen; an exit within 500 ms sets isRotate to false, and
                // from then on entering full screen no longer forces landscape.
                var startTime: Long = 0
                var isRotate = true

                // At 100 the bar is hidden; otherwise it is made visible and set, e.g. 40 shows
                // the bar at 40.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    if (newProgress == 100) myProgressBar.visibility =
                        View.INVISIBLE else { //如果不等于100，设置滚动条可见，并加载进度。
                        if (View.INVISIBLE == myProgressBar.visibility) {
                            myProgressBar.visibility = View.VISIBLE
                        }
                        myProgressBar.progress = newProgress
                    }
                    super.onProgressChanged(view, newProgress)
                }


                // The header follows the page title only when titleStr is empty.
                override fun onReceivedTitle(view: WebView?, titles: String?) {
                    super.onReceivedTitle(view, titles)
                    LogUtils.e("titles", titles)
                    if (titleStr == "") {
                        if (!TextUtils.isEmpty(titles)) {
                            tv_title.setText(titles)
                        }
                    }

                }

                //全屏播放配置
                override fun onShowCustomView(
                    view: View?,
                    callback: CustomViewCallback?
                ) {
                    super.onShowCustomView(view, callback)
                    // A second view while one is showing is released at once through its own
                    // callback, and the current one stays.
                    if (mCustomView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }
                    mCustomView = view
                    mCustomView?.setVisibility(View.VISIBLE)
                    mCustomViewCallback = callback
                    mLayout?.addView(mCustomView)
                    mLayout?.setVisibility(View.VISIBLE)
                    mLayout?.bringToFront()
                    //设置横屏
                    if(isRotate ){
                        activity.let { it?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) }
                    }
                    startTime=System.currentTimeMillis()
                }


               //退出全屏播放
                override fun onHideCustomView() {
                    super.onHideCustomView()
                    // Example: leaving full screen 300 ms after entering gives l = 300, below 500,
                    // so isRotate turns false; this check runs even when no view is showing.
                    var l = System.currentTimeMillis() - startTime
                    Log.e("time",l.toString())
                    if (l < 500 ) {
                        isRotate = false
                    }
                    // Nothing in full screen, so there is nothing to remove or restore.
                    if (mCustomView == null) {
                        return
                    }
                    mCustomView?.setVisibility(View.GONE)
                    mLayout?.removeView(mCustomView)
                    mCustomView = null
                    mLayout?.setVisibility(View.GONE)
                    try {
                        mCustomViewCallback?.onCustomViewHidden()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    //设置竖屏
                    activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }

            }
        }

    }


    /**
     * With the extra "type" equal to 10, back finishes regardless of history and super still
     * receives the key; otherwise back walks WebView history and consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && intent.getIntExtra("type", 0) == 10) {
            finish()
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)

    }

    /**
     * One-item list; position 0 opens the intent URL in an outside app through ACTION_VIEW, and
     * the popup closes after any choice.
     */
    private fun initPop() {
        val list = ArrayList<String>()
        list.add("浏览器中打开")
        val adapter = ArrayAdapter(activity, R.layout.item_search_pop_view, list)
        qmuiListPopup =
            QMUIListPopup(activity, 1, adapter)
        qmuiListPopup?.create(
            QMUIDisplayHelper.dp2px(activity, 130),
            QMUIDisplayHelper.dp2px(activity, 200)
        ) { adapterView: AdapterView<*>?, _: View?, i: Int, _: Long ->
            if (i == 0) {  //浏览器中打开
                // Uses the URL from the intent, not the page currently displayed.
                val webpage: Uri =
                    Uri.parse(intent.getStringExtra("url").toString())
                startActivity(Intent(Intent.ACTION_VIEW, webpage))
            }
            qmuiListPopup?.dismiss()
        }
    }

    //获取Token，未登录时跳转登录；只给本应用的H5页面
    @JavascriptInterface
    fun getTokenAndId(): String {
        // Scheme and authority (host with port and user info) of the current page are compared
        // with h5Url; any mismatch returns an empty string and no token.
        val page = Uri.parse(pageUrl)
        val h5 = Uri.parse(HttpMethodManger.h5Url)
        if (page.scheme != h5.scheme || page.authority != h5.authority) {
            return ""
        }
        // When logged out, login is started and "" returned; when logged in the result is
        // "token,accountId", and a null account message gives "null,null".
        return if (!UserTokenManager.isLogin()) {
            val intent = Intent(activity, MyWebActivity::class.java)
            intent.putExtra("url", urlStr)
            intent.putExtra("title", title)
            LoginActivity.Start3(activity)
            ""
        } else {
            val accountMessage = UserTokenManager.getAccountMessage()
            accountMessage?.token + "," + accountMessage?.accountId
        }

    }

    //跳转红包界面
    @JavascriptInterface
    fun getRedPacketId(redId: String) {
        // The bridge runs off the UI thread, so finish is posted to it; an empty id closes the
        // page, any other id opens the red-packet search.
        if (TextUtils.isEmpty(redId)) {
            runOnUiThread { finish() }
            return
        }
        MyRedSearchProjectActivity.Start(activity, redId)
    }

    /**
     * Clears the page by loading empty HTML, drops history, then destroys the view; finish and
     * onDestroy both call it.
     */
    private fun releaseWebView() {
        if (webView != null) {
            if(webView != null){
                webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }
            if(webView != null){
                webView?.clearHistory();
            }
            if(webView != null){
                webView?.destroy();
            }
        }

    }

    /**
     * super.finish runs first, then the WebView is released.
     */
    override fun finish() {
        super.finish()
        releaseWebView()
    }

    override fun onDestroy() {
        releaseWebView()
        super.onDestroy()
    }

    companion object {
        /**
         * A null or empty url starts nothing, and any exception from startActivity is printed and
         * swallowed.
         */
        fun Start(activity: Context, url: String?, title: String) {
            url?.let {
                if (url != "") {
                    try {
                        var intent = Intent(activity, MyWebActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("title", title)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
