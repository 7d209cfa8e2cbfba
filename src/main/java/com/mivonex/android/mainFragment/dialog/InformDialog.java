/*
 * Shows a one-button notice dialog built in the constructor; setData fills the body text. The
 * button closes the dialog and calls the registered InformDialogCallback. The static isOpen flag
 * is shared by all instances: show sets it true when it actually displays the dialog, and the
 * dismiss listener resets it to false.
 */
package com.mivonex.android.mainFragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivonex.android.R;

public class InformDialog {
    Activity activity;
    TextView bt1;
    Dialog dialog;
    /**
     * Static, so it tells whether any InformDialog is showing, not this one in particular.
     */
    public static boolean isOpen = false;
    TextView content;
    private InformDialogCallback informDialogCallback;
    TextView tittleText;

    public interface InformDialogCallback {
        void ItemClick();
    }

    public void setInformDialogCallback(InformDialogCallback informDialogCallback2) {
        this.informDialogCallback = informDialogCallback2;
    }

    public InformDialog(Activity activity2) {
        this.activity = activity2;
        this.dialog = new Dialog(activity2, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity2).inflate(R.layout.dialog_inform, null);
        this.tittleText = (TextView) view.findViewById(R.id.tittleText);
        this.content = (TextView) view.findViewById(R.id.content);
        TextView textView = (TextView) view.findViewById(R.id.leftBt);
        this.bt1 = textView;
        // leftBt is kept as bt1 and is the only button given a listener.
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InformDialog.this.dismiss();
                // No null check: setInformDialogCallback must be called before the user can press
                // the button, or the click throws a NullPointerException.
                InformDialog.this.informDialogCallback.ItemClick();
            }
        });
        this.dialog.setContentView(view);
        // Fires on every dismissal, including a cancel by back press, so isOpen is cleared however
        // the dialog closes.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                InformDialog.isOpen = false;
            }
        });
    }

    public void setData(String content2) {
        this.content.setText(content2);
    }

    public void show() {
        // The activity is checked for null as well as finishing; when either holds, isOpen stays
        // unchanged and nothing is shown.
        if (this.activity != null && !this.activity.isFinishing()) {
            isOpen = true;
            this.dialog.show();
        }
    }

    public void dismiss() {
        if (this.activity != null && !this.activity.isFinishing()) {
            this.dialog.dismiss();
        }
    }
}
