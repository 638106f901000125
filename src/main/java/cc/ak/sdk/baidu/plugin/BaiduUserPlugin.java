/*
 * User plugin that forwards login, logout and role calls to the shared BaiduSDK instance, starting
 * Baidu setup when it is built.
 */
package cc.ak.sdk.baidu.plugin;

import android.app.Activity;

import cc.ak.sdk.baidu.BaiduSDK;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.plugin.IUserPlugin;

public class BaiduUserPlugin implements IUserPlugin{
    private Activity mActivity;

    public BaiduUserPlugin(Activity context) {
        mActivity = context;

        // Building this plugin is what runs BaiduSDK.init, so it must exist before login, logout
        // or pay are called.
        BaiduSDK.getInstance().init();
    }

    @Override
    public void login() {
        BaiduSDK.getInstance().login();
    }

    @Override
    public void logout() {
        BaiduSDK.getInstance().logout();
    }

    @Override
    public void createRole(AkRoleParam param) {
        BaiduSDK.getInstance().createRole(param);
    }

    @Override
    public void enterGame(AkRoleParam param) {
        BaiduSDK.getInstance().enterGame(param);
    }

}
