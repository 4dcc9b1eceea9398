// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig: keeps the WeChat keys.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }
}
