/*
 * RxJava observer that forwards each item to onSuccees and each error to onFailure, flagging
 * connection, timeout, network and unknown-host errors as network errors. Exceptions thrown by
 * either callback are caught and printed, so they never reach the stream.
 */
package com.example.unimpdemo.Base;

import android.accounts.NetworkErrorException;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<Object> {

    /**
     * 上下文
     */
    protected Context mContext;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
    @Override
    public void onNext(Object t) {
        try {
            onSuccees(t);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // For example, an UnknownHostException calls onFailure(e, true), while any other
        // throwable, such as an IllegalStateException, calls onFailure(e, false).
        try {
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }
    /**
     * 成功后的回调方法
     */
    protected abstract void onSuccees(Object t) throws Exception;
    /**
     * 失败或者错误方法
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
