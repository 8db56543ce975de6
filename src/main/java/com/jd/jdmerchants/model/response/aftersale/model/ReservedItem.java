/*
 * Describes one bookable day for a shipping appointment and the time ranges offered on it. A
 * picker view takes each day's and each range's label from getPickerViewText. Selection arrives as
 * the strings "1" or "0", which the SELECTED and UN_SELECTED constants match.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 预约寄件的描述
 */
public class ReservedItem implements IPickerViewData{
    public static final String SELECTED = "1";
    public static final String UN_SELECTED = "0";
    /**
     * bookday : 07-15
     * bookdayselected : 1
     * booktimes : [{"booktime":"10:00,18:00","booktimeselected":"0"},{"booktime":"15:00,20:00","booktimeselected":"0"}]
     */

    private String bookday; //可预约日期
    private String bookdayselected; //可预约日期是否被选中(0:未被选中，1:被选中)
    /**
     * The nested ranges come from booktimes and are held in list order.
     */
    @SerializedName("booktimes")
    private List<ReservedTime> reservedTimeList;

    @Override
    public String getPickerViewText() {
        return bookday;
    }

    public String getBookday() {
        return bookday;
    }

    public void setBookday(String bookday) {
        this.bookday = bookday;
    }

    public String getBookdayselected() {
        return bookdayselected;
    }

    public void setBookdayselected(String bookdayselected) {
        this.bookdayselected = bookdayselected;
    }

    public List<ReservedTime> getReservedTimeList() {
        return reservedTimeList;
    }

    public void setReservedTimeList(List<ReservedTime> reservedTimeList) {
        this.reservedTimeList = reservedTimeList;
    }

    public static class ReservedTime  implements IPickerViewData{
        /**
         * booktime : 10:00,18:00
         * booktimeselected : 0
         */

        private String booktime; // 可预约日期的时分（例：10:00,18:00即为10点-18点）
        private String booktimeselected; //可预约日期的时分是否被选中(0:未被选中，1:被选中)

        public String getBooktime() {
            return booktime;
        }

        public String getBooktimeselected() {
            return booktimeselected;
        }

        /**
         * The range label is shown exactly as sent, for example "10:00,18:00", with no formatting.
         */
        @Override
        public String getPickerViewText() {
            return booktime;
        }
    }
}
