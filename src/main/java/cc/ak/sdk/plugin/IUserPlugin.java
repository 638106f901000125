/*
 * An account backend that AkSDK builds from USER_PLUGIN the same way and calls directly.
 */
package cc.ak.sdk.plugin;

import cc.ak.sdk.bean.AkRoleParam;

public interface IUserPlugin {

	void login();

	void logout();

	void createRole(AkRoleParam param);

	void enterGame(AkRoleParam param);
}
