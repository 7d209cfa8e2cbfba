// Stand-in for the JPush SDK (cn.jpush.android), written for this project.
package cn.jpush.android.api;

/** A pass-through (custom) message. */
public class CustomMessage {
    /** The message body. */
    public String message;
}
