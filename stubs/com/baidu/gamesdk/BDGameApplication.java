// Stand-in for the Baidu game SDK's Application (see BDGameSDK): it logs each call.
package com.baidu.gamesdk;

import android.app.Application;
import android.content.res.Configuration;

public class BDGameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		BDGameSDK.log("BDGameApplication.onCreate " + getPackageName());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		BDGameSDK.log("BDGameApplication.onConfigurationChanged " + newConfig.orientation);
	}
}
