/*
 * Parses a JSON object and rethrows malformed input as an unchecked IllegalArgumentException, with
 * the JSONException as its cause.
 */
package cc.ak.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	public static JSONObject toJSON(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
