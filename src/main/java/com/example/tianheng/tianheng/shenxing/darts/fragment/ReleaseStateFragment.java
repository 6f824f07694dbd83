/*
 * Shows the user's published orders as a paged, pull-to-refresh list and lets them cancel,
 * re-push, release or transfer those orders. Pages of ten are requested through OrderPresenter and
 * come back through the contract callbacks: showRelease appends each page to dataList, and the
 * adapter is always refilled from that list. The shared state is page, dataList and orderIds.
 * orderIds is read once from the fragment arguments and drives both the transfer button and the
 * extras for the release and transfer screens. Cancelling runs through two dialogs, a reason
 * picker and then a confirmation, before the presenter is called.
 */
package com.example.tianheng.tianheng.shenxing.darts.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.picker.OnPickerSelectListener;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.model.AddressBean;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.darts.OrderDetailActivity;
import com.example.tianheng.tianheng.shenxing.darts.ReleaseDartsActivity;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.OrderPresenter;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view.OrderContract;
import com.example.tianheng.tianheng.shenxing.home.SpecialLineActivity;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.view.PullToRefreshBase;
import com.example.tianheng.tianheng.view.PullToRefreshRecyclerView;
import com.example.tianheng.tianheng.view.SelectionAddressDialog;
import com.example.tianheng.tianheng.view.StatefulLayout;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.freelib.multiitem.listener.OnItemClickListener;
import com.hyphenate.chatuidemo.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发布
 */

public class ReleaseStateFragment extends BaseFragment<Object> implements OnPickerSelectListener, OrderContract.ReleaseContractView {

