/*
 * Lets a seller cancel an after-sale service order that is waiting for the buyer to receive goods,
 * by entering a reason and submitting it. Setup shows a fixed warning text and watches the reason
 * field, so the submit button is enabled only while the field has text. A submit click reads the
 * reason, and the service id from the hosting activity, and sends both through the after-sale
 * service. On success it broadcasts a refresh event and opens the waiting-to-receive home screen;
 * on failure it shows a toast with the best available error message.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.JDNetworkProtocolModel;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceiveUserRefuseParams;
import com.jd.jdmerchants.ui.core.aftersale.activity.UserGiveUpOrderActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceiveHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.event.WaitToReceiveHomeRefreshEvent;
import com.jd.jdmerchants.utils.HintUtils;

import rx.functions.Action1;

/**
 * 等待买家收货——用户放弃服务单
 */

public class UserGiveUpOrderFragment extends BaseAsyncFragment {

    @BindView(R.id.ed_give_up_order_cancel_reason)
    EditText mEdCancelReason;
    @BindView(R.id.tv_give_up_order_hint)
    TextView mTvGiveUpOrderHint;
    @BindView(R.id.btn_give_up_order_submit)
    Button mBtnSubmit;

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        initShow();
    }

    private void initShow(){
        mTvGiveUpOrderHint.setText("操作“客户放弃”后，系统会取消此服务单，请遵循以下两点，否则，由此产生的客户投诉，卖家需承担相应后果。\n" +
                "1.请卖家务必与客户沟通并确认客户同意后，再进行此操作;\n" +
                "2.请如实在服务单备注中注明沟通结果。\n" +
                "3.审核不通过的原因在客户登录“我的京东”时可见 ");

        // After every edit the length is checked again, so the button follows the field as it
        // changes. For example, typing "a" enables it and deleting that character disables it
        // again. Whitespace counts as text, so a reason of only spaces still enables submit.
        RxTextView.afterTextChangeEvents(mEdCancelReason).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                int length = event.editable().toString().length();
                Log.d("call", "length = " + length);
                if (length > 0){
                    mBtnSubmit.setEnabled(true);
                }else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected void onLoading() {

    }

    @OnClick(R.id.btn_give_up_order_submit)
    public void onSubmitClick(){
        // The reason is sent exactly as typed, without trimming, together with whatever id
        // getServiceId returns.
        giveUpOrder(mEdCancelReason.getText().toString(), getServiceId());
    }

    private void giveUpOrder(String cancelReason, String serviceId){
        WaitToReceiveUserRefuseParams params = new WaitToReceiveUserRefuseParams(cancelReason, serviceId);
        DataLayer.getInstance().getAfterSaleService()
                .checkReceiveGoodsUserRefuse(params)
                .compose(RxJavaHelper.<Void>getNetRequestTransformer(this))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Success handling runs only when the request completes without an error.
                        reactActionOnSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        String message = throwable.getMessage();
                        // Protocol errors carry the server's return message in rtnmsg, which
                        // replaces the generic exception message. Any other throwable keeps
                        // getMessage() for the toast.
                        if (throwable instanceof JDNetworkProtocolModel) {
                            JDNetworkProtocolModel jdNetworkProtocolModel = (JDNetworkProtocolModel) throwable;
                            message = jdNetworkProtocolModel.rtnmsg;
                        }
                        HintUtils.showShortToast(getContext(), "放弃失败, " + message);
                    }
                });
    }

    private void reactActionOnSuccess(){
        HintUtils.showShortToast(getContext(), "放弃成功");
        // Subscribers to this event on the bus receive it before the home screen is started.
        RxBus.getInstance().send(new WaitToReceiveHomeRefreshEvent());
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_home_state", "10005");
        ActivityManager.getInstance().startActivity(getContext(), WaitToReceiveHomeActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_give_up_order;
    }

    private String getServiceId(){
        // Only a UserGiveUpOrderActivity host can supply the service id. Any other host yields an
        // empty string, which giveUpOrder still puts into the request.
        if (getActivity() instanceof UserGiveUpOrderActivity){
            UserGiveUpOrderActivity activity = (UserGiveUpOrderActivity) getActivity();
            return activity.getServiceId();
        }
        return "";
    }


}
