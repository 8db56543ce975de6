/*
 * Stand-in for entity.MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry
 * here serves: an item that tells BaseMultiItemQuickAdapter which of its layouts it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
