/*
 * A no-op IActivityListener to extend, so a listener overrides only the callbacks it needs.
 */
package cc.ak.sdk.listener.adapter;

import android.os.Bundle;

import cc.ak.sdk.listener.IActivityListener;

public class ActivityAdapter implements IActivityListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean onBackPressed() {
		// This is the answer AkSDK.onBackPressed hands back when a subclass doesn't override it.
		return false;
	}
}
