// Stand-in for the RxLife library's lifecycle-bound observable: runs a call off the main thread, reports on it while the owner lives.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.concurrent.Callable;

public final class f_2<T> {

    private final Callable<T> call;
    private LifecycleOwner owner;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    public f_2<T> g(h_2 converter) {
        owner = converter.owner;
        return this;
    }

    // onNext(value) then onComplete(), or onError(e); nothing once the owner is destroyed.
    public void a(DefaultObserver<T> observer) {
        observer.onSubscribe(Disposable.empty());
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = call.call();
                main.post(() -> {
                    if (alive()) {
                        observer.onNext(value);
                        observer.onComplete();
                    }
                });
            } catch (Throwable e) {
                main.post(() -> {
                    if (alive()) observer.onError(e);
                });
            }
        }, "http-call").start();
    }

    private boolean alive() {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
