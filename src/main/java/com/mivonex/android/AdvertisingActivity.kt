/*
 * Shows a full-screen launch advertisement with a three-second countdown and then opens
 * MainActivity3. A main-thread Handler reposts runnable every second. Each tick lowers maxSecond
 * and updates jumpText, and the countdown calls goHome once it is finished; the skip button also
 * calls goHome. load() fills in the ad, either straight from initData when
 * CoopenManager.isShowCoopen is set or later when a "CoopenDownloadSuccess" event arrives. The ad
 * is an image or a muted video, and the video also goes home when it ends. Tapping the ad stops
 * the countdown, records a click and opens the ad url.
 */
package com.mivonex.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.utils.CoopenManager
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.NoMultipleClickListener
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class AdvertisingActivity : BaseActivity() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left on the countdown, traced through runnable: ticks at 1 s and 2 s show "2跳过" then
     * "1跳过", and at 3 s the value is no longer above 1, so goHome runs.
     */
    private var maxSecond = 3

    override fun initClick() {
        jumpBt.setOnClickListener(object:NoMultipleClickListener(){
            override fun onNoMultipleClick(v: View?) {
                goHome()
            }
        })
    }

    companion object {
        fun Start(context: Context)
        {
            context.startActivity(Intent(context,AdvertisingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明状态栏
        QMUIStatusBarHelper.translucent(this)
        init(this, R.layout.activity_advertising)
    }

    override fun initView() {
        jumpView=findViewById(R.id.jumpView)
        jumpText=findViewById(R.id.jumpText)
        jumpBt=findViewById(R.id.jumpBt)
        imageView=findViewById(R.id.imageView)
        videoView=findViewById(R.id.videoView)
        clickView=findViewById(R.id.clickView)
        //背景透明
        jumpView.background.mutate().alpha=90
    }

    override fun initData() {
        // The countdown starts whether or not an ad is ever loaded, so the screen always leaves
        // after about three seconds.
        handler.postDelayed(runnable,1000)
        if(CoopenManager.isShowCoopen){
            load()
        }
    }
    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // Covers the case where the ad file was not ready at initData; load then runs once the
        // download event arrives.
        if(messageEvent?.code=="CoopenDownloadSuccess")
        {
            load()
        }
    }
    private fun load():Unit{
        // Without a saved model nothing is shown and clickView gets no listener, but the countdown
        // still runs.
        val model=UserMessageManager.getSaveCoopen() ?: return
        try{
            // Only the last segment of pics is kept and appended to coopenPath; for example
            // "a/b/ad.mp4" gives coopenPath + "ad.mp4".
            val list=model.pics.split("/")
            val newName=list[list.size-1]
            val path=CoopenManager.coopenPath+newName
            LogUtils.e("coopen",path)
            // adType 1 is an image and 2 is a video; any other value leaves both views as the
            // layout set them.
            if(model.adType==1)
            {
                imageView.visibility= View.VISIBLE
                videoView.visibility= View.GONE
                Glide.with(context).load(path).centerCrop().into(imageView)
            }
            else if(model.adType==2)
            {
                imageView.visibility= View.GONE
                videoView.visibility= View.VISIBLE
                // A video that finishes before the countdown jumps home early, and goHome cancels
                // the pending tick.
                videoView.setOnCompletionListener {
                    goHome()
                }
                // Playback starts only once the file is prepared and is always muted.
                videoView.setOnPreparedListener {
                    it.start()
                    it.setVolume(0f,0f)
                }
                videoView.setVideoPath(path)
            }
        }catch (e:Exception)
        {
            e.printStackTrace()
        }
        // Set outside the try block, so the ad stays clickable even if showing it failed.
        clickView.setOnClickListener(object:NoMultipleClickListener(){
            override fun onNoMultipleClick(v: View?) {
                try {
                    // Stops the countdown so goHome cannot open the main page over the ad page.
                    handler.removeCallbacks(runnable)
                }catch (e:Exception)
                {
                    e.printStackTrace()
                }
                CoopenManager.AddClicks(model.id.toString())
                MainActivity3.StartForAppointPage(context,model.url.toString())
            }
        })

    }
    lateinit var jumpView:LinearLayout
    lateinit var jumpText:TextView
    lateinit var jumpBt:RelativeLayout
    lateinit var imageView:ImageView
    lateinit var videoView:VideoView
    lateinit var clickView:View

    /**
     * Reposts itself only while more than one second is left, so at most one tick is pending at a
     * time.
     */
    var runnable=object :Runnable{
        override fun run() {
            if(maxSecond>1)
            {
                handler.postDelayed(this,1000)
                maxSecond--
                jumpText.text=maxSecond.toString()+"跳过"
            }
            else
            {
                goHome()
            }
        }
    }

    private fun goHome():Unit
    {
        // Starts the main page first, then cancels any pending tick so it is opened only once.
        MainActivity3.Start(context)
        try{
            handler.removeCallbacks(runnable)
        }catch (e:Exception)
        {
            e.printStackTrace()
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Back is consumed, so the user cannot leave this screen with the back key; only the
            // skip button, the countdown, the video ending or the ad tap move on.
            KeyEvent.KEYCODE_BACK -> return true
            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Removes a pending tick so goHome does not run after the activity is destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

}
