// Stand-in for the vivo push SDK (com.vivo.push), written for this project.
package com.vivo.push;

/** Told the result of turning push on or off: 0 on success, another code on failure. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
