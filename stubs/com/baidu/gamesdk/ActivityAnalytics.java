// Stand-in for the Baidu game SDK's analytics (see BDGameSDK): it logs each call.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {

	public ActivityAnalytics(Activity activity) {
	}

	public void onResume() {
		BDGameSDK.log("ActivityAnalytics.onResume");
	}

	public void onPause() {
		BDGameSDK.log("ActivityAnalytics.onPause");
	}
}
