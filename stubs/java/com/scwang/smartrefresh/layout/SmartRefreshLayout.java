// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Dragging down while the content is at its top pulls the header into
 * view; releasing past the header's height starts a refresh. Dragging up at the bottom does the
 * same with the footer and load-more. The content and header/footer are moved with translationY.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int DEFAULT_TRIGGER_DP = 60;
    private static final int ANIMATION_MS = 300;

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;

    private OnRefreshListener refreshListener;
    private boolean refreshPending;
    private OnLoadMoreListener loadMoreListener;
    private ScrollBoundaryDecider boundaryDecider = new ScrollBoundaryDeciderAdapter();
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int[] primaryColors;

    private RefreshState state = RefreshState.None;
    private int spinner;
    private ValueAnimator animator;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        // A refresh asked for before the listener came is told to it now.
        if (refreshPending && listener != null) {
            refreshPending = false;
            listener.onRefresh(this);
        }
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        boundaryDecider = decider != null ? decider : new ScrollBoundaryDeciderAdapter();
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean autoRefresh() {
        boolean idle = state == RefreshState.None || state == RefreshState.RefreshFinish
                || state == RefreshState.LoadFinish;
        if (!enableRefresh || dragging || !idle) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        // The library starts refreshing when its pull-down animation ends, never within the call.
        post(this::startRefreshing);
        return true;
    }

    /**
     * This stub collapses the header as soon as finishRefresh is called, and finishLoadMore does
     * the same with the footer; the library first keeps a finished header or footer in view for a
     * short time, and its finish methods return the layout for chaining.
     */
    @Override
    public void finishRefresh() {
        if (!onMainThread(this::finishRefresh)) {
            return;
        }
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    @Override
    public void finishLoadMore() {
        if (!onMainThread(this::finishLoadMore)) {
            return;
        }
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (!onMainThread(this::finishLoadMoreWithNoMoreData)) {
            return;
        }
        finishLoadMore();
        setNoMoreData(true);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findChildren();
    }

    /** Picks the content among the children and adds the default header and footer if missing. */
    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        // Without a creator, this stub adds no header and uses ClassicsFooter as the footer,
        // whereas the library supplies default views of its own for both.
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            attach(header);
        }
        if (footer == null) {
            footer = footerCreator != null
                    ? footerCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            attach(footer);
            footer.setNoMoreData(noMoreData);
        }
    }

    private void attach(RefreshInternal internal) {
        if (internal == null) {
            return;
        }
        View view = internal.getView();
        if (view.getParent() == null) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (primaryColors != null) {
            internal.setPrimaryColors(primaryColors);
        }
        view.setTranslationY(spinner);
    }

    private View headerView() {
        return header != null ? header.getView() : null;
    }

    private View footerView() {
        return footer != null ? footer.getView() : null;
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == headerView() || child == footerView()) {
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == headerView()) {
                child.layout(childLeft, top - h, childLeft + w, top);
            } else if (child == footerView()) {
                child.layout(childLeft, bottom, childLeft + w, bottom + h);
            } else {
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + w, childTop + h);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In this stub only intercepted touch events drive a pull; the library also acts as a
        // nested-scrolling parent, so content that scrolls in nested fashion can pull it too.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPossible(ev.getY());
            default:
                dragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPossible(ev.getY());
                }
                if (dragging) {
                    onDrag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setState(RefreshState.None);
                    animateSpinner(0, null);
                }
                return true;
            default:
                return dragging;
        }
    }

    private boolean startDragIfPossible(float y) {
        if (dragging) {
            return true;
        }
        if (state != RefreshState.None || content == null || !isEnabled()) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && refreshListener != null && boundaryDecider.canRefresh(content)) {
            draggingDown = true;
        } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null
                && boundaryDecider.canLoadMore(content)) {
            draggingDown = false;
        } else {
            return false;
        }
        cancelAnimation();
        downY = y;
        dragging = true;
        return true;
    }

    private void onDrag(float dy) {
        if (draggingDown) {
            int trigger = triggerHeight(headerView());
            int offset = (int) Math.min(Math.max(dy * DRAG_RATE, 0), trigger * MAX_DRAG_RATE);
            setState(offset >= trigger ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            moveSpinner(offset);
        } else {
            int trigger = triggerHeight(footerView());
            int offset = (int) Math.max(Math.min(dy * DRAG_RATE, 0), -trigger * MAX_DRAG_RATE);
            setState(-offset >= trigger ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            moveSpinner(offset);
        }
    }

    private void onRelease() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefreshing();
        } else if (state == RefreshState.ReleaseToLoad && !noMoreData) {
            startLoading();
        } else {
            setState(RefreshState.None);
            animateSpinner(0, null);
        }
    }

    private void startRefreshing() {
        setState(RefreshState.Refreshing);
        animateSpinner(triggerHeight(headerView()), null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            refreshPending = true;
        }
    }

    private void startLoading() {
        setState(RefreshState.Loading);
        animateSpinner(-triggerHeight(footerView()), null);
        loadMoreListener.onLoadMore(this);
    }

    // ------------------------------------------------------------------ state and movement

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
    }

    private void moveSpinner(int offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (offset >= 0 && header != null) {
            int height = triggerHeight(headerView());
            header.onMoving(offset / (float) height, offset, height);
        }
        if (offset <= 0 && footer != null) {
            int height = triggerHeight(footerView());
            footer.onMoving(-offset / (float) height, -offset, height);
        }
    }

    private void animateSpinner(int target, Runnable onEnd) {
        cancelAnimation();
        if (spinner == target) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        ValueAnimator anim = ValueAnimator.ofInt(spinner, target);
        anim.setDuration(ANIMATION_MS);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                }
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator = anim;
        anim.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    /** Distance that arms a refresh or load: the header/footer height, or 60dp when unknown. */
    private int triggerHeight(View view) {
        int height = view != null ? view.getMeasuredHeight() : 0;
        if (height <= 0) {
            height = Math.round(DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
        }
        return height;
    }

    /** Runs on the main thread: returns true if already there, otherwise posts the action and returns false. */
    private boolean onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        post(action);
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Jump to the end of a running animation so its end action (such as going back to None) still runs.
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
