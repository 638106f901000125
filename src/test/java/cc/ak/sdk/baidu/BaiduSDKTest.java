/*
 * Robolectric tests that drive the BDGameSDK integration only through AkSDK, AkApplication and
 * HttpUtil. They compare lines logged under the BDGameSDK tag with the game's reports, kept as
 * "code data" strings. BDGameSDK's static loginCode and payCode choose each outcome, and drain
 * lets server replies and main-thread work finish before a check. The singletons keep their state
 * from call to call, so each assertion depends on the calls before it.
 */
package cc.ak.sdk.baidu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.util.HttpUtil;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Through AkSDK as a game calls it; the build starts the server stand-in with app id 20002. */
@RunWith(RobolectricTestRunner.class)
public class BaiduSDKTest {

	private final List<String> results = new CopyOnWriteArrayList<>();
	private final AkSDK sdk = AkSDK.getInstance();
	private final AkSDKConfig config = AkSDKConfig.getInstance();

	/** Gives what Baidu logged and the game was told at init, then empties both. */
	private String start(String appKey, String orientation) throws Exception {
		BDGameSDK.payCode = -31;
		// Set again on every start because the server's init reply, stored once drain runs,
		// replaces APPID with 20002, as the first test checks.
		config.setConfig("APPID", "10001");
		config.setConfig("APPKEY", appKey);
		config.setConfig("ORIENTATION", orientation);
		ShadowLog.clear();
		sdk.init(Robolectric.buildActivity(Activity.class).create().get(), (code, data) -> results.add(code + " " + data));
		// Taken before drain, so it holds only what init did at once; the server's init reply is
		// cleared with the rest.
		String told = baiduLog() + results;
		drain();
		ShadowLog.clear();
		results.clear();
		return told;
	}

