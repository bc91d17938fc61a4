/*
 * Platform SDK operations the game activity calls: login, pay, account centre, toolbar and network
 * check, plus lifecycle hooks forwarded from the activity.
 */
package com.mividex.lolex.hd;

public interface IPlatFunc {
	
	public enum PayResult{
		 /**
		  * PlatFuncImpl reports none just before opening an order, so none means a payment has
		  * started, not finished.
		  */
		 success 
	    ,cancel
	    ,fail
	    ,none ;
	};
	

	public abstract void doSdkSwitchAccount();

	public abstract void doSdkShowToolBar(boolean isShow);

	public abstract void doSdkQuit();

	public abstract void doSdkPay(String orderID,
			int amount, String productDes,
			String charName, String roleID, String unitOfMoney);

	public abstract void doSdkLogin();

	public abstract void doSdkCenter();

	public abstract boolean IsWifi();

	public abstract void InitSDK();
	
	public abstract void onSdkCreate();
	
	public abstract void onSdkPause();
	
	public abstract void onSdkResume();
	
	public abstract void onSdkDestroy();
	
	public abstract void Destroy();
	
}
