// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/** Records the microphone to a file with MediaRecorder, at most maxDuration seconds. */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;

    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.recordType = recordType != null ? recordType : RecordType.AAC;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    /** Starts recording into a new file; onRecordStart, or onRecordFail when the recorder cannot start. */
    public void startRecord() {
        if (recorder != null) {
            return;
        }
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "nim_audio");
        audioFile = new File(dir, UUID.randomUUID().toString().replace("-", "") + recordType.getFileSuffix());
        MediaRecorder r = new MediaRecorder();
        try {
            dir.mkdirs();
            audioFile.createNewFile();
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(recordType.outputFormat);
            r.setAudioEncoder(recordType.audioEncoder);
            r.setAudioChannels(1);
            r.setAudioSamplingRate(16000);
            r.setAudioEncodingBitRate(32000);
            r.setOutputFile(audioFile.getAbsolutePath());
            if (maxDuration > 0) {
                r.setMaxDuration(maxDuration * 1000);
            }
            r.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && mr == recorder) {
                        callback.onRecordReachedMaxTime(maxDuration);
                        finish(false);
                    }
                }
            });
            r.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    if (mr == recorder) {
                        release();
                        deleteFile();
                        callback.onRecordFail();
                    }
                }
            });
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            deleteFile();
            callback.onRecordFail();
            return;
        }
        recorder = r;
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(audioFile, recordType);
    }

    /** Stops recording: cancel discards the file (onRecordCancel), otherwise onRecordSuccess with it. */
    public void completeRecord(boolean cancel) {
        finish(cancel);
    }

    /** Stops and discards any recording without callbacks. */
    public void destroyAudioRecorder() {
        if (recorder != null) {
            release();
            deleteFile();
        }
    }

    private void finish(boolean cancel) {
        if (recorder == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded
            stopped = false;
        }
        release();
        if (cancel) {
            deleteFile();
            callback.onRecordCancel();
        } else if (!stopped || audioFile == null || !audioFile.exists()) {
            deleteFile();
            callback.onRecordFail();
        } else {
            callback.onRecordSuccess(audioFile, maxDuration > 0 ? Math.min(duration, maxDuration * 1000L) : duration, recordType);
        }
    }

    private void release() {
        MediaRecorder r = recorder;
        recorder = null;
        if (r != null) {
            r.release();
        }
    }

    private void deleteFile() {
        if (audioFile != null) {
            audioFile.delete();
            audioFile = null;
        }
    }
}