    Unbinder unbinder;
    @BindView(R.id.pull_to_release)
    PullToRefreshRecyclerView pullToRelease;
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    private BaseItemAdapter adapter;
    private int page = 1;
    private List<ReleaseBean.DataBean> dataList = new ArrayList<>();
    private OrderPresenter presenter;
    private String phone;
    private ActivityUtils activityUtils;
    private ArrayList<Integer> orderIds;
    /**
     * Used both as the request code and as the "type" extra for SpecialLineActivity, so
     * onActivityResult can recognise that screen's return.
     */
    private final int requestCode  =273;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is released in onDestroyView, which clears the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        activityUtils = new ActivityUtils(getBaseActivity());
        phone = SpUtil.getString(getBaseActivity(), "phone");
        // The presenter must exist before initViews, which issues the first listOrders call.
        presenter = new OrderPresenter(this);
        initViews();
        return view;

    }

    //用于重新加载数据
    private void reload() {
        // Resetting page and clearing dataList before the fetch matters because showRelease
        // appends to dataList; without the clear, a refresh would duplicate rows.
        page =1;
        dataList.clear();
        // Arguments are phone, page, page size 10, then 1 and "", the same on every call in this
        // class.
        presenter.listOrders(phone, page, 10, 1, "");
    }

    //初始化控件
    private void initViews() {
        // getArguments() must be non-null, so this fragment needs an arguments bundle, though the
        // "orderIds" entry itself may be absent.
        orderIds = getArguments().getIntegerArrayList("orderIds");
        // The transfer button shows only when at least one order id was passed; a null or empty
        // list hides it.
        if (orderIds != null && orderIds.size()>0){
            tvTransfer.setVisibility(View.VISIBLE);
        }else {
            tvTransfer.setVisibility(View.GONE);
        }

        adapter = new BaseItemAdapter();
        ReleaseAdapter releaseAdapter = new ReleaseAdapter(getBaseActivity());
        adapter.register(ReleaseBean.DataBean.class, releaseAdapter);

        // BOTH enables pull-down (reload from page 1) and pull-up (next page).
        pullToRelease.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRelease.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // page is incremented before the request, so page 1 followed by two pull-ups
                // requests pages 2 and 3; the results are appended to what is already shown.
                page++;
                presenter.listOrders(phone, page, 10, 1, "");
            }
        });

        RecyclerView refreshableView = pullToRelease.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        refreshableView.setLayoutManager(linearLayoutManager);
        refreshableView.setNestedScrollingEnabled(false);
        refreshableView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder) {
                int position = holder.getItemPosition();
                // The bounds check skips any click whose adapter position has no matching entry in
                // dataList.
                if (position < dataList.size()) {
                    ReleaseBean.DataBean bean = dataList.get(position);//订单数据类对象
                    Intent intent = new Intent(getBaseActivity(), OrderDetailActivity.class);
                    // The whole DataBean goes to OrderDetailActivity as a Serializable or
                    // Parcelable extra under "ReleaseBean".
                    intent.putExtra("ReleaseBean", bean);
                    startActivity(intent);
                }

            }
        });


        // This spinner is cleared by showRelease or onError, whichever callback arrives.
        showLoading();
        presenter.listOrders(phone, page, 10, 1, "");

    }


    @OnClick({R.id.tv_release, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                // The presenter fetches the load and unload addresses for orderIds, and the reply
                // arrives in showAddress.
                presenter.loadLoadUnloadAddress(orderIds);

                break;
            case R.id.tv_transfer:
                // Passes orderIds under "id"; when this request returns, onActivityResult finishes
                // the host activity.
                startActivityForResult(new Intent(getBaseActivity(), SpecialLineActivity.class).putIntegerArrayListExtra("id",orderIds).putExtra("type",requestCode),requestCode);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_state;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Picker callback: it only toasts the selected position.
        activityUtils.showToast(position);
    }

    /**
     * The cancel flow runs in a fixed order: pick a reason here, confirm in confirmCancel, and
     * only then call the presenter.
     */
    private void showCancelDialog(final String orderId, final int position) {
        final CommonDialog.CancelReasonsDialog dialog = new CommonDialog.CancelReasonsDialog(getBaseActivity());
        dialog.setOnDialogClickListener(new CommonDialog.CancelReasonsDialog.OnDialogClickListener() {
            @Override
            public void isOK(String reason) {
                dialog.dismiss();
                confirmCancel(orderId, reason, position);
            }
        });

        dialog.show();
    }

    public void confirmCancel(final String orderId, final String reason, final int position) {
        final CommonDialog.ConfirmDialog dialog = new CommonDialog.ConfirmDialog(getBaseActivity());
        dialog.setTitle("是否确认取消该运单?");
        dialog.setOnDialogClickListener(new CommonDialog.ConfirmDialog.OnDialogClickListener() {
            @Override
            public void isOk() {
                dialog.dismiss();
                // orderId, reason and the row position go to the presenter unchanged.
                presenter.cancelOrder(phone, orderId, reason, position);
            }
        });
        dialog.show();
    }

    @Override
    public void showRelease(ReleaseBean bean) {
        // Loading and refresh indicators are cleared before the response code is checked, so a
        // non-200 reply still stops them but leaves the list and layout state as they were.
        dismissLoading();
        pullToRelease.onRefreshComplete();
        String code = String.valueOf(bean.getCode());
        if (code.equals("200")) {
            List<ReleaseBean.DataBean> data = bean.getData();
            // Pages accumulate: if page 1 returned 10 items and page 2 returns 3, dataList holds
            // 13, and all 13 are set on the adapter.
            dataList.addAll(data);
            if (dataList.isEmpty()) {
                // The adapter still gets the empty list so stale rows are removed before the empty
                // state is shown.
                adapter.setDataItems(dataList);
                stateFullLayout.showEmpty();
                stateFullLayout.showOrHideContent(shouldShowContent());
            } else {
                adapter.setDataItems(dataList);
                stateFullLayout.showContent();
            }
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Dismisses the loading view and ends the refresh so a failed request does not leave
        // either showing.
        super.onError(throwable);
        dismissLoading();
        pullToRelease.onRefreshComplete();
    }

    @Override
    public void showReleaseAt(ReleaseBean bean, int position) {
        if (bean != null) {
            String code = String.valueOf(bean.getCode());
            String msg = bean.getMsg();
            if (code.equals("200")) {
                // On success only the adapter row at the given position is removed; the message is
                // toasted whether or not the call succeeded.
                adapter.removeDataItem(position);
                activityUtils.showToast(msg);
            } else {
                activityUtils.showToast(msg);
            }
        }
    }

    @Override
    public void showResult(BaseResult result) {
        // Clears the spinner shown when republish was tapped in a row.
        dismissLoading();
        String text;
        if (result != null && result.isSuccess()) {
            // A null result, a failure or an empty message each falls back to a fixed success or
            // failure text; otherwise the server message is shown.
            text = TextUtils.isEmpty(result.getMsg()) ? "重发推送成功" : result.getMsg();
        } else {
            text = result == null || TextUtils.isEmpty(result.getMsg()) ? "重发推送失败" : result.getMsg();
        }
        activityUtils.showToast(text);
    }

    @Override
    public void showAddress(AddressBean bean) {
        // A response other than 200, either list null, or both empty, opens the release screen
        // with no address preset.
        if (bean.getCode() == 200) {
            AddressBean.DataBean data = bean.getData();
            List<AddressBean.DataBean.LoadAddressListBean> loadAddressList = data.getLoadAddressList();
            List<AddressBean.DataBean.UnLoadAddressListBean> unLoadAddressList = data.getUnLoadAddressList();

            if (loadAddressList == null || unLoadAddressList == null) {
                startReleaseDarts(null, null, null, null, null, null, null, null);
            } else {
                if (loadAddressList.size() == 0 && unLoadAddressList.size() == 0) {
                    startReleaseDarts(null, null, null, null, null, null, null, null);
                } else if (loadAddressList.size() == 1 && unLoadAddressList.size() == 1) {
                    StringBuffer loadAddressBuffer = new StringBuffer();
                    StringBuffer unloadAddressBuffer = new StringBuffer();
                    AddressBean.DataBean.LoadAddressListBean loadAddressListBean = loadAddressList.get(0);
                    AddressBean.DataBean.UnLoadAddressListBean unLoadAddressListBean = unLoadAddressList.get(0);
                    loadAddressBuffer.append(loadAddressListBean.getProvince()).append(loadAddressListBean.getCity())
                            .append(loadAddressListBean.getCountry());
                    unloadAddressBuffer.append(unLoadAddressListBean.getProvince()).append(unLoadAddressListBean.getCity())
                            .append(unLoadAddressListBean.getCountry());

                    startReleaseDarts(loadAddressBuffer.toString(), unloadAddressBuffer.toString(),
                            loadAddressListBean.getProvinceCode(), loadAddressListBean.getCityCode(), loadAddressListBean.getCountryCode(),
                            unLoadAddressListBean.getProvinceCode(), unLoadAddressListBean.getCityCode(), unLoadAddressListBean.getCountryCode());
                } else {
                    // Every other combination, for example two load addresses and one unload
                    // address, or one and zero, lets the user choose through
                    // SelectionAddressDialog, whose callback forwards all eight values.
                    new SelectionAddressDialog(getBaseActivity(), loadAddressList,
                            unLoadAddressList, (loadAddress, unloadAddress, provinceId, cityId, countryId, unProvinceId, unCityId, unCountryId)
                            -> onAddressSelected(loadAddress, unloadAddress, provinceId, cityId, countryId, unProvinceId, unCityId, unCountryId)
                    ).show();
                }
            }
        } else {
            startReleaseDarts(null, null, null, null, null, null, null, null);
        }
    }

    private void onAddressSelected(String loadAddress, String unloadAddress, String provinceId, String cityId, String countryId, String unProvinceId, String unCityId, String unCountryId) {
        startReleaseDarts(loadAddress, unloadAddress, provinceId, cityId, countryId, unProvinceId, unCityId, unCountryId);
    }

    /**
     * Null arguments mean the release screen opens with nothing preset; the "type" extra
     * "ReleaseState" and the order ids go along in every case.
     */
    private void startReleaseDarts(String loadAddress, String unloadAddress, String provinceId, String cityId, String countryId, String unProvinceId, String unCityId, String unCountryId) {
        Intent intent = new Intent(getBaseActivity(), ReleaseDartsActivity.class);
        intent.putExtra("type", "ReleaseState");
        intent.putExtra("id", orderIds);
        intent.putExtra("loadAddressItemData", loadAddress);
        intent.putExtra("unLoadAddressItemData", unloadAddress);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("countryId", countryId);
        intent.putExtra("unProvinceId", unProvinceId);
        intent.putExtra("unCityId", unCityId);
        intent.putExtra("unCountryId", unCountryId);
        // Started without a result, unlike the transfer screen, so returning from it does not
        // finish the host activity.
        getBaseActivity().startActivity(intent);
    }

    @Override
    public void onEventReceived(EventBean bean) {
        // The base class handles the event first; this override only adds the reload.
        super.onEventReceived(bean);
        // RELEASE_LIST_UPDATE triggers a full reload from page 1.
        if (bean.getEventCode() == contacts.EventCode.RELEASE_LIST_UPDATE) {
            reload();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, so this.requestCode is needed. The activity finishes
        // whatever resultCode the transfer screen returned.
        if (requestCode == this.requestCode){
            getBaseActivity().finish();
        }
    }

    /**
     * 数据适配器
     */
    class ReleaseAdapter extends BaseViewHolderManager {
        private Context context;
        private String emptyText = "";


        public ReleaseAdapter(Context c) {
            context = c;

        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_state_release;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Object data) {
            bindData(holder, (ReleaseBean.DataBean) data);
        }

        /**
         * Fills one order row and wires its cancel and republish buttons. The vehicle and address
         * texts come from ParameterUtils lookups.
         */
        public void bindData(@NonNull BaseViewHolder holder, @NonNull ReleaseBean.DataBean bean) {
            TextView tv_up_release = getView(holder, R.id.tv_up_release);
            TextView tv_down_release = getView(holder, R.id.tv_down_release);
            TextView tv_release_state = getView(holder, R.id.tv_release_state);
            TextView tv_lengthAndWeight = getView(holder, R.id.tv_lengthAndWeight);
            TextView tv_time_state = getView(holder, R.id.tv_time_state);
            TextView tv_cancel_release = getView(holder, R.id.tv_cancel_release);
            TextView tv_republish = getView(holder, R.id.tv_republish);
            // Set on every bind, so a recycled row view always shows the republish button.
            tv_republish.setVisibility(View.VISIBLE);
            // The position is captured at bind time and used later by the cancel flow to choose
            // which row to remove.
            int adapterPosition = holder.getItemPosition();
            final String orderId = bean.getOrderId();
            ParameterUtils instance = ParameterUtils.getInstance();
            // Each route end is formatted from its province, city, district and street fields by
            // ParameterUtils.getLocationCity.
            String loadCity = instance.getLocationCity(bean.getLoadingAddressProvince(),
                    bean.getLoadingAddressCity(), bean.getLoadingAddressDistrict(),
                    bean.getLoadingAddress());
            String unloadCity = instance.getLocationCity(bean.getUnloadingAddressProvince(),
                    bean.getUnloadingAddressCity(), bean.getUnloadingAddressDistrict(),
                    bean.getUnloadingAddress());
            tv_up_release.setText(loadCity);
            tv_down_release.setText(unloadCity);

            // Vehicle length and type are looked up by id and weight is built from two weight
            // fields; the three results are joined with double spaces.
            String lengthTypeInfo = instance.getVechiledInfo(bean.getVehicleLengthId());//车长…
            String TypeInfo = instance.getVechiledTypeInfo(bean.getVehicleTypeId());//车型…
            String weight = instance.getWeight(bean.getWeight(), bean.getWeight1());//重量

            tv_lengthAndWeight.setText(lengthTypeInfo + "  " + TypeInfo + "  " + weight);
            // A null arrival time shows as empty text rather than "null".
            tv_time_state.setText(bean.getArriveTime() == null ? "" : bean.getArriveTime());
            tv_cancel_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCancelDialog(orderId, adapterPosition);
                }
            });

            tv_republish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The spinner stays up until showResult reports the re-push outcome.
                    showLoading();
                    presenter.resendPushMessage(orderId);
                }
            });

        }
    }
}
