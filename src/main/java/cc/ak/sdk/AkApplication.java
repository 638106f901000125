/*
 * Reflection at attach time turns the APPLICATION setting into the proxy, and each later
 * Application callback reaches it after the superclass has handled it.
 */
package cc.ak.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import cc.ak.sdk.listener.IApplicationListener;

/**
 * The game's Application: builds the proxy that the setting APPLICATION names and forwards to it.
 */
public class AkApplication extends Application {

	private IApplicationListener mListener;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		try {
			// Any failure here is rethrown unchecked and stops the app: a missing setting, an
			// unknown class, or a class that isn't an IApplicationListener.
			mListener = (IApplicationListener) Class.forName(AkSDKConfig.getInstance().getConfig("APPLICATION")).newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		mListener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mListener.onProxyCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mListener.onProxyConfigurationChanged(newConfig);
	}
}
