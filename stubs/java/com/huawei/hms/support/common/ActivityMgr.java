// Stand-in for Huawei HMS (com.huawei.hms.support.common), written for this project; there are no HMS services here.
package com.huawei.hms.support.common;

import android.app.Application;

/** The HMS activity manager. Without HMS services there is nothing to show, so init only keeps the application. */
public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application app) {
        application = app;
    }
}
