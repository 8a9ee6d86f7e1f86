/*
 * A fragment that inflates a fixed layout resource. When its views are set up, it shows a long
 * toast with its own name and loads an image from a fixed web address into the bound ImageView
 * through GlideUtil. Its presenter adds no behavior of its own.
 */
package com.fenlera.xiaolai.ui.text;

import android.widget.ImageView;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ToastUtils;

public class TextFragment extends MVPBaseFragment<TextContract.View, TextPresenter>
                implements TextContract.View {
    @BindView(R.id.tvData)
    ImageView tvData;
    @Override
    protected int getLayout() {
        return R.layout.layout_no_data_network;
    }

    @Override
    protected void initViews() {
        super.initViews();

        ToastUtils.showMessageLong("TextFragment");
        GlideUtil.glideLocalInit(getContext(),tvData,"http://pic24.nipic.com/20121024/2298119_155554309141_2.jpg");
    }

    @Override
    protected TextPresenter createPresenter() {
        return new TextPresenter();
    }
}