	/** Waits for the server calls so far, which run one at a time, then for the main thread. */
	private static void drain() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// This init queues behind every earlier request on HttpUtil's single thread, so its
		// callback means all have been answered; with no server reply the 9-second wait fails.
		HttpUtil.init(null, data -> done.countDown());
		assertTrue(done.await(9, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String baiduLog() {
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BDGameSDK")) {
			log += item.msg + "\n";
		}
		return log;
	}

	private static String user() {
		// Leaves the object open for callers to close or extend with order fields, and reads sUid
		// and sAccount when called, so it matches the latest login.
		return "{\"uid\":\"" + AkSDKConfig.sUid + "\",\"account\":\"" + AkSDKConfig.sAccount + "\"";
	}

	private void login(int baiduCode) throws Exception {
		BDGameSDK.loginCode = baiduCode;
		sdk.login();
		drain();
	}

	@Test
	public void initSetsUpBaiduThenStoresTheServerConfig() throws Exception {
		assertEquals("init 10001 k DEBUG PORTRAIT\ngetAnnouncementInfo\n[]", start("k", "PORTRAIT"));
		assertEquals("20002 server-app-key", config.getConfig("APPID") + " " + config.getConfig("APPKEY"));
		// An empty key makes BDGameSDK.init answer -10, so the game gets code 2 and no
		// announcement call follows. Lowercase portrait is not PORTRAIT and ends up as LANDSCAPE.
		assertEquals("init 10001  DEBUG LANDSCAPE\n[2 {\"msg\":\"初始化失败\"}]", start("", "portrait"));
	}

	@Test
	public void lifecycleIsHandedToBaidu() throws Exception {
		start("k", "");
		sdk.onCreate(null);
		sdk.onResume();
		sdk.onPause();
		sdk.onStop();
		assertFalse(sdk.onBackPressed());
		sdk.onDestroy();
		assertEquals("ActivityAdPage.onResume\nActivityAnalytics.onResume\nActivityAdPage.onPause\nActivityAnalytics.onPause\n"
				+ "ActivityAdPage.onStop\ncloseFloatView\ndestroy\nActivityAdPage.onDestroy\n", baiduLog());
	}

	@Test
	public void applicationProxyIsDriven() {
		Configuration changed = new Configuration();
		changed.orientation = Configuration.ORIENTATION_PORTRAIT;
		RuntimeEnvironment.getApplication().onConfigurationChanged(changed);
		assertEquals("BDGameApplication.onCreate org.robolectric.default\nBDGameApplication.onConfigurationChanged 1\n", baiduLog());
	}

	@Test
	public void loginLogoutAndRoles() throws Exception {
		start("k", "");
		login(0);
		sdk.logout();
		assertFalse(BDGameSDK.isLogined());
		login(-20);
		login(-1);
		sdk.createRole(new AkRoleParam());
		sdk.enterGame(new AkRoleParam());
		assertEquals("showFloatView\ncloseFloatView\n", baiduLog());
		// Reports come in call order: login 0 gives 1 and logout gives 7, both with the logged-in
		// user, then -20 and -1 give 2 each. The role calls add nothing.
		assertEquals("[1 " + user() + "}, 7 " + user() + "}, 2 {\"msg\":\"取消登录\"}, 2 {\"msg\":\"登录失败\"}]", results.toString());
	}

	@Test
	public void accountSwitchAndSessionInvalid() throws Exception {
		start("k", "");
		login(0);
		String uid = AkSDKConfig.sUid;
		// With loginCode still 0, this makes a new token outside AkSDK. The server gives each
		// token it hasn't seen the next uid, hence the changed sUid.
		BDGameSDK.login((code, desc, none) -> { });
		for (int code : new int[] {0, -20, -21, 1}) {
			BDGameSDK.changeAccountListener.onResponse(code, "", null);
		}
		drain();
		assertNotEquals(uid, AkSDKConfig.sUid);
		BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		drain();
		assertEquals("[6 {\"msg\":\"取消切换\"}, 6 {\"msg\":\"切换失败\"}, 1 " + user() + "}]", results.subList(1, 4).toString());
	}

	@Test
	public void payNeedsLoginThenTakesTheServerOrderToBaidu() throws Exception {
		start("k", "");
		// After logout the first pay has to log in, and loginCode -20 makes that fail with code 2
		// before BDGameSDK.pay is ever called.
		sdk.logout();
		BDGameSDK.loginCode = -20;
		sdk.pay(new AkPayParam("cp", "gems", 6, "ext"));
		login(0);
		for (int code : new int[] {-31, -30, 0, -32}) {
			BDGameSDK.payCode = code;
			sdk.pay(new AkPayParam("cp", "gems", 6, "ext"));
			drain();
		}
		String orderNo = results.get(5).replaceAll(".*orderNo\":\"(\\w+).*", "$1");
		assertEquals("[2 {\"msg\":\"取消登录\"}, 1 " + user() + "}, 11 {\"msg\":\"支付失败\"}, 11 {\"msg\":\"取消支付\"}, 9 "
				+ user() + ",\"cpOrderNo\":\"cp\",\"orderNo\":\"" + orderNo + "\",\"amount\":\"6\",\"extension\":\"ext\"}]", results.subList(1, 6).toString());
		assertTrue(baiduLog().startsWith("closeFloatView\nshowFloatView\npay "));
		// Price 6 reaches BDGameSDK as ratio 1 and total 600, followed by the extension and a
		// notify address built from the test settings.
		assertTrue(baiduLog().contains("pay " + orderNo + " gems 1 600 ext http://127.0.0.1:18093/sdkframe.php?act=pnotify&type=baidu&gid=1&cid=1\n"));
		assertTrue(results.get(6).startsWith("10 " + user()));
	}

	@Test
	public void serverErrorCallsNoCallbackAndReportsNothing() throws Exception {
		start("k", "");
		// The server knows no uid never-issued and answers code 1, which post only logs; drain
		// still completes because its own init succeeds.
		HttpUtil.pay(null, "never-issued", new AkPayParam("cp", "gems", 6, "ext"), data -> results.add("called"));
		drain();
		assertTrue(results.isEmpty());
	}
}
