/*
 * Handles clicks in a time-range filter tab and the date picker's callback, keeping the start date
 * in the selected item's itemId and the end date in its itemName, both as "yy-MM-dd" strings.
 * onClick records the clicked view id in the type field and opens a picker. The single shared
 * listener later reads type to decide which side the picked date fills. The clear buttons blank
 * one side. The confirm button validates the range and hands control back to OptionFilterLayout.
 */
package com.jd.framework.base.view.OptionFilterLayout;

import android.text.TextUtils;
import android.view.View;

import com.jd.framework.R;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.base.view.pickerview.TimePickerView;
import com.jd.framework.utils.log.L;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

public class TimeSelectController implements View.OnClickListener {

    /**
     * These view ids double as action codes, because onClick compares v.getId() against them, so
     * the layout must use exactly these ids.
     */
    public static final int TYPE_START_TIME = R.id.rl_start_time_filter;
    public static final int TYPE_END_TIME = R.id.rl_end_time_filter;
    public static final int TYPE_START_TIME_CLEAR = R.id.rl_clear_start_filter;
    public static final int TYPE_END_TIME_CLEAR = R.id.rl_clear_end_filter;
    public static final int TYPE_CONFIRM = R.id.btn_confirm_filter_time;

    private OptionFilterLayout mFilter;
    /**
     * Last clicked view id, written in onClick and read by the picker callback, which treats any
     * value other than TYPE_START_TIME as the end date.
     */
    private int type;
    /**
     * One listener instance is created in the constructor and reused by every picker that onClick
     * opens.
     */
    TimePickerView.OnTimeSelectListener mListener;

    public TimeSelectController(OptionFilterLayout filterLayout) {
        this.mFilter = filterLayout;
        initOnTimeSelectListener();
    }

    public TimePickerView.OnTimeSelectListener getOnTimeSelectListener() {
        return mListener;
    }

