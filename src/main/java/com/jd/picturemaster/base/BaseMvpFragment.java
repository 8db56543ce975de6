/*
 * Creates the presenter in onCreate and attaches the fragment to it, then asks the subclass for
 * its view in onCreateView. This order ensures the presenter exists before initView runs.
 */
package com.jd.picturemaster.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment with a presenter made before its view, so initView can already use it.
 */
public abstract class BaseMvpFragment<V, P extends BaseMvpPresenter<V>> extends Fragment {
    private P presenter;

    protected abstract P createPresenter();

    protected abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Unchecked cast. The subclass must implement V; otherwise the wrong type shows up only
        // when the presenter uses it.
        presenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * @return true when the fragment handled the back key
     */
    public boolean onBackPressed() {
        // Default: the fragment does not handle back.
        return false;
    }
}
