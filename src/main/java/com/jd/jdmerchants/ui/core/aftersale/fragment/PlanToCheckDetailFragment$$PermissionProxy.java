/*
 * Maps the permission library's callbacks onto PlanToCheckDetailFragment: a grant for request code
 * 41 calls requestCallIphonePermissionOnSuccess and a denial calls
 * requestCameraPermissionOnFailure. Any other code is ignored, needShowRationale always returns
 * false and rationale does nothing.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

// GENERATED CODE. DO NOT MODIFY.
public class PlanToCheckDetailFragment$$PermissionProxy implements
		PermissionProxy<PlanToCheckDetailFragment> {
	@Override
	public void grant(PlanToCheckDetailFragment source, int requestCode) {
		if (requestCode == 41) {
			source.requestCallIphonePermissionOnSuccess();
		}
	}

	@Override
	public void denied(PlanToCheckDetailFragment source, int requestCode) {

		if (requestCode == 41) {
			source.requestCameraPermissionOnFailure();
		}
	}

	@Override
	public boolean needShowRationale(int requestCode) {
		return false;
	}

	@Override
	public void rationale(PlanToCheckDetailFragment source, int requestCode) {
	}
}
