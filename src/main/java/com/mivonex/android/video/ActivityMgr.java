package com.mivonex.android.video;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Knows the activity on top of the app, for code of the call that has no activity at hand.
 * init() once with the Application.
 */
public enum ActivityMgr implements Application.ActivityLifecycleCallbacks {
    INST;

    private Activity currentActivity;

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The activity resumed last, or null when it has gone. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
