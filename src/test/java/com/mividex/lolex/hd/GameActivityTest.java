/*
 * Each test starts TDMainActivity through Robolectric and calls Init("GameRoot"). It then checks
 * behaviour through ShadowLog, where the DDleSDK, TalkingDataGA and UnityPlayer classes log what
 * they receive. logs and last pick those messages out by tag and prefix, and last parses the JSON
 * payload. After Login or Pay the main looper is idled so the queued work runs before the logs are
 * read.
 */
package com.mividex.lolex.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The game activity as Unity drives it: jobs 1-7 and 11, and the login and order rules. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	ActivityController<TDMainActivity> controller;
	TDMainActivity game;

	@Before
	public void launch() {
		// setup() runs create, start and resume. "GameRoot" is the object that every Unity message
		// below is addressed to.
		controller = Robolectric.buildActivity(TDMainActivity.class).setup();
		game = controller.get();
		game.Init("GameRoot");
	}

	/** Messages logged under tag that start with prefix, with the prefix cut off. */
	static List<String> logs(String tag, String prefix) {
		List<String> found = new ArrayList<String>();
		// For example, the message "answer login {...}" with prefix "answer login " yields
		// "{...}".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.startsWith(prefix))
				found.add(item.msg.substring(prefix.length()));
		return found;
	}

	static JSONObject last(String tag, String prefix) throws Exception {
		List<String> found = logs(tag, prefix);
		// Takes the newest match. With no match, found.get(-1) throws, so a test calling this
		// fails when the expected log is missing.
		return new JSONObject(found.get(found.size() - 1));
	}

	JSONObject login() throws Exception {
		game.Login();
		shadowOf(Looper.getMainLooper()).idle();
		return last("DDleSDK", "answer login ");
	}

	PlatFuncImpl plat() {
		// The cast gives access to sdkCallBack and setRoldInfo, used by the tests below. It throws
		// ClassCastException if platFunc holds another type.
		return (PlatFuncImpl) game.platFunc;
	}

	@Test
	public void startInitsAnalyticsWithAnonymousDeviceAccountAndMenu() {
		assertEquals(List.of("appId=TD_APP_ID channel=0"), logs("TalkingDataGA", "init "));
		assertTrue(logs("TalkingDataGA", "account ")
				.contains(TalkingDataGA.getDeviceId(game) + " type ANONYMOUS"));
		Menu menu = new PopupMenu(game, game.getWindow().getDecorView()).getMenu();
		assertTrue(game.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}

	@Test
	public void loginSendsUidAndTokenToUnityAndShowsDebugDialog() throws Exception {
		JSONObject answer = login();
		// Exactly one Unity message is expected, in the form object.method(message), with uid and
		// token joined by a comma.
		assertEquals(List.of("GameRoot.LoginCallBack(" + answer.getString("gameuserid") + ","
				+ answer.getString("token") + ")"), logs("UnityPlayer", ""));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void payAnswersNoneAndSendsOrderWithLoginUser() throws Exception {
		JSONObject answer = login();
		game.Pay("o1", 6, "gems", "hero", "r1", "CNY");
		shadowOf(Looper.getMainLooper()).idle();
		// Index 1 because index 0 is the LoginCallBack sent by login().
		assertEquals("GameRoot.PayCallBack(none)", logs("UnityPlayer", "").get(1));
		JSONObject order = last("DDleSDK", "execute order ");
		assertEquals("o1", order.getString("exorderno"));
		// The int amount 6 is expected in two-decimal form, and notifyurl must equal the
		// paycallback string resource.
		assertEquals("6.00", order.getString("amount"));
		assertEquals(game.getString(R.string.paycallback), order.getString("notifyurl"));
		assertEquals(answer.getString("gameuserid"), order.getString("userid"));
		assertEquals("r1", order.getString("roleid"));
		assertEquals("hero", order.getString("rolename"));
	}

	@Test
	public void isWifiOnlyOnWifi() {
		ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Arguments are detailed state, network type, subtype 0, available, and state. Only the
		// type differs between the first two cases.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(game.IsWifi());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse(game.IsWifi());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(game.IsWifi());
	}

	@Test
	public void lifeCycleReachesAnalyticsAndPlatform() {
		// setup already resumed once, so one pause and one resume give one session end and two
		// session starts.
		controller.pause().resume();
		assertEquals(1, logs("TalkingDataGA", "session end " + TDMainActivity.class.getName()).size());
		assertEquals(2, logs("TalkingDataGA", "session start " + TDMainActivity.class.getName()).size());
		controller.pause().stop().destroy();
		assertEquals(List.of(""), logs("DDleSDK", "destroy"));
	}

	@Test
	public void roleInfoCarriesLoginAppIdAndAccount() throws Exception {
		JSONObject answer = login();
		// Arguments are role name, server id and level. app_id and play_account must come from the
		// stored login answer.
		plat().setRoldInfo("hero", "s1", "12");
		JSONObject role = last("DDleSDK", "setRoleInfo ");
		assertEquals(answer.getString("appid"), role.getString("app_id"));
		assertEquals(answer.getString("play_account"), role.getString("play_account"));
		assertEquals("hero", role.getString("play_name"));
		assertEquals("s1", role.getString("server_id"));
		assertEquals("12", role.getString("level"));
	}

	@Test
	public void handlerTypeMapsOrdinalsAndThrowsOutOfRange() {
		assertEquals(BaseUnityActivity.HandlerType.PAY, BaseUnityActivity.HandlerType.GetValue(3));
		try {
			// values().length is one past the last ordinal, so the lookup indexes outside the
			// array. Ordinal 3 maps to PAY.
			BaseUnityActivity.HandlerType.GetValue(BaseUnityActivity.HandlerType.values().length);
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void loginAnswerRules() throws Exception {
		// An answer of another type, a null body and malformed JSON must all send nothing to
		// Unity.
		plat().sdkCallBack.callBack("order", "{\"token\":\"x\",\"gameuserid\":\"x\"}");
		plat().sdkCallBack.callBack("login", null);
		plat().sdkCallBack.callBack("login", "{bad");
		assertEquals(List.of(), logs("UnityPlayer", ""));

		plat().sdkCallBack.callBack("login", "{\"token\":\"t1\",\"gameuserid\":\"u1\"}");
		// A null or missing field keeps the stored value: {token:null} resends u1,t1, and
		// {token:t2} changes only the token, giving u1,t2.
		plat().sdkCallBack.callBack("login", "{\"token\":null}");
		plat().sdkCallBack.callBack("login", "{\"token\":\"t2\"}");
		assertEquals(List.of("GameRoot.LoginCallBack(u1,t1)", "GameRoot.LoginCallBack(u1,t1)",
				"GameRoot.LoginCallBack(u1,t2)"), logs("UnityPlayer", ""));
	}

	@Test
	public void payBeforeLoginHasNoUserId() throws Exception {
		game.Pay("o1", 6, "gems", "hero", "r1", "CNY");
		shadowOf(Looper.getMainLooper()).idle();
		// Without a prior login, the order JSON has no userid key at all.
		assertFalse(last("DDleSDK", "execute order ").has("userid"));
	}
}
