/*
 * Fragment base that defers its data load: once the activity is created it runs onPreLoad, then
 * posts onLoading to the view's message queue. mAllowLoad gates loading, and a blocked request
 * sets mPendingToLoad, which runs when setAllowLoading(true) is called. Loading happens only while
 * needToLoadData holds, which by default is once the view is inflated.
 */
package com.jd.framework.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jd.framework.base.activity.BaseActivity;

public abstract class BaseAsyncFragment extends BaseFragment {
    private boolean mAllowLoad = true;// 是否允许加载数据
    private boolean mPendingToLoad = false;// 是否有待执行的加载，调用setAllowLoading(true)时执行

    protected void sendPVStatistics() {
    }

    private BaseActivity mBaseActivity;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) ctx;
        } else {
            Log.e("BaseAsyncFragment", "context instanceof activity failure");
        }
    }

    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sendPVStatistics();
        if (!needToLoadData()) {
            return;
        }
        onPreLoad();

        // Posted so onLoading runs after the current work on the view's thread; isAdded skips it
        // if the fragment was removed before the runnable fired. onPreLoad has already run here.
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    if (mAllowLoad) {
                        onLoading();
                    } else {
                        mPendingToLoad = true;
                    }
                }
            }

        });
    }

    /**
     * 继承后重写此方法，设置是否需要加载
     */
    protected boolean needToLoadData() {
        return mIsInflated;
    }

    /**
     * 加载数据前调用
     */
    protected void onPreLoad() {
    }

    /**
     * 加载数据接口
     */
    protected abstract void onLoading();

    /**
     * 请求加载数据. 如果不允许加载则不生效
     */
    protected final void requestLoad() {
        if (!needToLoadData()) {
            return;
        }
        onPreLoad();
        if (mAllowLoad) {
            onLoading();
        } else {
            mPendingToLoad = true;
        }
    }

    /**
     * 设置允许加载. 如果在之前调用进行了加载请求，同时之前未进行加载，则进行加载.
     * 
     * @param allowLoading true 允许, false 不允许.
     */
    public final void setAllowLoading(boolean allowLoading) {
        mAllowLoad = allowLoading;
        // The flag is cleared before requestLoad, so a pending load runs once; onPreLoad runs
        // again for it.
        if (allowLoading && mPendingToLoad) {
            mPendingToLoad = false;
            requestLoad();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
