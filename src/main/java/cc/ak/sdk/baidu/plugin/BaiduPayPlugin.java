/*
 * Pay plugin that passes each pay request to the shared BaiduSDK instance, which checks login and
 * creates the order.
 */
package cc.ak.sdk.baidu.plugin;

import android.app.Activity;

import cc.ak.sdk.baidu.BaiduSDK;
import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.plugin.IPayPlugin;

public class BaiduPayPlugin implements IPayPlugin{

    private Activity mActivity;

    public BaiduPayPlugin(Activity context) {
		mActivity=context;	
	}
    
    
    @Override
    public void pay(AkPayParam param) {
    	
    	BaiduSDK.getInstance().pay(param);
    }
    
}
