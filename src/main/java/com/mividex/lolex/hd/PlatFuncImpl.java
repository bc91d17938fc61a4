/*
 * Wraps DDleSDK for the game. The constructor reads a debug flag and a pay callback URL from
 * resources and initialises the SDK. doSdkLogin starts login, and sdkCallBack parses the returned
 * JSON into session fields and reports uid and token to the activity. doSdkPay and setRoldInfo
 * then build JSON requests from those fields, so login should finish before paying. The activity
 * passed in must implement IMainFunc.
 */
package com.mividex.lolex.hd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ddle.ddlesdk.DDleSDK;
import com.ddle.ddlesdk.callback.SDKCallback;

import java.sql.Timestamp;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatFuncImpl extends BasePlatFunc implements IPlatFunc {

	/**
	 * Filled only from the login JSON in sdkCallBack, and null until then.
	 */
	String token, sessionID, appid,uid,userName,playAccount;//uid = gameuserid-->userid 
	String payBackURL;
	boolean isDebugMode;

	private static final String TOKEN = "token";
	private static final String APPID = "appid";
	private static final String GAME_USER_ID = "gameuserid";
	private static final String SESSION_ID = "sessionid";
	private static final String USER_NAME = "username";
	private static final String PLAY_ACCOUNT = "play_account";
	private static final String LOGIN = "login";
	
	PlatHandler platHandler;

	/*
	 * Constructor
	 */
	public PlatFuncImpl(Activity activity) {
		// mContent must be set before Init, which reads resources through it; the cast throws
		// ClassCastException if the activity is not an IMainFunc.
		mContent = activity;
		mainFunc = (IMainFunc) activity;
		Init();
		
	}
	
	@Override
	public void onSdkCreate(){
		
	}
	@Override
	public void onSdkDestroy() {
		DDleSDK.destroy();
	}

	/*
	 * Whether the active network is Wi-Fi
	 */
	public boolean IsWifi() {
		ConnectivityManager connectMgr = ((ConnectivityManager) mContent.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo info = connectMgr.getActiveNetworkInfo();
		// No active network gives a null info and so false.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	@Override
	public void onSdkPause() {
	
	}

	@Override
	public void onSdkResume() {
		
	
	}
	
	void Init(){
		isDebugMode = mContent.getResources().getBoolean(R.bool.debugmode);
		payBackURL = mContent.getString(R.string.paycallback);
		DDleSDK.init(mContent);
	}

	/**
	 * Init SDK
	 */
	public void InitSDK() {
		Log.i(getClass().getName(), "timpStamp = " + GetTimeStampStr());
	}

	/*
	 * Login
	 */
	public void doSdkLogin() {
		// The callback is handed to the SDK before the login screen is launched on the activity.
		DDleSDK.execute(sdkCallBack, "");
		DDleSDK.execute(mContent, LOGIN, null);
	}
	SDKCallback sdkCallBack = new SDKCallback() {
		@Override
		public void callBack(final String type, final String webJSon) {
			// Without braces, debug mode only gates the dialog; the parsing below runs either way.
			// The dialog runs on the UI thread, which Android requires for views.
			if(isDebugMode)
			mContent.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(mContent);
					builder.setTitle("登录成功！").setMessage(
							"type=" + type + "\njsonString=" + webJSon);
					builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).setNegativeButton("取消", null)
							.create().show();
				}
			});
			// Only the login result is parsed; any other type or a null body is ignored.
			if (type == null || !type.equals(LOGIN)) {
				return;
			}
			if (webJSon == null) {
				return;
			}
			try {
				JSONObject jsonData = new JSONObject(webJSon);
				// A missing or JSON-null key leaves the field's previous value in place.
				if(!jsonData.isNull(TOKEN)){
					token = jsonData.getString(TOKEN);
				}
				if(!jsonData.isNull(APPID)){
					appid = jsonData.getString(APPID);
				}
				if(!jsonData.isNull(GAME_USER_ID)){
					uid = jsonData.getString(GAME_USER_ID);
				}
				if(!jsonData.isNull(SESSION_ID)){
					sessionID = jsonData.getString(SESSION_ID);
				}
				if(!jsonData.isNull(PLAY_ACCOUNT)){
					playAccount = jsonData.getString(PLAY_ACCOUNT);
				}
				if(!jsonData.isNull(USER_NAME)){
					userName = jsonData.getString(USER_NAME);
				}
				Log.i(getClass().getName(), "appid-->"+appid+
						"\ngameUserId-->"+uid);
				// uid and token may still be null here if the JSON lacked them.
				mainFunc.LoginCallBack(uid, token);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};
	class PlatHandler extends Handler{
		public PlatHandler(IPlatFunc platFunc){
		}
		@Override
		 public void handleMessage(Message msg) {
			Log.i(getClass().getName(), "handleMessage");		
			DDleSDK.init(mContent);
		 }

	}
	@Override
	public void doSdkSwitchAccount() {
	
	}

	/**
	 * 支付
	 */
	public void doSdkPay(String orderID,
			int amount,
			String productDes,
			String charName,
			String roleID,
			String unitOfMoney) {
		// Unity hears none before the order opens; this method does not report the final outcome.
		mainFunc.PayCallBack(PayResult.none, "");
		try {
			JSONObject json = new JSONObject();
			json.put("exorderno", orderID);
			// Amount is in whole units with ".00" appended; for example, 6 becomes "6.00".
			json.put("amount", amount + ".00");
			json.put("quantity", "1");
			json.put("notifyurl", payBackURL);
			// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff.
			json.put("time", GetTimeStampStr());
			// Android's JSONObject.put drops the key when the value is null, so before login
			// userid is left out.
			json.put("userid", uid);
			json.put("roleid", roleID);
			json.put("rolename", charName);
			json.put("description", productDes);
			json.put("unit", unitOfMoney);
			Log.i("DemoActivity", json.toString());
			DDleSDK.execute(mContent, "order", json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Timestamp GetTimeStamp() {
		return new Timestamp(new Date().getTime());
	}

	public static String GetTimeStampStr() {
		return GetTimeStamp().toString();
	}
	@Override
	public void doSdkShowToolBar(boolean isShow) {
		
	}

	@Override
	public void doSdkQuit() {
		
	}

	@Override
	public void Destroy(){

	}
	////////////////other function//////////////////////////////////////
	public void setRoldInfo(String charName,String serverID,String charLV){
		try {
			JSONObject roleObject = new JSONObject();
			roleObject.put("app_id", appid);
			roleObject.put("channel_id", channelID);
			roleObject.put("play_account", playAccount);
			roleObject.put("play_name", charName);
			roleObject.put("server_id", serverID);
			roleObject.put("level",charLV);
			Log.i("DemoActivity", roleObject.toString());
			DDleSDK.setRoleInfo(roleObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void doSdkCenter() {
		// Opens the SDK "center" action on the activity.
		DDleSDK.execute(mContent, "center", null);
	}

	String channelID ;
}
