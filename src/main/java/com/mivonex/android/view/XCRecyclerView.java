/*
 * The header views live in one list that the view and its inner wrapper adapter both read live, so
 * the header count is the offset between wrapper and wrapped positions. The wrapper listens to the
 * wrapped adapter only while the view is attached. setAdapter and onAttachedToWindow start the
 * observer, and onDetachedFromWindow and a replacing setAdapter stop it. Each attach refreshes
 * everything, because changes made while detached were not passed on.
 */
package com.mivonex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header views above the rows of its adapter. Headers may be added
 * before or after setAdapter; the adapter is wrapped so the headers come first, and changes the
 * adapter reports are passed on shifted by the number of headers.
 */
public class XCRecyclerView extends RecyclerView {

    /**
     * A header's index in this list is both its wrapper position and, counted down from -1, its
     * view type.
     */
    private final List<View> headerViews = new ArrayList<>();
    private HeaderViewAdapter headerViewAdapter;

    public XCRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XCRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view) {
        // The new header's index, size - 1, is also its wrapper position, so inserting there
        // shifts the wrapped rows down by one. With no adapter yet, the wrapper counts the header
        // once it is created.
        headerViews.add(view);
        if (headerViewAdapter != null) {
            headerViewAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregisters the old wrapper from its adapter so it stops forwarding changes once
        // replaced.
        if (headerViewAdapter != null) {
            headerViewAdapter.stopObserving();
        }
        headerViewAdapter = adapter == null ? null : new HeaderViewAdapter(adapter);
        // When the view is not attached yet, onAttachedToWindow starts observing instead.
        if (headerViewAdapter != null && ViewCompat.isAttachedToWindow(this)) {
            headerViewAdapter.startObserving();
        }
        super.setAdapter(headerViewAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (headerViewAdapter != null) {
            headerViewAdapter.startObserving();
            // Catches up on changes the wrapped adapter made while detached, which were not
            // forwarded.
            headerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (headerViewAdapter != null) {
            headerViewAdapter.stopObserving();
        }
    }

    private class HeaderViewAdapter extends Adapter<ViewHolder> {

        /** View types from -1 downwards are headers; the wrapped adapter's own types pass through. */
        private static final int HEADER_TYPE_BASE = -1;

        private final Adapter<ViewHolder> adapter;
        private final AdapterDataObserver observer;
        /**
         * Keeps the observer from being registered twice or unregistered when not registered; the
         * adapter's observable throws IllegalStateException in both cases.
         */
        private boolean observing;

        HeaderViewAdapter(Adapter<ViewHolder> adapter) {
            this.adapter = adapter;
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Example: with two headers, a change at wrapped position 0 for 3 items
                    // becomes wrapper positions 2 to 4.
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Forwarded one item at a time, each end shifted by the header count. With two
                    // headers, a move from 0 to 5 becomes a move from 2 to 7.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + headerViews.size() + i, toPosition + headerViews.size() + i);
                    }
                }
            };
        }

        void startObserving() {
            if (!observing) {
                adapter.registerAdapterDataObserver(observer);
                observing = true;
            }
        }

        void stopObserving() {
            if (observing) {
                adapter.unregisterAdapterDataObserver(observer);
                observing = false;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                // Header 0 gets -1 and header 1 gets -2, so each header has its own type and its
                // holder is never reused for another header.
                return HEADER_TYPE_BASE - position;
            }
            return adapter.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Maps the type back to a header index (-1 to 0). A type outside the header range goes
            // to the wrapped adapter, so wrapped types of -1 or below that fall inside the range
            // would be taken as headers.
            if (viewType <= HEADER_TYPE_BASE && HEADER_TYPE_BASE - viewType < headerViews.size()) {
                View header = headerViews.get(HEADER_TYPE_BASE - viewType);
                if (header.getLayoutParams() == null) {
                    // These are RecyclerView's LayoutParams, full width and wrapping height, used
                    // only when the caller set none.
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // ViewHolder is abstract, so an empty subclass wraps the header.
                return new ViewHolder(header) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Headers are shown as given and need no binding; wrapped rows are bound at their
            // unshifted position.
            if (position >= headerViews.size()) {
                adapter.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public int getItemCount() {
            // The wrapper's count is all headers followed by every wrapped row.
            return headerViews.size() + adapter.getItemCount();
        }
    }
}
