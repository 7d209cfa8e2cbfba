// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** Voice attachment; duration in milliseconds. */
public class AudioAttachment extends FileAttachment {
    private static final long serialVersionUID = 1L;

    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(String attach) {
        super(attach);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected void save(JSONObject o, boolean send) throws JSONException {
        super.save(o, send);
        o.put("dur", duration);
    }

    @Override
    protected void load(JSONObject o) throws JSONException {
        super.load(o);
        duration = o.optLong("dur", 0);
    }
}
