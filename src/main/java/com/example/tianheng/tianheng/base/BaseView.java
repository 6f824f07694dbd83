package com.example.tianheng.tianheng.base;

import java.io.IOException;

/**
 * The view side of a presenter. Request failures end in onError, which BaseActivity and
 * BaseFragment turn into toasts and offline/empty states.
 */
public interface BaseView<T> {

    void onError(Throwable e);

    /**
     * A failed request, as presenters hand it on from HttpUtil.ResultCallback.requestFailure.
     */
    default void showError(IOException e) {
        onError(e);
    }

    default void onRequestFailed(Throwable throwable) {
        onError(throwable);
    }
}
