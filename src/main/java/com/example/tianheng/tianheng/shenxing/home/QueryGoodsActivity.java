/*
 * Shows the public profile of one driver or consignor, identified by a phone number and a UserType
 * passed in through start(). onCreate reads both extras, picks the header labels and list adapter
 * for that type, and asks ContactPresenter, which receives this activity as its
 * ContactContract.ContactCallback, for the user record and, for drivers only, the location
 * history. showUserInfo routes the record to bindDriverInfo or bindConsignorInfo. Those methods
 * fill the views and store the fields (IM user name, nickname, scores, vehicle id, id card
 * sequence) that the click handlers read later. The shared list view shows either up to five
 * recent location points or the consignor's current orders, and a broadcast receiver toasts the
 * text of messages sent with the callActivity action while the screen exists.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.BaseListAdapter;
import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.UserBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.DriverLocationActivity;
import com.example.tianheng.tianheng.shenxing.home.data.ContactPresenter;
import com.example.tianheng.tianheng.shenxing.home.data.contract.ContactContract;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.view.ConflictListView;
import com.example.tianheng.tianheng.view.StatefulLayout;
import com.example.tianheng.tianheng.view.starFocusableBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.ui.VoiceCallActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves one profile per instance: phone and userType come from the launch extras once in onCreate
 * and decide every later branch.
 */
