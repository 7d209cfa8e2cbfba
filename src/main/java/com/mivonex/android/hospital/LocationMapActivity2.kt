/*
 * Shows a hospital's place on the server's H5 map page and lets the page open turn-by-turn
 * navigation in a map app installed on the device. Start packs the name, address and BD-09
 * coordinates into the intent, and initData reads them back and loads the page with them in its
 * query. The page calls navigation() through the JavaScript bridge, which shows the dialog on the
 * UI thread. The choice made there goes to openGaode, openBaidu or openTencent, and each builds a
 * deep link and hands it to startMap. initData uses the webView and dialog that initView creates,
 * so initView has to run first.
 */
package com.mivonex.android.hospital

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.dialog.NavigationSelectDialog
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.location.ConvertCoordTools
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 位置地图：the hospital's position on the H5 map page of the app's server, with its name and
 * address. The page asks for navigation through the "aist_app" bridge (navigation()), which
 * offers the installed map apps in NavigationSelectDialog.
 * Coordinates are BD-09, as the server stores them ("lon,lat").
 */
class LocationMapActivity2 : BaseActivity() {

    /**
     * Set in initView; the lifecycle and back-key overrides read it, and reading it before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    lateinit var myProgressBar: ProgressBar

    /**
     * name, detail, lat and lon are filled from the intent in initData and reused when a map app
     * is opened; without extras they stay at "" and 0.0.
     */
    private var name = ""
    private var detail = ""
    private var lat = 0.0
    private var lon = 0.0

    private var navigationSelectDialog: NavigationSelectDialog? = null

    companion object {
        /**
         * lat and lon are the BD-09 latitude and longitude. With a null context nothing starts.
         */
        fun Start(context: Context?, name: String, detail: String, lat: Double, lon: Double) {
            // A null context returns silently, so callers get no error when the screen cannot be
            // opened.
            if (context == null) return
            val intent = Intent(context, LocationMapActivity2::class.java)
            // These keys must match the ones initData reads.
            intent.putExtra("name", name)
            intent.putExtra("detail", detail)
            intent.putExtra("lat", lat)
            intent.putExtra("lon", lon)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_location_map2)
    }

    override fun initView() {
        webView = findViewById(R.id.webView)
        myProgressBar = findViewById(R.id.myProgressBar)

        // The map page needs JavaScript, and the bridge below only works with it; DOM storage lets
        // the page use web storage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Exposes this activity to the page as window.aist_app, where the only method the page can
        // call is the @JavascriptInterface one, navigation().
        webView.addJavascriptInterface(this, "aist_app")
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar hides only at 100; for example, a progress of 40 shows the bar filled to
                // 40.
                if (newProgress == 100) {
                    myProgressBar.visibility = View.GONE
                } else {
                    myProgressBar.visibility = View.VISIBLE
                    myProgressBar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        // One dialog is built per initView and reused for every navigation() call; each callback
        // maps a choice to the matching open function.
        navigationSelectDialog = NavigationSelectDialog(activity).apply {
            navigationSelectDialogCallback = object : NavigationSelectDialog.NavigationSelectDialogCallback {
                override fun onSelectGaode() {
                    openGaode()
                }

                override fun onSelectBaidu() {
                    openBaidu()
                }

                override fun onSelectTenxn() {
                    openTencent()
                }
            }
            init()
        }
    }

    override fun initData() {
        // Missing extras become "" or 0.0, so the page then gets an empty name and coordinates of
        // 0.0,0.0.
        name = intent.getStringExtra("name") ?: ""
        detail = intent.getStringExtra("detail") ?: ""
        lat = intent.getDoubleExtra("lat", 0.0)
        lon = intent.getDoubleExtra("lon", 0.0)

        // The H5 app routes after the '#', so the query goes behind the route.
        val query = Uri.Builder()
            .appendQueryParameter("name", name)
            .appendQueryParameter("address", detail)
            .appendQueryParameter("lat", lat.toString())
            .appendQueryParameter("lon", lon.toString())
            .build()
            .encodedQuery
        webView.loadUrl(HttpMethodManger.h5Url + "/h5/#/hospitalMap?" + query)
    }

    override fun initClick() {
    }

    /** Called by the map page's navigation button. */
    @JavascriptInterface
    fun navigation() {
        // The WebView calls bridge methods on a thread of its own, not the UI thread, so showing
        // the dialog is posted to the UI thread.
        runOnUiThread {
            navigationSelectDialog?.show()
        }
    }

    override fun onBackPressed() {
        // Back first steps through the page's own history and only leaves the activity when there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the WebView with the activity keeps the page's timers and media in
        // step with the screen.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is torn down while the activity is
        // still alive.
        webView.destroy()
        super.onDestroy()
    }

    // Amap and Tencent Maps take GPS (WGS-84) coordinates with dev=1 / coord_type=1.
    private fun openGaode() {
        // Each map app is checked for first; if it is missing, a toast appears and no intent is
        // sent.
        if (!QMUIDisplayHelper.isPackageExist(context, "com.autonavi.minimap")) {
            ToastManager.imageToastError("您的设备未安装高德地图")
            return
        }
        // Takes longitude first and returns a point whose latitude and longitude go into dlat and
        // dlon.
        val point = ConvertCoordTools.bd09_To_wgs84(lon, lat)
        val uri = "androidamap://route?sourceApplication=" + getString(R.string.app_name) +
                "&dlat=" + point.latitude + "&dlon=" + point.longitude +
                "&dname=" + Uri.encode(name) + "&dev=1&t=0"
        startMap(uri, "com.autonavi.minimap")
    }

    private fun openBaidu() {
        if (!QMUIDisplayHelper.isPackageExist(context, "com.baidu.BaiduMap")) {
            ToastManager.imageToastError("您的设备未安装百度地图")
            return
        }
        // Baidu gets the stored BD-09 values unchanged, latitude first, with coord_type=bd09ll.
        val uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lon +
                "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving"
        startMap(uri, "com.baidu.BaiduMap")
    }

    private fun openTencent() {
        if (!QMUIDisplayHelper.isPackageExist(context, "com.tencent.map")) {
            ToastManager.imageToastError("您的设备未安装腾讯地图")
            return
        }
        val point = ConvertCoordTools.bd09_To_wgs84(lon, lat)
        // tocoord is latitude then longitude of the converted WGS-84 point.
        val uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name) +
                "&tocoord=" + point.latitude + "," + point.longitude + "&coord_type=1&referer=" +
                getString(R.string.app_name)
        startMap(uri, "com.tencent.map")
    }

    private fun startMap(uri: String, packageName: String) {
        // setPackage sends the deep link only to the app that the caller has just checked for,
        // never to another handler of the scheme.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setPackage(packageName)
        startActivity(intent)
    }
}
