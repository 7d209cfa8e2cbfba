// Stand-in for XUpdate (com.xuexiang.xupdate), written for this project.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

/** Holds the application context the update helpers work with. */
public final class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    /** The application given to init; throws if init was not called. */
    public static Context getContext() {
        if (INSTANCE.context == null) {
            throw new IllegalStateException("XUpdate.get().init(application) has not been called");
        }
        return INSTANCE.context;
    }
}
