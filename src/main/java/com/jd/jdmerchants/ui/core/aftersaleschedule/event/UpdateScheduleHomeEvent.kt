/*
 * Carries no data, so only its type can act as the signal.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.event

class UpdateScheduleHomeEvent {
}
