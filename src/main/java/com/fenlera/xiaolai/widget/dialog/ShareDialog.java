/*
 * Presents a bottom share sheet with a six-cell grid: five share platforms through OnekeyShare,
 * plus a copy-link action. Callers create it with newInstance, supply the title, text, image and
 * links through setData, then show it. onCreateView builds the grid's data list and SimpleAdapter.
 * onItemClick maps the tapped position either to a platform name for showShare or to copying url
 * onto the clipboard. The order in initData and the cases in onItemClick's switch must stay in
 * step. Share results surface only as toasts from sharedCallBack.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.SharedCallBack;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareDialog extends DialogFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.gv_share)
    GridView gvShare;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    Unbinder unbinder;
    // 列表数据源
    private ArrayList<Map<String, Object>> mDataList;
    // 适配器
    private SimpleAdapter mAdapter;
    private Context mContext;
    /**
     * Filled only by setData; showShare and the copy-link case read them as they stand, so setData
     * must run before an item is tapped.
     */
    private String title, titleUrl, text, imgStr, site, siteUrl, url;

    public ShareDialog() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
    }

    public static ShareDialog newInstance() {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        // The arguments bundle is left empty; the content arrives later through setData.
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && null != getDialog().getWindow()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            // Full width, bottom gravity and a window animation style are applied here because the
            // dialog's window only exists once the dialog has been created.
            window.setWindowAnimations(R.style.bottomDialogAnim);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_share, container, false);
        unbinder = ButterKnife.bind(this, v);
        // initData must run before initView, which hands mDataList to the adapter.
        initData();
        initView();
        return v;
    }

    private void initData() {
        // 准备数据
        int[] icons = {R.mipmap.icon_weixin, R.mipmap.icon_weixin_friend, R.mipmap.icon_qq,
                R.mipmap.icon_qq_space, R.mipmap.icon_share_copy, R.mipmap.icon_weibo};
        String[] iconName = {"微信好友", "朋友圈", "QQ好友", "QQ空间", "复制链接", "新浪微博"};
        mDataList = new ArrayList<Map<String, Object>>();
        // icons and iconName are paired by index, so both arrays must keep the same length and
        // order; each pair becomes one grid cell, e.g. index 4 gives the copy icon with its label.
        for (int i = 0; i < icons.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img", icons[i]);
            map.put("text", iconName[i]);
            mDataList.add(map);
        }
    }

    private void initView() {
        // 准备一个适配器
        // 参数1  上下文
        // 参数2  数据源
        // 参数3  GridView中某一项的布局文件
        // 参数4  Map中的键
        // 参数5  资源文件id所对应的控件
        String[] from = {"img", "text"};
        // from and to pair up by index: the value under key img fills R.id.img and the value under
        // text fills R.id.text in each item_share cell.
        int[] to = {R.id.img, R.id.text};
        mAdapter = new SimpleAdapter(getContext(), mDataList, R.layout.item_share, from, to);
        gvShare.setAdapter(mAdapter);
        gvShare.setOnItemClickListener(this);
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked(View view) {
        // Only the cancel button is bound to this method, so the id check passes for every bound
        // click.
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    public ShareDialog setData(Context context, String title, String titleUrl, String text, String imgStr, String site, String siteUrl, String url) {
        this.mContext = context;
        this.title = title;
        this.titleUrl = titleUrl;
        this.text = text;
        this.imgStr = imgStr;
        this.site = site;
        this.siteUrl = siteUrl;
        this.url = url;
        // Returns this so the call can be chained between newInstance and show.
        return this;
    }

    // 分享 GridView 点击监听
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position is the grid index from initData, e.g. tapping the third cell gives 2 and shares
        // to QQ; a position outside 0 to 5 shares nothing but still dismisses.
        switch (position) {
            case 0: // 微信好友
                showShare(Wechat.NAME);
                break;
            case 1: // 朋友圈
                showShare(WechatMoments.NAME);
                break;
            case 2: // QQ
                showShare(QQ.NAME);
                break;
            case 3: // QQ空间
                showShare(QZone.NAME);
                break;
            case 4: {// 复制链接
                //步骤1：获取剪切板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 步骤2：创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("copy link", url);
                // 步骤3：将ClipData内容放到系统剪贴板里。
                if (null != cm) {
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showCenterMessageShort("链接已复制成功");
                } else {
                    ToastUtils.showCenterMessageShort("复制失败");
                }
                break;
            }
            case 5: // 微博
                showShare(SinaWeibo.NAME);
                break;
        }
        // Every tap closes the sheet, including taps that start a share; by this point showShare
        // has already called oks.show.
        dismiss();
    }

    private void showShare(String platform) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        // text是分享文本
        oks.setText(text);
        // 分享网络图片
        oks.setImageUrl(imgStr);
        oks.setUrl(url);
        // 没有图片时分享应用图标
        if (TextUtils.isEmpty(imgStr)) {
            Bitmap draw = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo);
            oks.setImageData(draw);
        } else {
            oks.setImageUrl(imgStr);
        }
        // The comment field reuses the share text.
        oks.setComment(text);
        // site是分享此内容的网站名称
        oks.setSite(site);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(siteUrl);
        // 回调接口
        oks.setCallback(sharedCallBack);
        // 启动分享
        oks.show(getContext());

    }

    /**
     * 分享回调接口
     */
    SharedCallBack sharedCallBack = new SharedCallBack() {
        @Override
        public void success(Platform plat, int i, HashMap<String, Object> o) {
            // Share outcomes only produce a toast; nothing else in the dialog reacts to them.
            ToastUtils.showCustom("分享成功");
        }

        @Override
        public void failed(Platform platform, int i) {
            ToastUtils.showCustom("分享失败");
        }
    };
}
