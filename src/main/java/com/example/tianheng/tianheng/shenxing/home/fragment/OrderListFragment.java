package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.home.fragment.adapter.OrderListAdapter;
import com.example.tianheng.tianheng.shenxing.home.presenter.OrderListFragmentPresent;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.util.Util;
import com.freelib.multiitem.adapter.BaseItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的运单-列表: my orders in statuses 2 to 5, a page of 10 at a time.
 */
public class OrderListFragment extends BaseFragment<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate,
        OrderListFragmentPresent.OrderListView {
    /**
     * Read by OrderListAdapter when it is built, so it is set before the adapter.
     */
    public OrderListFragmentPresent orderListPresent;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout noMessLinear;
    private BaseItemAdapter adapter;
    private final List<ReleaseBean.DataBean> orders = new ArrayList<>();
    private int page = 1;
    /**
     * Rows of the last page; a full page offers the next one.
     */
    private int lastPageSize;
    private String phone;
    private ActivityUtils activityUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.bgaRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.pullRecycleview);
        noMessLinear = (LinearLayout) view.findViewById(R.id.noMessLinear);
        activityUtils = new ActivityUtils(getActivity());
        phone = SpUtil.getString(getBaseActivity(), "phone");
        orderListPresent = new OrderListFragmentPresent(this);

        adapter = new BaseItemAdapter();
        adapter.register(ReleaseBean.DataBean.class, new OrderListAdapter(this, phone == null ? "" : phone));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        refreshLayout.setIsShowLoadingMoreView(true);

        reload();
        return view;
    }

    /**
     * Back to page 1; the rows are replaced when it arrives.
     */
    public void reload() {
        if (orderListPresent == null) {
            return;
        }
        page = 1;
        orderListPresent.loadOrders(phone, page);
    }

    @Override
    public void showOrders(ReleaseBean bean) {
        dismissLoading();
        Util.endLoadList(refreshLayout);
        if (bean == null || bean.getCode() != 200) {
            if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                activityUtils.showToast(bean.getMsg());
            }
            return;
        }
        if (page == 1) {
            orders.clear();
        }
        List<ReleaseBean.DataBean> data = bean.getData();
        lastPageSize = data == null ? 0 : data.size();
        if (data != null) {
            orders.addAll(data);
        }
        adapter.setDataItems(orders);
        noMessLinear.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOrderCancelled(int position) {
        reload();
    }

    @Override
    public void onReceiptConfirmed(ReleaseBean bean) {
        dismissLoading();
        if (bean == null) {
            return;
        }
        if (bean.getCode() == 200) {
            activityUtils.showToast(TextUtils.isEmpty(bean.getMsg()) ? "确认回单成功" : bean.getMsg());
            reload();
        } else {
            activityUtils.showToast(TextUtils.isEmpty(bean.getMsg()) ? "确认回单失败" : bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Util.endLoadList(refreshLayout);
        // A failed next page is asked for again on the next pull-up.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (lastPageSize >= OrderListFragmentPresent.PAGE_SIZE) {
            page++;
            orderListPresent.loadOrders(phone, page);
            return true;
        }
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 评价成功（EvaluateActivity，from "orderListFragment"）后重新加载
     */
    @Override
    public void onEventReceived(EventBean event) {
        if (event.getEventCode() == contacts.EventCode.EVALUATE_UPDATE) {
            reload();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }
}
