package com.mivonex.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.mivonex.android.view.LoadingForCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: subclasses call init(this, layout) in onCreate, which sets the content
 * view and runs initView, initData and initClick in that order. Each screen is registered with
 * EventBus from init until onDestroy and recorded in ActivityPageManager.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The activity last resumed (MyApplication's lifecycle callbacks keep it). */
    public static Activity currentActivity;

    protected Context context;
    protected Activity activity;
    protected LoadingForCommonDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses use activity and context before they call init (status bar, extras).
        activity = this;
        context = this;
    }

    protected void init(Activity activity, @LayoutRes int layoutId) {
        setContentView(layoutId);
        this.activity = activity;
        this.context = activity;
        loadingDialog = new LoadingForCommonDialog(activity);
        loadingDialog.init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityPageManager.addPage(this);
        initView();
        initData();
        initClick();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRefresh(MessageEvent messageEvent) {
        onEventRefreshData(messageEvent);
    }

    protected void onEventRefreshData(MessageEvent messageEvent) {
    }

    public void sendEventMessage(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void finish() {
        ActivityPageManager.finish(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
