/*
 * Wraps the service status list so it travels as one Serializable fragment argument for
 * ScheduleSearchFragment.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.fragment

import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleServiceStatusModule

import java.io.Serializable

data class ServiceStatusContainer(val servicestatuslist: List<ScheduleServiceStatusModule>): Serializable
