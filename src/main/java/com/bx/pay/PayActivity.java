/*
 * Shows a screen with a pay button. Each click asks a BXPay instance bound to this activity to pay
 * for item "0002" and prints the "result" string that BXPay hands to the callback, which is then
 * compared with "success" and "pass".
 */
package com.bx.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.mividex.lolex.hd.R;

import java.util.Map;

public class PayActivity extends Activity {

	/**
	 * Builds the path of a "daoyou" folder under the external storage root; it only returns the
	 * string.
	 */
	public String getInitDataDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/daoyou";
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alpha);

		final BXPay bxPay = new BXPay(this);

		Button payButton = findViewById(R.id.button_pay);
		payButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bxPay.pay("0002", new BXPay.PayCallback() {

					@Override
					public void pay(Map<String, String> resultInfo) {
						String rt = resultInfo.get("result");

						System.out.println("返回代码是:" + rt);
						if (rt.equals("success")) {

						} else if (rt.equals("pass")) {

						} else {

						}

					}
				});
			}

		});

	}

}
