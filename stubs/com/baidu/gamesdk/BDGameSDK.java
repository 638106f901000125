// Stand-in for the Baidu game SDK, which no registry serves; sign-in, billing and ads are not rebuilt.
// Tests may set loginCode and payCode (unpaid unless a test sets it) and fire the two listeners.
package com.baidu.gamesdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {

	public static int loginCode = 0;
	public static int payCode = -31;
	public static IResponse<Void> changeAccountListener;
	public static IResponse<Void> sessionInvalidListener;
	private static String token;

	static void log(String msg) {
		Log.d("BDGameSDK", msg);
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		log("init " + setting);
		response.onResponse(setting.appId > 0 && !TextUtils.isEmpty(setting.appKey) ? 0 : -10, "", null);
	}

	public static void login(IResponse<Void> response) {
		if (loginCode == 0) {
			// Success here makes the access token a random UUID on the device, whereas the real
			// SDK obtains its token by signing in with Baidu's service; logout clears it, and
			// isLogined only checks that it is set.
			token = UUID.randomUUID().toString();
		}
		response.onResponse(loginCode, "", null);
	}

	public static void logout() {
		token = null;
	}

	public static boolean isLogined() {
		return token != null;
	}

	public static String getLoginAccessToken() {
		return token;
	}

	public static void pay(PayOrderInfo info, String notifyUrl, IResponse<PayOrderInfo> response) {
		log("pay " + info + " " + notifyUrl);
		response.onResponse(payCode, "", info);
	}

	public static void showFloatView(Activity activity) {
		log("showFloatView");
	}

	public static void closeFloatView(Activity activity) {
		log("closeFloatView");
	}

	public static void getAnnouncementInfo(Activity activity) {
		log("getAnnouncementInfo");
	}

	public static void destroy() {
		log("destroy");
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}
}
