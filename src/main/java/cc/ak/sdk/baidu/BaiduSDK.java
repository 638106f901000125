/*
 * Connects the AkSDK framework to the Baidu game SDK through one shared instance. init must run
 * first: it captures the activity and context, builds the Baidu settings from AkSDKConfig,
 * forwards activity lifecycle events to the Baidu ad page and analytics objects, and registers the
 * account-switch and session-invalid listeners. login and the account-switch listener trade the
 * Baidu access token for a uid and account through HttpUtil, keeping them in fields and in
 * AkSDKConfig statics. pay uses that uid to create a server order and then opens Baidu payment;
 * each outcome goes to the AkSDK result callback with a numeric code.
 */
package cc.ak.sdk.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.listener.adapter.ActivityAdapter;
import cc.ak.sdk.util.HttpUtil;
import cc.ak.sdk.util.LogUtil;
import cc.ak.sdk.util.StringUtil;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import org.json.JSONObject;

public class BaiduSDK {

    /**
     * Set only by init; every later method and callback uses it.
     */
    private Activity mActivity;
    private Context mContext;

    /**
     * Created lazily by getInstance; the user and pay plugins share it, so login state is seen by
     * both.
     */
    private static BaiduSDK instance;

    /**
     * Both are created in the forwarded onCreate, so lifecycle forwarding must deliver onCreate
     * before resume, pause, stop or destroy.
     */
    private ActivityAdPage mActivityAdPage;
    private ActivityAnalytics mActivityAnalytics;

    /**
     * Filled by login or reLogin from the server reply; logout reports them but does not clear
     * them.
     */
    private String uid;
    private String account;

    private BaiduSDK() {
    }

    /**
     * Lazy creation on first call; later calls return the same object.
     */
    public static BaiduSDK getInstance() {
        if (instance == null) {
            instance = new BaiduSDK();
        }
        return instance;
    }

