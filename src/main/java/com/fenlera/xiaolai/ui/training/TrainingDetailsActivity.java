/*
 * Loads a training product's HTML through the presenter and shows it in a WebView with JavaScript
 * on. The book button navigates to the order confirmation for the same product. The product id
 * comes in as "PRODUCTID" and is reused for the first load, the reload in onSituationData and the
 * booking.
 */
package com.fenlera.xiaolai.ui.training;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.HeaderWebViewClient;
import com.fenlera.xiaolai.util.UINavUtils;

/**
 * A training product's page: its HTML detail in a WebView and the booking action, which opens
 * ConfirmOrderActivity2 for training (orderType 1).
 */
public class TrainingDetailsActivity extends MVPBaseActivity<TrainingDetailsContract.View, TrainingDetailsPresenter>
        implements TrainingDetailsContract.View {

    private WebView web;
    private TextView trainingReserve;

    private String productId;

    @Override
    protected int getLayout() {
        return R.layout.activity_training_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        web = findViewById(R.id.web_training);
        trainingReserve = findViewById(R.id.training_reserve);
        // The book button opens the training order confirmation for productId.
        trainingReserve.setOnClickListener(this::onViewClicked);
        productId = getIntent().getStringExtra("PRODUCTID");
        // A missing "NAME" gives an empty title rather than passing null.
        setTitle(getIntent().getStringExtra("NAME") == null ? "" : getIntent().getStringExtra("NAME"));
        web.setWebViewClient(new HeaderWebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        mPresenter.fetchHtml(productId);
    }

    @Override
    public TrainingDetailsPresenter createPresenter() {
        return new TrainingDetailsPresenter();
    }

    @Override
    protected void onSituationData() {
        // Called by the base activity to reload; fetches the same product again.
        mPresenter.fetchHtml(productId);
    }

    @Override
    public void showHtml(String html) {
        // With a null base URL, relative links in the HTML have no page address to resolve
        // against. The text is read as UTF-8.
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void onViewClicked(View view) {
        UINavUtils.navToConfirmTrainingOrder(getContext(), productId);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base teardown, so it does not outlive the screen.
        web.destroy();
        super.onDestroy();
    }
}
