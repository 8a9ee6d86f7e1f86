/*
 * Shows a delivery shop's contact phone, address and opening hours, and lets the user view its
 * licence images or call the shop. The shop arrives through setdata, which stores it and fills the
 * views, and onSituationData repeats that fill once data has been set. The call dialog is built
 * during the fill, so the phone button expects setdata to have run. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import android.util.Log;
import com.fenlera.xiaolai.widget.dialog.CallDialog;

import java.util.ArrayList;

public class DeliveryShopDetailFragment extends
        MVPBaseFragment<DeliveryShopDetailContract.View, DeliveryShopDetailPresenter> implements DeliveryShopDetailContract.View {
    @BindView(R.id.food_shop_allow)
    TextView foodShopAllow;
    @BindView(R.id.food_shop_allow_view)
    View foodShopAllowView;
    @BindView(R.id.food_shop_license)
    TextView foodShopLicense;
    @BindView(R.id.food_shop_license_view)
    View foodShopLicenseView;
    @BindView(R.id.food_shop_phone_contact)
    TextView foodShopPhoneContact;
    @BindView(R.id.food_shop_loc)
    TextView foodShopLoc;
    @BindView(R.id.food_shop_phone_num)
    TextView foodShopPhoneNum;
    @BindView(R.id.food_shop_time)
    TextView foodShopTime;
    CallDialog dialog;
    Unbinder unbinder;
    /**
     * Starts as an empty shop, so the getters in the click handler have an object to call even
     * before setdata.
     */
    private DeliveryShop data=new DeliveryShop();
    /**
     * Set by setdata. It tells onSituationData that there is shop data to show again.
     */
    private  boolean isSenToD=false;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("DFFFF","true");
    }

    @Override
    protected DeliveryShopDetailPresenter createPresenter() {
        return new DeliveryShopDetailPresenter();
    }

    @Override
    protected void onSituationData() {
        if (isSenToD){
            initview();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_delivery_shop_detail;
    }
    public void  setdata(DeliveryShop data){
        this.data=data;
            isSenToD = true;

            initview();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @SuppressLint("MissingPermission")
    private void initDialog() {
        dialog = CallDialog.newInstance(data.getContactPhone());

        // Dismisses first, then dials only a non-empty number by starting a direct call intent
        // with a tel: URI.
        dialog.setOnClickListener((view, phone) -> {
            dialog.dismiss();
            if (phone.equals("")) {
                return;
            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
        });
    }
    private int i=0;
    private void initview() {
        completeLoading();
        foodShopPhoneNum.setText(data.getContactPhone());
        foodShopLoc.setText(data.getAddress());
        // The parts are joined as they are, with no separator between the day text and the start
        // time, and a tilde before the end time.
        foodShopTime.setText(data.getPeriodDay() + data.getPeriodStart() + "~" + data.getPeriodEnd());
        // Rebuilt on every fill so that the dialog uses the current contact phone.
        initDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.food_shop_allow, R.id.food_shop_license, R.id.food_shop_phone_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.food_shop_allow:
                // Both licence buttons open the gallery with a one-image list at index 0. If the
                // image string is null or empty, they show a short toast instead.
                if (data.getLicensePhtot()!=null&&!data.getLicensePhtot().equals("")) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(data.getLicensePhtot());
                    UINavUtils.gotoImageGalleryActivity2(getActivity(), foodShopAllowView, list, 0, 0, list);
                } else {
                    ToastUtils.showMessageShort("未设置食品经营许可证");
                }
                break;
            case R.id.food_shop_license:
                if (data.getLicenseUrl()!=null&&!data.getLicenseUrl().equals("")) {
                    ArrayList<String> list2 = new ArrayList<>();
                    list2.add(data.getLicenseUrl());
                    UINavUtils.gotoImageGalleryActivity2(getActivity(), foodShopLicenseView, list2, 0, 0, list2);
                } else {
                    ToastUtils.showMessageShort("未设置营业执照");
                }
                break;
            case R.id.food_shop_phone_contact:
                // Shows the call dialog built in initview. The dialog field stays null until
                // setdata or onSituationData has filled the views.
                if (data.getContactPhone()==null||data.getContactPhone().equals("")){
                    ToastUtils.showMessageShort("未设置联系电话");
                }else {
                    dialog.show(getActivity().getSupportFragmentManager(), "call");
                }

                break;

        }
    }
}