    //初始化
    public void init() {
        // AkSDK must already hold the activity, or getApplicationContext throws on null.
        mActivity = AkSDK.getInstance().getActivity();
        mContext = mActivity.getApplicationContext();

        //初始化SDK
        initChannelSDK();
        //初始化Activity事件
        AkSDK.getInstance().setActivityListener(new ActivityAdapter() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                BDGameSDK.closeFloatView(mActivity);
                BDGameSDK.destroy();
                // mActivityAdPage is null here if onCreate was never forwarded.
                mActivityAdPage.onDestroy();
            }

            @Override
            public boolean onBackPressed() {
                return super.onBackPressed();
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                mActivityAnalytics = new ActivityAnalytics(mActivity);
                mActivityAdPage = new ActivityAdPage(mActivity, new ActivityAdPage.Listener() {
                    @Override
                    public void onClose() {
                    }
                });
            }

            @Override
            public void onResume() {
                super.onResume();
                mActivityAdPage.onResume();
                mActivityAnalytics.onResume();
            }

            @Override
            public void onStop() {
                super.onStop();
                mActivityAdPage.onStop();
            }

            @Override
            public void onPause() {
                super.onPause();
                mActivityAdPage.onPause();
                mActivityAnalytics.onPause();
            }
        });
        //设置百度账号切换回调监听器
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0:
                        // Code 0 means the user switched accounts: the new token is exchanged
                        // again and the stored uid and account replaced; success reports nothing
                        // through the result callback.
                        HttpUtil.reLogin(mContext, BDGameSDK.getLoginAccessToken(), new HttpUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(JSONObject data) throws Exception {
                                uid = data.getString("uid");
                                account = data.getString("account");
                                AkSDKConfig.sUid = uid;
                                AkSDKConfig.sAccount = account;
                            }
                        });
                        break;
                    case -20:
                        // Cancel (-20) and failure (-21) both report code 6, told apart only by
                        // the message.
                        AkSDK.getInstance().getResultCallback().onResult(6, StringUtil.toJSON("{msg:'取消切换'}"));
                        break;
                    case -21:
                        AkSDK.getInstance().getResultCallback().onResult(6, StringUtil.toJSON("{msg:'切换失败'}"));
                        break;
                    default:
                        break;
                }
            }

        });
        //设置session失效回调监听器
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0:
                        LogUtil.d("SESSION_INVALID");
                        // A lost session starts a fresh login instead of being reported.
                        login();
                        break;
                    default:
                        break;
                }
            }
        });

        //获取平台配置信息
        HttpUtil.init(mContext, new HttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) throws Exception {
                // initChannelSDK has already read APPID and APPKEY by this point, so these stored
                // values are picked up by later reads of the config.
                AkSDKConfig.getInstance().setConfig("APPID", data.getString("appid"));
                AkSDKConfig.getInstance().setConfig("APPKEY", data.getString("appkey"));
            }
        });
    }

    //初始化渠道设置
    public void initChannelSDK() {

        BDGameSDKSetting setting = new BDGameSDKSetting();

        String appId = AkSDKConfig.getInstance().getConfig("APPID");
        // parseInt throws NumberFormatException if APPID is missing or not numeric.
        setting.setAppID(Integer.parseInt(appId));
        setting.setAppKey(AkSDKConfig.getInstance().getConfig("APPKEY"));
        // Only the exact string "true" selects the debug domain; any other value, or none, gives
        // release.
        BDGameSDKSetting.Domain domain = "true".equals(AkSDKConfig.getInstance().getConfig("DEBUG")) ? BDGameSDKSetting.Domain.DEBUG : BDGameSDKSetting.Domain.RELEASE;
        setting.setDomain(domain);
        String orientation = AkSDKConfig.getInstance().getConfig("ORIENTATION");
        // Anything other than exactly "PORTRAIT", including null, falls back to landscape.
        if ("PORTRAIT".equals(orientation)) {
            setting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        } else {
            setting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        }

        //渠道SDK初始化
        BDGameSDK.init(mActivity, setting, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0:
                        // The announcement is fetched only after init succeeds; any nonzero code
                        // reports code 2.
                        BDGameSDK.getAnnouncementInfo(mActivity);
                        break;
                    default:
                        AkSDK.getInstance().getResultCallback().onResult(2, StringUtil.toJSON("{msg:'初始化失败'}"));
                        break;
                }
            }
        });
    }

    //登录
    public void login() {
        BDGameSDK.login(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    // Cancel and failure both report code 2, the same code init failure uses.
                    case -20:
                        AkSDK.getInstance().getResultCallback().onResult(2, StringUtil.toJSON("{msg:'取消登录'}"));
                        break;
                    case 0:
                        // The uid and account come from the server reply, not from Baidu, so pay
                        // is possible only once this request succeeds.
                        HttpUtil.login(mContext, BDGameSDK.getLoginAccessToken(), new HttpUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(JSONObject data) throws Exception {
                                uid = data.getString("uid");
                                account = data.getString("account");
                                AkSDKConfig.sUid = uid;
                                AkSDKConfig.sAccount = account;

                                // runOnUiThread keeps showFloatView on the UI thread whichever
                                // thread delivers the HTTP callback.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BDGameSDK.showFloatView(mActivity);
                                    }
                                });
                            }
                        });
                        break;
                    default:
                        AkSDK.getInstance().getResultCallback().onResult(2, StringUtil.toJSON("{msg:'登录失败'}"));
                        break;
                }
            }
        });
    }

    //登出
    public void logout() {
        BDGameSDK.closeFloatView(mActivity);
        BDGameSDK.logout();
        // uid and account are the last stored values and may be null if no login succeeded.
        AkSDK.getInstance().getResultCallback().onResult(7, StringUtil.toJSON(String.format("{uid:'%s', account:'%s'}", uid, account)));
    }

    //创建角色
    public void createRole(AkRoleParam param) {

    }

    //进入游戏
    public void enterGame(AkRoleParam param) {

    }

    //支付
    public void pay(final AkPayParam param) {
        // Without a stored uid or an active Baidu session, login is started and the payment
        // dropped; the caller must call pay again after logging in.
        if (TextUtils.isEmpty(this.uid) || !BDGameSDK.isLogined()) {
            login();
            return;
        }
        HttpUtil.pay(mContext, uid, param, new HttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) throws Exception {
                // The server order id becomes the cooperator order serial sent to Baidu.
                String orderid = data.getString("orderid");
                param.setOrderID(orderid);

                baiduPay(param);
            }
        });
    }

    private void baiduPay(final AkPayParam param) {

        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(param.getOrderID());
        payOrderInfo.setProductName(param.getProductName());
        // Ratio 1 with the price in cents: a price of 6 gives 600 cents.
        payOrderInfo.setRatio(1);

        payOrderInfo.setTotalPriceCent(param.getPrice() * 100);
        payOrderInfo.setExtInfo(param.getExtension());

        // AK_URL is joined with no separator, so it must end with its own slash for the path to
        // form.
        String notifyUrl = String.format("%ssdkframe.php?act=pnotify&type=%s&gid=%s&cid=%s", AkSDKConfig.AK_URL, AkSDKConfig.AK_CTYPE, AkSDKConfig.AK_GID, AkSDKConfig.AK_CID);
        BDGameSDK.pay(payOrderInfo, notifyUrl, new IResponse<PayOrderInfo>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                switch (resultCode) {
                    case 0:
                        // Success reports code 9 with uid, account, both order numbers, price and
                        // extension.
                        AkSDK.getInstance().getResultCallback().onResult(9, StringUtil.toJSON(String.format("{uid:'%s',account:'%s', cpOrderNo:'%s', orderNo:'%s', amount:'%s', extension:'%s'}", uid, account, param.getCpBill(), param.getOrderID(), String.valueOf(param.getPrice()), param.getExtension())));
                        break;
                    case -30:
                        // Cancel (-30) and failure (-31) both report code 11.
                        AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'取消支付'}"));
                        break;
                    case -31:
                        AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
                        break;
                    case -32:
                        // Result -32 reports code 10 with the same order details as success; other
                        // codes report nothing.
                        AkSDK.getInstance().getResultCallback().onResult(10, StringUtil.toJSON(String.format("{uid:'%s',account:'%s', cpOrderNo:'%s', orderNo:'%s', amount:'%s', extension:'%s'}", uid, account, param.getCpBill(), param.getOrderID(), String.valueOf(param.getPrice()), param.getExtension())));
                        break;
                    default:
                        break;
                }

            }
        });
    }

}
