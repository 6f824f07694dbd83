package com.example.tianheng.tianheng.picker;

import com.example.tianheng.tianheng.util.LogUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * A Flowable subscriber that asks for everything and only logs a failure; override what is needed.
 */
public class ResultSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("ResultSubscriber: " + e);
    }

    @Override
    public void onComplete() {

    }
}
