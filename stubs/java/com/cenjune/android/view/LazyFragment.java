// Stand-in for LazyFragment (com.cenjune.android.view), written for this project.
package com.cenjune.android.view;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose lazyInit() runs once per created view, the first time the fragment is
 * resumed while not hidden (and, in a ViewPager using visibility hints, while visible).
 */
public abstract class LazyFragment extends Fragment {

    private boolean lazyInitDone;

    /** Work put off until the fragment is first seen. */
    public abstract void lazyInit();

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyInit(isResumed());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyInit(isResumed());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }

    @SuppressWarnings("deprecation")
    private void tryLazyInit(boolean resumed) {
        if (!lazyInitDone && resumed && !isHidden() && getUserVisibleHint() && getView() != null) {
            lazyInitDone = true;
            lazyInit();
        }
    }
}
