package com.ddle.ddlesdk.callback;

/**
 * Stand-in for the DDle platform's answer interface: type of the answer and its JSON.
 */
public interface SDKCallback {

	void callBack(String type, String webJSon);
}
