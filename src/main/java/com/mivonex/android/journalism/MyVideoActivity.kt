/*
 * Plays one video full screen, either from a URL passed in or from an article's video path, and
 * shows the article's title and time for the article case. Callers open it through the two
 * companion starters, which write a "type" extra that initData reads to choose the source.
 * initView has to bind the views before initData runs, because initData writes to the text views
 * and hands the URL to the player. The lifecycle overrides pass resume, pause, destroy and back
 * presses on to the player, so playback follows the activity.
 */
package com.mivonex.android.journalism

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.io.Serializable

import wellalia.Article

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

class MyVideoActivity : BaseActivity() {

    //视频播放
    lateinit var mVideoView: VideoView
    lateinit var text1: TextView
    lateinit var text2: TextView
    lateinit var backBt: ImageView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        //设置状态栏字体为黑色
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_my_video)
    }

    override fun initView() {
        mVideoView = findViewById<VideoView>(R.id.mVideoView)
        text1 = findViewById<TextView>(R.id.text1)
        text2 = findViewById<TextView>(R.id.text2)
        backBt = findViewById<ImageView>(R.id.backBt)
    }

    private var model: Article.ArticleItem? = null
    private var url = ""
    private var type = 1 //1.播放传入的url 2.播放文章视频

    override fun initData() {
        type = intent.getIntExtra("type", 1)
        if (type == 1) {
            // A missing extra turns into the text "null" through Kotlin's nullable toString, not
            // into an empty string.
            url = intent.getStringExtra("url").toString()
        } else if (type == 2) {
            // Type 2 expects the serializable article that StartForJournalism stores under
            // "model", and that article's videoPath becomes the URL.
            model = intent.getSerializableExtra("model") as Article.ArticleItem
            url = model?.videoPath.toString()
            text1.text = model?.getTitle().toString()
            text2.text = model?.getCreateTime().toString()
        }
        // A type other than 1 or 2 skips both branches, so url stays empty and the text views keep
        // their layout text, yet the player is still set up and started.
        val controller = StandardVideoController(this)

        //添加默认控制组件
        controller.addDefaultControlComponent("", false);

        mVideoView.setVideoController(controller)
        mVideoView.setUrl(url)
        mVideoView.start()
    }

    override fun initClick() {
        backBt.setOnClickListener { finish() }
    }

    companion object {
        /**
         * 播放传入的url的视频
         * @param url
         */
        fun Start(context: Context?, url: String) {
            // A null context returns without launching anything; the "type" extra of 1 tells
            // initData to read the "url" extra.
            if (context == null) return
            val intent = Intent(context, MyVideoActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }

        /**
         * 跳转传参
         * @param context
         * @param model
         */
        fun StartForJournalism(context: Context?, model: Article.ArticleItem) {
            if (context == null) return
            val intent = Intent(context, MyVideoActivity::class.java)
            intent.putExtra("model", model as Serializable)
            intent.putExtra("type", 2)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mVideoView != null) mVideoView.resume()
    }

    override fun onPause() {
        super.onPause()
        if (mVideoView != null) mVideoView.pause()

        if (mVideoView.currentPlayState == 1) mVideoView.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mVideoView != null) mVideoView.release()
    }

    override fun onBackPressed() {
        // The player gets the first chance at the back press, and the activity only closes when
        // the player does not consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
