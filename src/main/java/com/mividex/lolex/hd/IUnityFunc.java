/*
 * Calls the Unity side makes into the activity. Init must come first, since its object name is the
 * target of every reply sent back to Unity.
 */
package com.mividex.lolex.hd;

public interface IUnityFunc {

	public abstract void Init(String objName);

	public abstract void Login();

	public abstract void ChangeAccount();

	/*
	 *     CpOrderId,
	 *  	Amount,
	 *      Subject,
	 * 		CharacterName,
	 * 		CharacterId,
	 * 		UnitOfMoney
	 */

	public abstract void Pay(String orderID, int amount, String productDes, String charName, String roleID,
			String unitOfMoney);

	public abstract void ShowToolBar(boolean isShow);

	public abstract void Quit();

	public abstract boolean IsWifi();
}
