/*
 * Serializable base for models, with helpers that turn raw strings into display text. Numbers get
 * exactly two decimals, with or without grouping separators, and timestamps are shortened. Null,
 * empty or "null" input becomes "0.00" for numbers or "" for text. Number parse failures return
 * "0.00", and date parse failures return the input unchanged.
 */
package com.jd.framework.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseModel implements Serializable {

    public String formatNumValueWithSeparator(String value) {
        try {
            if (TextUtils.isEmpty(value) || "null".equals(value)) {
                return "0.00";
            }

            // Parsing uses the default locale's number format and stops at the first character it
            // cannot read. For example, where the grouping mark is "," and the decimal mark is
            // ".", "1234567.5" gives "1,234,567.50".
            Number num = DecimalFormat.getInstance().parse(value);
            DecimalFormat df = new DecimalFormat("###,###,###.00");
            String ret = df.format(num);
            // The pattern needs no integer digit, so zero formats as ".00"; that string is
            // rewritten to "0.00".
            if (".00".equals(ret)) {
                ret = "0.00";
            }
            return ret;
        } catch (Exception e) {
            return "0.00";
        }
    }

    protected String formatNumValueNoSeparator(String value) {
        try {
            if (TextUtils.isEmpty(value) || "null".equals(value)) {
                return "0.00";
            }

            Number num = DecimalFormat.getInstance().parse(value);
            // The "0.00" pattern keeps a leading zero and has no grouping, so "1234567.5" gives
            // "1234567.50".
            DecimalFormat df = new DecimalFormat("0.00");
            String ret = df.format(num);
            if (".00".equals(ret)) {
                ret = "0.00";
            }
            return ret;
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Returns "" for null, an empty string or the text "null"; any other value comes back
     * unchanged.
     */
    protected String formatNullValue(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return "";
        }
        return value;
    }

    // 样例 "2016-08-29 15:19:40" 转化为 "16-08-29 15:19:40"
    protected String formatDate(String jobTime) {
        String jobTime2 = jobTime;
        try {
            // The input must begin with the yyyy-MM-dd HH:mm:ss layout. On a ParseException the
            // trace is printed and the input is returned; a null input is not caught here.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(jobTime); //parse转换成date
            SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
            jobTime2 = dateFormat.format(date);
            return jobTime2;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return jobTime2;
    }

    // 样例 "2016-08-29 15:19:40" 转化为 "16-08-29"
    protected String formatDateNoTime(String jobTime) {
        String jobTime2 = jobTime;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(jobTime); //parse转换成date
            // Same parsing and failure handling as formatDate; only the output pattern differs.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
            jobTime2 = dateFormat.format(date);
            return jobTime2;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return jobTime2;
    }
}
