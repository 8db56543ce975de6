/*
 * Serializable wrapper for a list of service status entries, empty by default.
 */
package com.jd.jdmerchants.ui.common.search.model

import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleServiceStatusModule

import java.io.Serializable

class SpinnerFooterParams(val servicestatuslist: List<ScheduleServiceStatusModule> = ArrayList()) : Serializable
