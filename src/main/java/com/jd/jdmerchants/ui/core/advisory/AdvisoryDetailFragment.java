/*
 * Shows one advisory taken from the hosting ModuleItemDetailActivity and lets the user reply to
 * it. If the host's item is not an AdvisoryModel, an error is shown and the activity is finished.
 * When isReplied() is 0, the existing reply is shown read-only and the submit button and counter
 * are hidden. Any other value enables typing with a live counter. Submit checks the text, sends it
 * through the advisory service, and on success posts AdvisoryStatusUpdatedEvent so the list screen
 * can reload before this screen closes.
 */
package com.jd.jdmerchants.ui.core.advisory;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.AdvisoryStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.advisory.AdvisorySubmitParams;
import com.jd.jdmerchants.model.response.advisory.model.AdvisoryModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.functions.Action0;
import rx.functions.Action1;

public class AdvisoryDetailFragment extends BaseFragment {

    @BindView(R.id.tv_advisory_title)
    TextView tvAdvisoryTitle;
    @BindView(R.id.tv_advisory_time)
    TextView tvAdvisoryTime;
    @BindView(R.id.tv_advisory_id)
    TextView tvAdvisoryId;
    @BindView(R.id.tv_skuname)
    TextView tvSkuName;
    @BindView(R.id.tv_skunum)
    TextView tvSkuNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_advice_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_advisory_detail_counter)
    TextView tvCounter;

    /**
     * Reply length limit used by both the counter and submit validation; the EditText itself is
     * not capped here, so longer text can be typed and is rejected on submit.
     */
    private final int MAX = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advisory_detail;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // getModel casts the host to ModuleItemDetailActivity, so this fragment must live in that
        // activity.
        AdvisoryModel model = getModel();
        if (model == null) {
            showErrorViewWithMask("详情获取失败，请稍后再试！！！");
            ActivityManager.getInstance().finishActivity(getActivity());
            // Returning here keeps the listeners and view bindings below from running against a
            // null model.
            return;
        }
        bindDetailData(model);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // Shows typed and remaining characters: 50 typed gives "50/150", and 210 typed
                // gives "210/-10".
                tvCounter.setText(length + "/" + (MAX - length));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reactionToSubmit();
            }
        });
        ((BaseTitleActivity) getActivity()).getDefaultTitle().setRightViewVisibility(View.GONE);
        // Value 0 selects the read-only view: editing is disabled, the stored reply is filled in,
        // and the controls for submitting are hidden.
        if (model.isReplied() == 0) {
            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);
            etRemark.setText(model.getReply());
            tvSubmit.setVisibility(View.GONE);
            tvCounter.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
            tvCounter.setVisibility(View.VISIBLE);
        }
    }

    private void bindDetailData(AdvisoryModel model) {
        tvAdvisoryTitle.setText(model.getTitle());
        tvAdvisoryTime.setText(model.getAdviceTime());
        tvAdvisoryId.setText(model.getAdviceId());
        tvSkuName.setText(model.getSkuName());
        tvSkuNum.setText(model.getSkuid());
    }

    /**
     * 点击提交所做的操作
     */
    private void reactionToSubmit() {
        // Sent before validation, so every tap is counted, including rejected ones.
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|16");
        String warnText = "";
        boolean validated = true;

        // Rejects empty text, then text longer than MAX: 200 characters pass, 201 fail.
        if (TextUtils.isEmpty(etRemark.getText())) {
            validated = false;
            warnText = "内容不能为空";
        } else if (etRemark.getText().length() > MAX) {
            validated = false;
            warnText = "内容长度不能大于" + MAX;
        }
        // The warning dialog's callback does nothing, so the user stays on the screen to correct
        // the text.
        if (!validated) {
            showInfoDialog("提醒", warnText, new Action0() {
                @Override
                public void call() {
                }
            });
        } else {
            //提交
            DataLayer.getInstance().getAdvisoryService()
                    .submitAdvisory(new AdvisorySubmitParams(getModel().getReplyId(), etRemark.getText().toString()))
                    .compose(RxJavaHelper.getNetRequestTransformer(this))
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object response) {
                            // Posted before the closing dialog so a subscribed list screen can
                            // reload the updated status.
                            RxBus.getDefault().post(new AdvisoryStatusUpdatedEvent());
                            showInfoDialogAndCloseActivity("成功", "操作成功！");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the screen stays open so the user can submit again.
                            throwable.printStackTrace();
                            showInfoDialog("失败", "操作失败，请稍后再试！", new Action0() {
                                @Override
                                public void call() {
                                }
                            });
                        }
                    });
        }
    }

    /**
     * A null item also yields null, because instanceof is false for null.
     */
    private AdvisoryModel getModel() {
        BaseModel baseModel = ((ModuleItemDetailActivity) getActivity()).getItemModel();
        if (baseModel instanceof AdvisoryModel) {
            return (AdvisoryModel) baseModel;
        }
        return null;
    }
}
