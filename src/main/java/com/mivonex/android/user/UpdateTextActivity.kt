/*
 * A single-field text editor opened for result, where an integer code picks which profile field is
 * edited: its title, hint, length limit and counter limit. Start puts the current value and the
 * code into the intent and also uses the code as the request code. initView reads both back and
 * sets up the field. A text watcher keeps the character counter in step with the text. Saving
 * trims the text, rejects it if empty, and returns it under "value" with RESULT_OK.
 */
package com.mivonex.android.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.EmojiExcludeFilter
import com.mivonex.android.utils.ToastManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * The lateinit views below are assigned in initView, so initData and initClick must run after it
 * or the first view access throws.
 */
class UpdateTextActivity : BaseActivity() {
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var rightBt: TextView
    lateinit var inputText: EditText
    lateinit var maxCountText: TextView
    lateinit var indexText: TextView
    /**
     * Holds the intent's "code" extra, 0 when absent, which matches no branch in the when below.
     */
    var currentCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_update_text)
    }

    override fun initView() {
        back = findViewById<ImageView>(R.id.back)
        titleText = findViewById<TextView>(R.id.titleText)
        rightBt = findViewById<TextView>(R.id.rightBt)
        inputText = findViewById<EditText>(R.id.inputText)
        maxCountText = findViewById<TextView>(R.id.maxCountText)
        indexText = findViewById<TextView>(R.id.indexText)

        // The right-hand header button is relabelled here to act as the save action.
        rightBt.text = "保存"

        val s = intent.getStringExtra("value").toString()
        inputText.setText(s)
        currentCode = intent.getIntExtra("code",0)
        // An unknown code leaves the layout's default title, hint and filters, and also skips the
        // counter initialisation.
        when(currentCode) {
            UpdateUserName -> {
                titleText.text = "我的姓名"
                inputText.hint = "请输入您的姓名"
                maxCountText.text = "/36"
                // Setting filters replaces the whole array, so the length limit and the emoji
                // filter must be listed together; typing or pasting past 36 UTF-16 chars is cut
                // off at 36.
                inputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(36), EmojiExcludeFilter())
                // The counter starts from the preset value's length, so editing "Tom" shows 3 next
                // to "/36".
                indexText.text = s.length.toString()
            }
            UpdateUserNickName -> {
                titleText.text = "我的昵称"
                inputText.hint = "请输入您的昵称"
                maxCountText.text = "/16"
                inputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16), EmojiExcludeFilter())
                indexText.text = s.length.toString()
            }
            UpdateUserAddressDetail -> {
                titleText.text = "详细地址"
                inputText.hint = "请输入您的详细地址"
                maxCountText.text = "/36"
                inputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(36), EmojiExcludeFilter())
                indexText.text = s.length.toString()
            }
        }
    }

    override fun initData() {
        CommonUtils.disableCopyAndPaste(inputText)
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        rightBt.setOnClickListener {
            // Trimming means whitespace-only input counts as empty, and the value sent back has no
            // leading or trailing spaces.
            val s = inputText.text.toString().trim()
            if (s.isEmpty()) {
                ToastManager.imageToastWarn("不能为空")
                return@setOnClickListener
            }
            val data = Intent()
            data.putExtra("value", s)
            // The caller receives the trimmed text under the same "value" key used to pass the
            // original in.
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        inputText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including ones shortened by the length filter, so the
                // counter shows the stored length.
                indexText.text = s?.length.toString()
            }

        })
    }

    companion object{
        /**
         * These codes double as request codes in Start, so the caller's onActivityResult can tell
         * which field was edited.
         */
        private const val UpdateUserName = 10001
        private const val UpdateUserNickName = 10002
        private const val UpdateUserAddressDetail = 10003

        /**
         * A null activity makes this return without launching anything.
         */
        fun Start(activity: Activity?, code: Int, value: String) {
            val intent = Intent(activity ?: return, UpdateTextActivity::class.java)
            intent.putExtra("value",value)
            intent.putExtra("code", code)
            activity.startActivityForResult(intent, code)
        }

        /**
         * The public getters expose the private codes so callers can pass them to Start and match
         * results.
         */
        fun getUpdateUserName(): Int {
            return UpdateUserName
        }

        fun getUpdateUserNickName(): Int {
            return UpdateUserNickName
        }
        fun getUpdateUserAddressDetail(): Int {
            return UpdateUserAddressDetail
        }
    }
}
