package com.jd.jdmerchants.ui.core.orderevaluatemanager.event

/**
 * 刷新待评价列表
 */
class UpdateToEvaluateListEvent
