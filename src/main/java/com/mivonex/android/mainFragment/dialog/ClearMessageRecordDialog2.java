/*
 * Shows a full-width dialog pinned to the bottom of the screen with two buttons. init must run
 * before show, because it stores the activity, inflates the layout, wires the buttons through
 * initView and sizes the window. bt1 closes the dialog and then runs the callback set with
 * setClearMessageRecordDialogCallback; bt2 only closes it. show and dismiss do nothing while the
 * activity is finishing.
 */
package com.mivonex.android.mainFragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivonex.android.R;

public class ClearMessageRecordDialog2 {
    Activity activity;
    Dialog dialog;
    LayoutInflater layoutInflater;
    View view;
    private ClearMessageRecordDialogCallback clearMessageRecordDialogCallback;

    public interface ClearMessageRecordDialogCallback {
        void onClickCallback();
    }

    public void setClearMessageRecordDialogCallback(ClearMessageRecordDialogCallback clearMessageRecordDialogCallback) {
        this.clearMessageRecordDialogCallback = clearMessageRecordDialogCallback;
    }

    /**
     * Must be called before show or dismiss; until then activity and dialog are null and show
     * throws a NullPointerException.
     */
    public void init(Activity activity) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
        this.dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        this.view = this.layoutInflater.inflate(R.layout.dialog_clear_message, (ViewGroup) null);
        this.dialog.setContentView(this.view);
        // initView looks up buttons in this.view, so it has to run after the layout is inflated
        // and set.
        initView();
        Window window = this.dialog.getWindow();
        // 80 is Gravity.BOTTOM and -1 below is MATCH_PARENT, giving a bottom sheet that spans the
        // screen width.
        window.setGravity(80);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        window.setAttributes(params);
    }

    public void initView() {
        TextView bt1 = (TextView) this.view.findViewById(R.id.bt1);
        TextView bt2 = (TextView) this.view.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is closed first, then the callback runs if one is set; without a
                // callback bt1 simply closes the dialog.
                ClearMessageRecordDialog2.this.dismiss();
                if (ClearMessageRecordDialog2.this.clearMessageRecordDialogCallback != null) {
                    ClearMessageRecordDialog2.this.clearMessageRecordDialogCallback.onClickCallback();
                }
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClearMessageRecordDialog2.this.dismiss();
            }
        });
    }

    public void show() {
        // Showing or dismissing a dialog on a finishing activity can fail with a window token
        // error, so both calls are skipped in that state.
        if (!this.activity.isFinishing()) {
            this.dialog.show();
        }
    }

    private void dismiss() {
        if (!this.activity.isFinishing()) {
            this.dialog.dismiss();
        }
    }
}
