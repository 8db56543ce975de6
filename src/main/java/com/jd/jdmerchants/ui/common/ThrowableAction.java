/*
 * Base RxJava error handler. When the Throwable is a JDNetworkProtocolModel, its rtnmsg is shown
 * as a short toast through the application context. Any other throwable is ignored unless a
 * subclass overrides call.
 */
package com.jd.jdmerchants.ui.common;

import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.config.JDNetworkProtocolModel;
import com.jd.jdmerchants.utils.HintUtils;

import rx.functions.Action1;

public abstract  class ThrowableAction implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {

        if (throwable instanceof JDNetworkProtocolModel) {
            JDNetworkProtocolModel protocolModel = (JDNetworkProtocolModel) throwable;
            HintUtils.showShortToast(GlobalConfig.getInstance().getApplicationContext(),
                    protocolModel.rtnmsg);
        }
    }

}
