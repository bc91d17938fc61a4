package com.mividex.lolex.hd;

import android.os.Bundle;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class TDTestActivity extends TestActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs before analytics is initialised.
		super.onCreate(savedInstanceState);
		String tkappID = getString(R.string.td_appid);
		String channel = getString(R.string.td_channel);
		// An empty channel is replaced with "0".
		if(channel.length()==0)
			channel = "0";
		TalkingDataGA.init(this, tkappID, channel);
		SetAccount();
	}

	/** 
	 * Call This Function when the Activity is restored from the backstage;
	 * one time onResume is called before OnPause
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
	}

	/**
	 * call this function when activity enter background;one time onResume is called before OnPause
	 */
	@Override
	protected void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
	}


	void SetAccount(){
		// The account id is the device id, marked anonymous.
		String deviceID = TalkingDataGA.getDeviceId(this);
		TDGAAccount account = TDGAAccount.setAccount(deviceID);
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		Log.i("SetAccount", "Set End");
		
	}

}
