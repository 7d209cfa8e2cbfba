/*
 * Callers build a manager with from(), may check isBiometricPromptEnable, and then call
 * authenticate with a single callback, which picks one of two paths by API level. Both paths
 * create a fresh CancellationSignal for each call. The user's buttons cancel that signal before
 * reporting onCancel or onUsePassword, and the CANCELED error that follows is ignored, so a button
 * press is not also reported as an error. The manager keeps only the activity and the two system
 * services, so no state carries over between calls.
 */
package com.mivonex.android.fingerprint;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.mivonex.android.R;
import com.mivonex.android.databinding.LayoutBiometricPromptDialogBinding;

/**
 * 指纹验证。Android 9 (API 28) and later use the system BiometricPrompt, whose negative button
 * switches to the gesture password; Android 6 to 8 use FingerprintManager with the app's own
 * dialog (layout_biometric_prompt_dialog). Below Android 6 there is no fingerprint API and from()
 * throws, which the callers catch.
 */
public class BiometricPromptManager {

    private final Activity mActivity;
    private final FingerprintManager mFingerprintManager;
    /**
     * Only isKeyguardSecure reads it; authenticate never consults it.
     */
    private final KeyguardManager mKeyguardManager;

    public interface OnBiometricIdentifyCallback {
        /** The user chose the gesture password instead of the fingerprint. */
        void onUsePassword();

        void onSucceeded();

        /** One fingerprint was not recognised; the prompt stays open for another try. */
        void onFailed();

        /** The prompt ended with an error (locked out, hardware unavailable, ...). */
        void onError(int code, String reason);

        void onCancel();
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    private BiometricPromptManager(Activity activity) {
        // This is checked first, so on older devices no field is set and no system service is
        // looked up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new UnsupportedOperationException("fingerprint needs Android 6.0 or later");
        }
        mActivity = activity;
        // null on devices that have no fingerprint feature at all
        mFingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        mKeyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * A null service yields false here instead of a NullPointerException.
     */
    public boolean isHardwareDetected() {
        return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isKeyguardSecure() {
        return mKeyguardManager != null && mKeyguardManager.isKeyguardSecure();
    }

    /** Whether a fingerprint prompt can be shown now: hardware present and a fingerprint enrolled. */
    public boolean isBiometricPromptEnable() {
        // The keyguard check is not part of this result.
        return isHardwareDetected() && hasEnrolledFingerprints();
    }

    /**
     * On API 23 to 27 the fingerprint service must be present, because that path calls it without
     * a null check; isBiometricPromptEnable covers that. Only the dialog path shows help and
     * failure text.
     */
    public void authenticate(@NonNull OnBiometricIdentifyCallback callback) {
        // API 28 and later take the system prompt; for example, API 26 falls through to the dialog
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            authenticateByBiometricPrompt(callback);
        } else {
            authenticateByFingerprintManager(callback);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void authenticateByBiometricPrompt(final OnBiometricIdentifyCallback callback) {
        // A new signal is made for each call, because a signal that an earlier attempt cancelled
        // cannot start another.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        BiometricPrompt prompt = new BiometricPrompt.Builder(mActivity)
                .setTitle("指纹验证")
                .setDescription("请验证已有指纹")
                .setNegativeButton("使用手势密码", mActivity.getMainExecutor(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling first ends the sensor session; the CANCELED error this
                        // triggers is dropped below.
                        cancellationSignal.cancel();
                        callback.onUsePassword();
                    }
                })
                .build();
        prompt.authenticate(cancellationSignal, mActivity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancelling after the negative button also lands here; onUsePassword already ran.
                if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {
                    return;
                }
                // The user dismissing the system prompt counts as a cancel, not an error.
                if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
                    callback.onCancel();
                    return;
                }
                // Any other code, such as a lockout, ends the prompt and is passed on with the
                // system's message.
                callback.onError(errorCode, String.valueOf(errString));
            }

            @Override
            public void onAuthenticationFailed() {
                // This can fire several times within one authenticate call.
                callback.onFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.onSucceeded();
            }
        });
    }

    private void authenticateByFingerprintManager(final OnBiometricIdentifyCallback callback) {
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final Dialog dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        final LayoutBiometricPromptDialogBinding binding =
                LayoutBiometricPromptDialogBinding.inflate(mActivity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Back and outside taps cannot close the dialog, so it closes only through a button, which
        // also cancels the sensor, or through a result.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        binding.stateTv.setText("请验证已有指纹");

        // Both the cancel button and the close icon cancel; both password buttons switch to gesture.
        binding.cancelBtn.setOnClickListener(v -> {
            // Each button cancels before dismissing and reporting, so the sensor stops listening
            // and the CANCELED error that follows is ignored.
            cancellationSignal.cancel();
            dialog.dismiss();
            callback.onCancel();
        });
        binding.closeBt.setOnClickListener(v -> {
            cancellationSignal.cancel();
            dialog.dismiss();
            callback.onCancel();
        });
        binding.usePasswordBtn.setOnClickListener(v -> {
            cancellationSignal.cancel();
            dialog.dismiss();
            callback.onUsePassword();
        });
        binding.gestureBt.setOnClickListener(v -> {
            cancellationSignal.cancel();
            dialog.dismiss();
            callback.onUsePassword();
        });

        // With no CryptoObject, a success only proves that an enrolled fingerprint matched. Flags
        // must be 0.
        mFingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Our own cancel() also reports FINGERPRINT_ERROR_CANCELED; the button already answered.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                // Any other error ends the session, so the dialog is closed before the error is
                // reported.
                dialog.dismiss();
                callback.onError(errorCode, String.valueOf(errString));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                // Hints, such as a partial scan, replace the status line while the session
                // continues.
                binding.stateTv.setText(helpString);
            }

            @Override
            public void onAuthenticationFailed() {
                // The red colour stays; later help text does not reset it.
                binding.stateTv.setTextColor(Color.RED);
                binding.stateTv.setText("指纹验证失败，请重试");
                callback.onFailed();
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.dismiss();
                callback.onSucceeded();
            }
        }, null);
        // The dialog is shown only after listening has started, so the sensor is already live when
        // it appears.
        dialog.show();
    }
}
