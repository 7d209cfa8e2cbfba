// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Notification that team properties changed, with the new values. */
public class UpdateTeamAttachment implements MsgAttachment {
    private static final long serialVersionUID = 1L;

    private final HashMap<TeamFieldEnum, Object> updatedFields = new HashMap<>();

    public UpdateTeamAttachment(Map<TeamFieldEnum, Object> fields) {
        if (fields != null) {
            updatedFields.putAll(fields);
        }
    }

    /** Reads an attachment written by toJson. */
    public UpdateTeamAttachment(String attach) {
        try {
            JSONObject o = new JSONObject(attach);
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                updatedFields.put(TeamFieldEnum.valueOf(k), o.get(k));
            }
        } catch (JSONException | IllegalArgumentException e) {
            throw new IllegalArgumentException("bad attachment json: " + attach, e);
        }
    }

    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        return Collections.unmodifiableMap(updatedFields);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            for (Map.Entry<TeamFieldEnum, Object> e : updatedFields.entrySet()) {
                o.put(e.getKey().name(), e.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
