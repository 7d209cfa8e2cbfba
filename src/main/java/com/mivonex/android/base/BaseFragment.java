package com.mivonex.android.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mivonex.android.view.LoadingForCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses inflate view in onCreateView and call init(), which runs initView, initData and
 * initClick. Registered with EventBus from attach to detach, like BaseFragment2.
 */
public abstract class BaseFragment extends Fragment {

    protected View view;
    protected Context context;
    protected LoadingForCommonDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Created here because subclasses show it from initData, during onCreateView.
        loadingDialog = new LoadingForCommonDialog(requireActivity());
        loadingDialog.init();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    protected void init() {
        initView();
        initData();
        initClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRefresh(MessageEvent event) {
        onEventRefreshData(event);
    }

    protected void onEventRefreshData(MessageEvent event) {
    }
}
