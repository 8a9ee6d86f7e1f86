// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): a plain list of the platforms; no platform app is present, so a share reports an error and closing the list reports a cancel.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};

    private final Platform.ShareParams params = new Platform.ShareParams();
    private final List<String> logoLabels = new ArrayList<>();
    private final List<View.OnClickListener> logoClicks = new ArrayList<>();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImageData(Bitmap imageData) {
        params.toMap().put("imageData", imageData);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setComment(String comment) {
        params.setComment(comment);
    }

    /**
     * Has no effect in this stub, which has no edit page to skip.
     */
    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Has no effect in this stub, which has no authorization step.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * The logo bitmap is ignored here; only the label is listed, and its listener gets a null view
     * when clicked, not the clicked item's view.
     */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener click) {
        logoLabels.add(label);
        logoClicks.add(click);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        if (platform != null) {
            share(platform);
            return;
        }
        if (!(context instanceof Activity)) {
            cancel();
            return;
        }
        List<String> items = new ArrayList<>();
        for (String p : PLATFORMS) items.add(p);
        items.addAll(logoLabels);
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which < PLATFORMS.length) {
                        share(PLATFORMS[which]);
                    } else {
                        logoClicks.get(which - PLATFORMS.length).onClick(null);
                    }
                })
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    private void share(String name) {
        Platform p = ShareSDK.getPlatform(name);
        if (customizeCallback != null) customizeCallback.onShare(p, params);
        p.setPlatformActionListener(callback);
        p.share(params);
    }

    private void cancel() {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCancel(null, Platform.ACTION_SHARE));
        }
    }
}
