package com.ddle.ddlesdk;

import android.app.Activity;
import android.util.Log;

import com.ddle.ddlesdk.callback.SDKCallback;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the DDle sign-in and payment platform, which can't be had here. "login" signs in a
 * guest, "order" answers that the order is unpaid, any other type stands for one of the platform's
 * screens. Answers go to the callback kept by execute(callback, ...).
 */
public class DDleSDK {

	private static final String TAG = "DDleSDK";
	private static final String GUEST = "guest-" + UUID.randomUUID().toString().substring(0, 8);
	private static Activity activity;
	private static SDKCallback callback;

	public static void init(Activity context) {
		activity = context;
		Log.i(TAG, "init " + context.getClass().getName());
	}

	public static void execute(SDKCallback sdkCallback, String arg) {
		callback = sdkCallback;
	}

	public static void execute(Activity context, String type, String json) {
		Log.i(TAG, "execute " + type + " " + json);
		try {
			JSONObject answer = new JSONObject();
			if ("login".equals(type)) {
				answer.put("token", UUID.randomUUID().toString());
				answer.put("appid", activity.getPackageName());
				answer.put("gameuserid", GUEST);
				answer.put("sessionid", UUID.randomUUID().toString());
				answer.put("username", GUEST);
				answer.put("play_account", GUEST);
			} else if ("order".equals(type)) {
				answer.put("exorderno", new JSONObject(json).getString("exorderno"));
				answer.put("result", "unpaid");
			} else {
				Log.i(TAG, "the platform's " + type + " screen would open");
				return;
			}
			Log.i(TAG, "answer " + type + " " + answer);
			if (callback != null)
				callback.callBack(type, answer.toString());
		} catch (JSONException e) {
			Log.e(TAG, "bad order", e);
		}
	}

	public static void setRoleInfo(String json) {
		Log.i(TAG, "setRoleInfo " + json);
	}

	public static void destroy() {
		Log.i(TAG, "destroy");
	}
}
