/*
 * Limits typed text to an amount. Each edit is applied to a copy of the current text, and the edit
 * is kept only if that copy still matches the amount pattern.
 */
package com.jd.jdmerchants.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * Amount field: digits with at most one decimal point and two digits after it.
 */
public class DecimalEditText extends AppCompatEditText {

    /**
     * Digits allowed after the point. The value is spliced into the regex in isAmount.
     */
    private static final int DECIMAL_DIGITS = 2;

    public DecimalEditText(Context context) {
        super(context);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would look after the edit. Example: with dest "12.3",
                // typing "4" at the end gives "12.34", which is kept; a further "5" gives
                // "12.345", which is dropped. Deletions are checked the same way.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // 拒绝本次输入
                return isAmount(result) ? null : "";
            }
        }});
    }

    private static boolean isAmount(String text) {
        // Accepts "", "5", "5.", ".5" and "5.25". No sign, grouping or exponent is allowed.
        return text.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?");
    }
}
