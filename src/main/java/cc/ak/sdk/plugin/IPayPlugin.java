/*
 * A purchase backend that AkSDK builds from PAY_PLUGIN through a public constructor taking the
 * Activity.
 */
package cc.ak.sdk.plugin;

import cc.ak.sdk.bean.AkPayParam;

public interface IPayPlugin {

	void pay(AkPayParam param);
}
