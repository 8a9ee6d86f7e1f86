/*
 * Lets the user type a job position with autocomplete suggestions drawn from a local greenDAO
 * table, and returns the text to the calling activity. onCreate fetches the DAO before initView,
 * which queries the table. When the table has no rows, nine default positions are inserted;
 * otherwise the stored names feed the suggestion adapter. Positions fetched through the presenter
 * are stored in the same table. The title-bar save button returns the typed text as the
 * POSITION_RESULT extra.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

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

import org.greenrobot.greendao.query.QueryBuilder;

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
        // Must be set before initView, which reads and writes the table.
        mPositionBeanDao = MyApplication.getInstance().getDaoSession()
                .getPositionBeanDao();
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_position;
    }


    @Override
    public EditPositionPresenter createPresenter() {
        return new EditPositionPresenter();
    }


    private void initView() {
        mPositionList = new ArrayList<>();
        etPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows its active image whenever the field has text, and its
                // default image when the field is empty.
                if (editable.length() > 0) {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                } else {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
                }
            }
        });
        // When the table has no rows, the nine default positions below are written to it in one
        // transaction.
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
            ArrayList<String> list = new ArrayList<>();
            // Each stored row contributes its position name as one suggestion string.
            for (int i = 0; i < queryPositionList().size(); i++) {
                list.add(queryPositionList().get(i).getPositionName());
            }
            AutoStartWithAdapter autoStartWithAdapter = new AutoStartWithAdapter(this, list);
            etPosition.setAdapter(autoStartWithAdapter);
        }

    }

    @Override
    public void getEditPositionSuccess(List<PositionBean> positionList) {
        // Fetched positions are only written to the table. They feed the suggestions the next time
        // initView runs.
        insertPositionList(positionList);
    }


    @OnClick({R.id.ll_cancel, R.id.ll_base_right_titlebar_container})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                etPosition.getText().clear();
                break;
            case R.id.ll_base_right_titlebar_container:
                // Save does nothing on an empty field and the screen stays open. Any non-empty
                // text, including spaces, is returned.
                if (!etPosition.getText().toString().equals("")) {
                    // The launching intent is reused as the result, so its existing extras go back
                    // along with POSITION_RESULT.
                    Intent intent = getIntent();
                    intent.putExtra("POSITION_RESULT", etPosition.getText().toString());
                    setResult(RESULT_OK, intent);
                    EditPositionActivity.this.finish();
                }
                break;
            default:
                // Any other view id goes to the base activity's handler.
                super.onClick(view);
        }
    }

    public void insertPositionList(List<PositionBean> company) {
        // Null or empty input returns without touching the database.
        if (company == null || company.isEmpty()) {
            return;
        }
        // insertInTx函数表示插入多条数据
        mPositionBeanDao.insertInTx(company);

    }

    public List<PositionBean> queryPositionList() {
        //查询数据库
        QueryBuilder<PositionBean> qb = mPositionBeanDao.queryBuilder();
        // Returns every stored row, with no filter or ordering.
        List<PositionBean> list = qb.list();
        return list;
    }
}
