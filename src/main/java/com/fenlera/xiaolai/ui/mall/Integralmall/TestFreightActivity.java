/*
 * Shows the freight test screen, backed by an empty presenter subclass. Its only behaviour is the
 * button click, which logs goodListString under the ssss tag.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ConfirmOrderBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TestFreightActivity extends MVPBaseActivity<TestFreightContract.View, TestFreightPresenter> implements TestFreightContract.View{

    List<ConfirmOrderBean> shopList = new ArrayList<>();

    int totelNum = 0;

    private String goodListString;
    @BindView(R.id.button)
    Button button;

    @Override
    public TestFreightPresenter createPresenter() {
        return new TestFreightPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_freight;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The binding class wires this to the button through a debouncing click listener.
     */
    @OnClick(R.id.button)
    public void onClick() {
        // String.valueOf avoids an exception when goodListString is null and logs the text null
        // instead.
        Log.i("ssss",String.valueOf(goodListString));
    }
}
