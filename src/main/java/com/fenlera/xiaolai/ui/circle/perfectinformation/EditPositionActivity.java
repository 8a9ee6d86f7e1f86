/*
 * Lets the user type a job position into an autocomplete field and returns it to the caller with
 * RESULT_OK under the "POSITION_RESULT" extra. onCreate opens the local position table through the
 * application's DAO session. initView then seeds that table with a fixed set of names when it is
 * empty, or feeds the stored names to the autocomplete adapter. The presenter's success callback
 * writes fetched positions into the same table. The cancel area clears the field, and a text
 * watcher switches the cancel icon depending on whether the field has text.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.PositionBean;
import com.fenlera.xiaolai.bean.PositionBeanDao;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.AutoStartWithAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改职位界面
 */
public class EditPositionActivity extends MVPBaseActivity<EditPositionContract.View, EditPositionPresenter>
        implements EditPositionContract.View {
    @BindView(R.id.et_position)
    AutoCompleteTextView etPosition;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    private List<PositionBean> mPositionList;
    private PositionBeanDao mPositionBeanDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.edit_position);
        setRightTitleText(R.string.save);
        // The DAO must be set before initView runs, because initView reads and writes through it.
        mPositionBeanDao = MyApplication.getInstance().getDaoSession().getPositionBeanDao();
        initView();
    }

    @Override
    public EditPositionPresenter createPresenter() {
        return new EditPositionPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_position;
    }

    private void initView() {
        mPositionList = new ArrayList<>();
        // Only afterTextChanged does work: one or more characters show the active cancel icon, and
        // an empty field shows the default one.
        etPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                } else {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
                }
            }
        });
        // With no stored rows, the nine default names are inserted and no adapter is attached in
        // this call. The dropdown gets its entries only on a creation where rows already exist.
        if (queryPositionList() == null || queryPositionList().size() == 0) {
            mPositionList.add(new PositionBean("android"));
            mPositionList.add(new PositionBean("测试"));
            mPositionList.add(new PositionBean("IOS"));
            mPositionList.add(new PositionBean("UI"));
            mPositionList.add(new PositionBean("产品专员"));
            mPositionList.add(new PositionBean("人事"));
            mPositionList.add(new PositionBean("总经理"));
            mPositionList.add(new PositionBean("项目经理"));
            mPositionList.add(new PositionBean("董事长"));
            insertPositionList(mPositionList);
        } else {
            // Each stored row adds its position name, in query order, to the string list the
            // adapter matches typed text against.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < queryPositionList().size(); i++) {
                list.add(queryPositionList().get(i).getPositionName());
            }
            AutoStartWithAdapter adapter = new AutoStartWithAdapter(this, list);
            etPosition.setAdapter(adapter);
        }
    }

    /**
     * Receives the list parsed by EditPositionPresenter and appends it to the local table;
     * insertPositionList ignores a null or empty list.
     */
    @Override
    public void getEditPositionSuccess(List<PositionBean> positionBeanList) {
        insertPositionList(positionBeanList);
    }

    /**
     * Both ids are wired up by the binding class; any other id goes to the base activity's
     * handler.
     */
    @Override
    @OnClick({R.id.ll_base_right_titlebar_container, R.id.ll_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_base_right_titlebar_container:
                // An empty field keeps the screen open and returns nothing. Any other text, even
                // whitespace only, is sent back; typing "UI" returns the extra "UI".
                if (!(etPosition.getText().toString().equals(""))) {
                    // The launching intent is reused as the result, so its original extras travel
                    // back alongside POSITION_RESULT.
                    Intent intent = getIntent();
                    intent.putExtra("POSITION_RESULT", etPosition.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.ll_cancel:
                etPosition.getText().clear();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * 插入职位数据
     */
    public void insertPositionList(List<PositionBean> list) {
        // Null or empty input does nothing; otherwise insertInTx writes every bean in a single
        // transaction.
        if (list == null || list.isEmpty()) {
            return;
        }
        mPositionBeanDao.insertInTx(list);
    }

    /**
     * 查询职位数据
     */
    public List<PositionBean> queryPositionList() {
        // Returns every row of the position table; the builder sets no filter or ordering.
        return mPositionBeanDao.queryBuilder().list();
    }
}
