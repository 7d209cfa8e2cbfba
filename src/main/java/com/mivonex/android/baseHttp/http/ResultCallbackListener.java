package com.mivonex.android.baseHttp.http;

import io.reactivex.Observer;

/**
 * Declares nothing of its own, so subclasses must supply all four RxJava Observer callbacks.
 */
public abstract class ResultCallbackListener<T> implements Observer<T> {

}
