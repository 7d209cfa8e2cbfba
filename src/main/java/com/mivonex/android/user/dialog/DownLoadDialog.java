/*
 * Wraps a non-cancelable progress dialog for a download. The caller must create it, call show,
 * then feed percentages through setPro. It can be closed with dismiss, or by the optional close
 * button, which shows a "downloading in background" toast.
 */
package com.mivonex.android.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivonex.android.R;
import com.mivonex.android.utils.NoMultipleClickListener;
import com.mivonex.android.utils.ToastManager;

public class DownLoadDialog {
    Activity activity;
    Dialog dialog;
    ProgressBar dialog_pro;
    TextView text;
    ImageView closeBt;

    public DownLoadDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        dialog_pro = view.findViewById(R.id.pro);
        text = view.findViewById(R.id.text);
        closeBt = view.findViewById(R.id.closeBt);
        // NoMultipleClickListener guards against repeated taps, so the toast and dismiss run once
        // per tap burst.
        closeBt.setOnClickListener(new NoMultipleClickListener() {
            @Override
            protected void onNoMultipleClick(View v) {
                ToastManager.Companion.imageToastSuccess("后台下载中...");
                dismiss();
            }
        });
        dialog.setContentView(view);
        // Back presses and outside taps do nothing. Only the close button or dismiss() can close
        // the dialog.
        dialog.setCancelable(false);
    }

    public void show(boolean showCloseBt) {
        // Showing a dialog on a finishing activity would fail, so the call is skipped.
        if (activity == null || activity.isFinishing()) return;
        if (showCloseBt) {
            closeBt.setVisibility(View.VISIBLE);
        } else {
            closeBt.setVisibility(View.GONE);
        }
        dialog.show();
    }

    public void setPro(int pro) {
        // Updates are dropped while hidden. For example, 42 sets the bar to 42 and the label to
        // "42%".
        if (dialog.isShowing()) {
            dialog_pro.setProgress(pro);
            text.setText(pro + "%");
        }
    }


    public void dismiss() {
        // Dismiss errors, such as a window already detached, are caught and printed instead of
        // crashing.
        try {
            if (activity == null || activity.isFinishing()) return;
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
