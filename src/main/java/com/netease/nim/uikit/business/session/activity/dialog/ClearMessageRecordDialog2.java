/*
 * Builds a bottom-anchored, full-width two-button sheet from the clear-message layout. Callers
 * construct it, call init(activity) to build the Dialog and wire its buttons, optionally set a
 * callback, then call show(). show() and dismiss() use the activity and dialog stored by init(),
 * so init() must come first. bt1 closes the sheet and then fires the callback; bt2 only closes it.
 */
package com.netease.nim.uikit.business.session.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class ClearMessageRecordDialog2 {
    LayoutInflater layoutInflater;
    Dialog dialog;
    View view;
    Activity activity;
    /**
     * May stay null, in which case bt1 only dismisses.
     */
    private ClearMessageRecordDialogCallback clearMessageRecordDialogCallback;

    public void setClearMessageRecordDialogCallback(ClearMessageRecordDialogCallback clearMessageRecordDialogCallback) {
        this.clearMessageRecordDialogCallback = clearMessageRecordDialogCallback;
    }

    public interface ClearMessageRecordDialogCallback {
        void onClickCallback();
    }

    public ClearMessageRecordDialog2() {

    }

    public void init(Activity activity) {

        this.activity = activity;

        layoutInflater = LayoutInflater.from(activity);

        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        view = layoutInflater.inflate(R.layout.dialog_clear_message, null);
        dialog.setContentView(view);

        // initView() looks up buttons in view, so it must run after inflation.
        initView();

        // 获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Overrides the width from the dialog style so the sheet spans the screen.
        p.width= WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
    }

    public void initView() {


        TextView bt1 = (TextView) view.findViewById(R.id.bt1);
        TextView bt2 = (TextView) view.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismissed before the callback runs, so the callback sees the sheet already
                // closing.
                dismiss();

                if (clearMessageRecordDialogCallback != null) {
                    clearMessageRecordDialogCallback.onClickCallback();
                }
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
    }

    public void show() {

        // Showing or dismissing a dialog for a finishing activity can fail with a window error, so
        // both calls are skipped then.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private void dismiss() {

        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
