/*
 * Unity player activity base that forwards pause, resume and destroy to an IPlatFunc once a
 * subclass has set one, and defines the message codes its handlers use.
 */
package com.mividex.lolex.hd;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class BaseUnityActivity extends UnityPlayerActivity {

	protected String objName;
	protected IPlatFunc platFunc;
	
	enum HandlerType{
		INIT,LOGIN,TOOLBAR,PAY,INVITE,GRADE,BLOG,SHARE,MANAGER,INFO,WHOPLAY,BIND,LOGOUT,
		QUIT,CHANGE,UPDATE,ONPAUSE,ONDESTROY,ONRESUME,ONCREATE;
		
		/**
		 * Turns a Message.what back into a constant by ordinal, so senders must use ordinal() and
		 * the enum order must not change; an index outside 0..19 throws.
		 */
		public static HandlerType GetValue(int type){
			return HandlerType.values()[type];
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (platFunc != null)
			platFunc.onSdkPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (platFunc != null)
			platFunc.onSdkResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (platFunc != null)
			platFunc.onSdkDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
