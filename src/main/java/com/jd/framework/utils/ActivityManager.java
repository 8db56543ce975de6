/*
 * Keeps a static stack of live BaseActivity instances, which addActivity pushes and the finish
 * methods remove, and starts activities with optional callbacks delivered over RxBus. Each launch
 * stores its start time under the launcher_time extra. addActivity posts an ActivityAddedEvent and
 * finishActivityWithResult posts an ActivityFinishedWithResultEvent, each carrying the activity's
 * launching Intent. A callback fires only for an event whose short class name and timestamp match
 * its own launch. removeActivity posts an ActivityRemovedEvent. The stack gains entries only
 * through addActivity, so queries see only activities that called it.
 */
package com.jd.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jd.framework.base.activity.BaseActivity;
import com.jd.framework.model.event.ActivityAddedEvent;
import com.jd.framework.model.event.ActivityFinishedWithResultEvent;
import com.jd.framework.model.event.ActivityRemovedEvent;
import com.jd.framework.model.event.BaseEvent;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.log.L;

import java.io.Serializable;
import java.util.Stack;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Description : 管理应用所有的Activity
 */

public class ActivityManager {

    /**
     * The top of the stack, its last element, is the most recently added activity. The stack is
     * static and is created by the constructor or, failing that, by addActivity.
     */
    private static Stack<BaseActivity> mActivityStack;// activity堆栈类
    private static ActivityManager mInstance;
    private static final int COMMON_REQUEST_CODE = 16;
    private static final String TAG = "ActivityManager";
    /**
     * Extra key holding each launch's start time in milliseconds. The callbacks compare it with
     * the value they captured, and the log lines print -1 where it is missing.
     */
    private static final String LAUNCHER_TIME = "launcher_time";

    /**
     * 单一实例
     */
    private ActivityManager() {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
    }

