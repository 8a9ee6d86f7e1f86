/*
 * Builds ShareSDK ShareParams for Weibo, QQ, QZone and WeChat and sends them to a platform chosen
 * by name, or prepares a OnekeyShare panel. Each getShareParams_ method fills a fresh ShareParams
 * object. A single image string is sent either as a URL or as a local path, depending on whether
 * it starts with "http". shared then hands the params to ShareSDK.getPlatform(where) with a result
 * listener. For the panel, setShareData must run first, because onOnekeyShare shows nothing until
 * canOneKeyShare is set.
 */
package com.fenlera.xiaolai.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenlera.xiaolai.R;

import java.util.HashMap;

public class ShareUtils extends BaseUtils {

  /**
   * Platform names for shared(where, ...); each is the NAME of the matching ShareSDK platform
   * class.
   */
  public static final String WHERE_WECHAT = Wechat.NAME;
  public static final String WHERE_WECHATMOMENTS = WechatMoments.NAME;
  public static final String WHERE_QQ = QQ.NAME;
  public static final String WHERE_QZONE = QZone.NAME;
  public static final String WHERE_SINAWEIBO = SinaWeibo.NAME;

  /** 分享 新浪ParmasSet */
  public Platform.ShareParams getShareParams_SinaWeibo(String text, String fullImage) {
    Platform.ShareParams sp = new Platform.ShareParams();
    sp.setText(text);
    if (!TextUtils.isEmpty(fullImage)) {
      if (fullImage.length() > 4 && "http".equals(fullImage.substring(0, 4))) {
        sp.setImageUrl(fullImage);
      } else {
        sp.setImagePath(fullImage);
      }
    }
    return sp;
  }

  /** 分享 QZone ParmasSet */
  public Platform.ShareParams getShareParams_QZone(
      String title, String titleUrl, String text, String fullfilePath, String site, String siteUrl) {
    Platform.ShareParams sap = new Platform.ShareParams();
    if (!TextUtils.isEmpty(title)) {
      sap.setTitle(title);
    }
    if (!TextUtils.isEmpty(titleUrl)) {
      sap.setTitleUrl(titleUrl);
    }
    // Text is set even when null or empty, unlike title and titleUrl above.
    sap.setText(text);
    if (!TextUtils.isEmpty(fullfilePath)) {
      if (fullfilePath.length() > 4 && "http".equals(fullfilePath.substring(0, 4))) {
        sap.setImageUrl(fullfilePath);
      } else {
        sap.setImagePath(fullfilePath);
      }
    }
    sap.setSite(site);
    sap.setSiteUrl(siteUrl);
    return sap;
  }

  /** 分享 QQ ParmasSet */
  public Platform.ShareParams getShareParams_QQ(
      String title, String titleUrl, String text, String fullfilePath) {
    Platform.ShareParams ps = new Platform.ShareParams();
    if (!TextUtils.isEmpty(title)) {
      ps.setTitle(title);
    }
    if (!TextUtils.isEmpty(titleUrl)) {
      ps.setTitleUrl(titleUrl);
    }
    if (!TextUtils.isEmpty(text)) {
      ps.setText(text);
    }
    if (!TextUtils.isEmpty(fullfilePath)) {
      if (fullfilePath.length() > 4 && "http".equals(fullfilePath.substring(0, 4))) {
        ps.setImageUrl(fullfilePath);
      } else {
        ps.setImagePath(fullfilePath);
      }
    }
    return ps;
  }

  /** QQ QZone WECHAT 共用 ParmasSet（只设 text 和 images） */
  public Platform.ShareParams getShareParams_QQ_QZone_WechatAll(
      String text, String[] fullfilePath) {
    Platform.ShareParams pQ = new Platform.ShareParams();
    if (!TextUtils.isEmpty(text)) {
      pQ.setText(text);
    }
    // A null or empty array leaves the image array unset rather than sending an empty one.
    if (fullfilePath != null && fullfilePath.length > 0) {
      pQ.setImageArray(fullfilePath);
    }
    return pQ;
  }

  /** WECHATMOMENTS WECHATFRIENDS 共用 ParmasSet（图片分享） */
  public Platform.ShareParams getShareParams_WechatAll(
      String title, String text, String fullfilePath) {
    Platform.ShareParams pW = new Platform.ShareParams();
    pW.setTitle(title);
    pW.setText(text);
    if (!TextUtils.isEmpty(fullfilePath)) {
      if (fullfilePath.length() > 4 && "http".equals(fullfilePath.substring(0, 4))) {
        pW.setImageUrl(fullfilePath);
      } else {
        pW.setImagePath(fullfilePath);
      }
    }
    // Title and text are set here even when null, and the share type marks the content as an
    // image.
    pW.setShareType(Platform.SHARE_IMAGE);
    return pW;
  }

