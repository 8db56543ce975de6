/*
 * Edits advertising-word text for one item and hands it back through an event bus. Setup makes
 * both the host activity's title-bar right button and the keyboard editor action call confirm. It
 * also updates a length counter as the user types. Confirm reads the item's skuid from the
 * fragment arguments, posts the trimmed text in a SubmitAdvertingWordsEvent, and then finishes the
 * host activity.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.RxBus
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailModel
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailSubmitActivity
import com.jd.jdmerchants.ui.core.advertisingwords.event.SubmitAdvertingWordsEvent
import kotlinx.android.synthetic.main.fragment_advertising_words_submit.*

class AdvertisingWordsSubmitFragment : BaseAsyncFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_advertising_words_submit
    }

    private fun getAdvertisingWordsDetailModel(): AdvertisingWordsDetailModel? {
        // The safe cast yields null when the argument is missing or is not an
        // AdvertisingWordsDetailModel.
        return arguments?.getSerializable("KEY_INTENT_ADVERTISING_DETAIL_SUBMIT_MODEL") as? AdvertisingWordsDetailModel
    }

    companion object {
        /**
         * Used only by the counter text; the input length is not limited here.
         */
        const val MAX_LENGTH = 80
    }

    override fun onLoading() {

    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initHeaderTitle()
        // Returning true marks every editor action as handled once confirm has run.
        edAdvertisingWordsDetailSubmit.setOnEditorActionListener { _, _, _ ->
            confirm()
            true
        }
        edAdvertisingWordsDetailSubmit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, 30 typed characters show "30/50".
                var srttLength = (s?.length) ?: 0
                // Shows the entered length and the remaining characters
                tvAdvertisingWordsDetailSubmitCounter.text = "${srttLength}/${MAX_LENGTH - srttLength}"
            }
        })
    }

    private fun initHeaderTitle() {
        // The host must be an AdvertisingWordsDetailSubmitActivity, or this cast throws.
        var titleBar = (baseActivity as AdvertisingWordsDetailSubmitActivity).getTitleBar()
        titleBar.setRightText("确定")
        titleBar.setRightTextColor(R.color.font_blue)
        titleBar.setRightTextClickListener(View.OnClickListener { confirm() })
    }

    private fun confirm() {
        val advertisingWordsDetailModel = getAdvertisingWordsDetailModel()
        // Without a model, the event is sent with an empty skuid.
        val skuid = advertisingWordsDetailModel?.skuid ?: ""

        val content = edAdvertisingWordsDetailSubmit.text.toString().trim()
        // The event is posted before the activity is finished, so subscribers receive the text
        // while this screen is closing.
        RxBus.getInstance().send(SubmitAdvertingWordsEvent(skuid, content))
        ActivityManager.getInstance().finishActivity(baseActivity)

    }

}
