/*
 * Carries the edited backlog list to whoever receives this event. The constructor stores the
 * caller's list reference and the getter returns that same reference, so later changes to the list
 * show through.
 */
package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;

import java.util.List;

/**
 * 编辑待办事项列表成功
 */
public class BacklogEditSuccessEvent extends BaseEvent {
    private List<BacklogModel> backlogList;

    public BacklogEditSuccessEvent(List<BacklogModel> backlogList) {
        this.backlogList = backlogList;
    }

    public List<BacklogModel> getBacklogList() {
        return backlogList;
    }

    @Override
    public String toString() {
        return "BacklogEditSuccessEvent{" +
                "backlogList=" + backlogList +
                '}';
    }
}
