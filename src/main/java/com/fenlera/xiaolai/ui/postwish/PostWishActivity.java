/*
 * Collects a wish's title and content from two text fields and posts them when the title bar's
 * right action is tapped. onClick reads and trims both fields, postWish checks them in order and
 * sends them with the user's token. The request is registered under this activity, so onDestroy
 * can cancel it if the screen closes first.
 */
package com.fenlera.xiaolai.ui.postwish;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.EmptyContract;
import com.fenlera.xiaolai.mvp.EmptyPresenter;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.Map;

/**
 * Posts a wish (title and content, both required) beside the wish calls; on success the wall that
 * started this screen gets RESULT_OK and reloads.
 */
public class PostWishActivity extends MVPBaseActivity<EmptyContract.View, EmptyPresenter>
        implements EmptyContract.View {

    private EditText edtWishTitle;
    private EditText edtWishContent;

    @Override
    protected int getLayout() {
        return R.layout.activity_post_wish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edtWishTitle = findViewById(R.id.edt_wish_title);
        edtWishContent = findViewById(R.id.edt_wish_content);
        setTitle("许愿");
        setRightTitleText("发布");
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The right title bar action is the "发布" label set in onCreate. Other clicks are left to
        // the base class.
        if (view.getId() == R.id.ll_base_right_titlebar_container) {
            // Trimming makes whitespace-only input count as empty, so a title of only spaces is
            // rejected by the checks in postWish.
            postWish(edtWishTitle.getText().toString().trim(), edtWishContent.getText().toString().trim());
        }
    }

    private void postWish(String title, String content) {
        // The title is checked before the content, so with both empty only the title prompt shows
        // and nothing is sent.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMessageShort("请输入心愿标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessageShort("请输入心愿内容");
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("title", title);
        map.put("content", content);
        // Registering the subscription with this activity as key lets the cancel in onDestroy stop
        // it.
        RxApiManager.get().add(this, RetrofitClient.getInstance(this).post(
                "http://api.example/api-wish/app-api/wish/publishWish", map,
                new SimpleSubscriber<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        ToastUtils.showMessageShort("发布成功");
                        // onNext is the only place the result is set and the screen closed.
                        // RESULT_OK tells the opener the wish was posted.
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancels every request registered under this activity before the base teardown.
        RxApiManager.get().cancel(this);
        super.onDestroy();
    }
}
