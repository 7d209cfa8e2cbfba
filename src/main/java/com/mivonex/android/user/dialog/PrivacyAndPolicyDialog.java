/*
 * Shows the first-run consent dialog. Its text has two clickable links that open the user
 * agreement and privacy policy pages. A left "disagree" button and a right "agree" button report
 * through PrivacyAndPolicyDialogCallback. The dialog cannot be cancelled by back or outside taps,
 * so a button is the only way out.
 */
package com.mivonex.android.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivonex.android.R;
import com.mivonex.android.baseHttp.http.Urls;
import com.mivonex.android.web.MyWebActivity;

public class PrivacyAndPolicyDialog {

    Activity activity;

    Dialog dialog;
    TextView readBt, content, bt1, bt2;
    /**
     * While this is null, both buttons do nothing, not even dismiss.
     */
    private PrivacyAndPolicyDialogCallback privacyAndPolicyDialogCallback;

    public void setPrivacyAndPolicyDialogCallback(PrivacyAndPolicyDialogCallback privacyAndPolicyDialogCallback) {
        this.privacyAndPolicyDialogCallback = privacyAndPolicyDialogCallback;

    }


    public PrivacyAndPolicyDialog(Activity activity) {

        this.activity = activity;
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_privacy, null);
        content = view.findViewById(R.id.content);
        bt1 = view.findViewById(R.id.leftBt);


        // The span offsets below are hard-coded character positions in this text. 29–35 covers
        // 《用户协议》 and 36–42 covers 《隐私政策》, brackets included. Any edit before them shifts the
        // links.
        String s = new String("尊敬的用户：\n" +
                "欢迎使用“" + "本颜" + "APP”，在您使用前请仔细阅读《用户协议》与《隐私政策》，" + "本颜" + "APP将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务。\n" +
                "点击“同意”意味着您自愿遵守《隐私政策》" + "本颜" + "APP将严格保护您的个人信息，确保信息安全。");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s);
        // Each link pairs a color span and a click span over the same range.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyWebActivity.Companion.Start(activity, Urls.Companion.getBaseUserAgreement(), "用户协议");
            }
        }, 29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        content.setMovementMethod(LinkMovementMethod.getInstance());


        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyWebActivity.Companion.Start(activity, Urls.Companion.getBaseUserPrivacy(), "隐私政策");

            }
        }, 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannableString);

        bt2 = view.findViewById(R.id.rightBt);


        // Disagree reports first and then dismisses.
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyAndPolicyDialogCallback != null) {
                    privacyAndPolicyDialogCallback.onNoAgreeClick();
                    dismiss();

                }
            }
        });
        // Agree dismisses first and then reports, so the callback runs with the dialog already
        // closing.
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyAndPolicyDialogCallback != null) {
                    dismiss();
                    privacyAndPolicyDialogCallback.onAgreeClick();

                }
            }
        });
        dialog.setContentView(view);
        // Back presses and outside taps are ignored.
        dialog.setCancelable(false);
    }


    public void show() {
        // Skipped when the activity is finishing, because showing a window there would fail.
        if (activity == null || activity.isFinishing()) return;
        dialog.show();
    }


    public void dismiss() {
        // Also skipped for a finishing activity, whose window goes away with it.
        if (activity == null || activity.isFinishing()) return;
        dialog.dismiss();
    }

    /**
     * The two user decisions. Each one is delivered once per button tap.
     */
    public interface PrivacyAndPolicyDialogCallback {
        void onNoAgreeClick();

        void onAgreeClick();
    }
}
