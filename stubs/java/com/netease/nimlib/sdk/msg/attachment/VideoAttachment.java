// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** Video attachment with its frame size. */
public class VideoAttachment extends FileAttachment {
    private static final long serialVersionUID = 1L;

    private int width;
    private int height;

    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        super(attach);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void save(JSONObject o, boolean send) throws JSONException {
        super.save(o, send);
        o.put("w", width);
        o.put("h", height);
    }

    @Override
    protected void load(JSONObject o) throws JSONException {
        super.load(o);
        width = o.optInt("w", 0);
        height = o.optInt("h", 0);
    }
}
