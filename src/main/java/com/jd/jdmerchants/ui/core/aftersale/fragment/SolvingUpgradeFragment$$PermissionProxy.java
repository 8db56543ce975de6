/*
 * Routes the outcome of the runtime permission request with code 41 to the fragment. A grant calls
 * its dialing method and a denial calls its method that shows the denial dialog. There is no
 * rationale step, because needShowRationale always returns false.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class SolvingUpgradeFragment$$PermissionProxy implements PermissionProxy<SolvingUpgradeFragment>
{

	@Override
	public void grant(SolvingUpgradeFragment target, int requestCode){
		switch(requestCode)
		{
			case 41:
			{ 
			   target.requestCallIphonePermissionOnSuccess();
			   break;
			}
		}
	}

	@Override
	public void denied(SolvingUpgradeFragment target, int requestCode)
	{
		switch(requestCode)
		{
			case 41:
			{ 
			   target.requestCameraPermissionOnFailure();
			   
			   break;
			}
			default:
			{
			}
		}
	}

	@Override
	public void rationale(SolvingUpgradeFragment target, int requestCode)
	{
		switch(requestCode)
		{

		}
	}
	
	
	@Override
	public boolean needShowRationale(int requestCode)
	{
		return false;
	}
	
}
