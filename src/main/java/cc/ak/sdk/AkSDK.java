/*
 * A lazily created singleton keeps the Activity and result callback from init, and the user and
 * pay plugins it builds by reflection from the USER_PLUGIN and PAY_PLUGIN settings. Game calls go
 * straight to those plugins, and Activity lifecycle calls go to the listener given to
 * setActivityListener. These fields start null, so init must come before any game call and a
 * listener must be set before any lifecycle call.
 */
package cc.ak.sdk;

import android.app.Activity;
import android.os.Bundle;

import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.listener.IActivityListener;
import cc.ak.sdk.listener.IResultCallback;
import cc.ak.sdk.plugin.IPayPlugin;
import cc.ak.sdk.plugin.IUserPlugin;

/**
 * init builds the plugins that the settings name; the game's calls and Activity lifecycle are handed on.
 */
public class AkSDK {

	private static AkSDK instance;

	private Activity mActivity;
	private IResultCallback mResultCallback;
	private IActivityListener mActivityListener;
	private IUserPlugin mUserPlugin;
	private IPayPlugin mPayPlugin;

	public static AkSDK getInstance() {
		if (instance == null) {
			instance = new AkSDK();
		}
		return instance;
	}

	public void init(Activity activity, IResultCallback callback) {
		mActivity = activity;
		mResultCallback = callback;
		// mActivity is already set here because newPlugin passes it to each plugin's constructor;
		// a second init replaces both plugins.
		mUserPlugin = (IUserPlugin) newPlugin("USER_PLUGIN");
		mPayPlugin = (IPayPlugin) newPlugin("PAY_PLUGIN");
	}

	private Object newPlugin(String key) {
		try {
			// The named class needs a public constructor taking an Activity; a missing setting, an
			// unknown class or a failing constructor is rethrown unchecked.
			return Class.forName(AkSDKConfig.getInstance().getConfig(key)).getConstructor(Activity.class).newInstance(mActivity);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Activity getActivity() {
		return mActivity;
	}

	public IResultCallback getResultCallback() {
		return mResultCallback;
	}

	public void setActivityListener(IActivityListener listener) {
		mActivityListener = listener;
	}

	public void login() {
		mUserPlugin.login();
	}

	public void logout() {
		mUserPlugin.logout();
	}

	public void createRole(AkRoleParam param) {
		mUserPlugin.createRole(param);
	}

	public void enterGame(AkRoleParam param) {
		mUserPlugin.enterGame(param);
	}

	public void pay(AkPayParam param) {
		mPayPlugin.pay(param);
	}

	public void onCreate(Bundle savedInstanceState) {
		mActivityListener.onCreate(savedInstanceState);
	}

	public void onResume() {
		mActivityListener.onResume();
	}

	public void onPause() {
		mActivityListener.onPause();
	}

	public void onStop() {
		mActivityListener.onStop();
	}

	public void onDestroy() {
		mActivityListener.onDestroy();
	}

	public boolean onBackPressed() {
		return mActivityListener.onBackPressed();
	}
}
