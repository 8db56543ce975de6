/*
 * Small string and number helpers: checking for empty text, two-decimal ratios for the picture
 * shapes, and whole-text colouring.
 */
package com.jd.picturemaster.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    public static boolean isNotEmptyString(String str) {
        // Returns false for both null and "".
        return str != null && str.length() > 0;
    }

    /**
     * a / b to two decimals.
     */
    public static BigDecimal divideToBigDecimal(int a, int b) {
        // Rounds half up to two places; for example, 3/4 gives 0.75 and 2/3 gives 0.67. A b of 0
        // makes BigDecimal.divide throw ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP);
    }

    //方图宽高比 1:1
    public static BigDecimal getSquareScale() {
        return divideToBigDecimal(1, 1);
    }

    //长图宽高比 3:4
    public static BigDecimal getRectScale() {
        return divideToBigDecimal(3, 4);
    }

    public static CharSequence colorString(String text, int color) {
        SpannableString spannable = new SpannableString(text);
        // The span covers the whole text, and EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either end uncoloured.
        spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
