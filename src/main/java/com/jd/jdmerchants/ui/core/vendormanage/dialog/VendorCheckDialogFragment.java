/*
 * Shows a review dialog for a vendor application. Each of the three static factories copies the
 * apply date, reason, account and refund from a VendorModel, VendorDetail or RefundVendorDetail
 * into a serializable CheckDialogContainer and stores it in the arguments. onCreate reads that
 * container back, and onActivityCreated writes it into the text views and starts a live remark
 * counter. Pass and reject both require a non-blank remark and then hand it to the
 * OnPassClickListener set by the caller. Neither button closes the dialog itself, so the listener
 * decides what happens next.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.RefundVendorDetail;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.common.dialog.BaseDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;

import java.io.Serializable;

public class VendorCheckDialogFragment extends BaseDialogFragment {
    private final static String TAG = "VendorCheckDialog";
    /**
     * Used only to work out the remaining count shown in mTvCounter.
     */
    private final static int MAX_LENGTH = 100; // 备注最大长度；
    /**
     * Bundle key shared by all three factories and parseArgument; the value stored under it is
     * always a CheckDialogContainer.
     */
    private static final String KEY_ARGUMENT_VENDOR = "key_argument_vendor_refund_model";
    @BindView(R.id.tv_dialog_vendor_check_apply_date)
    TextView mTvDate;
    @BindView(R.id.tv_dialog_vendor_check_apply_reason)
    TextView mTvReason;
    @BindView(R.id.tv_dialog_vendor_check_apply_account)
    TextView mTvAccount;
    @BindView(R.id.tv_dialog_vendor_check_refund_amount)
    TextView mTvAmount;
    @BindView(R.id.ed_dialog_vendor_check_remark)
    EditText mEdRemark;
    @BindView(R.id.tv_dialog_vendor_check_counter)
    TextView mTvCounter;
    @BindView(R.id.tv_dialog_vendor_check_pass)
    TextView mTvPass;
    @BindView(R.id.tv_dialog_vendor_check_reject)
    TextView mTvReject;

    /**
     * Not kept in the arguments, so a new instance has no listener until setOnPassClickListener is
     * called. While it is null, both buttons do nothing, not even the blank-remark check.
     */
    private OnPassClickListener mOnPassClickListener;
    /**
     * Filled in onCreate from the arguments. It stays null if no arguments were set, and then
     * bindData leaves the views as the layout defines them.
     */
    private CheckDialogContainer mCheckDialogContainer;

    /**
     * Every overload follows the same steps: flatten the source model into a container, put it
     * under KEY_ARGUMENT_VENDOR, and attach the bundle so the values come back through
     * getArguments.
     */
    public static VendorCheckDialogFragment newInstance(VendorModel vendorModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ARGUMENT_VENDOR, generateCheckDialogContainer(vendorModel));
        VendorCheckDialogFragment dialogFragment = new VendorCheckDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public static VendorCheckDialogFragment newInstance(VendorDetail vendorDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ARGUMENT_VENDOR, generateCheckDialogContainer(vendorDetail));
        VendorCheckDialogFragment dialogFragment = new VendorCheckDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public static VendorCheckDialogFragment newInstance(RefundVendorDetail refundVendorDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ARGUMENT_VENDOR, generateCheckDialogContainer(refundVendorDetail));
        VendorCheckDialogFragment dialogFragment = new VendorCheckDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_vendor_check;
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The cast holds because every factory stores a CheckDialogContainer under this key.
            mCheckDialogContainer = (CheckDialogContainer) bundle.getSerializable(KEY_ARGUMENT_VENDOR);
        }
    }

    @OnClick(R.id.tv_dialog_vendor_check_pass)
    public void onPassClick() {
        if (null != mOnPassClickListener) {
            // The text is trimmed before the check, so input of only spaces counts as empty and
            // gets a short snackbar anchored to the remark field. The listener receives the
            // trimmed text.
            String remark = mEdRemark.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                HintUtils.showShortSnackBar(mEdRemark, "请输入审核意见");
                return;
            }
            mOnPassClickListener.onPassClick(remark);
        }
    }

    @OnClick(R.id.tv_dialog_vendor_check_reject)
    public void onRejectClick() {
        // Uses the same validation as onPassClick; only the listener method differs, so one
        // listener instance serves both buttons.
        if (null != mOnPassClickListener) {
            String remark = mEdRemark.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                HintUtils.showShortSnackBar(mEdRemark, "请输入审核意见");
                return;
            }
            mOnPassClickListener.onRejectClick(remark);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated reads mCheckDialogContainer; onCreate comes first in
        // the fragment lifecycle.
        parseArgument();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the base class dialog unchanged.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher is attached after the data is bound, so the counter changes only on user
        // edits. Until then it keeps whatever the layout shows.
        bindData(mCheckDialogContainer);
        mEdRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // Shows typed and remaining counts; for example, 30 characters gives "30/70". The
                // length includes spaces, unlike the trimmed remark sent on click.
                mTvCounter.setText(length + "/" + (MAX_LENGTH - length));
            }
        });
    }

    private void bindData(CheckDialogContainer content) {
        // A null container leaves all four text views untouched.
        if (null == content) {
            return;
        }
        String applyDate = content.getApplyDate();
        String applyReason = content.getApplyReason();
        String account = content.getAccount();
        String refund = content.getRefund();
        mTvDate.setText(applyDate);
        mTvReason.setText(applyReason);
        mTvAccount.setText(account);
        // Only the amount gets a currency prefix, so a refund of "12.50" displays as "¥12.50".
        mTvAmount.setText("¥" + refund);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Lets a tap outside the dialog cancel it, which dismisses without calling either listener
        // method.
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setOnPassClickListener(OnPassClickListener onPassClickListener) {
        mOnPassClickListener = onPassClickListener;
    }

    /**
     * A null model still yields a container whose four fields are the empty strings from their
     * initializers, so the dialog opens with blank values instead of failing.
     */
    public static CheckDialogContainer generateCheckDialogContainer(VendorModel vendorModel) {
        CheckDialogContainer container = new CheckDialogContainer();
        if (null != vendorModel) {
            container.setAccount(vendorModel.getAccount());
            container.setApplyDate(vendorModel.getApplyDate());
            container.setApplyReason(vendorModel.getApplyReason());
            container.setRefund(vendorModel.getRefund());
        }
        return container;
    }

    public static CheckDialogContainer generateCheckDialogContainer(VendorDetail vendorDetail) {
        CheckDialogContainer container = new CheckDialogContainer();
        if (null != vendorDetail) {
            container.setAccount(vendorDetail.getAccount());
            container.setApplyDate(vendorDetail.getApplyDate());
            container.setApplyReason(vendorDetail.getApplyReason());
            container.setRefund(vendorDetail.getRefund());
        }
        return container;
    }

    public static CheckDialogContainer generateCheckDialogContainer(RefundVendorDetail refundVendorDetail) {
        CheckDialogContainer container = new CheckDialogContainer();
        if (null != refundVendorDetail) {
            container.setAccount(refundVendorDetail.getAccount());
            container.setApplyDate(refundVendorDetail.getApplyDate());
            container.setApplyReason(refundVendorDetail.getApplyReason());
            container.setRefund(refundVendorDetail.getRefund());
        }
        return container;
    }

    /**
     * Both callbacks receive the trimmed, non-empty remark from the field.
     */
    public interface OnPassClickListener {
        void onPassClick(String remark);

        void onRejectClick(String remark);
    }

    /**
     * Serializable so it can travel in the fragment arguments. It carries only four strings, so
     * the dialog does not depend on the three source model types.
     */
    static class CheckDialogContainer implements Serializable {
        private String applyDate = "";
        private String applyReason = "";
        private String account = "";
        private String refund = "";

        public CheckDialogContainer(String applyDate, String applyReason, String account, String refund) {
            this.applyDate = applyDate;
            this.applyReason = applyReason;
            this.account = account;
            this.refund = refund;
        }

        public CheckDialogContainer() {

        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }
    }
}