    @Override
    public void onClick(View v) {
        // only handle clicks while the expanded tab is a time filter
        if ((mFilter.getFilterData().getFilterModelArray()[mFilter.getFilterData().getExpandedIndex()]).getItemType() != FilterTabModel.FILTER_TYPE_TIME_SELECT)
            return;
        // The expanded tab's model; its selected item carries both dates, so start and end share
        // one FilterItemModel.
        FilterTabModel filterTabModel = (mFilter.getFilterData().getFilterModelArray()[mFilter.getFilterData().getExpandedIndex()]);
        FilterItemModel selectedItemModel = filterTabModel.getSelectedItem();
        // Stored before the picker opens so the later onTimeSelect call knows whether the chosen
        // date is the start or the end.
        type = v.getId();
        if (v.getId() == TYPE_START_TIME) {
            TimePickerView timePickerView = new TimePickerView(mFilter.getFragment().getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
            if (selectedItemModel != null && !TextUtils.isEmpty(selectedItemModel.getItemId())) {
                // Preselects the picker with the stored start date, parsed back from itemId with
                // the same pattern it was written with.
                timePickerView.setTime(DateTime.parse(selectedItemModel.getItemId(), DateTimeFormat.forPattern("yy-MM-dd")).toDate());
            }
            timePickerView.show();
            timePickerView.setOnTimeSelectListener(mListener);
        } else if (v.getId() == TYPE_END_TIME) {
            TimePickerView timePickerView = new TimePickerView(mFilter.getFragment().getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
            if (selectedItemModel != null && !TextUtils.isEmpty(selectedItemModel.getItemName())) {
                // The end date lives in itemName, so that field is parsed here instead of itemId.
                timePickerView.setTime(DateTime.parse(selectedItemModel.getItemName(), DateTimeFormat.forPattern("yy-MM-dd")).toDate());
            }
            timePickerView.show();
            timePickerView.setOnTimeSelectListener(mListener);
        } else if (v.getId() == TYPE_START_TIME_CLEAR) {
            // Clearing the start blanks only itemId while an end date remains; if the end is also
            // empty the whole selection is dropped, leaving the tab unselected. An already empty
            // start leaves everything untouched.
            if (selectedItemModel == null) {
                return;
            } else if (!TextUtils.isEmpty(selectedItemModel.getItemId())) {
                if (!TextUtils.isEmpty(selectedItemModel.getItemName())) {
                    selectedItemModel.setItemId("");
                } else
                    filterTabModel.setSelectedItem(null);
                mFilter.getTvStartTime().setText("请选择……");
            }
        } else if (v.getId() == TYPE_END_TIME_CLEAR) {
            // Mirrors the start-clear branch: blank itemName if a start date remains, otherwise
            // remove the selection.
            if (selectedItemModel == null) {
                return;
            } else if (!TextUtils.isEmpty(selectedItemModel.getItemName())) {
                if (!TextUtils.isEmpty(selectedItemModel.getItemId())) {
                    selectedItemModel.setItemName("");
                } else
                    filterTabModel.setSelectedItem(null);
                mFilter.getTvEndTime().setText("请选择……");
            }
        } else if (v.getId() == TYPE_CONFIRM) {
            if (selectedItemModel == null) {
                return;
            }
            // Tabs needing two dates require both fields filled; other tabs only need one of the
            // two, which the next branch checks.
            if (filterTabModel.isNeedTwoDate() && (selectedItemModel == null || TextUtils.isEmpty(selectedItemModel.getItemId()) || TextUtils.isEmpty(selectedItemModel.getItemName()))) {
                mFilter.getFragment().showErrorViewWithMask("必须同时选择起始时间与结束时间！请重新选择！");
                return;
            } else if (TextUtils.isEmpty(selectedItemModel.getItemId()) && TextUtils.isEmpty(selectedItemModel.getItemName())) {
                mFilter.getFragment().showErrorViewWithMask("请至少选择一个时间！");
                return;
            }

            // Only reached when validation passes; the layout then applies the chosen time filter.
            mFilter.onFilterItemClicked();
        }
    }

    private void initOnTimeSelectListener() {
        mListener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The callback locates its tab through timeSelectFilterIndex rather than the
                // expanded index; -1 means there is no time filter tab, so the pick is ignored.
                if (mFilter.getFilterData().getTimeSelectFilterIndex() == -1)
                    return;
                FilterTabModel timeSelectFilterData = mFilter.getFilterData().getFilterModelArray()[mFilter.getFilterData()
                        .getTimeSelectFilterIndex()];
                FilterItemModel selectedItemData = timeSelectFilterData.getSelectedItem();
                // The first pick on an empty tab creates the selected item that both dates are
                // stored in.
                if (selectedItemData == null) {
                    selectedItemData = new FilterItemModel();
                    timeSelectFilterData.setSelectedItem(selectedItemData);
                }

                if (type == TYPE_START_TIME) {
                    if (!TextUtils.isEmpty(selectedItemData.getItemName())) {
                        DateTime itemStartDate = new DateTime(date);
                        DateTime itemEndDate = DateTime.parse(selectedItemData.getItemName(), DateTimeFormat.forPattern("yy-MM-dd"));

                        // A start later than the stored end is rejected and nothing is stored.
                        if (itemStartDate.isAfter(itemEndDate)) {
                            mFilter.getFragment().showErrorViewWithMask("起始时间不能晚于结束时间！请重新选择！");
                            return;
                        }

                        // A minimum interval of 0 disables the check; e.g. minimum 3 with start
                        // the 1st and end the 2nd gives 1 day, which is rejected.
                        if (timeSelectFilterData.getMinDateInterval() != 0 && Days.daysBetween(itemStartDate, itemEndDate).getDays()
                                < timeSelectFilterData.getMinDateInterval()) {
                            mFilter.getFragment().showErrorViewWithMask("起始结束时间间隔不能小于" + timeSelectFilterData.getMinDateInterval() + "天！请重新选择！");
                            return;
                        }

                        // interval too long: pull the end date in to the maximum allowed
                        if (timeSelectFilterData.getMaxDateInterval() != 0 && Days.daysBetween(itemStartDate, itemEndDate).getDays()
                                > timeSelectFilterData.getMaxDateInterval()) {
                            // E.g. maximum 30, start Jan 1, end Mar 1 gives 59 days, so the end is
                            // rewritten to Jan 31 and its label updated.
                            selectedItemData.setItemName(itemStartDate.plusDays(timeSelectFilterData.getMaxDateInterval())
                                    .toString("yy-MM-dd"));
                            mFilter.getTvEndTime().setText(selectedItemData.getItemName());

                        }
                    } else {
                        // With no end chosen yet, a non-zero maximum pre-fills the end as start
                        // plus maximum; e.g. maximum 7 and start the 5th gives end the 12th.
                        if (timeSelectFilterData.getMaxDateInterval() != 0) {
                            selectedItemData.setItemName(new DateTime(date).plusDays(timeSelectFilterData.getMaxDateInterval())
                                    .toString("yy-MM-dd"));
                            mFilter.getTvEndTime().setText(selectedItemData.getItemName());
                        }
                    }
                    // The start is written only after every rejecting check has returned early, so
                    // a rejected pick keeps the previous value.
                    selectedItemData.setItemId(new DateTime(date).toString("yy-MM-dd"));
                    mFilter.getTvStartTime().setText(selectedItemData.getItemId());
                } else {
                    if (!TextUtils.isEmpty(selectedItemData.getItemId())) {
                        // The end branch mirrors the start branch, with the stored start parsed
                        // from itemId and the picked date as the end.
                        DateTime itemStartDate = DateTime.parse(selectedItemData.getItemId(), DateTimeFormat.forPattern("yy-MM-dd"));
                        DateTime itemEndDate = new DateTime(date);
                        if (itemEndDate.isBefore(itemStartDate)) {
                            mFilter.getFragment().showErrorViewWithMask("结束时间不能早于起始时间！请重新选择！");
                            return;
                        }

                        if (timeSelectFilterData.getMinDateInterval() != 0 && Days.daysBetween(itemStartDate, itemEndDate).getDays()
                                < timeSelectFilterData.getMinDateInterval()) {
                            mFilter.getFragment().showErrorViewWithMask("起始与结束时间间隔不能小于" + timeSelectFilterData.getMinDateInterval() + "天！请重新选择！");
                            return;
                        }

                        // interval too long: move the start date up to the maximum allowed
                        if (timeSelectFilterData.getMaxDateInterval() != 0 && Days.daysBetween(itemStartDate, itemEndDate).getDays()
                                > timeSelectFilterData.getMaxDateInterval()) {
                            L.d("两个日期间隔为" + Days.daysBetween(itemStartDate, itemEndDate).getDays() +
                                    "天,准备修改结束日期为" + itemEndDate
                                    .minusDays(timeSelectFilterData.getMaxDateInterval()).toString("yy-MM-dd"));
                            // E.g. maximum 30, start Jan 1, end Mar 1 gives 59 days, so the start
                            // is moved to Jan 30, keeping the new end fixed.
                            selectedItemData.setItemId(itemEndDate.minusDays(timeSelectFilterData.getMaxDateInterval())
                                    .toString("yy-MM-dd"));
                            mFilter.getTvStartTime().setText(selectedItemData.getItemId());

                        }
                    } else {
                        // With no start yet, a non-zero maximum pre-fills the start as end minus
                        // maximum.
                        if (timeSelectFilterData.getMaxDateInterval() != 0) {
                            selectedItemData.setItemId(new DateTime(date).minusDays(timeSelectFilterData.getMaxDateInterval())
                                    .toString("yy-MM-dd"));
                            mFilter.getTvStartTime().setText(selectedItemData.getItemId());
                        }
                    }
                    // The end is stored only after the checks above pass.
                    selectedItemData.setItemName(new DateTime(date).toString("yy-MM-dd"));
                    mFilter.getTvEndTime().setText(selectedItemData.getItemName());
                }
            }
        };
    }
}
