/*
 * Connects the detail fragment to its inflated layout. The constructor looks up each view by id,
 * casts it, stores it in the fragment's matching field, and gives the confirm and reject buttons
 * debounced click listeners that forward to the fragment's handlers. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.jd.jdmerchants.ui.core.purchasepriceconfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PurchasePriceConfirmDetailFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null target means the binding has already been released.
     */
    private PurchasePriceConfirmDetailFragment target;


    @UiThread
    public PurchasePriceConfirmDetailFragment_ViewBinding(final PurchasePriceConfirmDetailFragment target,
                                                          View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is missing from the layout or the view is not a TextView.
        target.mTvSkuId = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_skuid, "field 'mTvSkuId'", TextView.class);
        target.mTvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_skuname, "field 'mTvSkuName'", TextView.class);
        target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_org, "field 'mTvOrg'", TextView.class);
        target.mTvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_applydate, "field 'mTvApplyDate'", TextView.class);
        target.mTvCurrPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_currprice, "field 'mTvCurrPrice'", TextView.class);
        target.mTvUpdatedPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_updatedprice, "field 'mTvUpdatedPrice'", TextView.class);
        target.mTvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_pricetype, "field 'mTvPriceType'", TextView.class);
        target.mTvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_currency, "field 'mTvCurrency'", TextView.class);
        target.mTvValidateDate = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_validatedate, "field 'mTvValidateDate'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_enddate, "field 'mTvEndDate'", TextView.class);
        target.mTvApplicant = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_applicant, "field 'mTvApplicant'", TextView.class);
        target.mTvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_purchasepriceconfirm_detail_applyreason, "field 'mTvApplyReason'", TextView.class);
        // Buttons are looked up and cast in two steps because the raw view is also needed to
        // attach the listener.
        View confirm_view = Utils.findRequiredView(source, R.id.btn_purchasepriceconfirm_detail_confrim, "field 'mBtnConfirm' and method 'onConfirmClick'");
        target.mBtnConfirm = Utils.castView(confirm_view, R.id.btn_purchasepriceconfirm_detail_confrim, "field 'mBtnConfirm'", Button.class);
        // The view is kept so that unbind can remove its listener after the fragment's fields are
        // nulled.
        confirmClickView = confirm_view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its reset, so
        // a double tap opens only one confirm dialog.
        confirm_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfirmClick(clickedView);
            }
        });
        View reject_view = Utils.findRequiredView(source, R.id.btn_purchasepriceconfirm_detail_reject, "field 'mBtnReject' and method 'onRejectClick'");
        target.mBtnReject = Utils.castView(reject_view, R.id.btn_purchasepriceconfirm_detail_reject, "field 'mBtnReject'", Button.class);
        rejectClickView = reject_view;
        reject_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRejectClick(clickedView);
            }
        });
        // The operation container has no listener; the fragment hides it after a successful
        // request.
        target.mOperLinearLayout = Utils.findRequiredViewAsType(source, R.id.container_purchasepriceconfirm_detail_operation, "field 'mOperLinearLayout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PurchasePriceConfirmDetailFragment target = this.target;
        // A second call throws, so the caller must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as released before the fields are cleared.
        this.target = null;
        target.mTvSkuId = null;
        target.mTvSkuName = null;
        target.mTvOrg = null;
        target.mTvApplyDate = null;
        target.mTvCurrPrice = null;
        target.mTvUpdatedPrice = null;
        target.mTvPriceType = null;
        target.mTvCurrency = null;
        target.mTvValidateDate = null;
        target.mTvEndDate = null;
        target.mTvApplicant = null;
        target.mTvApplyReason = null;
        target.mBtnConfirm = null;
        target.mBtnReject = null;
        target.mOperLinearLayout = null;
        // Detaching the listeners drops the anonymous classes' references to the target fragment.
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        rejectClickView.setOnClickListener(null);
        rejectClickView = null;
    }

    /**
     * Kept only for unbind; they point at the same buttons as mBtnConfirm and mBtnReject but are
     * still set after those fields are nulled.
     */
    private View confirmClickView;
    private View rejectClickView;
}
