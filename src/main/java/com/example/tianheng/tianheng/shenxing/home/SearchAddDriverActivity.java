/*
 * Shows the members that FleetPresenter.loadFleetMembers returns for one fleet, page by page, and
 * lets the user send a listed driver to addTeamMember. onCreate binds the views, and initSearch
 * then sets up the shared state and reads the fleetId extra. initRecyclerView wires the adapter
 * and the pull gestures, and reloadList asks for page 1. Typing, pulling and reloading each clear
 * or extend driverList, reset or advance pageNo, and call the presenter. Results come back through
 * onDriverListLoaded and onDriverDeleted, which refill or trim the adapter. A successful delete
 * sets listChanged, which onBackPressed reads.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.FleetBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.data.FleetPresenter;
import com.example.tianheng.tianheng.shenxing.home.data.contract.DriverSearchContract;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.LogUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.view.PullToRefreshBase;
import com.example.tianheng.tianheng.view.PullToRefreshRecyclerView;
import com.example.tianheng.tianheng.view.StatefulLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索司机并添加到车队中
 */
public class SearchAddDriverActivity extends BaseActivity<Object> implements DriverSearchContract.FleetCallback {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.et_search_driver)
    EditText etSearchDriver;
    @BindView(R.id.pull_to_search_driver)
    PullToRefreshRecyclerView pullToSearchDriver;
    @BindView(R.id.tv_tile_next)
    TextImageView tvTileNext;
    @BindView(R.id.rel_all_select)
    RelativeLayout relAllSelect;//全选、加入车队按钮
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;
    /**
     * Read from SpUtil under the key "phone" and sent with every presenter call on this screen.
     */
    private String phone;
    private FleetPresenter driverPresenter;
    /**
     * Renders driverList through DriverItemAdapter, which is registered for FleetBean.DataBean
     * items.
     */
    private BaseItemAdapter itemAdapter;//多布局
    private DriverItemAdapter driverAdapter;
    private List<FleetBean.DataBean> driverList;
    /**
     * Captured once in initSearch, before the watcher is attached. Pull gestures and reloadList
     * send this value, while the watcher sends the box's live text.
     */
    private String searchKeyword;//用户搜索中的关键字
    /**
     * Taken from the "fleetId" extra and sent with each list load, each add request and the
     * address-book intent.
     */
    private String fleetId;

    /**
     * Page counter sent to loadFleetMembers. Pull-up adds one; a new keyword, a pull-down or a
     * reload resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Set only after a successful delete. onBackPressed reads it to decide whether to post event
     * APPOINT_FLEET_LIST_UPDATE.
     */
    private boolean listChanged = false;
    private int selectedCount = 0;//选中司机的数量

    /**
     * Shows the server's msg as a toast for both success and failure codes.
     */
    private ActivityUtils activityUtils;

    @Override
    protected void initViews() {
        // The layout has to be in place before ButterKnife.bind in onCreate looks up the bound
        // views.
        setContentView(R.layout.layout_search_add_driver);
    }

    @Override
    public void onDriverListLoaded(FleetBean fleetBean) {
        // Appends the received page to driverList, so callers that want a fresh list clear it
        // first. A code other than 200 only shows the message and leaves the list unchanged.
        dismissLoading();
        pullToSearchDriver.onRefreshComplete();

        // The code is turned into a string before the comparison, so a numeric 200 matches "200".
        if (String.valueOf(fleetBean.getCode()).equals("200")) {
            driverList.addAll(fleetBean.getData());
            if (driverList != null && driverList.size() > 0) {
                stateFullLayout.showContent();
                // The adapter gets every page loaded so far. For example, after pageNo 2 it holds
                // the page-1 rows followed by the page-2 rows.
                itemAdapter.setDataItems(driverList);
            } else {
                // The adapter is still given the empty list, so old rows disappear before the
                // empty state is shown.
                itemAdapter.setDataItems(driverList);
                stateFullLayout.showEmpty();
                stateFullLayout.showOrHideContent(shouldShowContent());
            }
        } else {
            activityUtils.showToast(fleetBean.getMsg());
        }

    }

    /**
     * The deleted row is removed by position only while more than one item remains. With one item
     * or fewer left, the whole list is reloaded through reloadList instead.
     */
    @Override
    public void onDriverDeleted(int position, FleetBean fleetBean) {
        dismissLoading();

        if (String.valueOf(fleetBean.getCode()).equals("200")) {
            LogUtils.e("mlog cc: " + itemAdapter.getItemCount());
            activityUtils.showToast(fleetBean.getMsg());
            listChanged = true;
            if (itemAdapter.getItemCount() <= 1) {
                reloadList();
            } else {
                // Only the adapter item is removed here; no reload is requested while other rows
                // remain.
                itemAdapter.removeDataItem(position);
            }
        } else {
            activityUtils.showToast(fleetBean.getMsg());
        }
    }


    /**
     * Posts event APPOINT_FLEET_LIST_UPDATE only if a driver was deleted during this visit. The
     * post happens before super finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // 列表有变动时发出通知
        if (listChanged) {
            EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.APPOINT_FLEET_LIST_UPDATE));
        }
        super.onBackPressed();
    }

    /**
     * Fires on every edit, so each keystroke clears driverList, sets pageNo to 1 and requests page
     * 1 with the current text.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String keywords = editable.toString();
            if (keywords.length() > 0) {
                delete.setVisibility(View.VISIBLE);
                // While a keyword is present, the pull handlers only complete the refresh, so the
                // refresh view is turned off for search results.
                pullToSearchDriver.setShowViewWhileRefreshing(false);
                driverList.clear();
                pageNo = 1;
                driverPresenter.loadFleetMembers(phone, keywords, String.valueOf(pageNo), fleetId);
            } else {
                pullToSearchDriver.setShowViewWhileRefreshing(true);
                delete.setVisibility(View.GONE);
                driverList.clear();
                pageNo = 1;
                // An emptied box sends an empty keyword here rather than searchKeyword.
                driverPresenter.loadFleetMembers(phone, "", String.valueOf(pageNo), fleetId);
            }
        }
    };

    /**
     * initSearch reads the extras bundle without a null check, so the activity must be launched
     * with a "fleetId" extra, as this method does.
     */
    public static void start(Context context, String fleetId) {
        Intent intent = new Intent();
        intent.setClass(context, SearchAddDriverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fleetId", fleetId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * initSearch must run first. It creates driverList, the presenter and activityUtils, which
     * initRecyclerView and reloadList then use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate, once the content view exists, so the @BindView fields are
        // set before initSearch uses them.
        ButterKnife.bind(this);

        initSearch();
        initRecyclerView();
        reloadList();

    }

    private void initSearch() {
        etSearchDriver.setHint("请输入司机账号、姓名或者车牌号进行搜索");
        title.setText("添加司机");
        tvTileNext.setVisibility(View.VISIBLE);
        tvTileNext.setText("查看通讯录");

        activityUtils = new ActivityUtils(this);
        AppUtil.setStatus(this);
        driverList = new ArrayList<>();
        phone = SpUtil.getString(this, "phone");

        // This loading view is dismissed in onDriverListLoaded, when the first page requested by
        // reloadList arrives.
        showLoading();
        driverPresenter = new FleetPresenter(this);
        searchKeyword = etSearchDriver.getText().toString();

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when no extras were sent, and that would fail here; start always
        // supplies the bundle.
        fleetId = bundle.getString("fleetId");

        // Attached last, because the watcher uses driverList, pageNo and driverPresenter on its
        // first change, and all of those must exist by then.
        etSearchDriver.addTextChangedListener(searchWatcher);
    }

    /**
     * 初始化布局显示
     */
    private void initRecyclerView() {
        itemAdapter = new BaseItemAdapter();
        driverAdapter = new DriverItemAdapter();
        // Maps FleetBean.DataBean items to the row manager. Items of any other class would have no
        // view manager.
        itemAdapter.register(FleetBean.DataBean.class, driverAdapter);


        // BOTH enables pull-down (reload page 1) as well as pull-up (next page).
        pullToSearchDriver.setMode(PullToRefreshBase.Mode.BOTH);

        pullToSearchDriver.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Paging works only on the unfiltered list. With text in the box, a pull just ends
                // the refresh animation and leaves the search results alone.
                if (TextUtils.isEmpty(etSearchDriver.getText().toString())) {
                    pageNo = 1;
                    driverList.clear();
                    driverPresenter.loadFleetMembers(phone, searchKeyword, String.valueOf(pageNo), fleetId);
                } else {
                    pullToSearchDriver.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (TextUtils.isEmpty(etSearchDriver.getText().toString())) {
                    // driverList is not cleared here, so the next page is appended. For example,
                    // after pages 1 and 2 a pull-up sends "3".
                    pageNo++;
                    driverPresenter.loadFleetMembers(phone, searchKeyword, String.valueOf(pageNo), fleetId);
                } else {
                    pullToSearchDriver.onRefreshComplete();
                }
            }
        });

        RecyclerView recyclerView = pullToSearchDriver.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so scrolling stays with the RecyclerView inside the pull-to-refresh
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(itemAdapter);
    }


    /**
     * Reloads from page 1, since the list is cleared, with the startup keyword captured in
     * initSearch.
     */
    public void reloadList() {
        driverList.clear();
        pageNo = 1;
        driverPresenter.loadFleetMembers(phone, searchKeyword, String.valueOf(pageNo), fleetId);
    }

    @OnClick({R.id.toolbar_left, R.id.delete, R.id.tv_tile_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                onBackPressed();
                break;
            case R.id.delete://清除搜索框
                // Clearing the text fires afterTextChanged with an empty string. That hides this
                // button and reloads page 1 with an empty keyword.
                etSearchDriver.getText().clear();
                break;
            case R.id.tv_tile_next:
                Intent queryIntent = new Intent(this, QueryAddressBookActivity.class);
                queryIntent.putExtra("fleetId",fleetId);
                // Request code ADDRESSBOOKRESULT. onActivityResult only calls super, so returning from
                // the address book does not reload this list.
                startActivityForResult(queryIntent,contacts.RequestCode.ADDRESSBOOKRESULT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds item_add_driver rows. Rows are reused, so every view's visibility and listeners are
     * set on each bind.
     */
    class DriverItemAdapter extends BaseViewHolderManager {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_add_driver;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Object data) {
            // Only FleetBean.DataBean items reach here, because itemAdapter registers this manager
            // for that class alone.
            bindDriver(holder, (FleetBean.DataBean) data);
        }

        public void bindDriver(@NonNull BaseViewHolder holder, @NonNull FleetBean.DataBean dataBean) {
            SimpleDraweeView image_head = (SimpleDraweeView) getView(holder, R.id.image_head_driver_child);
            TextView tv_name_driver_child = (TextView) getView(holder, R.id.tv_name_driver_child);
            TextView tv_info_driver_child = (TextView) getView(holder, R.id.tv_info_driver_child);
            TextView tv_appraise_driver_child = (TextView) getView(holder, R.id.tv_appraise_driver_child);//好评率
            TextView tv_auto_add_driver = (TextView) getView(holder, R.id.tv_auto_add_driver);//自动加入
            TextView tv_distance_select_driver = (TextView) getView(holder, R.id.tv_distance_select_driver_child);//和他的距离
            TextView tv_add_driver = (TextView) getView(holder, R.id.tv_add_driver);//加入车队
            TextView tv_add_num = (TextView) getView(holder, R.id.tv_add_num);//接单数

            RelativeLayout rl_select_driver_child = (RelativeLayout) getView(holder, R.id.rel_select_driver_child);  //选择，类似于checkbox

            // The add buttons are shown and the selection box is hidden. The same row layout also
            // has a checkbox-like area that this screen does not use.
            tv_add_driver.setVisibility(View.VISIBLE);
            tv_auto_add_driver.setVisibility(View.VISIBLE);
            rl_select_driver_child.setVisibility(View.GONE);

            // An empty or null image URL falls back to the bundled header_url image.
            if (TextUtils.isEmpty(dataBean.getImageurl())) {
                image_head.setImageResource(R.mipmap.header_url);
            } else {
                image_head.setImageURI(StringUtils.safeImageUrl(dataBean.getImageurl()));
            }

            String vehicleType = dataBean.getVehicleType() == null ? "" : dataBean.getVehicleType().toString();
            // Each non-null part carries its own trailing separator. For example, licenseCode
            // "X1", lengthType 6 and a null vehicleType give "X1/6米/".
            String licenseCode = dataBean.getLicenseCode() == null ? "" : dataBean.getLicenseCode() + "/";
            String lengthType = dataBean.getLengthType() == null ? "" : dataBean.getLengthType() + "米/";
            // Computed at bind time and captured by the add-button listener below.
            String vehicleID = String.valueOf(dataBean.getVehicleID());

            tv_name_driver_child.setText(dataBean.getDriverName());
            tv_info_driver_child.setText(licenseCode + lengthType + vehicleType);

            tv_appraise_driver_child.setText("好评率" + dataBean.getGoodComment() + "%");

            // A null receipt count is shown as 0 rather than as "null".
            if (dataBean.getReceiptNum() == null) {
                tv_add_num.setText("接单:0");
            } else {
                tv_add_num.setText("接单:"+dataBean.getReceiptNum());
            }

            //将司机加入车队
            tv_add_driver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    // The position is read when the button is clicked rather than when the row is
                    // bound, and it is passed to the presenter together with the driver's
                    // vehicleID.
                    driverPresenter.addTeamMember(holder.getItemPosition(), phone, fleetId, vehicleID);
                }
            });

            //查看司机详情
            image_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens the driver's detail view, keyed by the driver's
                    // account.
                    QueryGoodsActivity.start(SearchAddDriverActivity.this,
                            dataBean.getUserAccount(), QueryGoodsActivity.UserType.driver);
                }
            });
        }
    }


}
