/*
 * Adapts BacklogModel to SectionEntity, so one list can mix header rows built from a title with
 * backlog item rows.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 *待办项entity
 */

public class BacklogEntityModel extends SectionEntity<BacklogModel> {
    public BacklogEntityModel(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public BacklogEntityModel(BacklogModel backlogModel) {
        super(backlogModel);
    }
}
