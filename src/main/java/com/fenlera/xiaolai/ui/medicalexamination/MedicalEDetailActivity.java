/*
 * Shows a medical-examination product as a web page loaded from a URL that carries the user's
 * token, the product id and app details. The product id, image URL and name come from the
 * launching Intent on first creation and from saved state after recreation. Once the presenter
 * delivers a customer-service id, the ask button opens a one-to-one chat, and the reserve button
 * opens order confirmation for the product. The screen is registered with EventBus for its whole
 * life and closes itself when a MedicalOrderEvent arrives.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderEvent;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.HeaderWebViewClient;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ShareUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.VersonUtils;
import com.tencent.imsdk.TIMConversationType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedicalEDetailActivity extends MVPBaseActivity<MedicalEDetailContract.View, MedicalEDetailPresenter> implements MedicalEDetailContract.View {


    @BindView(R.id.title_back)
    LinearLayout titleBack;
    @BindView(R.id.medical_ask)
    TextView medicalAsk;
    @BindView(R.id.medical_reserve)
    TextView medicalReserve;
    /**
     * Product id used both in the page URL and when opening order confirmation; it is kept across
     * recreation through onSaveInstanceState.
     */
    String pro_id;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.web_medical)
    WebView web;

    @BindView(R.id.header_layout)
    LinearLayout headerLayout;

    @BindView(R.id.medical_reserve_layout)
    LinearLayout reserveLayout;

    /**
     * Starts empty, so the ask button shows the not-configured toast until setCustomerServiceTimId
     * supplies an id.
     */
    String tim_id = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_medical_edetail;
    }


    String imgUrl = "";
    String name = "";
    ShareUtils shareUtils = new ShareUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh start, so values come from the Intent extras; otherwise they
        // come from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            pro_id = getIntent().getStringExtra("PRODUCT_ID");
            imgUrl = getIntent().getStringExtra("IMG_URL");
            name = getIntent().getStringExtra("NAME");
        } else {
            pro_id = savedInstanceState.getString("SAVED_PRODUCT_ID");
            imgUrl = savedInstanceState.getString("SAVED_IMG_URL");
            name = savedInstanceState.getString("SAVED_NAME");
        }

        // appendQueryParameter encodes each value, so a token or id containing characters such as
        // & or = stays inside its own parameter.
        String newUrl = Uri.parse("https://api.example/api-medical/app-api/medical/health_info.html")
                .buildUpon()
                .appendQueryParameter("token", UserInfoManager.getInstance().getToken())
                .appendQueryParameter("proId", pro_id)
                .appendQueryParameter("deviceType", "ANDROID")
                .appendQueryParameter("versionId", String.valueOf(VersonUtils.getVersionCode(MyApplication.getContext())))
                .appendQueryParameter("appId", "1000")
                .build().toString();

        // The title_back view is not covered by the @OnClick list below, so it is wired to this
        // activity's onClick by hand here.
        titleBack.setOnClickListener(this);


        setTitleBarVisibility(View.GONE);
        initView(newUrl);

        // The customer-service id is requested as soon as the page starts loading, and it arrives
        // asynchronously through setCustomerServiceTimId.
        mPresenter.getCustomerServiceTimId();

        // Registration here is balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public MedicalEDetailPresenter createPresenter() {
        return new MedicalEDetailPresenter();
    }


    @OnClick({R.id.medical_ask, R.id.medical_reserve})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.medical_ask:

                // A null id and an empty id are both treated as no customer service configured.
                if (tim_id != null && !tim_id.equals("")) {
                    ChatActivity.navToChat(this, tim_id, TIMConversationType.C2C);
                } else {
                    ToastUtils.showMessageShort("客服未设置");
                }

                break;

            case R.id.medical_reserve:
                UINavUtils.navToConfirmMEOrder(getContext(), pro_id);
                break;

            default:

                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or a recreated screen would lose its
        // product id.
        outState.putString("SAVED_PRODUCT_ID", pro_id);
        outState.putString("SAVED_IMG_URL", imgUrl);
        outState.putString("SAVED_NAME", name);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops any later MedicalOrderEvent from calling finish on a screen
        // that is already being destroyed.
        EventBus.getDefault().unregister(this);
        web.destroy();
        super.onDestroy();
    }

    @Subscribe
    public void onSubscribeOnDefault(MedicalOrderEvent event) {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView(String newUrl) {
        // Returning true tells the WebView it should not follow navigations itself, so links
        // tapped inside the page do not load here.
        web.setWebViewClient(new HeaderWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                s.equals("http://www.company.example/");
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // When the page fails to load, the reserve layout is hidden so that no reservation
                // can be started from a broken page.
                reserveLayout.setVisibility(View.GONE);
                LogUtils.e("errorcode", i + "");
                super.onReceivedError(webView, i, s, s1);
            }
        });
        WebSettings setting = web.getSettings();
        // 支持javascript
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        setting.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        // With LOAD_CACHE_ELSE_NETWORK, cached resources are used even when expired, and the
        // network is used only for resources missing from the cache.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存模式
        setting.setSupportZoom(true);// 支持缩放
        setting.setBuiltInZoomControls(false);// 隐藏原生的缩放控件
        setting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setDisplayZoomControls(true); // 显示缩放控件


        // 加载url
        web.loadUrl(newUrl);

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Once loading reaches 100 the bar is hidden and is never shown again, even if a
                // later load reports lower progress.
                if (newProgress == 100) {
                    progressBar2.setVisibility(View.GONE);
                } else {
                    progressBar2.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void setCustomerServiceTimId(String tim_id) {
        // The presenter passes the response message here, and it is stored for the next tap on the
        // ask button.
        this.tim_id = tim_id;
    }
}
