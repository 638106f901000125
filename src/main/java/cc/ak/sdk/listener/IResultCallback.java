/*
 * Gives the game a code with JSON data; after a server login, code 1 carries uid and account.
 */
package cc.ak.sdk.listener;

import org.json.JSONObject;

public interface IResultCallback {

	void onResult(int code, JSONObject data);
}
