/*
 * Lets the user pick staff members and enter a per-person points amount, then opens a confirmation
 * screen with the selection and the total. The presenter loads the staff list into a multi-select
 * adapter; selection changes update the select-all button and the selected-count label. A watcher
 * on the amount box limits it to two decimal places and allows only a point after a leading zero.
 * The right title button checks the amount and selection, multiplies the amount by the number of
 * selected people and passes both figures on.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.company.adapter.StaffAdapter;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 积分发放
 */
public class IntegralDistributionActivity extends BaseStateActivity<IntegralDistributionContract.Presenter> implements IntegralDistributionContract.View {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_select_all)
    RadioButton radioSelectAll;
    @BindView(R.id.tv_select_clear)
    TextView tvSelectClear;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.rv_employees)
    RecyclerView rvEmployees;
    @BindView(R.id.amount_container)
    FrameLayout amountContainer;

    private StaffAdapter adapter;
    @Override
    public IntegralDistributionPresenter createPresenter() {
        return new IntegralDistributionPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("积分发放");
        setRightText("发放");
        // The adapter must exist before setListener runs, since that method registers on it.
        adapter = new StaffAdapter(3);
        rvEmployees.setAdapter(adapter);
        setListener();

    }

    private void setListener() {
        adapter.setOnMultiSelectChangeListener((selectedItems, item, selected) -> {
            // Select-all is ticked only when every loaded row is selected, e.g. 5 of 5; 4 of 5
            // unticks it.
            if (selectedItems.size() == adapter.getData().size()) {
                radioSelectAll.setChecked(true);
            } else {
                radioSelectAll.setChecked(false);
            }
            String text = "已选择" + selectedItems.size() + "人";
            tvSelectNum.setText(text);
        });

        etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // With a decimal point the box allows 10 characters, without one only 7.
                if (s.toString().contains(".")) {
                    etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    // Counts digits after the point: "12.345" gives 6 - 1 - 2 = 3, so it is cut to
                    // "12.34" and the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText runs this watcher again, but the shortened text passes every
                        // check here without another change.
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }
                } else {
                    etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                }

                // A lone "." becomes "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPrice.setText(s);
                    // Puts the cursor after "0." so typing continues with the decimals.
                    etPrice.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reset to "0" and the
                // cursor placed after it.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPrice.setText(s.subSequence(0, 1));
                        etPrice.setSelection(1);
                        // Returns early, skipping the hint update; the setText call has already
                        // run the watcher again on "0".
                        return;
                    }
                }
                // A single space hides the hint while text is present; the prompt comes back once
                // the box is emptied.
                if (s.length() > 0) {
                    etPrice.setHint(" ");
                } else {
                    etPrice.setHint("请输入发放的数额");

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amountContainer.setOnClickListener(v -> {
            // Tapping anywhere in the amount area opens the keyboard for the box unless it is
            // already showing.
            if (!KeyboardUtils.isShowKeyboard(etPrice)) {
                KeyboardUtils.showSoftInput(etPrice);
            }
        });

        radioSelectAll.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // Only the checked state acts; unchecking does not deselect rows, which is done
            // through tv_select_clear.
            if (isChecked) {
                adapter.doMultiSelectAll(true);
            }
        }));
    }

    @OnClick(R.id.tv_select_clear)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_clear:
                // Deselects every row through the adapter.
                adapter.doMultiSelectAll(false);
                break;
        }
    }

    @Override
    public void onRightContainerClick(View view) {
        // An empty box stops here, before any parsing.
        if (etPrice.getText().toString().equals("") && etPrice.length() <= 0) {
            ToastUtils.showMessageLong("请填写发放金额");
            return;
        }

        if (adapter.getSelectedItems().size() < 1) {
            ToastUtils.showMessageLong("请选择发放人员");
            return;
        }

        double priceSingle;
        try {
            // Unparseable text becomes 0, so the zero check below catches it along with inputs
            // such as "0." or "0.00".
            priceSingle = Double.parseDouble(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            priceSingle = 0;
        }

        if (priceSingle == 0) {
            ToastUtils.showMessageLong("请填写发放金额");
            return;
        }

        // Total is amount times head count, e.g. 12.5 for 3 people gives 37.5, formatted as
        // "37.50".
        double priceTotal = new BigDecimal(priceSingle)
                .multiply(new BigDecimal(adapter.getSelectedItems().size()))
                .doubleValue();

        DecimalFormat df = new DecimalFormat();
        String style = "0.00";
        df.applyPattern(style);

        // The selection is copied into a new list before being passed on, and the unformatted
        // per-person amount goes with it.
        UINavUtils.gotoDistributionConfirmActivity(this, new ArrayList<>(adapter.getSelectedItems()), df.format(priceTotal), priceSingle);

    }

    @Override
    public void showEmployeesListData(List<StaffInfo> list) {
        // Replaces the adapter's rows with the loaded list.
        adapter.setNewData(list);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_integral_distribution;
    }
}
