/*
 * Callbacks through which the platform layer hands login, account switch, payment and quit results
 * back to the game activity.
 */
package com.mividex.lolex.hd;

public interface IMainFunc {

	public abstract void LoginCallBack(String uid, String token);

	public abstract void SwitchCallBack(String uid, String token);

	public abstract void PayCallBack(IPlatFunc.PayResult pr, String message);

	public abstract void QuitCallBack(boolean isQuit);
	
}
