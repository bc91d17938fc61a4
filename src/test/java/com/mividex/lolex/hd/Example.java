package com.mividex.lolex.hd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bx.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the game as Android does and plays Unity's part, then the test screen and
 * the second pay screen. Run by the README's start command, left out of mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		ActivityController<TDMainActivity> game = Robolectric.buildActivity(TDMainActivity.class).setup();
		TDMainActivity unity = game.get();
		unity.Init("GameRoot");
		unity.Login();
		unity.Pay("order-1", 6, "60 gems", "hero", "role-1", "CNY");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("IsWifi: " + unity.IsWifi());
		game.pause().stop().destroy();

		TDTestActivity test = Robolectric.buildActivity(TDTestActivity.class).setup().get();
		TextView answer = test.findViewById(R.id.textView1);
		for (int id : new int[] { R.id.button_login, R.id.button_pay, R.id.button_center }) {
			test.findViewById(id).performClick();
			System.out.println("test screen: " + answer.getText());
		}

		PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
		pay.findViewById(R.id.button_pay).performClick();
	}
}