    /**
     * Synchronized, so concurrent first calls cannot create two managers.
     */
    public static synchronized ActivityManager getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityManager();
        }
        return mInstance;
    }

    /**
     * The shorter overloads pass null for the missing Bundle or callback, so every plain launch
     * goes through the four-argument form.
     */
    public void startActivity(Context from, Class to) {
        startActivity(from, to, null, null);
    }

    public void startActivity(Context from, Class to, Bundle extras) {
        startActivity(from, to, extras, null);
    }

    public void startActivity(Context from, Class to, Action0 callback) {
        startActivity(from, to, null, callback);
    }

    public void startActivity(final Context from, Class to, Bundle extras, final Action0 callback) {

        final Intent launcherIntent = new Intent(from, to);

        // A null Bundle is replaced so the timestamp can always be stored. A caller's own Bundle
        // is written to in place and gains the launcher_time entry.
        if (extras == null) {
            extras = new Bundle();
        }
        final long launcherTime = System.currentTimeMillis();

        extras.putLong(LAUNCHER_TIME, launcherTime);

        launcherIntent.putExtras(extras);

        // A Context that is not an Activity, such as the application context, has no task of its
        // own. Android therefore requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(from instanceof Activity)) {
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Only one start callback subscription is held at a time, so registering here cancels any
        // pending start callback from an earlier launch.
        if (callback != null) {
            // Fires only for an added activity whose short class name and launcher_time both equal
            // this launch's. For example, a callback stamped 1000 ignores an older instance of the
            // same screen stamped 900.
            Action1<ActivityAddedEvent> subscriber = new Action1<ActivityAddedEvent>() {
                @Override
                public void call(ActivityAddedEvent activityAddedEvent) {
                    Intent intent = activityAddedEvent.getIntent();

                    L.d("start activity callback : Intent Action :" + activityAddedEvent.getIntent().getComponent().getShortClassName() + "; Intent launcher_time :" + activityAddedEvent.getIntent().getLongExtra(LAUNCHER_TIME, -1));

                    if (intent.getComponent().getShortClassName().equals(launcherIntent.getComponent().getShortClassName())) {
                        // A missing extra reads as 0, which never equals a current clock value, so
                        // activities not launched through this class never trigger the callback.
                        if (intent.getLongExtra(LAUNCHER_TIME, 0) == launcherTime) {
                            callback.call();
                        }
                    }
                }
            };
            // A match does not end the subscription. It lasts until the next launch with a
            // callback replaces it, or until the bus stream completes.
            registerEventSubscriber(ActivityAddedEvent.class, subscriber);
        }

        // The subscriber is registered before the launch, so it is already listening when the new
        // activity's addActivity posts its event.
        from.startActivity(launcherIntent);
    }

    /**
     * Delegates with no extras.
     */
    public <T> void startActivityForResult(Context from, Class to, final Action1<T> callback) {
        startActivityForResult(from, to, null, callback);
    }

    /**
     * No request code is used. The started activity reports back by calling
     * finishActivityWithResult, and that event is matched to this launch by short class name and
     * launcher_time, as in startActivity.
     */
    public <T> void startActivityForResult(Context from, Class to, Bundle extras, final Action1<T> callback) {
        final Intent launcherIntent = new Intent(from, to);

        if (extras == null) {
            extras = new Bundle();
        }

        final long launcherTime = System.currentTimeMillis();

        extras.putLong(LAUNCHER_TIME, launcherTime);

        launcherIntent.putExtras(extras);

        if (callback != null) {
            Action1<ActivityFinishedWithResultEvent> subscriber = new Action1<ActivityFinishedWithResultEvent>() {
                @Override
                public void call(ActivityFinishedWithResultEvent event) {
                    Intent intent = event.getIntent();

                    L.d("ActivityFinishedWithResult callback : Intent Action :" + intent.getComponent().getShortClassName() + "; Intent launcher_time :" + intent.getLongExtra(LAUNCHER_TIME, -1));

                    if (intent.getComponent().getShortClassName().equals(launcherIntent.getComponent().getShortClassName())) {
                        if (intent.getLongExtra(LAUNCHER_TIME, 0L) == launcherTime) {
                            // The result is cast to T without a check. Any exception while
                            // delivering it, including a ClassCastException where the callback
                            // uses the value, is printed, and the callback is then called once
                            // more with null.
                            Serializable result = event.getResult();
                            try {
                                if (result != null) {
                                    callback.call((T)result);
                                } else {
                                    callback.call(null);
                                }
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                                callback.call(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.call(null);
                            }
                        }
                    }
                }
            };
            // One result callback is held at a time, apart from the start callback's, so starting
            // another screen with a callback doesn't cancel it.
            if (resultSubscriber != null) {
                resultSubscriber.unsubscribe();
            }
            // The stored subscription stays active after a match. It ends only when the next
            // launch with a result callback unsubscribes it.
            resultSubscriber = RxBus.getDefault().toObservable(ActivityFinishedWithResultEvent.class).subscribe(subscriber);
        }
        if (!(from instanceof Activity)) {
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(launcherIntent);
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(BaseActivity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack();
        }
        // The activity is pushed before the event is posted, so anything reacting to
        // ActivityAddedEvent already finds it on the stack.
        mActivityStack.add(activity);

        L.d("activity added ! Intent Action :" + activity.getIntent().getComponent().getShortClassName() + "; Intent launcher_time :" + activity.getIntent().getLongExtra(LAUNCHER_TIME, -1));

        // The event carries the activity's launching Intent, whose component and launcher_time
        // extra the start callbacks compare.
        RxBus.getDefault().post(new ActivityAddedEvent(activity.getIntent()));
        logActivityStackContentAfter("after add " + activity.getClass().getSimpleName());
    }

    /**
     * 堆栈的容量
     *
     * @return
     */
    public int size() {
        return mActivityStack.size();
    }

    /**
     * Only simple names are compared, so same-named classes from different packages count as a
     * match; an empty stack gives false.
     */
    public <T extends Activity> boolean isActivityExists(Class<T> cls) {
        for (Activity activity : mActivityStack) {
            if (activity.getClass().getSimpleName().equals(cls.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public BaseActivity getCurrentActivity() {
        // lastElement throws NoSuchElementException on an empty stack, so at least one activity
        // must have been added first.
        return mActivityStack.lastElement();
    }

    /**
     * Matches the exact class, so subclass instances are skipped. The oldest matching entry,
     * nearest the bottom, is returned, or null when none matches.
     */
    public <T> T getActivityIfExists(Class<T> clazz) {
        logActivityStackContentBefore("before getActivityIfExists " + clazz.getSimpleName());
        for (final BaseActivity activity : mActivityStack) {
            if (activity.getClass().equals(clazz)) {
                return (T) activity;
            }
        }
        return null;
    }

    /**
     * 判断参数Activity是不是唯一
     *
     * @param activity
     * @return 如果 栈中只有activity 这一个Activity, 返回true ； 否则返回false
     */
    public boolean isOnlyOneActivity(BaseActivity activity) {
        // The size check runs first, so getCurrentActivity is reached only with exactly one entry.
        // The comparison is by simple class name, not by instance identity.
        return (mActivityStack.size() == 1 && activity.getClass().getSimpleName().equals(getCurrentActivity().getClass().getSimpleName()));
    }

    /**
     * 结束Activity为finishing的状态
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        String simpleName = activity.getClass().getSimpleName();
        logActivityStackContentBefore("before finish " + activity.getClass().getSimpleName());
        if (activity != null) {
            // The stack removal and the ActivityRemovedEvent both come before finish() is
            // requested on the activity.
            removeActivity(activity);
            activity.finish();
        }
        logActivityStackContentAfter("after finish " + simpleName);
    }

    public void finishActivityWithResult(Activity activity, Serializable object) {

        String simpleName = activity.getClass().getSimpleName();
        // The result event is posted before the activity is removed and finished. It carries the
        // activity's launching Intent so a pending startActivityForResult callback can match its
        // launch, and a null object reaches the callback as null.
        RxBus.getDefault().post(new ActivityFinishedWithResultEvent<>(activity.getIntent(), object));

        logActivityStackContentBefore("before finish " + activity.getClass().getSimpleName());
        if (activity != null) {
            removeActivity(activity);
            activity.finish();
        }
        logActivityStackContentAfter("after finish " + simpleName);
    }

    private void removeActivity(Activity activity) {
        // Stack.remove deletes the first equal element and does nothing when the activity is
        // absent, but the ActivityRemovedEvent is posted either way.
        mActivityStack.remove(activity);
        RxBus.getDefault().post(new ActivityRemovedEvent(activity.getClass()));
    }

    /**
     * 结束Activity为finishing的状态
     *
     * @param clazz
     */
    public void finishActivity(Class<? extends Activity> clazz) {
        // 倒序遍历,finishActivity会从堆栈中移除元素
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            final BaseActivity activity = mActivityStack.get(i);
            // Classes are compared exactly, so every instance of clazz on the stack is finished,
            // newest first.
            if (activity.getClass().equals(clazz)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity到finishing状态
     */
    public void finishAllActivity() {
        logActivityStackContentBefore("before finishAll");
        // Each finishActivity call removes its own element, so walking the indexes downward keeps
        // those below valid. clear() then drops any null entries the loop skipped. An already
        // empty stack only logs a warning.
        if (mActivityStack != null && !mActivityStack.isEmpty()) {
            for (int i = mActivityStack.size() - 1; i >= 0; i--) {
                if (mActivityStack.get(i) != null) {
                    finishActivity(mActivityStack.get(i));
                }
            }
            mActivityStack.clear();
        } else {
            L.v("Other", "ActivityManager已经清空Activity栈了，请不要再次清理");
        }
        logActivityStackContentAfter("after finishAll");
    }

    /**
     * 结束所有activity到finishing状态，除最后一个
     */
    public void finishActivityExceptLast() {
        logActivityStackContentBefore("before finishAllExceptLast");
        // Starting at size minus two leaves the top activity alone; with fewer than two entries
        // the loop does nothing.
        for (int i = mActivityStack.size() - 2; i >= 0; i--) {
            if (mActivityStack.get(i) != null) {
                finishActivity(mActivityStack.get(i));
            }
        }
    }

    /**
     * 结束所有activity到finishing状态，除参数之外的
     *
     * @param remainedOne 剩余的activity
     */
    public void finishActivityExceptOne(BaseActivity remainedOne) {
        logActivityStackContentBefore("before finish all except " + remainedOne.getClass().getSimpleName());
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            // The test is by class, so every instance of remainedOne's class stays, not only
            // remainedOne itself.
            if (!mActivityStack.get(i).getClass().equals(remainedOne.getClass())) {
                if (mActivityStack.get(i) != null) {
                    finishActivity(mActivityStack.get(i));
                }
            }
        }
        logActivityStackContentAfter("after finish all except " + remainedOne.getClass().getSimpleName());
    }

    /**
     * 结束所有activity到finishing状态，除参数之外的
     *
     * @param aClass 剩余的activity的class
     */
    public void finishActivityExceptOne(Class<? extends Activity> aClass) {
        logActivityStackContentBefore("before finish all except " + aClass.getSimpleName());
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            // Same downward walk, keyed on the given class. Every instance of aClass is kept, and
            // all other activities are finished newest first.
            if (!aClass.equals(mActivityStack.get(i).getClass())) {
                if (mActivityStack.get(i).getClass() != null) {
                    finishActivity(mActivityStack.get(i));
                }
            }
        }
        logActivityStackContentAfter("after finish all except " + aClass.getSimpleName());
    }

    /**
     * 退出activity
     */
    public void exitApp() {
        try {
            // finish() is only requested on each activity before System.exit(0) ends the process.
            // If an exception occurs before onExit, it is logged and the process keeps running.
            finishAllActivity();
            System.gc();
            onExit();
        } catch (Exception e) {
            L.e("ActivityManager-exitApp->", e);
        }
    }

    private void onExit() {
        System.exit(0);
    }

    /**
     * activityStack内容打印
     *
     * @param status 内容标识
     */
    private void logActivityStackContentBefore(String status) {
        // Stack.toString lists the activities from bottom to top, each by its own toString.
        L.d("activityManager", " <<<<<<" + status + ") :" + mActivityStack.toString());
    }

    /**
     * activityStack内容打印
     *
     * @param status 内容标识
     */
    private void logActivityStackContentAfter(String status) {
        L.d("activityManager", " (" + status + ">>>>> :" + mActivityStack.toString());
    }

    /**
     * Holds the start-callback subscription that registerEventSubscriber creates.
     */
    protected Subscription subscriber;
    /**
     * Holds the result-callback subscription of the latest startActivityForResult call that passed
     * a callback.
     */
    private Subscription resultSubscriber;

    /**
     * 回收subscriber
     */
    private void resetEventSubscriber() {
        // Only a still-active subscription is unsubscribed and cleared. One that has already ended
        // keeps its reference until the next registration overwrites it.
        if (subscriber != null) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.unsubscribe();
                subscriber = null;
            }
        }
    }

    /**
     * 注册订阅者
     *
     * @param event
     * @param next
     * @param <T>
     */
    private <T extends BaseEvent> void registerEventSubscriber(Class<T> event, Action1<T> next) {
        // resetEventSubscriber runs first, and then the new subscription is stored. If the bus
        // stream completes, the doOnCompleted hook releases the subscription as well.
        resetEventSubscriber();
        subscriber = RxBus.getDefault().toObservable(event)
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        resetEventSubscriber();
                    }
                }).subscribe(next);

    }

}
