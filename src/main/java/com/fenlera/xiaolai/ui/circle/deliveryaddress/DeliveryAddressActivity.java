/*
 * Shows the signed-in user's delivery addresses in a list and lets the user edit, delete or mark
 * an address as default, or pick one and return it to the calling screen. onResume and
 * onSituationData ask the presenter for the list, and the presenter answers through
 * updateListView, deleteAddressViewById and updateDefaultAddressView, which change the adapter's
 * data and redraw it. Every tappable view in a row shares one listener, which works out the action
 * from the tapped view's ID. The sign_center value comes from the launching intent and is kept
 * across recreation. It decides whether tapping a row returns that address as the result, and
 * which label the add screen receives.
 */
package com.fenlera.xiaolai.ui.circle.deliveryaddress;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.AppAlertDialog;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.List;

/**
 * 收货地址列表
 */
public class DeliveryAddressActivity extends MVPBaseActivity<DeliveryAddressContract.View, DeliveryAddressPresenter>
        implements DeliveryAddressContract.View {
    /**
     * Filled from the layout returned by getLayout by DeliveryAddressActivity_ViewBinding, as is
     * prlContent.
     */
    @BindView(R.id.rcv_data_list)
    RecyclerView rcvAddressList;
    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;

    /**
     * Tag under which the delete confirmation dialog is shown in the support fragment manager.
     */
    private final static String DELETE_DIALOG_TAG = "deleteDialog";
    /**
     * Holds the views of one address row, which AddressAdapter fills for each position it binds.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.item_address)
        ConstraintLayout itemAddress;
        @BindView(R.id.address_name)
        TextView addressName;
        @BindView(R.id.address_content)
        TextView addressContent;
        @BindView(R.id.default_address)
        TextView defaultAddress;
        @BindView(R.id.edit)
        Button edit;
        @BindView(R.id.delete)
        ImageButton delete;
        @BindView(R.id.btn_delete)
        Button btnDelete;

        AddressViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through
            // DeliveryAddressActivity$AddressViewHolder_ViewBinding, so every field is set before
            // onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    static class AddressAdapter extends BaseAdapter<AddressBean> {
        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new AddressViewHolder(view);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_delivery_address;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AddressViewHolder viewHolder = (AddressViewHolder) holder;
            // Each non-empty region name is followed by one space, and the detail is appended last
            // even when it is empty. Example: province "A", city "B", empty district and town,
            // detail "C" gives "A B C".
            final AddressBean addressBean = getItem(position);
            viewHolder.addressName.setText(addressBean.getConsignee());
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(addressBean.getProvinceName())) {
                builder.append(addressBean.getProvinceName()).append(" ");
            }
            if (!TextUtils.isEmpty(addressBean.getCityName())) {
                builder.append(addressBean.getCityName()).append(" ");
            }
            if (!TextUtils.isEmpty(addressBean.getDistrictName())) {
                builder.append(addressBean.getDistrictName()).append(" ");
            }
            if (!TextUtils.isEmpty(addressBean.getTownName())) {
                builder.append(addressBean.getTownName()).append(" ");
            }
            builder.append(addressBean.getDetail());
            viewHolder.addressContent.setText(builder.toString());
            viewHolder.phone.setText(addressBean.getMobile());
            // 默认地址处理
            if (addressBean.getIsDefault() == 0) {
                viewHolder.defaultAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_icon_choice_d, 0, 0, 0);
            } else {
                viewHolder.defaultAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_icon_choice_s, 0, 0, 0);
            }
            // 设置点击的内容
            viewHolder.btnDelete.setOnClickListener(mOnItemClickListener);
            viewHolder.edit.setOnClickListener(mOnItemClickListener);
            viewHolder.defaultAddress.setOnClickListener(mOnItemClickListener);
            viewHolder.itemAddress.setOnClickListener(mOnItemClickListener);
        }

        /**
         * Scans mDataSet in order and returns the index of the first address with this ID. It
         * returns -1 when there is no match or the data set is null. Example: IDs [5, 8, 9] with 8
         * give 1.
         */
        public int getItemPositionById(long addressId) {
            int position = 0;
            if (null != mDataSet) {
                for (AddressBean item : mDataSet) {
                    if(item.getAddressId() == addressId) {
                        return position;
                    }
                    position ++;
                }
            }
            return -1;
        }
    }

    private AddressAdapter mAddressAdapter;
    /**
     * Holds -1 when the intent has no SIGN_CENTER extra. A value of 1 stops row taps from
     * returning a result and sends "个人中心" to the add screen.
     */
    private int sign_center = -1;
    private static final String SAVED_SIGN_CENTER = "SAVED_SIGN_CENTER";
    /**
     * 被删除的地址 ID
     */
    private long mDeleteAddressId;
    // 删除 dialog
    private AppAlertDialog mDeleteDialog;
    @Override
    protected int getLayout() {
        return R.layout.layout_common_refresh_list;
    }

    @Override
    public DeliveryAddressPresenter createPresenter() {
        return new DeliveryAddressPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that a recreated activity restores the value from the bundle rather than from
        // the intent.
        outState.putInt(SAVED_SIGN_CENTER, sign_center);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            sign_center = intent.getIntExtra("SIGN_CENTER", -1);
        } else {
            sign_center = savedInstanceState.getInt(SAVED_SIGN_CENTER);
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so that addresses added or edited on other screens appear
        // when the user comes back.
        mPresenter.fetchDeliveryAddress();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        mPresenter.fetchDeliveryAddress();
    }

    private void initViews() {
        setTitle(R.string.delivery_address_title);
        setTitleBackground(R.color.common_topic_primary);
        setRightTextImage(R.mipmap.add_address_manage);
        // Both pull gestures are off, so the list changes only through presenter callbacks.
        prlContent.setPullUpRefreshEnabled(false);
        prlContent.setPullDownRefreshEnabled(false);

        mAddressAdapter = new AddressAdapter();
        mAddressAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rcvAddressList) {
            @Override
            public void onItemClick(View v, int position) {
                // A click that arrives with position -1 has no row to act on.
                if (position == -1) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.edit:
                        UINavUtils.navToEditDeliveryAddress(DeliveryAddressActivity.this, mAddressAdapter.getItem(position));
                        break;
                    case R.id.default_address:
                        // Only an address that is not yet default sends a request, so tapping the
                        // current default does nothing.
                        if (mAddressAdapter.getItem(position).getIsDefault() == 0) {
                            mPresenter.setDefaultAddress(mAddressAdapter.getItem(position).getAddressId());
                        }
                        break;
                    case R.id.btn_delete:
                        // The default address (isDefault 1) cannot be deleted; the user is shown a
                        // toast instead of the confirmation dialog.
                        if (mAddressAdapter.getItem(position).getIsDefault() == 1) {
                            ToastUtils.showMessageLong("无法删除默认地址，请先勾选其他地址作为默认地址");
                        } else {
                            mDeleteAddressId = mAddressAdapter.getItem(position).getAddressId();
                            mDeleteDialog = AppAlertDialog.newInstance("确认删除该收货地址？");
                            mDeleteDialog.setOnButtonClickListener((dialog, v1) -> {
                                // Only the dialog button with the btn_delete ID sends the delete
                                // request. Every button closes the dialog.
                                if (v1.getId() == R.id.btn_delete) {
                                    mPresenter.deleteAddressById(mDeleteAddressId);
                                }
                                dialog.dismiss();
                            });
                            mDeleteDialog.show(getSupportFragmentManager(), DELETE_DIALOG_TAG);
                        }
                        break;
                    case R.id.item_address:
                        // When sign_center is 1, tapping a row does nothing.
                        if (sign_center == 1){
                            break;
                        }
                        // Puts the tapped address into the launching intent under "ADDRESS_BEAN"
                        // and returns that intent with RESULT_OK. The cast requires AddressBean to
                        // be Parcelable.
                        Intent intent = getIntent();
                        intent.putExtra("ADDRESS_BEAN", (Parcelable) mAddressAdapter.getDataSet().get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        rcvAddressList.setAdapter(mAddressAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, R.color.transparent);
        // Rows are separated by a transparent gap of dimen dp_8.
        dividerItemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_8));
        rcvAddressList.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void updateListView(List<AddressBean> addressBeans, boolean clearAll) {
        // Replaces the adapter's whole contents with the fetched list and redraws every row.
        mAddressAdapter.clear();
        mAddressAdapter.addCollection(addressBeans);
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddressViewById(long addressId) {
        // The position is found by ID when the server confirms the delete, so the row removed is
        // the one that holds this ID. If the ID is no longer listed, nothing changes.
        int position = mAddressAdapter.getItemPositionById(addressId);
        if (position != -1) {
            mAddressAdapter.remove(position);
            mAddressAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void updateDefaultAddressView(long addressId) {
        // Marks the address locally without fetching again: the matching ID gets isDefault 1 and
        // every other address gets 0. Example: IDs [5, 8] with 8 give flags [0, 1].
        if (mAddressAdapter.getDataSet() != null) {
            for (AddressBean item : mAddressAdapter.getDataSet()) {
                if (item.getAddressId() == addressId) {
                    item.setIsDefault(1);
                } else {
                    item.setIsDefault(0);
                }
            }
            mAddressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the right side of the title bar opens the add address screen. Any other ID
            // goes to the base class.
            case R.id.ll_base_right_titlebar_container:
                navToEditAddress();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void navToEditAddress() {
        // Passes "个人中心" when sign_center is 1 and "下单" for any other value.
        UINavUtils.navToAddDeliveryAddress(this,sign_center == 1 ? "个人中心":"下单");
    }
}
