/*
 * Bridges Unity and the platform SDK. Unity calls Init, Login and Pay, and Login and Pay pack
 * their arguments into a Message for PlatHandler, which calls PlatFuncImpl on the thread that
 * created it. SDK results come back through the IMainFunc callbacks, which forward them via
 * UnitySendMessage to the Unity object named in Init. onCreate must create platFunc before
 * platHandler, since the handler captures it.
 */
package com.mividex.lolex.hd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;

import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

public class MainActivity extends BaseUnityActivity implements IMainFunc,IUnityFunc {
	
	PlatHandler platHandler;
	Activity mContent;
	
	static class PlatHandler extends Handler{
		/**
		 * Held weakly so that queued messages don't keep the SDK object reachable.
		 */
		WeakReference<IPlatFunc> platFunc;
		public PlatHandler(IPlatFunc platFunc){
			this.platFunc = new WeakReference<IPlatFunc>(platFunc);
		}
		@Override
		
		 public void handleMessage(Message msg) {
			 IPlatFunc platFuncIns = platFunc.get();
			 HandlerType cbType = HandlerType.GetValue(msg.what);
			 Bundle data = msg.getData();
			 // Only LOGIN, PAY and MANAGER are handled; other codes are dropped.
			 switch(cbType){
			 case LOGIN:				  
			  platFuncIns.doSdkLogin();
			  break;
			 case PAY:
				 Log.i(getClass().getName(),"PlatHandler pay");
				 // Keys must match those Pay puts in the Bundle; a missing int key reads as 0.
				 String orderID = data.getString("orderID");
				 String productDes = data.getString("productDes");
				 int amount = data.getInt("amount");
				 String charName = data.getString("charName");
				 String roleID = data.getString("roleID");
				 String unitOfMoney = data.getString("unitOfMoney");
				 platFuncIns.doSdkPay(orderID, amount, productDes, charName, roleID, unitOfMoney);
				 break;
			  case MANAGER:
				  platFuncIns.doSdkCenter();
				  break;
			 }

		 }

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		mContent = this;
		platFunc = new PlatFuncImpl(this);
		platFunc.onSdkCreate();
		
		// The no-argument Handler binds to this thread's Looper, which is the UI thread during
		// onCreate, so queued SDK calls run there.
		platHandler = new PlatHandler(platFunc);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean IsWifi() {
		return platFunc.IsWifi();
	}

	@Override
	public void LoginCallBack(String uid, String token) {
		// Unity gets uid and token joined by a comma; for example, uid 42 and token abc give
		// "42,abc".
		UnityPlayer.UnitySendMessage(objName, "LoginCallBack", uid + ","
				+ token);
	}

	@Override
	public void SwitchCallBack(String uid, String token) {
		UnityPlayer.UnitySendMessage(objName, "SwitchCallBack", uid + ","
				+ token);
	}

	@Override
	public void PayCallBack(IPlatFunc.PayResult pr, String message) {
		// Only the enum name, such as "success", is sent; message is not forwarded.
		UnityPlayer.UnitySendMessage(objName, "PayCallBack", pr.toString());
	}

	@Override
	public void QuitCallBack(boolean isQuit) {
		
	}

	@Override
	public void Init(String objName) {
		this.objName = objName;
	}

	@Override
	public void Login() {
		Message msg = new Message();
		// HandlerType.GetValue reverses this ordinal in handleMessage.
		msg.what = HandlerType.LOGIN.ordinal();
		Bundle data = new Bundle();
		msg.setData(data);
		platHandler.sendMessage(msg);	
	}

	@Override
	public void ChangeAccount() {
		
	}

	@Override
	public void Pay(String orderID, int amount, String productDes,
			String charName, String roleID, String unitOfMoney) {
		Log.i(getClass().getName(),"pay");
		 // pay
		 Message msg = new Message();
		 msg.what = HandlerType.PAY.ordinal();
		 Bundle data = new Bundle();
		 data.putString("orderID", orderID);
		 data.putInt("amount", amount);
		 data.putString("productDes", productDes);
		 data.putString("charName", charName);
		 data.putString("roleID", roleID);
		 data.putString("unitOfMoney",unitOfMoney);
		 
		 msg.setData(data);
		 platHandler.sendMessage(msg);
	}

	@Override
	public void ShowToolBar(boolean isShow) {
		
	}

	@Override
	public void Quit() {
		
	}


	
}
