// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachment held in a file: local path (after sending or downloading), remote url and a
 * thumbnail path (after a thumbnail download).
 */
public class FileAttachment implements MsgAttachment {
    private static final long serialVersionUID = 1L;

    private String path;
    private String thumbPath;
    private String url;
    private long size;
    private String displayName;

    public FileAttachment() {
    }

    /** Reads an attachment written by toJson. */
    public FileAttachment(String attach) {
        try {
            load(new JSONObject(attach));
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad attachment json: " + attach, e);
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** JSON of the attachment; the local paths are left out when send is true. */
    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            save(o, send);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    protected void save(JSONObject o, boolean send) throws JSONException {
        if (!send) {
            o.putOpt("path", path);
            o.putOpt("thumbPath", thumbPath);
        }
        o.putOpt("url", url);
        o.put("size", size);
        o.putOpt("name", displayName);
    }

    protected void load(JSONObject o) throws JSONException {
        path = o.optString("path", null);
        thumbPath = o.optString("thumbPath", null);
        url = o.optString("url", null);
        size = o.optLong("size", 0);
        displayName = o.optString("name", null);
    }
}
