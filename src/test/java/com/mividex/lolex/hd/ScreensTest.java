/*
 * Covers three screens. A MANAGER message posted to MainActivity's platHandler must reach the
 * DDleSDK center screen. Each TDTestActivity button must drive the platform and show the answer in
 * textView1. The PayActivity pay button must print its result to standard output.
 */
package com.mividex.lolex.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bx.pay.PayActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user center, the test screen and the second pay screen: jobs 8-10. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void managerMessageOpensCenter() {
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The message's what is the MANAGER ordinal, and it is only handled once the main looper
		// is idled.
		game.platHandler.sendEmptyMessage(BaseUnityActivity.HandlerType.MANAGER.ordinal());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, GameActivityTest.logs("DDleSDK", "execute center").size());
	}

	@Test
	public void testScreenButtonsDrivePlatformAndShowAnswers() throws Exception {
		TDTestActivity test = Robolectric.buildActivity(TDTestActivity.class).setup().get();
		TextView answer = test.findViewById(R.id.textView1);
		test.findViewById(R.id.button_login).performClick();
		JSONObject login = GameActivityTest.last("DDleSDK", "answer login ");
		assertEquals("LoginCallBack " + login.getString("gameuserid") + "," + login.getString("token"),
				answer.getText().toString());
		test.findViewById(R.id.button_pay).performClick();
		// This is read straight after the click without idling, so the pay answer must reach the
		// text view synchronously. The text ends with a space, so the message part is empty.
		assertEquals("PayCallBack none ", answer.getText().toString());
		assertEquals("6.00", GameActivityTest.last("DDleSDK", "execute order ").getString("amount"));
		test.findViewById(R.id.button_center).performClick();
		assertEquals(1, GameActivityTest.logs("DDleSDK", "execute center").size());
	}

	@Test
	public void payScreenButtonPrintsResult() {
		PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped for a buffer with autoflush on, and finally restores it even
		// if the click throws.
		System.setOut(new PrintStream(printed, true));
		try {
			pay.findViewById(R.id.button_pay).performClick();
		} finally {
			System.setOut(out);
		}
		// The printed text must include the result code unpaid.
		assertTrue(printed.toString().contains("返回代码是:unpaid"));
	}
}
