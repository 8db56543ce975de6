/*
 * Event holding one flag. Unlike the other events here, its flag can still be changed after
 * construction through setIsLogout.
 */
package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

public class LogoutEvent extends BaseEvent {

    boolean isLogout;
    public LogoutEvent(boolean isLogout) {
        this.isLogout=isLogout;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public void setIsLogout(boolean isLogout){
        this.isLogout=isLogout;
    }
}
