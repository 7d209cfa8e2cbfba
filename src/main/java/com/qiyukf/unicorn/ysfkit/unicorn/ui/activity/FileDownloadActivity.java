/*
 * Shows one file message's attachment, letting the user either download it with a progress bar and
 * stop control or open the local copy. start() passes the message as a Serializable extra, and
 * onCreate rejects anything that is not a FileAttachment before building the views and registering
 * this activity with b.a() as its callback. The download path runs onClick, then checkDownload, an
 * optional confirmation dialog, and download(). The b.a() callbacks onSuccess, onFail and
 * onProgress then update the shared message field and the views. onDestroy unregisters by passing
 * null.
 */
package com.qiyukf.unicorn.ysfkit.unicorn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nimlib.r.m;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.common.a.a;
import com.qiyukf.unicorn.ysfkit.uikit.provider.UnicornProvider;
import com.qiyukf.unicorn.ysfkit.unicorn.n.a.b;
import com.qiyukf.unicorn.ysfkit.unicorn.n.a.d;
import com.qiyukf.unicorn.ysfkit.unicorn.n.a.e;
import com.qiyukf.unicorn.ysfkit.unicorn.n.o;
import com.qiyukf.unicorn.ysfkit.unicorn.widget.FileNameTextView;
import com.qiyukf.unicorn.ysfkit.unicorn.widget.dialog.UnicornDialog;

import java.io.File;

public class FileDownloadActivity extends a implements b.a, View.OnClickListener {

    /**
     * Replaced by the message object delivered in onSuccess or onFail, so later reads of status
     * and path see the updated copy.
     */
    private IMMessage message;

    private ImageView ivFileIcon;
    private FileNameTextView tvFileName;
    private TextView tvFileSize;

    private Button btnDownload;
    private LinearLayout llDownloadProgress;
    private ProgressBar pbDownload;
    private ImageView ivStopDownload;

    private TextView tvTips;


    /**
     * The "extra_message" key must match the one read in onCreate.
     */
    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent();
        intent.putExtra("extra_message", message);
        intent.setClass(context, FileDownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_activity_file_download);

        message = (IMMessage) getIntent().getSerializableExtra("extra_message");
        // A null message, a missing attachment or a non-file attachment reports ysf_file_invalid
        // through o.a and finishes. The return keeps findView and the later casts to
        // FileAttachment from running.
        if (message == null || message.getAttachment() == null
                || !(message.getAttachment() instanceof FileAttachment)) {
            o.a(R.string.ysf_file_invalid);
            finish();
            return;
        }

        findView();
        initView();
        setListener();

        // Registered last, so callbacks never reach views that are still null.
        registerObservers(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    private void findView() {
        ivFileIcon = findViewById(R.id.iv_file_icon);
        tvFileName = findViewById(R.id.tv_file_name);
        tvFileSize = findViewById(R.id.tv_file_size);
        btnDownload = findViewById(R.id.download_btn);
        llDownloadProgress = findViewById(R.id.ll_download_progress);
        pbDownload = findViewById(R.id.pb_download);
        ivStopDownload = findViewById(R.id.iv_stop_download);
        tvTips = findViewById(R.id.tv_tips);
    }

    private void initView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        int fileIconResID = d.a(attachment.getDisplayName(), true);
        ivFileIcon.setImageResource(fileIconResID);
        tvFileName.setText(attachment.getDisplayName());

        // The tips line follows the same b.d(message) condition that makes the button open the
        // file instead of downloading it.
        tvTips.setVisibility(b.d(message) ? View.VISIBLE : View.GONE);

        // A download still in progress shows its current progress instead of the button
        if (message.getAttachStatus() == AttachStatusEnum.transferring) {
            showProgress(true);
            // The progress may be null. onProgress then returns early, and updateProgress falls
            // back to showing the attachment's total size.
            AttachmentProgress progress = b.a().a(message);
            onProgress(progress);
            updateProgress(progress);
        } else {
            btnDownload.setText(b.d(message) ? R.string.ysf_file_open : R.string.ysf_file_download);
            updateProgress(null);
        }
    }

    private void setListener() {
        btnDownload.setOnClickListener(this);
        ivStopDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The button's action depends on b.d(message) at click time, not on the label it currently
        // shows.
        if (v == btnDownload) {
            if (b.d(message)) {
                FileAttachment attachment = (FileAttachment) message.getAttachment();
                openFile(attachment.getPath(), attachment.getDisplayName());
            } else {
                checkDownload();
            }
        } else if (v == ivStopDownload) {
            // Stopping resets the screen the same way as a failed download, but shows no failure
            // message.
            b.a().c(message);
            afterDownload(false);
        }
    }

