/*
 * Exposes the Baidu application base class through IApplicationListener proxy methods, so a host
 * application can forward attachBaseContext, configuration changes and onCreate to it.
 */
package cc.ak.sdk.baidu.plugin;

import android.content.Context;
import android.content.res.Configuration;

import cc.ak.sdk.listener.IApplicationListener;

import com.baidu.gamesdk.BDGameApplication;

public class BaiduApplication extends BDGameApplication implements IApplicationListener {

    public void onProxyAttachBaseContext(Context base){
        super.attachBaseContext(base);
    }

    public void onProxyConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }

    public void onProxyCreate(){
        super.onCreate();
    }

}
