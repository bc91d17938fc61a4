package com.bx.pay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the BX billing SDK, which can't be had here: every payment answers unpaid.
 */
public class BXPay {

	public interface PayCallback {
		void pay(Map<String, String> resultInfo);
	}

	public BXPay(Context context) {
	}

	public void pay(String payCode, PayCallback callback) {
		Map<String, String> resultInfo = new HashMap<String, String>();
		resultInfo.put("payCode", payCode);
		resultInfo.put("result", "unpaid");
		callback.pay(resultInfo);
	}
}
