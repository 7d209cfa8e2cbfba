/*
 * Edits a name and its pinyin spelling and hands both back to the calling screen as an activity
 * result. Start passes the current value, the pinyin and a request code as extras and launches for
 * a result under that code. For the user-name code, initView applies a 36-character limit and an
 * emoji filter. While the name is typed, a watcher keeps the count label and the pinyin field in
 * step. Save returns both trimmed texts with RESULT_OK only when neither is empty.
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
import com.github.promeg.pinyinhelper.Pinyin
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class UpdateNameTextActivity : BaseActivity() {


    /**
     * The request code from the launching intent defaults to 0 when absent, which matches no known
     * code, so no title, hint or limit is applied.
     */
    var currentCode: Int = 0;
    lateinit var back: ImageView;
    lateinit var titleText: TextView;
    lateinit var rightBt: TextView;
    lateinit var inputText:EditText;

    lateinit var inputPinYinText:EditText;
    lateinit var maxCountText:TextView;
    lateinit var indexText:TextView;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init(this, R.layout.activity_update_name_text)
    }

    override fun initView() {
        back = findViewById(R.id.back)
        titleText = findViewById(R.id.titleText)
        rightBt = findViewById(R.id.rightBt)
        inputText = findViewById(R.id.inputText)
        inputPinYinText = findViewById(R.id.inputPinYinText)
        maxCountText = findViewById(R.id.maxCountText)
        indexText = findViewById(R.id.indexText)
        rightBt.text = "保存"
        val value = intent.getStringExtra("value").toString()
        val pinyinValue = intent.getStringExtra("pinyin").toString()
        inputText.setText(value)
        inputPinYinText.setText(pinyinValue)
        currentCode = intent.getIntExtra("code", 0)
        if (currentCode == UpdateUserName) {
            titleText.text = "我的姓名"
            inputText.hint = "请输入您的姓名"
            // The "/36" suffix pairs with the LengthFilter below, and the count label shows the
            // current length beside it, so a 5-character name reads 5/36.
            maxCountText.text ="/36"
            inputText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(36), EmojiExcludeFilter()))
            indexText.text = value.length.toString()
        }

    }

    override fun initData() {
        //禁止粘贴复制
        CommonUtils.disableCopyAndPaste(inputText)
        CommonUtils.disableCopyAndPaste(inputPinYinText)
    }

    override fun initClick() {
        back.setOnClickListener { finish() }

        rightBt.setOnClickListener {
            // Both fields are trimmed before the empty check, so input made only of whitespace
            // counts as empty and shows the error toast without closing the screen.
            val value = inputText.text.toString().trim()
            if (value.isEmpty()) {
                ToastManager.imageToastError("不能输入空")
                return@setOnClickListener
            }
            val pinyin = inputPinYinText.text.toString().trim()
            if (pinyin.isEmpty()) {
                ToastManager.imageToastError("不能输入空")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("value", value)
            intent.putExtra("pinyin", pinyin)
            // The caller reads the extras "value" and "pinyin" from the result delivered under the
            // request code it passed to Start.
            setResult(RESULT_OK, intent)
            finish()
        }

        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit to the name regenerates the pinyin field, replacing anything typed there
            // by hand, and an empty name clears it.
            override fun afterTextChanged(s: Editable?) {
                indexText.text = s?.length.toString()
                if (inputText.text.isNotEmpty()) {
                    // The empty separator joins the syllables with no spaces, and the result is
                    // then lowercased, so a two-character name becomes one lowercase word.
                    val pinyin = Pinyin.toPinyin(inputText.text.toString(),"");
                    inputPinYinText.setText(pinyin.lowercase())
                }else {
                    inputPinYinText.setText("")
                }
            }

        })

    }

    companion object {

        // 表情符号的正则表达式emoji
        val emojoReg =
            "/[\\uD83C|\\uD83D|\\uD83E][\\uDC00-\\uDFFF][\\u200D|\\uFE0F]|[\\uD83C|\\uD83D|\\uD83E][\\uDC00-\\uDFFF]|[0-9|*|#]\\uFE0F\\u20E3|[0-9|#]\\u20E3|[\\u203C-\\u3299]\\uFE0F\\u200D|[\\u203C-\\u3299]\\uFE0F|[\\u2122-\\u2B55]|\\u303D|[\\A9|\\AE]\\u3030|\\uA9|\\uAE|\\u3030/gi"

        // 更换用户姓名
        val UpdateUserName = 10001;

        fun Start(activity: Activity?,code:Int, value: String,pinyin:String) {
            if (activity == null) return
            val intent = Intent(activity, UpdateNameTextActivity::class.java)
            intent.putExtra("value", value)
            intent.putExtra("pinyin", pinyin)
            intent.putExtra("code", code)
            // The request code equals code, for example UpdateUserName 10001, so the caller's
            // result handler can tell this edit apart from others.
            activity.startActivityForResult(intent, code)
        }
    }


}
