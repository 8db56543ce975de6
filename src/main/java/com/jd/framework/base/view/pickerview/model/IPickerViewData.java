package com.jd.framework.base.view.pickerview.model;

/**
 * An option of a picker wheel that tells the text it shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
