package com.jd.jdmerchants.model.event.rationrebate;

/**
 * 统采统配-返利修改
 */
public class RationRebateUpdateEvent {
}
