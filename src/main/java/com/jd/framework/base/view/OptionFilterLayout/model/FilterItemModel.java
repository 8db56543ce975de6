package com.jd.framework.base.view.OptionFilterLayout.model;

import com.jd.framework.model.BaseModel;

/**
 * 筛选中的一个选项: the id sent to the server and the name shown. A time filter's item keeps its
 * start date in itemId and its end date in itemName.
 */
public class FilterItemModel extends BaseModel {

    private String itemId;

    private String itemName;

    public FilterItemModel() {
    }

    public FilterItemModel(String itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String toString() {
        return "FilterItemModel{" +
                "itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                '}';
    }
}
