package com.jd.jdmerchants.ui.core.judgemanage.events

/**
 * 评价管理列表需要刷新；direction 为 1 时表示刚在详情里回复了评价
 */
class JudgeManageHomeUpdateEvent(val direction: Int = 0)
