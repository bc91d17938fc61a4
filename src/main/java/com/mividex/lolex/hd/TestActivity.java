/*
 * Test screen for the platform binding: onCreate builds a PlatFuncImpl with this activity and
 * calls onSdkCreate, and onDestroy calls onSdkDestroy. In between, the three buttons call its
 * login, pay and center methods. The activity is itself the IMainFunc, so answers come back
 * through its four callbacks, and each callback replaces the text of textView1.
 */
package com.mividex.lolex.hd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Test screen: drives PlatFuncImpl directly with its buttons and shows each answer in textView1.
 */
public class TestActivity extends Activity implements IMainFunc {

	IPlatFunc platFunc;
	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		textView = findViewById(R.id.textView1);
		platFunc = new PlatFuncImpl(this);
		platFunc.onSdkCreate();

		findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				platFunc.doSdkLogin();
			}
		});
		findViewById(R.id.button_pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Appending the current time in milliseconds gives each click its own order id.
				// The amount is 6 in CNY, and the item, role name and role id are fixed.
				platFunc.doSdkPay("test" + System.currentTimeMillis(), 6, "test item", "tester", "1", "CNY");
			}
		});
		findViewById(R.id.button_center).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				platFunc.doSdkCenter();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		platFunc.onSdkDestroy();
	}

	@Override
	public void LoginCallBack(String uid, String token) {
		// setText replaces the old text, so only the latest answer stays visible.
		textView.setText("LoginCallBack " + uid + "," + token);
	}

	@Override
	public void SwitchCallBack(String uid, String token) {
		textView.setText("SwitchCallBack " + uid + "," + token);
	}

	@Override
	public void PayCallBack(IPlatFunc.PayResult pr, String message) {
		textView.setText("PayCallBack " + pr + " " + message);
	}

	@Override
	public void QuitCallBack(boolean isQuit) {
		textView.setText("QuitCallBack " + isQuit);
	}

}
