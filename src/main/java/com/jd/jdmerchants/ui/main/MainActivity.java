/*
 * Hosts MainTabHostFragment and, on each resume, handles a pending push payload kept on the
 * application. The JSON is parsed into PushExtraModel, and when its type is "2" ModuleActivity
 * opens with tags marking a push source. The payload is then cleared, so it is handled once. After
 * the first resume, each onStart refreshes the home backlog and the schedule in the tab fragments.
 */
package com.jd.jdmerchants.ui.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.framework.network.GsonHelper;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.config.JDMerchantsApplication;
import com.jd.jdmerchants.model.response.main.model.PushExtraModel;
import com.jd.jdmerchants.ui.common.ModuleActivity;

public class MainActivity extends BaseTitleActivity {
    // 生命周期标记位
    private boolean isResumed = false;

    @Override
    protected void init() {
        showFragment(MainTabHostFragment.class);
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so that every later onStart knows the activity has already
        // been resumed once.
        isResumed = true;
        super.onResume();
        //处理push的url
        if (!TextUtils.isEmpty(JDMerchantsApplication.getNotificationInfo())) {
            L.d("获取推送参数信息" + JDMerchantsApplication.getNotificationInfo());
            PushExtraModel pushExtraModel = GsonHelper.getGson().fromJson(JDMerchantsApplication.getNotificationInfo(), PushExtraModel.class);
            if (pushExtraModel != null) {
                if ("2".equals(pushExtraModel.getMtpe())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_MODULE_SOURCE", "push");
                    bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMSubNewsViewController");
                    bundle.putSerializable("extra_function_model", pushExtraModel);
                    ActivityManager.getInstance().startActivity(MainActivity.this, ModuleActivity.class, bundle);
                }

                // Cleared for any parsed payload, not only type "2", so the same payload is not
                // handled on the next resume.
                JDMerchantsApplication.setNotificationInfo("");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start onStart runs before onResume, so the flag is still false and no
        // refresh happens. The casts expect tab 0 to be a HomeFragment and tab 2 a
        // ScheduleFragment.
        if (isResumed) {
            //刷新到本地待办
            ((HomeFragment) ((MainTabHostFragment) getCurrentFragment()).fragmentList.get(0)).fetchBacklogList(true);
            //刷新日程数据
            ((ScheduleFragment) ((MainTabHostFragment) getCurrentFragment()).fragmentList.get(2)).updateScheduleData();
        }
    }

    @Override
    public String getDefaultTitleText() {
        // The main screen shows an empty title.
        return "";
    }

}
