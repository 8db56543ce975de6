/*
 * Builds Observable.Transformer objects that server calls apply with compose. The base transformer
 * sets the io scheduler for subscription and the main thread for delivery. The screen variants add
 * the screen's bindToLifecycle. withTips, or the inline activity hooks, then attach the loading
 * view and error tip to subscribe, error and unsubscribe. Because these hooks come after
 * observeOn, the error tip runs on the main thread, while the loading view is shown on whichever
 * thread subscribes.
 */
package com.jd.framework.utils.rxjava;

import com.jd.framework.base.activity.BaseActivity;
import com.jd.framework.base.fragment.BaseFragment;

import java.io.Serializable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Transformers for server calls. Every one runs the call on an io thread and delivers on the main
 * thread (except the series one, whose caller picks the threads itself); the screen-bound ones end
 * the call when the screen is destroyed.
 * <pre>
 * getNetRequestTransformer : loading view while the call runs, error tip when it fails
 * getNetShortTransformer   : silent, no loading view and no tip
 * getNetSeriesTransformer  : like the request one, for a chain that has set its own threads
 * </pre>
 * Errors still reach the subscriber's onError.
 */
public class RxJavaHelper {

    /**
     * Error tip text shared by the fragment and activity request transformers.
     */
    private static final String ERROR_TIP = "网络请求失败，请稍后再试";

    public static <T> Observable.Transformer<T, T> getSchedulersTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn picks where the call itself runs, and observeOn moves everything
                // after it, including later compose steps, to the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * For views that belong to no screen (filter footers): threads only.
     */
    public static <T> Observable.Transformer<T, T> getNetShortFooterTransformer() {
        // No lifecycle binding, so the call keeps running until it ends or the subscriber
        // unsubscribes.
        return getSchedulersTransformer();
    }

    public static <T> Observable.Transformer<T, T> getNetShortTransformer(final BaseFragment fragment) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // The lifecycle binding comes after the thread change, so ending the screen cuts
                // delivery on the main thread.
                return observable.compose(RxJavaHelper.<T>getSchedulersTransformer())
                        .compose(fragment.<T>bindToLifecycle());
            }
        };
    }

    public static <T> Observable.Transformer<T, T> getNetRequestTransformer(final BaseFragment fragment) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return withTips(observable.compose(RxJavaHelper.<T>getSchedulersTransformer())
                        .compose(fragment.<T>bindToLifecycle()), fragment);
            }
        };
    }

    /**
     * The request transformer for calls merged from several models, delivered as Serializable.
     */
    public static Observable.Transformer<Serializable, Serializable> getNetRequestTransformer2(BaseFragment fragment) {
        // Behaves like the fragment request transformer; only the type argument is fixed, so
        // compose type-checks on an Observable<Serializable>.
        return getNetRequestTransformer(fragment);
    }

    public static <T> Observable.Transformer<T, T> getNetSeriesTransformer(final BaseFragment fragment) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // No scheduler is added here, so the hooks and delivery follow whatever threads
                // the caller gave the chain.
                return withTips(observable.compose(fragment.<T>bindToLifecycle()), fragment);
            }
        };
    }

    public static <T> Observable.Transformer<T, T> getNetRequestTransformer(final BaseActivity activity) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxJavaHelper.<T>getSchedulersTransformer())
                        .compose(activity.<T>bindToLifecycle())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                activity.showLoadingView("加载中...", false);
                            }
                        })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // With no tips manager, the failure shows no tip but still reaches
                                // the subscriber's onError.
                                if (activity.getTipsManager() != null) {
                                    activity.getTipsManager().showErrorViewWithMask(ERROR_TIP);
                                }
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Hooked on unsubscribe rather than completion, because a
                                // subscriber unsubscribes itself after onCompleted or onError;
                                // this one hook therefore hides the view on success, failure and
                                // cancel alike.
                                activity.dismissLoadingView();
                            }
                        });
            }
        };
    }

    /**
     * Loading view from subscription until the call ends or is dropped; an error tip on failure.
     */
    private static <T> Observable<T> withTips(Observable<T> observable, final BaseFragment fragment) {
        return observable
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs once per subscription, so subscribing twice shows the loading view
                        // twice.
                        fragment.showLoadingView(false);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Runs before the subscriber's own onError, which still receives the
                        // throwable.
                        fragment.showErrorViewWithMask(ERROR_TIP);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        fragment.dismissLoadingView();
                    }
                });
    }
}
