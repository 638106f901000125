/*
 * Posts requests to the server at AK_URL on one background thread, so they run one at a time in
 * call order. A reply with code 0 hands its data object to the callback on that thread; anything
 * else, including a callback that throws, is only logged.
 */
package cc.ak.sdk.util;

import android.content.Context;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpUtil {

	private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

	public interface SuccessCallback {
		void onSuccess(JSONObject data) throws Exception;
	}

	public static void init(Context context, SuccessCallback callback) {
		post("init", callback);
	}

	public static void login(Context context, String token, final SuccessCallback callback) {
		// The game hears code 1 with the server's data only after the caller's callback returns;
		// if that callback throws, the game is not told.
		post("login", new SuccessCallback() {
			@Override
			public void onSuccess(JSONObject data) throws Exception {
				callback.onSuccess(data);
				AkSDK.getInstance().getResultCallback().onResult(1, data);
			}
		}, "token", token);
	}

	public static void reLogin(Context context, String token, SuccessCallback callback) {
		post("login", callback, "token", token);
	}

	public static void pay(Context context, String uid, AkPayParam param, SuccessCallback callback) {
		post("pay", callback, "uid", uid, "price", String.valueOf(param.getPrice()), "productname", param.getProductName(),
				"cpbill", param.getCpBill(), "extension", param.getExtension());
	}

	private static void post(final String act, final SuccessCallback callback, final String... fields) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					URLConnection connection = new URL(String.format("%ssdkframe.php?act=%s&type=%s&gid=%s&cid=%s",
							AkSDKConfig.AK_URL, act, AkSDKConfig.AK_CTYPE, AkSDKConfig.AK_GID, AkSDKConfig.AK_CID)).openConnection();
					String body = "";
					// fields alternate name and value, and each non-null value is URL-encoded and
					// ends in &. So uid 7 and price 6 give uid=7&price=6&, and a null value drops
					// its name too.
					for (int i = 0; i < fields.length; i += 2) {
						if (fields[i + 1] != null) {
							body += fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8") + "&";
						}
					}
					connection.setDoOutput(true);
					connection.getOutputStream().write(body.getBytes("UTF-8"));
					// The \\A delimiter reads the whole reply as one token; an empty reply makes
					// next throw, which is logged like any other failure.
					JSONObject result = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
					if (result.getInt("code") == 0) {
						callback.onSuccess(result.getJSONObject("data"));
					} else {
						LogUtil.d(act + ": " + result.optString("msg"));
					}
				} catch (Exception e) {
					LogUtil.d(act + ": " + e);
				}
			}
		});
	}
}
