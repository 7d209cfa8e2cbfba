/*
 * Offers two ways to verify the user: a gesture screen started with a caller-given code, or a
 * fingerprint prompt whose outcomes are mapped onto the three-method callback declared below.
 */
package com.mivonex.android.utils

import android.app.Activity
import com.mivonex.android.fingerprint.BiometricPromptManager
import com.mivonex.android.user.GestureVerifyActivity

class VerifyManager {

    companion object {
        fun verify(activity: Activity,code:Int){
            GestureVerifyActivity.Start(activity,code)
        }
        fun verifyFingerprint(activity: Activity,callback: VerifyManagerFingerprintCallback){
            try {
                BiometricPromptManager.from(activity)
                    .authenticate(object : BiometricPromptManager.OnBiometricIdentifyCallback {
                        override fun onUsePassword() {
                            callback.onGesture()
                        }

                        override fun onSucceeded() {
                            callback.onSuccess()
                        }

                        // A single failed match only shows a toast; the callback hears only about
                        // success, a switch to password, an error or a cancel.
                        override fun onFailed() {
                            ToastManager.imageToastError("指纹验证失败")
                        }

                        // Error and cancel both map to onError, and the code and reason are
                        // dropped.
                        override fun onError(code: Int, reason: String) {
                            callback.onError()
                        }

                        override fun onCancel() {
                            callback.onError()
                        }
                    })
            }catch (e:Exception){
                // If starting the prompt throws, the callback is never called.
                e.printStackTrace()
            }
        }
    }

    /**
     * 指纹返回结果的接口
     */
    public interface VerifyManagerFingerprintCallback{
        fun onSuccess()
        fun onError()
        fun onGesture()
    }


}
