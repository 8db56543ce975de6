/*
 * Converts between date strings, Date objects and epoch-millisecond timestamps, and formats
 * prices, floats and phone numbers for display. Each call builds its own SimpleDateFormat with
 * Locale.CHINA, so no formatter state is shared between calls or threads. Failures are absorbed
 * rather than thrown: parse errors print a stack trace and fall back to 0, the input string, or
 * "0.00", depending on the method. In filter, getTimeStamp and shortFilter, strings of at most 11
 * characters are read as month-day-time without a year, and longer ones as a full date-time.
 */
package com.jd.jdmerchants.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {

    private static final String TAG = "FormatUtil";

    public static String formatShortDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String dateStr = format.format(date);
        return dateStr;
    }

    public static String formatShortDate(long timestamp) {
        return formatShortDate(new Date(timestamp));
    }

    public static String formatFullDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String dateStr = format.format(date);
        return dateStr;
    }

    /**
     * Parses a yyyy-MM-dd string to epoch millis at midnight in the default time zone; an
     * unparsable string yields 0, so a caller cannot tell failure from the epoch itself.
     */
    public static long transformIntoDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取 给定日期的上个月的时间戳
     *
     * @param timestamp long型的时间戳
     * @return 上个月时间戳
     */
    public static Long getLastMonthDate(long timestamp) {
        // Works in whole seconds, so the millisecond part is dropped before a fixed 30 days
        // (2,592,000 s) is subtracted; e.g. 3,000,000,500 ms becomes 3,000,000 s, minus 2,592,000
        // gives 408,000 s, returned as 408,000,000 ms.
        return (timestamp / (long) 1000 - 30 * 24 * 60 * 60) * 1000;
    }

    /**
     * Returns 0 for null, empty or unparsable input, so a real zero and a bad value look the same
     * to the caller.
     */
    public static float toFloat(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0;
        }
        float f = 0f;
        try {
            f = Float.parseFloat(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 手机号码脱敏处理
     */
    public static String secureMobileNumber(String mobile) {
        // Keeps the first three and last three characters around five asterisks, e.g. 12345678901
        // gives 123*****901; null or empty input is returned as is.
        if (!TextUtils.isEmpty(mobile)) {
            int length = mobile.length();
            return mobile.substring(0, 3) + "*****" + mobile.substring(length - 3, length);
        }
        return mobile;
    }

    /**
     * 将数值格式化为两位小数 ——> 价格
     */
    public static String formatNumValueWithSeparator(String val) {
        try {
            // The number is parsed with the default-locale format, so grouping separators are
            // accepted ("1,234.5" gives 1234.50), then printed without grouping; null, empty, the
            // literal "null" and any parse failure all give "0.00".
            if (TextUtils.isEmpty(val) || "null".equals(val)) {
                return "0.00";
            }
            Number result = DecimalFormat.getInstance().parse(val);
            String sValue = new DecimalFormat("0.00").format(result);
            if (".00".equals(sValue)) {
                return "0.00";
            } else {
                return sValue;
            }
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * 将数值格式化为两位小数 ——> 价格(0.00情况)
     */
    public static String formatNumValueWithSeparator(double val) {
        try {
            // Zero returns early; other values are rounded half-even to two decimals, e.g. 3.14159
            // gives 3.14.
            if (val == 0) {
                return "0.00";
            } else {
                String sValue = new DecimalFormat("0.00").format(val);
                if (".00".equals(sValue)) {
                    return "0.00";
                } else {
                    return sValue;
                }
            }
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String shortDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            // Only strings of 18 or more characters are parsed as full date-times and cut to
            // yyyy-MM-dd; shorter or unparsable strings come back unchanged.
            if (date.length() >= 18) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date from = simpleDateFormat.parse(date);
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                return simpleDateFormat.format(from);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String filter(String date) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat simpleDateFormat;
            // Both input layouts are printed back as MM-dd HH:mm, so this mainly strips the year
            // and seconds from full date-times; on a parse failure the input is returned
            // unchanged.
            if (date.length() <= 11) {
                simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            } else {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            }
            Date from = simpleDateFormat.parse(date);

            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            return simpleDateFormat.format(from);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Month-day-time strings carry no year, so their timestamp falls in 1970 of the default time
     * zone; null or unparsable input gives 0.
     */
    public static long getTimeStamp(String date) {
        if (date == null) {
            return 0;
        }
        try {
            int length = date.length();
            Log.d(TAG, "getTimeStamp: length = " + length);
            SimpleDateFormat simpleDateFormat;
            if (length <= 11) {
                simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            } else {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            }
            return simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static String shortFilter(String date) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat simpleDateFormat;
            // Same length rule as filter, but only yyyy-MM-dd is kept, so short inputs yield a
            // date in 1970.
            if (date.length() <= 11) {
                simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            } else {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            }
            Date from = simpleDateFormat.parse(date);
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String result = simpleDateFormat.format(from);
            Log.d(TAG, "shortFilter: result = " + result);
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String noNullOfString(String str) {
        if(str == null) {
            return "";
        }
        return str;
    }
}
