/*
 * Shows one tab of transfer waybills as a paged pull-to-refresh list, where each pending row has a
 * tick box and the ticked orders are reported to the host activity. onCreateView binds the views
 * and builds the adapter and presenter, then asks for page 1, either as a plain refresh or with
 * the stored keyword. The presenter answers through onOrdersLoaded or onError, and the received
 * page is appended to orders, which the adapter shows as a whole. The nested OrderItemBinder draws
 * each row and shows either the consignor or the assigned driver, with query, call and chat
 * actions. Ticks are kept twice: as per-position flags in the binder and as order ids in
 * selectedIds, and clearSelection resets both on each successful load and on pause.
 */
package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.home.QueryGoodsActivity;
import com.example.tianheng.tianheng.shenxing.home.TransDetailsActivity;
import com.example.tianheng.tianheng.shenxing.home.fragment.presenter.TransferOrderListPresenter;
import com.example.tianheng.tianheng.shenxing.home.fragment.presenter.contract.TransferOrderListContract;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.GlideUtil;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.util.Util;
import com.facebook.drawee.view.SimpleDraweeView;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.freelib.multiitem.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的运单-转运-列表
 */


public class TransferOrderListFragment extends BaseFragment<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate, TransferOrderListContract.ContactCallback {
    /**
     * False while a first-page request from refreshData or searchOrders is pending, and true again
     * once a result or an error comes back. onCreateView starts a load only while it is true.
     * loadNextPage does not change it.
     */
    public boolean ready = true;
    Unbinder binder;
    /**
     * Request type for the presenter, picked from the "position" argument: 0 gives 6, 1 gives 101
     * and 2 gives 8. Any other position leaves it at 0. The value 6 also decides which rows show a
     * tick box and consignor details.
     */
    private int orderType;
    /**
     * Empty means a plain refresh; otherwise each page request filters by this text. The field is
     * set even before the view exists, so onCreateView can run the search later.
     */
    private String searchKeyword = "";
    /**
     * Page numbers start at 1. Refresh and search reset it to 1, load-more increments it, and
     * onError steps it back.
     */
    private int pageNumber = 1;
    private int state;
    private String phone;
    /**
     * Holds every page received since the last refresh or search. The adapter is given this same
     * list, so row positions index into it.
     */
    private List<ReleaseBean.DataBean> orders;
    private BaseItemAdapter adapter;
    private OrderItemBinder itemBinder;
    private FragmentInteraction listener;
    private ActivityUtils activityUtils;
    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.pullRecycleview)
    RecyclerView recycleview;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;
    private TransferOrderListPresenter presenter;
    /**
     * Ids of the ticked orders, in click order. The host receives this live list through
     * onSelectedIdsChanged.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initView and initRefreshLayout, because both use the bound
        // views.
        binder = ButterKnife.bind(this, v);
        initView();
        initRefreshLayout();
        if (ready) {
            if (TextUtils.isEmpty(searchKeyword)) {
                refreshData();
            } else {
                searchOrders(searchKeyword);
            }
        }
        return v;
    }

    private void initView() {
        orders = new ArrayList<>();
        activityUtils = new ActivityUtils(getActivity());
        presenter = new TransferOrderListPresenter(this);
        phone = SpUtil.getString(getBaseActivity(), "phone");
        // The fragment must be created with an arguments Bundle; without one this line throws. A
        // missing "state" or "position" key counts as 0.
        state = getArguments().getInt("state", 0);
        int position = getArguments().getInt("position", 0);
        switch (position) {
            case 0:
                orderType = 6;
                break;
            case 1:
                orderType = 101;
                break;
            case 2:
                orderType = 8;
                break;
        }
        adapter = new BaseItemAdapter();
        itemBinder = new OrderItemBinder(getActivity());
        // Only ReleaseBean.DataBean items are registered, so every item the adapter binds goes
        // through itemBinder.
        adapter.register(ReleaseBean.DataBean.class, itemBinder);
        recycleview.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder) {
                // The holder position indexes orders directly, because the adapter was handed the
                // same list.
                ReleaseBean.DataBean orderBean = orders.get(holder.getItemPosition());
                int id = orderBean.getId();
                int status = orderBean.getStatus();
                //跳转到订单详情
                TransDetailsActivity.launch(getBaseActivity(), id + "", "TransferOrderListFragment",status);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ready = true;
        Util.endLoadList(refreshLayout);
        // A failed next page is asked for again on the next load-more.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void onOrdersLoaded(ReleaseBean bean) {
        ready = true;
        // Positions change when the list is replaced, so old ticks are dropped first and the host
        // is told.
        clearSelection();
        Util.endLoadList(refreshLayout);
        List<ReleaseBean.DataBean> dataBeans = bean.getData();
        if (dataBeans != null && dataBeans.size() > 0) {
            // Pages append. For example, a first page of 10 followed by a second page of 4 shows
            // 14 rows. An empty or null page leaves the rows already held in place.
            orders.addAll(dataBeans);
        }
        if (orders != null && orders.size() > 0) {
            adapter.setDataItems(orders);
            noMessLinear.setVisibility(View.GONE);
        } else {
            //这里添加无信息显示
            noMessLinear.setVisibility(View.VISIBLE);
            // The adapter still receives the empty list, so rows left over from an earlier load
            // are removed behind the placeholder.
            adapter.setDataItems(orders);
        }
    }

    private void initRefreshLayout() {
        // 初始化
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity(), true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    //刷新数据
    private void refreshData() {
        // Before initView has run, the presenter and adapter are null and this does nothing.
        if (presenter != null && adapter != null) {
            pageNumber = 1;
            ready = false;
            // Clearing first lets onOrdersLoaded append page 1 onto an empty list instead of the
            // old rows.
            orders.clear();
            presenter.loadOrders(pageNumber, orderType, searchKeyword);
        }
    }

    //下一页
    private void loadNextPage() {
        if (presenter != null && adapter != null) {
            pageNumber++;
            presenter.loadOrders(pageNumber, orderType, searchKeyword);
        }
    }

    //根据keyword搜索
    public void searchOrders(String keyword) {
        searchKeyword = keyword;
        // searchKeyword is stored before this check, so a search requested before the view exists
        // runs from onCreateView.
        if (presenter != null && adapter != null) {
            ready = false;
            pageNumber = 1;
            orders.clear();
            presenter.loadOrders(pageNumber, orderType, keyword);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshData();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The check is on the total number of rows held, not on the size of the last page. A first
        // page of 8 rows returns false and sends no request. Once 10 or more rows are held, every
        // load-more asks for the next page. Returning true starts loading; false declines it.
        if (orders.size() >= 10) {
            loadNextPage();
            return true;
        }
        return false;
    }

    /*绑定视图*/
    private void bindContactViews(String name, String phone, String position, String hx_account, TextView nameView, TextView positionView, LinearLayout linearLayout, ImageView phoneView, Context context, ImageView messageView, String userType) {
        nameView.setText(name);
        // Masks the middle of the number, e.g. "13812345678" → "138****5678". A 5 or 6 character
        // value repeats digits ("12345" → "123****2345"). Null or up to 4 characters shows the
        // position alone, so a reused row drops the previous order's number.
        if (phone != null && phone.length() > 4) {
            if (TextUtils.isEmpty(position)) {
                positionView.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
            } else {
                positionView.setText(position + "    " + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
            }
        } else {
            positionView.setText(position);
        }
        // The lambdas capture this order's values. Each bind sets new listeners, which replace
        // those left on a reused row.
        linearLayout.setOnClickListener(v -> {
            openGoodsQuery(phone, userType, v);
        });
        /*电话按钮点击事件*/
        phoneView.setOnClickListener(v -> {
            callPhone(context, phone, v);
        });
        /*消息按钮点击事件*/
        messageView.setOnClickListener(v -> {
            startChat(hx_account, context, v);
        });
    }

    /*跳转到详情*/
    private void openGoodsQuery(String phone, String userType, View v) {
        // Both null and empty numbers fall through to the error toast.
        if (phone != null && !TextUtils.isEmpty(phone)) {
            // bindItem passes SHIPPER_TYPE for consignor rows and DRIVER_TYPE for driver rows. Any
            // value other than SHIPPER_TYPE opens the driver query.
            if (userType.equals(contacts.SHIPPER_TYPE)) {//货主
                QueryGoodsActivity.start(getBaseActivity(), phone, QueryGoodsActivity.UserType.consignor);
            } else {//司机
                QueryGoodsActivity.start(getBaseActivity(), phone, QueryGoodsActivity.UserType.driver);
            }
        } else {
            activityUtils.showToast("数据错误!");
        }
    }

    /*电话按钮点击事件*/
    private void callPhone(Context context, String phone, View v) {
        presenter.callPhone(context, phone);
    }

    /*消息按钮点击事件*/
    private void startChat(String hx_account, Context context, View v) {
        // The literal text "null" is treated as a missing chat account as well.
        if (hx_account != null && !TextUtils.isEmpty(hx_account) && !hx_account.equals("null")) {
            presenter.startChat(context, hx_account);
        } else {
            activityUtils.showToast("系统错误，请联系管理员!");
        }
    }

    /*加载头像*/
    private void loadHeadImage(String imageurl, SimpleDraweeView headImage) {
        if (!TextUtils.isEmpty(imageurl)) {
            // If the image fails to load, the same default avatar is shown as during loading.
            GlideUtil.loadImage(getBaseActivity(), StringUtils.safeImageUrl(imageurl),
                    headImage, R.mipmap.header_url, R.mipmap.header_url);
        } else {
            headImage.setImageResource(R.mipmap.header_url);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three bound view fields to null, so nothing may touch them after
        // this.
        binder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    public void clearSelection() {
        selectedIds.clear();
        // Every position ever flagged is reset to unselected and the rows redrawn; orders may
        // already be emptied by a refresh or search. listener is used unchecked, so this must run
        // between onAttach and onDetach.
        for (int i = itemBinder.selectedStates.size() - 1; i >= 0; i--) {
            itemBinder.setItemSelected(itemBinder.selectedStates.keyAt(i), false);
        }
        adapter.notifyDataSetChanged();
        listener.onSelectionCleared();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ticks do not survive a pause, and the host is told they were cleared.
        clearSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentInteraction, otherwise attaching throws. This
        // guarantees that listener is non-null while the fragment is attached.
        if (context instanceof FragmentInteraction) {
            listener = (FragmentInteraction) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    /*底层Item的展示View*/
    class OrderItemBinder extends BaseViewHolderManager {
        /**
         * Keyed by adapter position, not by order id. Positions never ticked are absent, and get
         * returns false for them.
         */
        private SparseBooleanArray selectedStates;
        private Context context;

        public OrderItemBinder(Context context) {
            this.context = context;
            initSelectedStates();
        }

        private void initSelectedStates() {
            selectedStates = new SparseBooleanArray();
        }

        private void setItemSelected(int position, boolean selected) {
            selectedStates.put(position, selected);
        }

        private boolean isItemSelected(int position) {
            return selectedStates.get(position);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        public void bindItem(@NonNull BaseViewHolder holder, @NonNull ReleaseBean.DataBean orderBean) {
            TextView orderNumber = (TextView) getView(holder, R.id.orderNumber);
            TextView fromAddress = (TextView) getView(holder, R.id.fromAddress);
            TextView toAddress = (TextView) getView(holder, R.id.toAddress);
            TextView companyName = (TextView) getView(holder, R.id.company_name);
            TextView state = (TextView) getView(holder, R.id.state);
            TextView details = (TextView) getView(holder, R.id.details);
            TextView time = (TextView) getView(holder, R.id.time);
            SimpleDraweeView headImage = (SimpleDraweeView) getView(holder, R.id.headImage);
            TextView name = (TextView) getView(holder, R.id.name);
            TextView position = (TextView) getView(holder, R.id.position);
            ImageView phone = (ImageView) getView(holder, R.id.phone);
            ImageView message = (ImageView) getView(holder, R.id.message);
            TextView moneyTextView = (TextView) getView(holder, R.id.money);
            LinearLayout statue = (LinearLayout) getView(holder, R.id.lin_statue);
            RelativeLayout shapeRelative = (RelativeLayout) getView(holder, R.id.rel_shape);
            ImageView shape = (ImageView) getView(holder, R.id.image_shape);
            ImageView order_state_image = (ImageView) getView(holder, R.id.image_share);
            LinearLayout linear_position = (LinearLayout) getView(holder, R.id.driveLinear);
            statue.setVisibility(View.GONE);//隐藏状态
            companyName.setVisibility(View.GONE);//不显示公司名
            shapeRelative.setVisibility(View.VISIBLE);
            // The position is captured at bind time for the click lambda. notifyDataSetChanged
            // after each toggle rebinds the rows, so the captured values stay current.
            final int position1 = holder.getItemPosition();
            ParameterUtils parameterUtils = ParameterUtils.getInstance();
            String vechiledLengthInfo = parameterUtils.getVechiledInfo(orderBean.getVehicleLengthId());//车长
            String vechiledTypeInfo = parameterUtils.getVechiledTypeInfo(orderBean.getVehicleTypeId());//车型
            String weightInfo = parameterUtils.getWeight(orderBean.getWeight(), orderBean.getWeight1());//载重
            // A null deposit shows as 0. The amount is printed as a double, so a deposit of 50
            // reads "履约金￥50.0".
            double bond=orderBean.getDeposit()!=null?orderBean.getDeposit().doubleValue():0;//履约金额
            orderNumber.setText("运单编号" + orderBean.getOrderCarrierId());
            String startProvince = parameterUtils.getLocationCity(orderBean.getLoadingAddressProvince(), orderBean.getLoadingAddressCity(), orderBean.getLoadingAddressDistrict(), orderBean.getLoadingAddress());
            String endProvince = parameterUtils.getLocationCity(orderBean.getUnloadingAddressProvince(), orderBean.getUnloadingAddressCity(), orderBean.getUnloadingAddressDistrict(), orderBean.getUnloadingAddress());
            fromAddress.setText(startProvince);
            toAddress.setText(endProvince);
            int status=orderBean.getStatus();
            // Statuses other than 2, 4, 5, 6 and 7 leave the label blank, so a reused row does not
            // keep the previous order's text.
            switch (status) {
                case 4:
                    state.setText("已完成");
                    break;
                case 5:
                    state.setText("已取消");
                    break;
                case 6:
                    state.setText("待转运");
                    break;
                case 7:
                    state.setText("已转运");
                    break;
                case 2:
                    state.setText("运输中");
                    break;
                default:
                    state.setText("");
                    break;
            }
            details.setText(vechiledLengthInfo + "  " + vechiledTypeInfo + "  " + weightInfo);
            if (orderBean.getCreateTime() == null) {
                time.setText("");
            } else {
                time.setText(orderBean.getCreateTime());
            }
            // The tick reflects the stored flag for this position. Without this line, a recycled
            // view would show another row's tick.
            shape.setSelected(isItemSelected(position1));
            shapeRelative.setOnClickListener(v -> {
                onItemSelectClick(position1, orderBean, v);
            });
            moneyTextView.setText("履约金￥" + bond);
            // This overrides the VISIBLE set above: only tab type 6 offers ticking.
            if (orderType == 6) {
                shapeRelative.setVisibility(View.VISIBLE);
            } else {
                shapeRelative.setVisibility(View.GONE);
            }
            String imageUrl = "";
            String positionInfo = "";
            String nickName = "";
            String hx_account = "";
            String customer_phone = "";//司机时
            // Tab type 6, or any order without a driver, shows the consignor. Both consignorInfo
            // and companyInformation are read without null checks, so such orders must carry them.
            if (orderType == 6 || orderBean.getDriverinfo() == null) {//如果未指派,那么显示货主信息
                //货主信息
                ReleaseBean.DataBean.ConsignorInfoBean consignorInfo = orderBean.getConsignorInfo();
                ReleaseBean.DataBean.CompanyInformationBean companyInformationBean = orderBean.getCompanyInformation();
                imageUrl = consignorInfo.getImageurl();//头像
                positionInfo = consignorInfo.getUseraccount();//电话
                nickName = consignorInfo.getNickname();//呢称
                String consignorname = consignorInfo.getConsignorname();//姓名
                hx_account = consignorInfo.getImUserName();
                String company = "";
                if (companyInformationBean.getCompanyname() != null) {
                    company = companyInformationBean.getCompanyname();//公司名称
                }
                String consignorInfoData = parameterUtils.getConsignorUserName(consignorname, nickName);
                loadHeadImage(imageUrl, headImage);
                // The arguments fill the name view with the company name, and the second line with
                // the consignor's display name followed by the masked phone.
                bindContactViews(company, positionInfo, consignorInfoData, hx_account, name, position, linear_position, phone, context, message, contacts.SHIPPER_TYPE);//展示货主信息
            } else {//如果已指派那么显示司机信息
                //司机信息
                if (orderBean.getDriverinfo() != null) {
                    ReleaseBean.DataBean.DriverinfoBean driverInfo = orderBean.getDriverinfo();
                    imageUrl = driverInfo.getImageurl();
                    customer_phone = driverInfo.getUseraccount();//联系电话
                    String customer_name = driverInfo.getDrivername();//姓名
                    String customer_nick_name = driverInfo.getNickname();//昵称
                    hx_account = (String) driverInfo.getImUserName();
                    String userName = parameterUtils.getUserName(customer_name + "", customer_nick_name);
                    positionInfo = customer_phone;
                    nickName = userName;
                }
                loadHeadImage(imageUrl, headImage);
                // An empty position string makes the second line the masked phone alone. If
                // driverInfo were null, all fields would stay empty strings.
                bindContactViews(nickName, positionInfo, "", hx_account, name, position, linear_position, phone, context, message, contacts.DRIVER_TYPE);//展示司机信息
            }


        }

        /**
         * Toggles one row. For example, ticking an unticked row with id 42 appends 42 to
         * selectedIds and flags its position. Clicking it again removes the matching id and clears
         * the flag. The host is notified after every click, including when the list becomes empty,
         * and then all rows are redrawn.
         */
        private void onItemSelectClick(int position, @NonNull ReleaseBean.DataBean orderBean, View v) {
            if (isItemSelected(position)) {
                if (selectedIds.size() > 0) {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (orderBean.getId() == selectedIds.get(i)) {
                            selectedIds.remove(i);
                            setItemSelected(position, false);
                        }
                    }
                }
            } else {
                selectedIds.add(orderBean.getId());
                setItemSelected(position, true);
            }
            if (selectedIds != null && selectedIds.size() >= 0) {
                listener.onSelectedIdsChanged(selectedIds);
            }
            adapter.notifyDataSetChanged();
        }


        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(@android.support.annotation.NonNull BaseViewHolder holder, @android.support.annotation.NonNull Object item) {
            // The cast holds because this manager is registered only for ReleaseBean.DataBean.
            bindItem(holder, (ReleaseBean.DataBean) item);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_order_list;
        }
    }

    /**
     * Implemented by the host activity to follow ticking. It receives the current id list after
     * each click, and a separate call when all ticks are reset.
     */
    public interface FragmentInteraction {
        void onSelectedIdsChanged(List<Integer> selectedIds);

        void onSelectionCleared();
    }
}
