/*
 * Bus event pairing an action code with the Context to act on; both values are set only by the
 * constructor and have getters but no setters.
 */
package com.weltetia.jdpush_new.entity;

import android.content.Context;

/**
 * Bus event for the push service's own actions, such as its initialisation.
 */
public class CustomerEvent {

    private int action;

    private Context conetxt;

    public CustomerEvent(int action, Context conetxt) {
        this.action = action;
        this.conetxt = conetxt;
    }

    public int getAction() {
        return action;
    }

    public Context getConetxt() {
        return conetxt;
    }
}
