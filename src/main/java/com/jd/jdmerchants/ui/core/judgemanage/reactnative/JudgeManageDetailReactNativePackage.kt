/*
 * Registers JudgeManageDetailModule with React Native; this package adds no views.
 */
package com.jd.jdmerchants.ui.core.judgemanage.reactnative

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * 评价详情页面用到的原生模块
 */
class JudgeManageDetailReactNativePackage : ReactPackage {

    /**
     * A new module is built for each context passed in.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            listOf(JudgeManageDetailModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
