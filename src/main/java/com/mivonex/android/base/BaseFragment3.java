/*
 * Lazy-loading variant of the base fragment that uses the same EventBus registration from attach
 * to detach. initView runs as soon as the view is created, while initData and initClick wait for
 * lazyInit, which the LazyFragment superclass calls. It can also post events to the default bus.
 */
package com.mivonex.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivonex.android.utils.LogUtils;
import com.mivonex.android.view.LoadingForCommonDialog;
import com.cenjune.android.view.LazyFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment3 extends LazyFragment {

    protected View view;
    protected Context context;
    protected boolean isAttach = false;//防止某些功能空指针加载初始化
    protected RxPermissions rxPermissions = null;//权限请求初始化，可多次请求
    protected LoadingForCommonDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        isAttach = true;
        // Must stay paired with the unregister in onDetach so that detached fragments stop
        // receiving events.
        EventBus.getDefault().register(this);
        LogUtils.e("fragment:","onAttach："+getClass().getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttach = false;
        EventBus.getDefault().unregister(this);
        LogUtils.e("fragment:","onDetach"+getClass().getName());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = new LoadingForCommonDialog(requireActivity());
        loadingDialog.init();
        // initView runs before rxPermissions is created, so it must not request permissions;
        // initData and initClick, run later, can.
        initView();
        rxPermissions = new RxPermissions(this);
    }

    protected abstract void initView();
    protected abstract void initData();
    protected abstract void initClick();

    @Override
    public void lazyInit(){
        initData();
        initClick();
    }

    protected void onEventRefreshData(MessageEvent event){}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRefresh(MessageEvent event) {
        onEventRefreshData(event);
    }

    /**
     * Posts to the default bus, so every registered subscriber receives the event, including this
     * fragment and its siblings.
     */
    public void sendEventMessage(MessageEvent event){
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
