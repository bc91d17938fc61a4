package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's message bridge: logs what the game would receive.
 */
public class UnityPlayer {

	public static void UnitySendMessage(String objName, String method, String message) {
		Log.i("UnityPlayer", objName + "." + method + "(" + message + ")");
	}
}
