/*
 * Holds the data behind one top tab of the filter: which kind of list it shows, its option items,
 * the item currently selected, and date-range settings for time selection. The list controllers
 * read the selected item to style rows and write it when a row is tapped. The class only stores
 * values and applies no checks of its own.
 */
package com.jd.framework.base.view.OptionFilterLayout.model;

import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * 筛选中顶部标签的内容数据
 */
public class FilterTabModel extends BaseModel {

    /**
     * Intended values for itemType. The setter accepts any int.
     */
    public static final int FILTER_TYPE_SINGLE_LINE = 1;    //单列列表类型
    public static final int FILTER_TYPE_MULTI_COLUMN = 2;   //多列列表类型
    public static final int FILTER_TYPE_TIME_SELECT = 3;    //时间选择类型

    private int itemType;                   //列表显示类型

    /**
     * Compared by itemId, not by reference, in both list controllers. Null means nothing is
     * selected yet.
     */
    private FilterItemModel selectedItem;   //当前选中的model

    private List<FilterItemModel> itemList; //tab下的fragment的列表项

    /**
     * Starts as the empty string rather than null, so callers can read it before any setter runs.
     */
    private String defaultText = "";        //默认tab上的文字

    private boolean isNeedTwoDate = false;  //是否需要选择两个日期

    /**
     * Both intervals default to 0. No check here keeps min at or below max, or rejects negative
     * values.
     */
    private int minDateInterval = 0;         //最小日期间隔 -- 默认为0

    private int maxDateInterval = 0;        //最大日期间隔 -- 默认为0


    public int getItemType() {
        return itemType;
    }

    public FilterItemModel getSelectedItem() {
        return selectedItem;
    }

    public List<FilterItemModel> getItemList() {
        return itemList;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public boolean isNeedTwoDate() {
        return isNeedTwoDate;
    }

    public int getMaxDateInterval() {
        return maxDateInterval;
    }

    public int getMinDateInterval() {
        return minDateInterval;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSelectedItem(FilterItemModel selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setItemList(List<FilterItemModel> itemList) {
        this.itemList = itemList;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setNeedTwoDate(boolean isNeedTwoDate) {
        this.isNeedTwoDate = isNeedTwoDate;
    }

    public void setMaxDateInterval(int maxDateInterval) {
        this.maxDateInterval = maxDateInterval;
    }

    public void setMinDateInterval(int minDateInterval) {
        this.minDateInterval = minDateInterval;
    }

    @Override
    public String toString() {
        // Prints only the type, the selection and the list. The default text and date fields are
        // left out.
        return "FilterTabModel{" +
                "itemType=" + itemType +
                ", selectedItem=" + selectedItem +
                ", itemList=" + itemList +
                '}';
    }
}
