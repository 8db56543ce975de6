/*
 * Persists after-sale state through SPUtil key-value storage: per-service operation info as JSON
 * strings, and one global flag for the new-order description prompt. The operation-info key is
 * OPERATIONINFO_PREFIX + service id + "_" + review operator id. It is built the same way in all
 * three methods, so an entry cached from a params object can be read back and removed using the
 * raw ids.
 */
package com.jd.jdmerchants.data.impl.sp;

import com.jd.framework.data.impl.sp.BaseSPImpl;
import com.jd.framework.utils.SPUtil;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleExistsOperationInfoParams;

public class AfterSaleSPImpl extends BaseSPImpl {
    public static final String SHOW_GET_NEW_ORDER_DESC_PREFIX =
            "SHOW_GET_NEW_ORDER_DESC_PREFIX_";

    public static final String OPERATIONINFO_PREFIX = "AfterSale_Exists_OperationInfo:";

    /**
     * For service id S1 and review operator id R2 the key is AfterSale_Exists_OperationInfo:S1_R2.
     */
    public String getAfterSaleCachedOperationInfo(FetchAfterSaleExistsOperationInfoParams param) {
        return SPUtil
                .getString(
                        OPERATIONINFO_PREFIX + param.getServiceid() + "_" + param.getReviewoperid());
    }

    public void cacheAfterSaleExistsOperationInfo(FetchAfterSaleExistsOperationInfoParams param,
            String jsonStr) {
        SPUtil.putString(
                OPERATIONINFO_PREFIX + param.getServiceid() + "_" + param.getReviewoperid(),
                jsonStr);
    }

    public void clearCachedAfterSaleOperationInfo(String serviceId, String reviewOperId) {
        SPUtil.remove(OPERATIONINFO_PREFIX + serviceId + "_" + reviewOperId);
    }

    /**
     * 获取是否开启获取新工单的提醒功能
     */
    public boolean isNeedShowGetOrderDesc() {
        // Defaults to true, so the prompt shows until setShowGetOrderDescFalse stores false; the
        // prefix constant is used alone as the key, with no suffix.
        return SPUtil.getBoolean(SHOW_GET_NEW_ORDER_DESC_PREFIX, true);
    }

    public void setShowGetOrderDescFalse() {
        SPUtil.putBoolean(SHOW_GET_NEW_ORDER_DESC_PREFIX, false);
    }
}