  /** WECHATMOMENTS WECHATFRIENDS 共用 ParmasSet（网页分享） */
  public Platform.ShareParams getShareParams_WechatAll_Web(
      String title, String text, String fullfilePath, String url) {
    Platform.ShareParams pW = new Platform.ShareParams();
    pW.setTitle(title);
    pW.setText(text);
    if (!TextUtils.isEmpty(fullfilePath)) {
      if (fullfilePath.length() > 4 && "http".equals(fullfilePath.substring(0, 4))) {
        pW.setImageUrl(fullfilePath);
      } else {
        pW.setImagePath(fullfilePath);
      }
    }
    // The url is the link that the shared web page opens.
    pW.setUrl(url);
    pW.setShareType(Platform.SHARE_WEBPAGE);
    return pW;
  }

  /** WECHATMOMENTS WECHATFRIENDS 共用 ParmasSet（小程序分享） */
  public Platform.ShareParams getShareParams_WechatAll_Program(
      String title, String url, String text, String fullfilePath) {
    Platform.ShareParams pW = new Platform.ShareParams();
    pW.setTitle(title);
    pW.setUrl(url);
    pW.setText(text);
    if (!TextUtils.isEmpty(fullfilePath)) {
      if (fullfilePath.length() > 4 && "http".equals(fullfilePath.substring(0, 4))) {
        pW.setImageUrl(fullfilePath);
      } else {
        pW.setImagePath(fullfilePath);
      }
    }
    // Unlike the image and web page builders, this one sets the share type to the literal value
    // 11.
    pW.setShareType(11);
    return pW;
  }

  /** 分享 */
  public void shared(String where, Platform.ShareParams shareParams) {
    // getPlatform looks the platform up by name. The listener is attached before share so that
    // this call's result reaches sharedCallBack.
    Platform wechat = ShareSDK.getPlatform(where);
    wechat.setPlatformActionListener(sharedCallBack);
    wechat.share(shareParams);
  }

  /** 分享 */
  public void shared(String where, Platform.ShareParams shareParams, SharedCallBack callBack) {
    // Works like the two-argument version, but results go to the caller's callBack instead of the
    // default toast listener.
    Platform wechat = ShareSDK.getPlatform(where);
    wechat.setPlatformActionListener(callBack);
    wechat.share(shareParams);
  }

  /**
   * Default listener that shows a success or failure toast and logs the outcome. On an error or
   * cancel, this toast follows the one SharedCallBack already showed.
   */
  SharedCallBack sharedCallBack =
      new SharedCallBack() {
        @Override
        public void success(Platform platform, int i, HashMap<String, Object> hashMap) {
          ToastUtils.showMessageShort("分享成功");
          LogUtils.i("share__________", "success");
        }

        @Override
        public void failed(Platform platform, int i) {
          ToastUtils.showMessageShort("分享失败");
          LogUtils.i("share__________", "fail");
        }
      };

  //  是否可以一键分享
  private boolean canOneKeyShare = false;
  //  一键分享
  private OnekeyShare oks = new OnekeyShare();

  /**
   * Fills this object's single OnekeyShare instance, so a second call overwrites the earlier
   * values. The url serves as the title link, the share link, the site link and the copied link.
   */
  public void setShareData(String title, String url, String text, String image) {
    oks.setTitle(title);
    oks.setText(text);
    oks.setTitleUrl(url);
    oks.setUrl(url);
    // Without an image the bundled logo bitmap is attached. Otherwise image is
    // loaded by URL.
    if (TextUtils.isEmpty(image)) {
      Bitmap logoBitmap =
          BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
      oks.setImageData(logoBitmap);
    } else {
      oks.setImageUrl(image);
    }
    oks.setSite(title);
    oks.setSiteUrl(url);
    oks.setSilent(true);
    Bitmap copyLinkBitmap =
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_copy);
    // The extra "复制链接" tile puts url on the clipboard as plain text. If the clipboard service is
    // null, it only shows a failure toast.
    View.OnClickListener copyLinkClick =
        view -> {
          ClipboardManager cmb =
              (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
          ClipData clipData = ClipData.newPlainText("copy link", url);
          if (cmb != null) {
            cmb.setPrimaryClip(clipData);
            ToastUtils.showMessageShort("链接已复制成功");
          } else {
            ToastUtils.showMessageShort("复制失败");
          }
        };
    oks.setCustomerLogo(copyLinkBitmap, "复制链接", copyLinkClick);
    oks.setCallback(sharedCallBack);
    // 微博的分享
    oks.setShareContentCustomizeCallback(
        (platform, paramsToShare) -> {
          // Weibo gets the link appended to both text and title and no separate url; for example,
          // title "T" and url "U" become "TU".
          if (platform.getName().equals(SinaWeibo.NAME)) {
            paramsToShare.setText(title + url);
            paramsToShare.setTitle(title + url);
            paramsToShare.setUrl(null);
          }
        });
    // Set last, once every field is filled, so that onOnekeyShare can open the panel.
    canOneKeyShare = true;
  }

  public void onOnekeyShare() {
    // Before any setShareData call, this does nothing.
    if (canOneKeyShare) {
      oks.show(getContext());
    }
  }
}