public class QueryGoodsActivity extends BaseActivity<Object> implements ContactContract.ContactCallback {
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.image_head_goods)
    SimpleDraweeView imageHeadGoods;
    @BindView(R.id.tv_name_goods)
    TextView tvNameGoods;
    @BindView(R.id.tv_deal_num)
    TextView tvDealNum;
    @BindView(R.id.tv_person_info_one)
    TextView tvPersonInfoOne;
    @BindView(R.id.tv_car_info)
    TextView tv_car_info;
    @BindView(R.id.tv_person_info_two)
    TextView tvPersonInfoTwo;
    @BindView(R.id.tv_car_code)
    TextView tvCarCode;
    @BindView(R.id.tv_person_info_three)
    TextView tvPersonInfoThree;
    @BindView(R.id.tv_car_age)
    TextView tv_car_age;
    @BindView(R.id.tv_person_info_four)
    TextView tvPersonInfoFour;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.tv_star_one)
    TextView tvStarOne;
    @BindView(R.id.starBar_one)
    starFocusableBar starBarOne;
    @BindView(R.id.tv_star_two)
    TextView tvStarTwo;
    @BindView(R.id.starBar_two)
    starFocusableBar starBarTwo;
    @BindView(R.id.tv_star_three)
    TextView tvStarThree;
    @BindView(R.id.starBar_three)
    starFocusableBar starBarThree;
    @BindView(R.id.tv_evaluate_rate)
    TextView tvEvaluateRate;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tiv_headUrl_auth)
    TextImageView tivHeadUrlAuth;
    @BindView(R.id.tiv_name_auth)
    TextImageView tivNameAuth;
    @BindView(R.id.tv_gis_title_name)
    TextView tvGisTitleName;
    @BindView(R.id.tiv_car_auth)
    TextImageView tivCarAuth;
    @BindView(R.id.recl_query_goods)
    ConflictListView reclQueryGoods;
    @BindView(R.id.rel_evaluate_more)
    RelativeLayout relEvaluateMore;
    @BindView(R.id.tiv_phone)
    TextImageView tivPhone;
    @BindView(R.id.tiv_chat)
    TextImageView tivChat;
    @BindView(R.id.tiv_voice)
    TextImageView tivVoice;
    @BindView(R.id.rel_add_friend)
    RelativeLayout relAddFriend;
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;
    @BindView(R.id.frame_meassage)
    FrameLayout frameMeassage;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_tile_next)
    TextImageView tvTileNext;
    /**
     * Vehicle id from bindDriverInfo, handed as text to FleetMineActivity; it stays 0 until driver
     * info arrives and is never set for consignors.
     */
    private int vehicleId;
    /**
     * The three scores come from the record's order evaluation cast to float; they drive the star
     * bars and are forwarded to UserEvaluateActivity in goods, attitude, standard order.
     */
    private float standardScore;
    private float attitudeScore;
    private float goodsScore;
    /**
     * Rating text: for drivers it is formatted by ParameterUtils.getComment, for consignors it is
     * the raw value, to which only the label adds a percent sign.
     */
    private String evaluateRate;
    private String nickname;
    /**
     * IM account of the profile owner; chat and add-friend refuse to proceed while it is null,
     * empty or the literal text "null".
     */
    private String imUserName;
    private int evaluateNum;
    private String idCardSeqNo;
    /**
     * Key for both presenter loads and for dialing; onCreate finishes the activity when it is
     * empty.
     */
    private String phone;
    private UserType userType;
    /**
     * Only one of driverAdapter and consignorAdapter is created, matching userType; the other
     * stays null.
     */
    private GisAdapter driverAdapter;
    private ContactPresenter presenter;
    private ReleaseAdapter consignorAdapter;
    private ActivityUtils utils;
    /**
     * Copies of at most five location points; it backs GisAdapter rows directly and is sent whole
     * to DriverLocationActivity on a row click.
     */
    private List<GisBean.DataBean.HisBean> hisList=new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.layout_query_car);
    }

    @Override
    public void showGisInfo(GisBean gis) {
        // A null result is ignored; a non-200 code shows the server message as a toast instead of
        // touching the list.
        if (gis != null) {
            int code = gis.getCode();
            String msg = gis.getMsg();
            if (code == 200) {
                List<GisBean.DataBean.HisBean> his = gis.getData().getHis();
                // An empty history switches the stateful layout to its empty view and leaves
                // hisList unchanged.
                if (his.isEmpty()) {
                    stateFullLayout.showEmpty();
                } else {
                    for (int i = 0; i < his.size(); i++) {
                        // Only indices 0 to 4 are copied, so eight points give five rows and three
                        // points give three; each copy keeps just address, time, latitude and
                        // longitude.
                        if (i < 5) {
                            GisBean.DataBean.HisBean hisBean = new GisBean.DataBean.HisBean();
                            String address = his.get(i).getAddress();
                            String pointTime = his.get(i).getPointTime();
                            double latitude = his.get(i).getLatitude();
                            double longitude = his.get(i).getLongitude();
                            hisBean.setAddress(address);
                            hisBean.setPointTime(pointTime);
                            hisBean.setLatitude(latitude);
                            hisBean.setLongitude(longitude);
                            hisList.add(hisBean);
                        }
                    }
                    // Relies on driverAdapter created by setupDriverList in the driver branch of
                    // onCreate; the adapter is given the same list object that its getItemView
                    // reads by position.
                    driverAdapter.setList(hisList);
                    stateFullLayout.showContent();
                }
            } else {
                utils.showToast(msg);
            }
        }
    }

    @Override
    public void showUserInfo(UserBean user) {
        // Records with another code are dropped without feedback; userType decides which binder
        // interprets the data, since the same UserBean carries both driver and consignor fields.
        if (user.getCode() == 200) {
            switch (userType) {
                case driver:
                    bindDriverInfo(user);
                    break;
                case consignor:
                    bindConsignorInfo(user);
                    break;
            }
        }
    }

    /**
     * Row adapter for location history; each call inflates a fresh row and reads its text from the
     * activity's hisList at that position, the list that setList receives in showGisInfo.
     */
    private class GisAdapter extends BaseListAdapter<GisBean.DataBean.HisBean> {

        public GisAdapter(Context context) {
            super(context);
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            GisViewHolder holder = new GisViewHolder();
            convertView = inflater.inflate(R.layout.adapter_gis_info, null);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_gis_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_gis_time);
            convertView.setTag(holder);
            // A null address or time shows as empty text.
            holder.addressView.setText(hisList.get(position).getAddress() == null ? "" : "" + hisList.get(position).getAddress());
            holder.timeView.setText(hisList.get(position).getPointTime() == null ? "" : hisList.get(position).getPointTime());
            return convertView;
        }
    }

    /**
     * Holds the two text views of one location row; getItemView stores it as the row's tag.
     */
    private class GisViewHolder {
        private TextView addressView;
        private TextView timeView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate so every @BindView field is set before the
        // header methods and adapters below touch them.
        ButterKnife.bind(this);
        utils = new ActivityUtils(this);
        AppUtil.setStatus(this);
        IntentFilter callFilter = new IntentFilter();
        callFilter.addAction("callActivity");
        // The receiver lives from here until onDestroy and only listens for the callActivity
        // action.
        registerReceiver(callReceiver, callFilter);
        presenter = new ContactPresenter(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        phone = bundle.getString("phone");
        userType = (UserType) bundle.getSerializable("type");
        // A missing or empty phone closes the screen at once without any load.
        if (!TextUtils.isEmpty(phone) && phone != null) {
            switch (userType) {
                case driver:
                    showDriverHeader();
                    // Driver profiles request user info with DRIVER_TYPE, consignor profiles with
                    // SHIPPER_TYPE. Only drivers also load location history.
                    presenter.loadUserInfo(phone, contacts.DRIVER_TYPE);
                    presenter.loadGisInfo(phone);
                    // Creates the adapter and row-click handler that showGisInfo and
                    // onDriverItemClick rely on.
                    setupDriverList();
                    break;
                case consignor:
                    // Relabels shared views before any data arrives, so bindConsignorInfo writes
                    // into rows already titled for company data.
                    showConsignorHeader();
                    presenter.loadUserInfo(phone, contacts.SHIPPER_TYPE);
                    setupConsignorList();
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate before the phone check, so also after the early finish.
        unregisterReceiver(callReceiver);
        super.onDestroy();
    }

    private void showDriverHeader() {
        // Drivers keep the layout's own row labels; only the title changes and the toolbar's next
        // button is shown, which opens the fleet screen through onViewClicked.
        title.setText("司机简介");
        tvTileNext.setVisibility(View.VISIBLE);
        tvTileNext.setText("加入车队");
    }

    /**
     * Reuses the driver views for consignor data: the rows later filled with company name, company
     * address and shipment count get new labels, as do the three star rows and the list title,
     * while the fleet button and add-friend row are hidden.
     */
    private void showConsignorHeader() {
        tvPersonInfoOne.setText("公司名称");
        tvPersonInfoTwo.setText("公司地址");
        tvPersonInfoThree.setText("发 货 数");
        tvPersonInfoFour.setText("交 易 数");
        tvStarOne.setText("货物描述");
        tvStarTwo.setText("服务态度");
        tvStarThree.setText("履约情况");
        tvGisTitleName.setText("当天货源");
        title.setText("货主简介");
        tvTileNext.setVisibility(View.GONE);
        relAddFriend.setVisibility(View.GONE);
    }

    private void setupDriverList() {
        // Item clicks are wired only for drivers; consignor order rows have no click handler.
        driverAdapter = new GisAdapter(this);
        reclQueryGoods.setAdapter(driverAdapter);
        reclQueryGoods.setOnItemClickListener(this::onDriverItemClick);
    }

    private void onDriverItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this, DriverLocationActivity.class);
        // hisList is an ArrayList, so the cast to Serializable holds; the target gets all copied
        // points plus the clicked index, and the type string tells it which screen started it.
        intent.putExtra("GisBean", (Serializable) hisList);
        intent.putExtra("position", position);
        intent.putExtra("type", "QueryGoodsActivity");
        startActivity(intent);
    }

    private void setupConsignorList() {
        // The adapter stays empty until bindConsignorInfo passes the current orders.
        consignorAdapter = new ReleaseAdapter(this);
        reclQueryGoods.setAdapter(consignorAdapter);
    }

    @OnClick({R.id.toolbar_left, R.id.tiv_phone, R.id.tiv_chat, R.id.tiv_voice,
            R.id.rel_add_friend, R.id.tv_tile_next, R.id.rel_evaluate_more})
    public void onViewClicked(View view) {
        // Several branches depend on fields set only once user info has been bound.
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tiv_phone:
                presenter.dial(this, phone);
                break;
            case R.id.tiv_chat:
                // Chat and add-friend share the same check, since the presenter needs a real IM
                // user name; before user info arrives imUserName is null and the error toast
                // appears.
                if (imUserName != null && !TextUtils.isEmpty(imUserName) && !imUserName.equals("null")) {
                    presenter.startChat(this, imUserName);
                } else {
                    utils.showToast("系统错误，请联系管理员!");
                }
                break;
            case R.id.tiv_voice:
                // A voice call is started only when the EMClient connection is up; the callee is
                // the stored IM user name and isComingCall false marks it as outgoing.
                if (!EMClient.getInstance().isConnected()) {
                    utils.showToast(R.string.not_connect_to_server);
                } else {
                    startActivity(new Intent(QueryGoodsActivity.this, VoiceCallActivity.class).
                            putExtra("username", imUserName).putExtra("isComingCall", false));
                }
                break;
            case R.id.rel_add_friend:
                if (imUserName != null && !TextUtils.isEmpty(imUserName) && !imUserName.equals("null")) {
                    presenter.addContact(this, nickname, imUserName);
                } else {
                    utils.showToast("系统错误，请联系管理员!");
                }
                break;
            case R.id.rel_evaluate_more:
                // Both branches pass the same stored rating, count and scores; only the UserType
                // differs, letting UserEvaluateActivity match the profile kind.
                switch (userType) {
                    case driver:
                        UserEvaluateActivity.start(this, evaluateRate, evaluateNum, goodsScore, attitudeScore, standardScore,idCardSeqNo, UserType.driver);
                        break;
                    case consignor:
                        UserEvaluateActivity.start(this, evaluateRate, evaluateNum, goodsScore, attitudeScore, standardScore,idCardSeqNo, UserType.consignor);
                        break;
                }
                break;
            case R.id.tv_tile_next:
                // vehicleId is passed as a string; the button is visible only on driver profiles.
                FleetMineActivity.start(this,String.valueOf(vehicleId));
                break;
        }
    }

    /**
     * Row adapter for the consignor's current orders, reading each entry from the adapter's
     * dataList filled by setList.
     */
    private class ReleaseAdapter extends BaseListAdapter<ReleaseBean.DataBean> {
        public ReleaseAdapter(Context context) {
            super(context);
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            ReleaseViewHolder holder = new ReleaseViewHolder();
            convertView = inflater.inflate(R.layout.item_query_goods, null);
            holder.upAddress = (TextView) convertView.findViewById(R.id.tv_up_release);
            holder.downAddress = (TextView) convertView.findViewById(R.id.tv_down_release);
            holder.lengthAndWeight = (TextView) convertView.findViewById(R.id.tv_lengthAndWeight);
            holder.timeState = (TextView) convertView.findViewById(R.id.tv_time_state);
            convertView.setTag(holder);
            ReleaseBean.DataBean dataBean = dataList.get(position);
            ParameterUtils parameterUtils = ParameterUtils.getInstance();
            // Missing addresses show as empty text.
            String loadingAddress = dataBean.getLoadingAddress() == null ? "" : dataBean.getLoadingAddress();
            String unloadingAddress = dataBean.getUnloadingAddress() == null ? "" : dataBean.getUnloadingAddress();
            // Vehicle length and type are looked up by id through the ParameterUtils singleton,
            // and weight is built from the two weight fields; the three parts are joined with two
            // spaces into one line.
            String vehicleLengthTypeInfo = parameterUtils.getVechiledInfo(dataBean.getVehicleLengthId());
            String vehicleTypeInfo = parameterUtils.getVechiledTypeInfo(dataBean.getVehicleTypeId());
            String weightInfo = parameterUtils.getWeight(dataBean.getWeight(), dataBean.getWeight1());
            holder.upAddress.setText(loadingAddress);
            holder.downAddress.setText(unloadingAddress);
            holder.lengthAndWeight.setText(vehicleLengthTypeInfo + "  " + vehicleTypeInfo + "  " + weightInfo);
            // Arrival time goes through string concatenation so any value type becomes text.
            holder.timeState.setText("" + dataBean.getArriveTime());
            return convertView;
        }
    }

    /**
     * Holds the four text views of one order row.
     */
    private class ReleaseViewHolder {
        private TextView upAddress;
        private TextView downAddress;
        private TextView lengthAndWeight;
        private TextView timeState;
    }

    /**
     * Shows the text of an IM message broadcast with the callActivity action as a toast; the
     * intent must carry an EMMessage extra named message whose body is a text body, since the code
     * casts it to EMTextMessageBody.
     */
    private BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter only admits this action, so the check mirrors the registration in
            // onCreate.
            if (action.equals("callActivity")) {
                EMMessage message = intent.getParcelableExtra("message");
                EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                String content = body.getMessage();
                utils.showToast(content);
            }
        }
    };


    /**
     * Fills the driver profile and stores the fields the click handlers need; it expects vehicle
     * license and order evaluation to be present in the record.
     */
    private void bindDriverInfo(UserBean user) {
        UserBean.DataBean userBeanData = user.getData();
        // String.valueOf turns the sequence value into the text passed to UserEvaluateActivity.
        idCardSeqNo = String.valueOf(userBeanData.getIdcardseqno());
        nickname = userBeanData.getNickname();
        imUserName = userBeanData.getImUserName();
        this.vehicleId = userBeanData.getVehicleid();
        // The driver record gives no value for this row, so it always shows a placeholder text.
        tv_car_age.setText("暂无信息");
        ParameterUtils parameterUtils = ParameterUtils.getInstance();
        String drivername = userBeanData.getDrivername();
        // Display name is resolved by ParameterUtils from the driver name and nickname.
        String name = parameterUtils.getUserName(drivername, userBeanData.getNickname());
        parameterUtils.setImageUrl(imageHeadGoods, userBeanData.getImageurl());
        String createDatetime = userBeanData.getCreateDatetime();
        int tradeNum = userBeanData.getTradeNum();
        this.evaluateNum = userBeanData.getEvaluateNum();
        this.evaluateRate = parameterUtils.getComment(userBeanData.getGoodEvaluateRate());
        UserBean.DataBean.VehiclelicenseBean license = userBeanData.getVehiclelicense();
        // Each license value gets its unit only when present: a length of 9.6 becomes 9.6m, while
        // null or empty gives empty text; the three parts are later joined with two spaces, so
        // missing values leave extra spaces.
        String lengthType = (license.getLengthtype() == null || TextUtils.isEmpty(license.getLengthtype())) ? "" : license.getLengthtype() + "m";
        String vehicleCapacity = (license.getVehiclecapacity() == null || TextUtils.isEmpty(license.getVehiclecapacity())) ? "" : license.getVehiclecapacity() + "吨";
        String vehicleVolume = (license.getVehiclevolume() == null || TextUtils.isEmpty(license.getVehiclevolume())) ? "" : license.getVehiclevolume() + "方";
        String licenseCode = license.getLicensecode() == null ? "" : license.getLicensecode();

        UserBean.DataBean.OrderEvaluateBean orderEvaluate = userBeanData.getOrderEvaluate();
        this.goodsScore = (float) orderEvaluate.getGoodsInfo();
        this.attitudeScore = (float) orderEvaluate.getAttitude();
        this.standardScore = (float) orderEvaluate.getStandard();
        tvNameGoods.setText(name);
        // In the driver layout this row shows the registration time.
        tvDealNum.setText("注册时间 " + createDatetime);
        tv_car_info.setText(lengthType + "  " + vehicleCapacity + "  " + vehicleVolume);
        // A license code stored as the literal text "null" is shown as empty, like a missing one.
        String carCode = (licenseCode == null || licenseCode.equals("null") || licenseCode.equals("")) ? "" : licenseCode;
        tvCarCode.setText(carCode);
        tvDealNumber.setText(tradeNum + "次");
        tvEvaluateRate.setText(evaluateRate);
        tvEvaluateNum.setText(evaluateNum + "条评价");
        starBarOne.setStarMark(goodsScore);
        starBarTwo.setStarMark(attitudeScore);
        starBarThree.setStarMark(standardScore);
    }

    /**
     * Fills the consignor profile into the relabeled views and loads the current orders into the
     * list; it expects company information and order evaluation in the record.
     */
    private void bindConsignorInfo(UserBean user) {
        UserBean.DataBean userBeanData = user.getData();
        this.idCardSeqNo=String.valueOf(userBeanData.getIdcardseqno());
        nickname = userBeanData.getNickname();
        String name = (String) userBeanData.getConsignorname();
        imUserName = userBeanData.getImUserName();
        String imageUrl = userBeanData.getImageurl();
        int tradeNum = userBeanData.getTradeNum();
        int sendGoodsNum = userBeanData.getSendGoodsNum();
        evaluateNum = userBeanData.getEvaluateNum();
        evaluateRate = userBeanData.getGoodEvaluateRate();
        //companyInformation
        UserBean.DataBean.CompanyInformationBean companyInformation = userBeanData.getCompanyInformation();
        String companyname = companyInformation.getCompanyname();
        String comanyaadress = companyInformation.getComanyaadress();
        //orderEvaluate
        UserBean.DataBean.OrderEvaluateBean orderEvaluate = userBeanData.getOrderEvaluate();
        this.goodsScore = (float) orderEvaluate.getGoodsInfo();
        this.attitudeScore = (float) orderEvaluate.getAttitude();
        this.standardScore = (float) orderEvaluate.getStandard();
        // Name rule: with no usable consignor name the nickname is shown, or a fixed fallback when
        // that is empty too; with a name like ABC only its first character plus a fixed suffix
        // appears, giving A plus that suffix.
        String nameGoods = ((name == null) || name.equals("null") || name.equals("")) ? ((nickname != null && !TextUtils.isEmpty(nickname)) ? nickname : "未知用户") : name.substring(0, 1) + "先生";
        tvNameGoods.setText(nameGoods);
        // The head image is only replaced for a non-empty URL, which is first passed through
        // StringUtils.safeImageUrl.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageHeadGoods.setImageURI(StringUtils.safeImageUrl(imageUrl));
        }
        // Trade count appears twice: in the header line with a prefix and in the trade row.
        tvDealNum.setText("交易" + tradeNum + "次");
        tvDealNumber.setText(tradeNum + "次");
        // Company name and address are shown empty when missing or the literal text "null".
        if (StringUtils.isEmpty(companyname) || companyname.equals("null")) {
            tv_car_info.setText("");
        } else {
            tv_car_info.setText(companyname);
        }
        if (StringUtils.isEmpty(comanyaadress) || comanyaadress.equals("null")) {
            tvCarCode.setText("");
        } else {
            tvCarCode.setText(comanyaadress);
        }
        // The vehicle-age view is reused for the shipment count on consignor profiles.
        tv_car_age.setText(sendGoodsNum + "次");
        // The percent sign is appended here, unlike the driver path where getComment formats the
        // rate.
        tvEvaluateRate.setText(evaluateRate + "%");
        tvEvaluateNum.setText(evaluateNum + "条评价");
        starBarOne.setStarMark(goodsScore);
        starBarTwo.setStarMark(attitudeScore);
        starBarThree.setStarMark(standardScore);
        // Clears any star-change listener on the first bar.
        starBarOne.setOnStarChangeListener(null);

        List<ReleaseBean.DataBean> currentOrders = userBeanData.getCurrentOrders();
        consignorAdapter.setList(currentOrders);
        // An empty order list shows the empty view, then shouldShowContent() decides whether the
        // content is shown or hidden as well.
        if (currentOrders.isEmpty()) {
            stateFullLayout.showEmpty();
            stateFullLayout.showOrHideContent(shouldShowContent());
        } else {
            stateFullLayout.showContent();
        }
    }

    /**
     * Launch helper; the phone and type keys must match those read in onCreate, and an empty phone
     * makes the new screen close at once.
     */
    public static void start(Context context, String phone, UserType type) {
        Intent intent = new Intent();
        intent.setClass(context, QueryGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putSerializable("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Profile kind carried in the launch bundle as a Serializable and cast back in onCreate; each
     * constant holds a fixed int value.
     */
    public enum UserType implements Serializable {
        driver(0x110),
        consignor(0x220);
        private int value;

        UserType(int value) {
            this.value = value;
        }
    }


}
