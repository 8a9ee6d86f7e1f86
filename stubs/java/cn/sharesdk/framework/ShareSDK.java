// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): hands out platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
