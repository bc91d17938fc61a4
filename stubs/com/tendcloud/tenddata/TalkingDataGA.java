package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Small replacement of the TalkingData game analytics SDK: keeps the app id, logs
 * sessions, and gives a device id that stays the same on this device.
 */
public class TalkingDataGA {

	static final String TAG = "TalkingDataGA";
	private static String appId;

	public static void init(Context context, String tdAppId, String tdChannel) {
		appId = tdAppId;
		Log.i(TAG, "init appId=" + appId + " channel=" + tdChannel);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "session start " + activity.getClass().getName() + " appId=" + appId);
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "session end " + activity.getClass().getName() + " appId=" + appId);
	}

	public static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String id = prefs.getString("deviceId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("deviceId", id).apply();
		}
		return id;
	}
}
