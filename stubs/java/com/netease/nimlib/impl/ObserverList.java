// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Observers registered with observeXxx(observer, register); events are posted to the main thread. */
public final class ObserverList<T> {
    private final CopyOnWriteArrayList<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public void register(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void dispatch(final T event) {
        if (observers.isEmpty()) {
            return;
        }
        final List<Observer<T>> snapshot = new ArrayList<>(observers);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> o : snapshot) {
                    // an observer unregistered meanwhile is skipped
                    if (observers.contains(o)) {
                        o.onEvent(event);
                    }
                }
            }
        });
    }

    public void clear() {
        observers.clear();
    }
}
