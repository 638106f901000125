// Stand-in for the Baidu game SDK's ad page (see BDGameSDK): it logs each call.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {

	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {
	}

	public void onResume() {
		BDGameSDK.log("ActivityAdPage.onResume");
	}

	public void onPause() {
		BDGameSDK.log("ActivityAdPage.onPause");
	}

	public void onStop() {
		BDGameSDK.log("ActivityAdPage.onStop");
	}

	public void onDestroy() {
		BDGameSDK.log("ActivityAdPage.onDestroy");
	}
}
