package com.mivonex.android.baseHttp.http;

import io.reactivex.Observer;

/**
 * Declares nothing of its own, so implementers must supply all four RxJava Observer callbacks.
 */
public interface ResultCallbackListener<T> extends Observer<T> {

}
