/*
 * Lets the user pick an SMS type from the cancel-reason list in the API data and enter a review
 * remark. The input is validated and cached as an ASOperationForSubmitFeedBackModel.
 * fillFormWithApiData and fillFormWithCachedData fill the form from API data or from a cached
 * model. onCacheDataBtnClicked validates, maps the shown name back to a reason id through the API
 * list, and stores the result. The picker lives in the shared cancelReasonDialog, created by
 * fillFormWithApiData or lazily by smsSelect.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitFeedBackModel;

import rx.functions.Func1;

public class PlanToCheckFeedbackFragment extends BasePlanToCheckOperationFragment<ASOperationForSubmitFeedBackModel> {


  /**
   * Package-private so the binding class in this package can assign them; they are null before
   * binding and after unbind.
   */
  @BindView(R.id.rl_sms)
  RelativeLayout rlSms;

  @BindView(R.id.tv_sms_value)
  TextView tvSmsValue;

  @BindView(R.id.et_remark_value)
  EditText etRemarkValue;
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_plan_check_feedback;
  }

  @Override
  protected void init() {


  }

  @Override
  protected void loadingData() {

  }


  @Override
  protected void fillFormWithApiData(final ASOperationExistsInfoModel aSOperationExistsInfoModel, boolean flag) {
    final ASOperationExistsInfoModel model = aSOperationExistsInfoModel;
    // With a non-empty list, the first reason is shown as the default, replacing the placeholder
    // text that onCacheDataBtnClicked rejects.
    if (!CollectionUtil.isEmpty(model.getCancelReasonList())) {

      tvSmsValue.setText(model.getCancelReasonList().get(0).getCancelReasonName());

      // The dialog is only built here, not shown; smsSelect shows it when the row is tapped.
      cancelReasonDialog = new AlertView(
          "短信类型", null, "取消", null, CollectionUtil.getAttributeArrayFromList(
          model.getCancelReasonList(), new Func1<ASOperationExistsInfoModel.CancelReason,
              String>() {
            @Override
            public String call(
                ASOperationExistsInfoModel.CancelReason cancelReason) {
              return cancelReason.getCancelReasonName();
            }
          }), getActivity(), AlertView.Style.ActionSheet,
          new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
              // Items come from the same list in the same order, so position indexes the list
              // directly: with reasons [A, B, C], tapping the second item gives position 1 and
              // shows B. The cancel button leaves the text unchanged.
              if (position != AlertView.CANCEL_POSITION) {
                tvSmsValue.setText(
                    model.getCancelReasonList().get(position).getCancelReasonName());
              }
              cancelReasonDialog.dismiss();
            }
          });


    } else {
      showErrorViewWithMask("获取短信类型列表为空，请稍后再试！");
    }
  }

  @Override
  protected void fillFormWithCachedData(ASOperationForSubmitFeedBackModel cachedData) {
    // Only the name and remark are restored; the reason id is not, and is looked up again from the
    // API list when saving.
    final ASOperationForSubmitFeedBackModel model = cachedData;
    tvSmsValue.setText(model.getCancelReasonName());
    etRemarkValue.setText(model.getRemark());
  }

  @Override
  public void onCacheDataBtnClicked() {
    // Checks run in order and stop at the first failure: the placeholder "请选择" still shown, an
    // empty remark, then a trimmed remark longer than 500 characters (500 passes, 501 fails).
    if (tvSmsValue.getText().equals("请选择")) {
      showErrorViewWithMask("短信类型未选择！");
    } else if (TextUtils.isEmpty(etRemarkValue.getText())) {
      showErrorViewWithMask("请填写审核意见！");
    } else if (etRemarkValue.getText().toString().trim().length() > 500) {
      showErrorViewWithMask("审核意见不能超过500个汉字！");
    } else {
      final ASOperationForSubmitFeedBackModel model = new
          ASOperationForSubmitFeedBackModel();
      model.setCancelReasonName(tvSmsValue.getText().toString());
      // The id is recovered by matching the shown name against the API list; if the name is not
      // found, e.g. cached text absent from the current list, the user is asked to choose a type
      // again.
      final ASOperationExistsInfoModel.CancelReason cancelReason = CollectionUtil.findMemberFromList(
          getApiData().getCancelReasonList(), new Func1<ASOperationExistsInfoModel
              .CancelReason, Boolean>() {
            @Override
            public Boolean call(
                ASOperationExistsInfoModel.CancelReason cancelReasonInfo) {
              return cancelReasonInfo.getCancelReasonName().equals(model.getCancelReasonName());
            }
          });
      if (cancelReason == null) {
        showErrorViewWithMask("短信类型未选择！");
        return;
      }
      model.setCancelReasonId(cancelReason.getCancelReasonId());
      model.setRemark(etRemarkValue.getText().toString().trim());
      // Hands getParams() and the finished model to the after-sale service cache; the activity is
      // then closed, so saving ends this screen.
      DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo
          (getParams(), model);
      showInfoDialogAndCloseActivity("成功", "保存成功！");
    }
  }

  @OnClick(R.id.rl_sms)
  public void smsSelect() {
    // A dialog already built by fillFormWithApiData is reused; the fallback builds one only when
    // the API list is non-empty, so an empty list never opens an empty picker.
    if (cancelReasonDialog != null) {
      cancelReasonDialog.show();
    } else if (!CollectionUtil.isEmpty(getApiData().getCancelReasonList())) {
      cancelReasonDialog = new AlertView(
          "短信类型", null, "取消", null, CollectionUtil.getAttributeArrayFromList(
          getApiData().getCancelReasonList(), new Func1<ASOperationExistsInfoModel
              .CancelReason, String>() {
            @Override
            public String call(ASOperationExistsInfoModel.CancelReason cancelReason) {
              return cancelReason.getCancelReasonName();
            }
          }), getActivity(), AlertView.Style.ActionSheet, new
          OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
              if (position != AlertView.CANCEL_POSITION) {
                tvSmsValue.setText(getApiData().getCancelReasonList().get(position)
                    .getCancelReasonName());
              }
              cancelReasonDialog.dismiss();
            }
          });
      cancelReasonDialog.show();
    } else {
      showErrorViewWithMask("获取短信类型列表为空，请稍后再试！");
    }
  }


}