    @Override
    public void onSuccess(IMMessage message) {
        // Callbacks can concern other messages, so only one matching the shown message changes the
        // UI.
        if (this.message.isTheSame(message)) {
            this.message = message;
            afterDownload(true);
        }
    }

    @Override
    public void onFail(IMMessage message) {
        if (this.message.isTheSame(message)) {
            this.message = message;
            o.a(R.string.ysf_file_download_fail);
            afterDownload(false);
        }
    }

    @Override
    public void onProgress(AttachmentProgress progress) {
        if (progress == null) {
            return;
        }
        // TextUtils.equals treats two null uuids as equal and a single null as unequal.
        if (TextUtils.equals(message.getUuid(), progress.getUuid())) {
            updateProgress(progress);
        }
    }

    private void checkDownload() {
        // When b.e(message) is true, ysf_file_out_of_date is shown and the button is disabled for
        // the rest of this screen's life.
        if (b.e(message)) {
            o.a(R.string.ysf_file_out_of_date);
            btnDownload.setEnabled(false);
            return;
        }

        // When m.b(this) is false, the method only reports ysf_download_network_not_available and
        // leaves the UI unchanged.
        if (!m.b(this)) {
            o.a(R.string.ysf_download_network_not_available);
            return;
        }

        // If m.f or m.g holds, a two-button dialog asks first. Only whichButton 0 starts the
        // download, and any other choice leaves the button in place.
        if (m.f(this) || m.g(this)) {
            UnicornDialog.showDoubleBtnDialog(this,
                    getString(R.string.ysf_download_tips_title),
                    getString(R.string.ysf_download_tips_message),
                    getString(R.string.ysf_download_tips_sure),
                    getString(R.string.ysf_cancel),
                    true, new UnicornDialog.OnClickListener() {
                        @Override
                        public void onClick(int whichButton) {
                            if (whichButton == 0) {
                                download();
                            }
                        }
                    });
        } else {
            download();
        }
    }

    private void download() {
        // The progress row replaces the button before the request starts, so the button cannot be
        // tapped twice.
        showProgress(true);
        b.a().b(message);
    }

    private void registerObservers(boolean register) {
        b.a().a(register ? this : null);
    }

    private void updateProgress(AttachmentProgress progress) {
        // Live numbers appear only while the status is transferring and a progress object exists.
        // Every other case shows the attachment's full size with ysf_file_download_file_size.
        if (message.getAttachStatus() == AttachStatusEnum.transferring && progress != null) {
            String dlSize = e.a(progress.getTransferred());
            String fullSize = e.a(progress.getTotal());
            tvFileSize.setText(getString(R.string.ysf_file_download_progress, dlSize, fullSize));
            // The bar's max is the total and its value is the transferred count. For example, 250
            // of 1000 fills a quarter of the bar.
            pbDownload.setMax((int) progress.getTotal());
            pbDownload.setProgress((int) progress.getTransferred());
        } else {
            FileAttachment attachment = (FileAttachment) message.getAttachment();
            String fullSize = e.a(attachment.getSize());
            tvFileSize.setText(getString(R.string.ysf_file_download_file_size, fullSize));
        }
    }

    private void afterDownload(boolean success) {
        showProgress(false);
        // Passing null always takes the full-size branch of updateProgress.
        updateProgress(null);
        // On success the button switches to opening the file and the tips become visible; on
        // failure or stop it returns to download.
        btnDownload.setText(success ? R.string.ysf_file_open : R.string.ysf_file_download);
        tvTips.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    private void showProgress(boolean show) {
        // The button and the progress row are always shown exclusively.
        btnDownload.setVisibility(show ? View.GONE : View.VISIBLE);
        llDownloadProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void openFile(String path, String displayName) {
        File file = new File(path);
        String type = e.c(displayName);
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setDataAndType(Uri.fromFile(file), type);
            startActivity(viewIntent);
        } catch (Exception e) {
            if (TextUtils.equals(e.getClass().getName(), "android.os.FileUriExposedException")
                    && UnicornProvider.useFileProvider(this)) {
                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = UnicornProvider.getUriForFile(this, file);
                    viewIntent.setDataAndType(uri, type);
                    // The read grant lets the receiving app open the content Uri.
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(viewIntent);
                } catch (Exception e2) {
                    // Any failure of the retry, and any other exception from the first attempt,
                    // reports ysf_file_open_fail.
                    o.a(R.string.ysf_file_open_fail);
                }
            } else {
                o.a(R.string.ysf_file_open_fail);
            }
        }
    }
}
