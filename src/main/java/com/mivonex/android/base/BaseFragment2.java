/*
 * Base fragment that receives MessageEvent posts on the main thread from attach to detach and
 * passes them to onEventRefreshData. On the first onResume after each view creation, it creates
 * the permission helper and runs initView, initData and initClick in that order. A new loading
 * dialog is built with each view.
 */
package com.mivonex.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivonex.android.utils.LogUtils;
import com.mivonex.android.view.LoadingForCommonDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment2 extends Fragment {

    /**
     * Reset in onViewCreated, so a recreated view runs init again on its next onResume.
     */
    private boolean isFirstLoad = true;//第一次加载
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
        // Registered in onAttach and unregistered in onDetach; the pair must stay together, or a
        // detached fragment keeps receiving events.
        EventBus.getDefault().register(this);
        LogUtils.e("fragment:","onAttach："+getClass().getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttach = false;
        EventBus.getDefault().unregister(this);
        LogUtils.e("fragment:","onDetach："+getClass().getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.e("fragment","onViewCreated："+getClass().getName());
        isFirstLoad = true;
        loadingDialog = new LoadingForCommonDialog(requireActivity());
        loadingDialog.init();
    }

    protected abstract void initView();
    protected abstract void initData();
    protected abstract void initClick();

    /**
     * rxPermissions exists before the three hooks run, so each of them can request permissions.
     */
    protected void init(){
        rxPermissions = new RxPermissions(this);
        initView();
        initData();
        initClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRefresh(MessageEvent event) {
        onEventRefreshData(event);
    }

    /**
     * Empty by default; subclasses override it and check event.code to react to selected events
     * only.
     */
    protected void onEventRefreshData(MessageEvent event){}

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes skip init, so returning to the fragment does not reload its data.
        if (isFirstLoad) {
            LogUtils.e("fragment","onResume："+getClass().getName());
            init();
            isFirstLoad = false;
        }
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
