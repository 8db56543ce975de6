/*
 * Holds the view that BaseMvpFragment attaches before creating its own view.
 */
package com.jd.picturemaster.base;

/**
 * Presenter side of the SDK's pages: keeps the page it reports to.
 */
public class BaseMvpPresenter<V> {
    private V view;

    /**
     * Package-private, so only the base classes in this package can attach a view.
     */
    void attachView(V view) {
        this.view = view;
    }

    protected V getView() {
        return view;
    }
}
