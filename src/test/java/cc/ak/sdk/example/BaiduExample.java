/*
 * Walks the game's side from init through login and pay to logout and asserts nothing;
 * ShadowLog.stream sends the Android log, BDGameSDK lines included, to standard output beside the
 * printed reports. Each poll waits up to 9 seconds for the next report and returns null on
 * timeout, which is ignored.
 */
package cc.ak.sdk.example;

import android.app.Activity;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.bean.AkPayParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** README's example: a game's part, printing what the SDK reports. */
@RunWith(RobolectricTestRunner.class)
public class BaiduExample {

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		LinkedBlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
		AkSDK sdk = AkSDK.getInstance();
		sdk.init(Robolectric.buildActivity(Activity.class).create().get(), (code, data) -> {
			System.out.println("result " + code + " " + data);
			codes.add(code);
		});
		sdk.onCreate(null);
		sdk.onResume();
		sdk.login();
		codes.poll(9, TimeUnit.SECONDS);
		sdk.pay(new AkPayParam("cp-1", "60 gems", 6, "server 1"));
		codes.poll(9, TimeUnit.SECONDS);
		sdk.logout();
	}
}
