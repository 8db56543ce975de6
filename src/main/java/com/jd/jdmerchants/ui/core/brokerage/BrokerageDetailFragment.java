/*
 * Shows one brokerage order taken from the hosting ModuleItemDetailActivity and, while that order
 * is unsettled, lets the user accept or reject it. initInternal copies the model's values into the
 * bound TextViews and shows the operate row only for ORDER_STATUS_UNSETTLED. Accept sends its
 * request at once. Reject first opens a dialog that is built on first use and asks for a reason,
 * and only that dialog's confirm view sends the request. On success both paths post
 * BrokerageOrderStatusUpdatedEvent through RxBus and close the activity with an info dialog; on
 * failure they show an error dialog and the screen stays open.
 */
package com.jd.jdmerchants.ui.core.brokerage;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.BrokerageOrderStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.brokerage.BrokerageOrderOperateParams;
import com.jd.jdmerchants.model.response.brokerage.model.BrokerageOrderModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;

import rx.functions.Action1;

public class BrokerageDetailFragment extends BaseFragment {
  /**
   * Upper bound for the reject reason, used only by the counter. With 30 characters typed, the
   * counter reads 30/70.
   */
  private static final int TXT_MAX_LENGTH = 100;
  @BindView(R.id.rl_operate_brokerage_detail)
  RelativeLayout rlOperate;
  @BindView(R.id.tv_real_amount_brokerage)
  TextView tvRealAmount;
  @BindView(R.id.tv_need_amount_brokerage)
  TextView tvNeedAmount;
  @BindView(R.id.tv_left_amount_brokerage)
  TextView tvLeftAmount;
  @BindView(R.id.tv_start_time_brokerage)
  TextView tvStartTime;
  @BindView(R.id.tv_end_time_brokerage)
  TextView tvEndTime;
  @BindView(R.id.tv_brokerage_type_brokerage)
  TextView tvOrderType;
  @BindView(R.id.tv_brokerage_subtype_brokerage)
  TextView tvSubOrderType;
  @BindView(R.id.tv_brokerage_desc_brokerage)
  TextView tvBrokerageDesc;
  @BindView(R.id.tv_order_id_brokerage)
  TextView tvOrderId;
  @BindView(R.id.tv_brokerage_subid_brokerage)
  TextView tvSubOrderId;
  @BindView(R.id.tv_order_status_brokerage)
  TextView tvOrderStatus;
  @BindView(R.id.tv_entity_id_brokerage)
  TextView tvEntityId;
  @BindView(R.id.tv_mode_brokerage)
  TextView tvMode;
  @BindView(R.id.tv_invoice_brokerage)
  TextView tvInvoice;
  @BindView(R.id.tv_memo_brokerage)
  TextView tvMemo;
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_brokerage_detail;
  }

  @Override
  protected void initInternal(View view, Bundle savedInstanceState) {
    // Null when the activity's item is missing or is not a BrokerageOrderModel; the activity is
    // then closed instead of filling the views.
    BrokerageOrderModel model = getModel();
    if (model == null) {
      showInfoDialogAndCloseActivity("失败", "详情获取失败，请稍后再试！！！");
      return;
    }
    tvRealAmount.setText(model.getAmount());
    tvNeedAmount.setText(model.getNeedAmount());
    tvLeftAmount.setText(model.getLeftAmount());
    tvStartTime.setText(model.getStartTime());
    tvEndTime.setText(model.getEndTime());
    tvOrderType.setText(model.getType());
    tvSubOrderType.setText(model.getSubOrderType());
    tvBrokerageDesc.setText(model.getDesc());
    tvOrderId.setText(model.getOrderId());
    tvSubOrderId.setText(model.getSubOrderId());
    tvOrderStatus.setText(model.getStatus());
    tvEntityId.setText(model.getEntityId());
    tvMode.setText(model.getMode());
    tvInvoice.setText(model.getInvoice());
    tvMemo.setText(model.getMemo());
    // Only unsettled orders get the operate row. Any other status uses GONE, so the hidden row
    // also takes no space in the layout.
    if (model.getStatusId() == BrokerageOrderModel.ORDER_STATUS_UNSETTLED) {
      rlOperate.setVisibility(View.VISIBLE);
    } else {
      rlOperate.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroyView() {
    // Dismissing here keeps the reject dialog from outliving the fragment's views. The isShowing
    // check skips a dialog that was built but is already closed.
    if (mRejectOrderDialog != null && mRejectOrderDialog.isShowing()) {
      mRejectOrderDialog.dismiss();
    }
    super.onDestroyView();
  }

  /**
   * The cast assumes the fragment is hosted by ModuleItemDetailActivity; any other host throws
   * ClassCastException here.
   */
  private BrokerageOrderModel getModel() {
    ModuleItemDetailActivity activity = (ModuleItemDetailActivity) getActivity();
    BaseModel baseModel = activity.getItemModel();
    // instanceof is false for null, so a missing item also yields null.
    if (baseModel instanceof BrokerageOrderModel) {
      return (BrokerageOrderModel) baseModel;
    } else {
      return null;
    }
  }

  @OnClick(R.id.btn_accept_brokerage_detail)
  public void acceptOrder() {
    // Accept sends only the order id and sub-order id through the two-argument params constructor,
    // while reject also adds a memo. The net-request transformer receives this fragment.
    DataLayer.getInstance()
        .getBrokerageOrderService()
        .acceptBrokerageOrder(new BrokerageOrderOperateParams(getModel().getOrderId(), getModel().getSubOrderId()))
        .compose(RxJavaHelper.getNetRequestTransformer(this))
        .subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
            // Posted before the closing dialog so subscribers such as the order list can reload
            // the list.
            RxBus.getDefault().post(new BrokerageOrderStatusUpdatedEvent());
            showInfoDialogAndCloseActivity("成功", "返利单确认成功！");
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            e.printStackTrace();
            showInfoDialog("失败", "返利单确认失败，请稍后再试！");
          }
        });
  }

  @OnClick(R.id.btn_reject_brokerage_detail)
  public void rejectOrder() {
    clickReactionToRejectOrder();
  }

  private void clickReactionToRejectOrder() {
    // The dialog is built once and then reused. Text typed into the reason field therefore
    // survives a cancel and appears again the next time the dialog opens.
    if (mRejectOrderDialog == null) {
      View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reject_memo2, null);
      mRejectOrderDialog = new Dialog(getContext());
      Window window = mRejectOrderDialog.getWindow();
      if (window != null) {
        // requestFeature has to be called before setContentView on the window, which is why it
        // comes first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
      }
      mRejectOrderDialog.setTitle("");
      // Tapping outside does not close the dialog; the cancel and confirm views dismiss it.
      mRejectOrderDialog.setCanceledOnTouchOutside(false);
      mRejectOrderDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      initRejectDialogListener(contentView);
    }
    mRejectOrderDialog.show();
  }

  /**
   * Null until the first reject click; read by the cancel and confirm listeners and by
   * onDestroyView.
   */
  private Dialog mRejectOrderDialog = null;

  private void initRejectDialogListener(View contentView) {
    final EditText edInput = (EditText) contentView.findViewById(R.id.ed_dialog_reject_memo_input);
    final TextView tvCounter = (TextView) contentView.findViewById(R.id.tv_dialog_reject_memo_counter);
    TextView cancelView = (TextView) contentView.findViewById(R.id.tv_dialog_reject_memo_cancel);
    TextView confirmView = (TextView) contentView.findViewById(R.id.tv_dialog_reject_memo_confirm);

    edInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s == null) {
          return;
        }
        int currentLength = s.length();
        int remainLength = TXT_MAX_LENGTH - currentLength;
        // remainLength goes negative only once the input passes TXT_MAX_LENGTH. The counter is
        // then left as it was, so typing a 101st character keeps 100/0 on screen.
        if (remainLength < 0) {
          return;
        }
        tvCounter.setText(currentLength + "/" + remainLength);
      }
    });

    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mRejectOrderDialog != null) {
          mRejectOrderDialog.dismiss();
        }
      }
    });

    confirmView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Whitespace-only input counts as empty; the reason goes with the order ids as the memo.
        if (TextUtils.isEmpty(edInput.getText().toString().trim())) {
          MainThreadUtil.toast("请输入驳回理由");
          return;
        }
        // Dismissed before the request so the dialog is gone whatever the result, while the reason
        // stays in the field for a retry.
        if (mRejectOrderDialog != null) {
          mRejectOrderDialog.dismiss();
        }
        DataLayer.getInstance()
            .getBrokerageOrderService()
            .rejectBrokerageOrder(new BrokerageOrderOperateParams(getModel().getOrderId(), getModel().getSubOrderId(),
                edInput.getText().toString()))
            .compose(RxJavaHelper.getNetRequestTransformer(BrokerageDetailFragment.this))
            .subscribe(new Action1<Object>() {
              @Override
              public void call(Object o) {
                RxBus.getDefault().post(new BrokerageOrderStatusUpdatedEvent());
                showInfoDialogAndCloseActivity("成功", "返利单驳回成功！");
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
                // On failure the activity stays open so the user can retry; the dialog is already
                // dismissed.
                showInfoDialog("失败", "返利单驳回失败，请稍后再试！");
              }
            });
      }
    });
  }
}
