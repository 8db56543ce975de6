/*
 * Holds a single sales chart data model and an ischart flag that says which charts apply. The four
 * constants are the flag's values, and 3, both charts, equals 1 | 2.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.model.response.main.model.SaleChartDataModel;

public class SaleChartDataListWrapper extends BaseModel {
    public static final int NO_CHART = 0;
    public static final int BOOK_CHART = 1;
    public static final int OTHER_CHART = 2;
    public static final int BOTH_CHART = 3;

    private SaleChartDataModel saleslist;
    /**
     * Defaults to 0, which is NO_CHART, when the key is absent.
     */
    private int ischart;

    public SaleChartDataModel getSaleslist() {
        return saleslist;
    }

    public void setSaleslist(SaleChartDataModel saleslist) {
        this.saleslist = saleslist;
    }

    public int getIschart() {
        return ischart;
    }

    public void setIschart(int ischart) {
        this.ischart = ischart;
    }
}
