package com.mivonex.android.cyclopedia.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger

/**
 * 项目百科 overview, the first page of CyclopediaDetailActivity: the server's H5 wiki page of the
 * project id set with setId. The page scrolls sideways in places, so while a finger is down the
 * activity is asked (onViewPagerListener(true)) to keep its ViewPager from taking the swipe, and
 * released again when the finger lifts.
 */
class GodaddyDeluxeFragment : BaseFragment() {

    private var wikiItemId = ""
    private var godaddyDeluxeFragmentCallback: GodaddyDeluxeFragmentCallback? = null
    private var webView: WebView? = null

    fun setId(id: String) {
        this.wikiItemId = id
    }

    fun setGodaddyDeluxeFragmentCallback(callback: GodaddyDeluxeFragmentCallback?) {
        this.godaddyDeluxeFragmentCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = WebView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        init()
        return view
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun initView() {
        webView = view as WebView
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.webViewClient = WebViewClient()
    }

    override fun initData() {
        webView?.loadUrl(HttpMethodManger.h5Url + "/h5/#/projectBaike?projectId=" + wikiItemId)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initClick() {
        webView?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    godaddyDeluxeFragmentCallback?.onViewPagerListener(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    godaddyDeluxeFragmentCallback?.onViewPagerListener(false)
            }
            false
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    interface GodaddyDeluxeFragmentCallback {
        fun onViewPagerListener(disallow: Boolean)
    }
}
