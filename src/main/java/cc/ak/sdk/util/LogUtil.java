/*
 * Writes to the Android debug log under tag AkSDK, where HttpUtil reports failed requests.
 */
package cc.ak.sdk.util;

import android.util.Log;

public class LogUtil {

	public static void d(String msg) {
		Log.d("AkSDK", msg);
	}
}
