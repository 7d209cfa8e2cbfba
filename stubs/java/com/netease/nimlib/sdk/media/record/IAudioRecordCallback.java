// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.media.record;

import java.io.File;

/** Progress of an AudioRecorder recording; called on the thread that drives the recorder (main). */
public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    /** audioLength in milliseconds. */
    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    /** maxTime in seconds; the recording has stopped and is then delivered to onRecordSuccess. */
    void onRecordReachedMaxTime(int maxTime);
}
