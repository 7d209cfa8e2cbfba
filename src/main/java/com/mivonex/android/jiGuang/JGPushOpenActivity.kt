/*
 * Handles a tapped push notification. It takes the payload from the intent's data URI or from the
 * "JMessageExtra" extra, parses it as JSON, and maps its "n_extras" string to JGPushModel with
 * Gson. Then it routes: to StartActivity if there is no URI, to StartActivity carrying the URI if
 * no app screen is current, and otherwise to UriSchemeManager.checkUrl on the current activity.
 */
package com.mivonex.android.jiGuang

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.mivonex.android.R
import com.mivonex.android.StartActivity
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.utils.UriSchemeManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import org.json.JSONException
import org.json.JSONObject

class JGPushOpenActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_jg_open)

        initData()

    }

    private fun initData() {
        var regId:String=""

            // The data URI takes priority; the extra is read only when the URI gives nothing.
            if(intent.data!=null){
                regId = intent.data.toString()
            }

            if (TextUtils.isEmpty(regId)&&intent?.extras != null) {
                val bundle = intent.extras
                // If the extra is missing, getString gives null and toString() makes it "null".
                // That text is not empty, so JSONObject("null") throws, the model becomes null,
                // and the user goes to the main screen.
                regId = bundle!!.getString("JMessageExtra").toString()
            }



        Log.e("极光值",regId)

        //如果值不为空
        if (!TextUtils.isEmpty(regId)) {

            //解析json
            val jgPushModel: JGPushModel? = try {
                // optString returns "" when "n_extras" is absent. Gson then yields null, which
                // also leads to the main screen.
                val jo = JSONObject(regId)
                val extras: String = jo.optString("n_extras")

                Gson().fromJson(extras,JGPushModel::class.java)
            } catch (e: JSONException) {
                null
            } catch (e: JsonSyntaxException) {
                null
            }

            //如果url为空
            if (jgPushModel == null || TextUtils.isEmpty(jgPushModel.MyUri)) {
                //跳转到主界面
                var intent = Intent(this, StartActivity::class.java)
                startActivity(intent)

                finish()
                return
            }

            //如果没有应用进程存在
            if (BaseActivity.currentActivity == null) {

                //跳转到主界面
                var intent = Intent(this, StartActivity::class.java)
                intent.data = Uri.parse(jgPushModel.MyUri)
                startActivity(intent)

            } else {
                UriSchemeManager.checkUrl(BaseActivity.currentActivity!!, jgPushModel.MyUri)
            }
            // This is reached only for a non-empty payload. An empty one leaves the activity open.
            finish()


        }
    }


}
