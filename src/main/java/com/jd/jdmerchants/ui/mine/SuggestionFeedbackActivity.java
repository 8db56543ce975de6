/*
 * Hosts SuggestionFeedbackFragment in a title activity with the title hidden and an empty default
 * title.
 */
package com.jd.jdmerchants.ui.mine;

import android.view.View;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.utils.KeyboardUtils;

public class SuggestionFeedbackActivity extends BasicTitleActivity {
    @Override
    protected void init() {
        mTitle.setVisibility(View.GONE);
        showFragment(SuggestionFeedbackFragment.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the soft keyboard whenever the screen stops, for example when the user leaves
        // mid-typing.
        KeyboardUtils.closeKeyboard(this);
    }

    @Override
    public String getDefaultTitleText() {
        return "";
    }
}
