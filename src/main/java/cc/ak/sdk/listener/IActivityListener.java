/*
 * AkSDK forwards each call unchanged and returns onBackPressed's answer to the game.
 */
package cc.ak.sdk.listener;

import android.os.Bundle;

public interface IActivityListener {

	void onCreate(Bundle savedInstanceState);

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	boolean onBackPressed();
}
