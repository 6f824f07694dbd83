/*
 * Shows the details of one transport order, opened through launch with an order id, a type string
 * and a status. onCreate binds the views, then initData reads the extras, picks which sections are
 * visible and asks the presenter to load the order. The result arrives in showOrderDetail, which
 * fills the text fields, the driver and consignor cards and the carrier record list. The order
 * bean and the two accounts it stores are later read by the click handlers. The inner
 * CompanyAdapter draws one row per carrier record and routes its phone, chat and query taps back
 * through the activity's presenter.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.CommonRecyclerAdapter;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.data.contract.TransDetailContract;
import com.example.tianheng.tianheng.shenxing.home.data.TransDetailPresenter;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.GlideUtil;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.view.MaxRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class TransDetailsActivity extends BaseActivity<Object> implements TransDetailContract.DetailView {
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.fromAddress)
    TextView fromAddress;
    @BindView(R.id.toAddress)
    TextView toAddress;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.headImage)
    SimpleDraweeView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.sequenceRel)
    RelativeLayout sequenceRel;
    @BindView(R.id.transRel)
    RelativeLayout transRel;
    @BindView(R.id.consignorLinear)
    LinearLayout consignorLinear;
    @BindView(R.id.driveLinear)
    LinearLayout driveLinear;
    @BindView(R.id.transLinear)
    LinearLayout transLinear;


    /**
     * Used for the toasts of this activity and of the adapter; created in initData.
     */
    private ActivityUtils activityUtils;
    private TransDetailPresenter presenter;
    /**
     * Tag of the screen that opened this one; it chooses the visible sections, which order number
     * is shown and is passed on to TransOrderDetailActivity.
     */
    private String type;
    /**
     * Sent as the "index" extra by the sequenceRel row, while transRel sends endIndex.
     */
    private final int startIndex = 0;

    private final int endIndex = 1;

    /**
     * Null until showOrderDetail gets a result with code 200, so opening transRel or sequenceRel
     * earlier passes a null "bean" extra.
     */
    private ReleaseBean.DataBean orderBean;
    private CompanyAdapter companyAdapter;
    /**
     * Copied from the "status" extra; a value of 5 hides transLinear when the detail arrives.
     */
    private int status = 0;

    @BindView(R.id.headImage_consignor)
    SimpleDraweeView headImageConsignor;
    @BindView(R.id.name_consignor)
    TextView nameConsignor;
    @BindView(R.id.company_name_consignor)
    TextView companyNameConsignor;
    /**
     * Both accounts stay null until the detail has loaded; they feed the phone, chat and
     * query-goods actions.
     */
    private String driverAccount;
    private String consignorAccount;
    private ParameterUtils parameterUtils;
    private ReleaseBean.DataBean.DriverinfoBean driverInfo;

    @Override
    protected void initViews() {
        AppUtil.setStatus(this);
        // ButterKnife.bind in onCreate needs this layout to be set already, so this must run
        // before that bind.
        setContentView(R.layout.activity_transdetails);
    }


    /**
     * The extra keys "orderId", "type" and "status" must match the keys read in initData.
     */
    public static void launch(Context from, String orderId, String typeString, int status) {
        Intent in = new Intent(from, TransDetailsActivity.class);
        in.putExtra("orderId", orderId);
        in.putExtra("type", typeString);
        in.putExtra("status", status);
        from.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initData sets visibility on the bound views.
        ButterKnife.bind(this);
        // initData starts the load before initRecyclerView creates companyAdapter, which
        // showOrderDetail later fills through setList.
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is inner, so each row reads this activity's presenter, parameterUtils and
        // activityUtils.
        companyAdapter = new CompanyAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(companyAdapter);
    }

    public void initData() {
        String orderId = getIntent().getStringExtra("orderId");
        // type must be non-null from here on, because equals is called on it; launch always puts
        // it.
        type = getIntent().getStringExtra("type");
        status = getIntent().getIntExtra("status", 0);
        // Either condition shows both entry rows: for example status 2 with any type shows them,
        // while status 3 with type "TransferOrderListFragment" hides them.
        if (getIntent().getIntExtra("status", 0) == 2 || type.equals("MINE_ORDER") || type.equals("COMPANY_ORDER")) {
            transRel.setVisibility(View.VISIBLE);
            sequenceRel.setVisibility(View.VISIBLE);
        } else {
            transRel.setVisibility(View.GONE);
            sequenceRel.setVisibility(View.GONE);
        }

        title.setText("详情");
        presenter = new TransDetailPresenter(this);
        activityUtils = new ActivityUtils(this);
        // The order id and type go to the presenter together, and the result is delivered to
        // showOrderDetail.
        presenter.loadOrderDetail(orderId, type);

        // Only the "TransferOrderListFragment" type shows the consignor card and the carrier list;
        // every other type shows the driver card alone.
        if (type.equals("TransferOrderListFragment")) {
            driveLinear.setVisibility(View.VISIBLE);
            consignorLinear.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            driveLinear.setVisibility(View.VISIBLE);
            consignorLinear.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.phone_consignor, R.id.phone, R.id.toolbar_left, R.id.copy, R.id.message, R.id.message_consignor, R.id.transRel, R.id.sequenceRel, R.id.consignorLinear, R.id.driveLinear})
    public void onViewClicked(View view) {
        // Each case works on the state stored by showOrderDetail, so taps made before the detail
        // loads see null accounts and a null bean.
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.phone:
                presenter.callPhone(this, driverAccount);
                break;
            case R.id.copy:
                copy(orderNumber.getText().toString(), this);
                break;
            case R.id.message:
                // The chat id is "sxbim_", the account and a role suffix: 1 for the driver, 2 for
                // the consignor. Account "abc" gives "sxbim_abc_1", and before loading it gives
                // "sxbim_null_1".
                presenter.startChat(this, "sxbim_" + driverAccount + "_" + 1);
                break;
            case R.id.message_consignor:
                presenter.startChat(this, "sxbim_" + consignorAccount + "_" + 2);
                break;
            case R.id.transRel:
                // transRel and sequenceRel open the same screen with the same type and bean; they
                // differ only in the "index" extra, 1 here and 0 below.
                Intent trackingIntent = new Intent(this, TransOrderDetailActivity.class);
                trackingIntent.putExtra("index", endIndex);
                trackingIntent.putExtra("type", type);
                trackingIntent.putExtra("bean", orderBean);
                startActivity(trackingIntent);
                break;
            case R.id.sequenceRel:
                Intent snapshotIntent = new Intent(this, TransOrderDetailActivity.class);
                snapshotIntent.putExtra("index", startIndex);
                snapshotIntent.putExtra("type", type);
                snapshotIntent.putExtra("bean", orderBean);
                startActivity(snapshotIntent);
                break;
            case R.id.consignorLinear:
                // Nothing happens while the account is unknown or empty, so the query screen never
                // opens without an account.
                if (consignorAccount != null && !TextUtils.isEmpty(consignorAccount)) {
                    QueryGoodsActivity.start(this, consignorAccount, QueryGoodsActivity.UserType.consignor);
                }
                break;
            case R.id.driveLinear:
                if (driverAccount != null && !TextUtils.isEmpty(driverAccount)) {
                    QueryGoodsActivity.start(this, driverAccount, QueryGoodsActivity.UserType.driver);
                }
                break;
            case R.id.phone_consignor:
                presenter.callPhone(this, consignorAccount);
                break;
            default:
        }
    }


    /**
     * Puts the trimmed text on the clipboard and then shows a toast confirming that the waybill
     * number was copied.
     */
    public void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
        activityUtils.showToast("已复制运单号");
    }

    @Override
    public void showOrderDetail(ReleaseBean result) {
        // A null result or a code other than 200 leaves the screen as it is, with no message.
        if (result == null || 200 != result.getCode()) {
            return;
        }
        // Only the first entry of the data list is shown; a null or empty list counts as no order.
        orderBean = result.getData() == null || result.getData().isEmpty() ? null : result.getData().get(0);
        // A missing or null first entry closes the screen, since there is nothing to show.
        if (orderBean == null) {
            finish();
            return;
        }
        // Status is the value read from the launch extras, not a value from the loaded order.
        if (status == 5) {
            transLinear.setVisibility(View.GONE);
        } else {
            transLinear.setVisibility(View.VISIBLE);
        }

        // Any exception while filling the views stops the rest of the filling and is only printed;
        // views and fields set before it keep their new values.
        try {

            // The transfer list shows the carrier order id, and every other type shows the order
            // id; a null id shows empty text.
            if (type.equals("TransferOrderListFragment")) {
                orderNumber.setText(orderBean.getOrderCarrierId() == null ? "" : orderBean.getOrderCarrierId() + "");
            } else {
                orderNumber.setText(orderBean.getOrderId() == null ? "" : orderBean.getOrderId() + "");
            }

            orderTime.setText(orderBean.getCreateTime() == null ? "" : orderBean.getCreateTime());
            parameterUtils = ParameterUtils.getInstance();
            // Province, city, district and street are combined by ParameterUtils into one place
            // string, separately for loading and unloading.
            String startPlace = parameterUtils.getLocationCity(orderBean.getLoadingAddressProvince(), orderBean.getLoadingAddressCity(), orderBean.getLoadingAddressDistrict(), orderBean.getLoadingAddress());
            String endPlace = parameterUtils.getLocationCity(orderBean.getUnloadingAddressProvince(), orderBean.getUnloadingAddressCity(), orderBean.getUnloadingAddressDistrict(), orderBean.getUnloadingAddress());
            fromAddress.setText(startPlace);
            toAddress.setText(endPlace);

            String vechiledLength = parameterUtils.getVechiledInfo(orderBean.getVehicleLengthId());
            String vechiledType = parameterUtils.getVechiledTypeInfo(orderBean.getVehicleTypeId());
            // The ids for vehicle type and length are mapped to text, and then joined with two
            // spaces, type first.
            tv1.setText(vechiledType + "  " + vechiledLength);

            String goodsName = orderBean.getGoodsname() == null ? "" : orderBean.getGoodsname();
            // Each of weight and volume comes from a pair of values that ParameterUtils formats
            // into one text.
            String weight = parameterUtils.getWeight(orderBean.getWeight(), orderBean.getWeight1());
            String volume = parameterUtils.getVolume(orderBean.getVolume(), orderBean.getVolume1());
            tv2.setText(goodsName + "  " + weight + "  " + volume);

            String time = "";
            // A null or empty loading time leaves time as "", so the first line of tv3 starts with
            // spaces.
            if (orderBean.getLoadingTime() != null && !orderBean.getLoadingTime().equals("")) {
                time = orderBean.getLoadingTime();
            }
            String loadingType = parameterUtils.getUpLoadingType(orderBean.getLoadingType());
            String loadingAdress = parameterUtils.getAddress("装货", orderBean.getLoadingAddress());
            String unLoadingAdress = parameterUtils.getAddress("卸货", orderBean.getUnloadingAddress());
            String empytAdress = parameterUtils.getAddress("回单", orderBean.getReturnAddress());
            // tv3 holds four lines: time and loading type, then the loading, unloading and receipt
            // addresses, each labelled by ParameterUtils.getAddress.
            tv3.setText(time + "   " + loadingType + "\n" + loadingAdress + "\n" + unLoadingAdress + "\n" + empytAdress);
            String financialType = String.valueOf(orderBean.getFinancialType());
            String price = orderBean.getPrice() == null ? "" : orderBean.getPrice() + "";
            tv4.setText(price + "  " + financialType);
            // A deposit of 300 shows as "300" followed by the yuan sign; a null deposit clears the
            // view.
            String deposit = orderBean.getDeposit() == null ? "" : orderBean.getDeposit() + "元";
            tv5.setText(deposit);

            if (orderBean.getDriverinfo() != null) {
                driverInfo = orderBean.getDriverinfo();
                String headUrlStr = driverInfo.getImageurl();
                if (!TextUtils.isEmpty(headUrlStr)) {
                    // The default avatar serves as both placeholder and error image, so a URL that
                    // fails to load still shows it.
                    GlideUtil.loadImage(this, StringUtils.safeImageUrl(headUrlStr), headImage, R.mipmap.header_url, R.mipmap.header_url);
                } else {
                    headImage.setImageResource(R.mipmap.header_url);
                }
                // ParameterUtils picks between the driver name and the nickname.
                String shuijiName = parameterUtils.getUserName(driverInfo.getDrivername(), driverInfo.getNickname());
                name.setText(shuijiName);
                // The account is kept for the driver's phone, chat and query actions even when it
                // is too short to be masked.
                driverAccount = driverInfo.getUseraccount();
                if (driverAccount != null) {
                    // Accounts of four characters or fewer leave position unchanged.
                    if (driverAccount.length() > 4) {
                        // show the account masked, keeping its first three and last four characters
                        position.setText(driverAccount.substring(0, 3) + "****" + driverAccount.substring(driverAccount.length() - 4, driverAccount.length()));
                    }
                }
            }

            if (orderBean.getConsignorInfo() != null) {
                ReleaseBean.DataBean.ConsignorInfoBean consignorInfo = orderBean.getConsignorInfo();
                String headUrlStr = consignorInfo.getImageurl();
                if (!TextUtils.isEmpty(headUrlStr)) {
                    GlideUtil.loadImage(this, StringUtils.safeImageUrl(headUrlStr), headImageConsignor, R.mipmap.header_url, R.mipmap.header_url);
                } else {
                    headImageConsignor.setImageResource(R.mipmap.header_url);
                }
                String consignorName = parameterUtils.getConsignorUserName(consignorInfo.getConsignorname(), consignorInfo.getNickname());
                nameConsignor.setText(consignorName);
                consignorAccount = consignorInfo.getUseraccount();
                if (consignorAccount != null) {
                    if (consignorAccount.length() > 4) {
                        // Same mask as the driver's: "abcdefgh" becomes "abc****efgh", and a
                        // five-character "abcde" becomes "abc****bcde" because the two parts
                        // overlap.
                        companyNameConsignor.setText(consignorAccount.substring(0, 3) + "****" + consignorAccount.substring(consignorAccount.length() - 4, consignorAccount.length()));
                    }
                }
            }

            // setList is called only when records exist, so an empty or missing list leaves the
            // adapter as it was.
            if (orderBean.getOrderCarrierRecordModels() != null && orderBean.getOrderCarrierRecordModels().size() > 0) {
                companyAdapter.setList(orderBean.getOrderCarrierRecordModels());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * This is an inner class because it relies on the activity's parameterUtils, presenter and
     * activityUtils. parameterUtils is set in showOrderDetail before setList, so it is non-null
     * once rows exist.
     */
    public class CompanyAdapter extends CommonRecyclerAdapter<ReleaseBean.DataBean.OrderCarrierRecordModelsBean> {

        public CompanyAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the layout_ attributes on the root of
            // item_company_info are not applied.
            return new MyViewHolder(mInflater.inflate(R.layout.item_company_info, null));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            // mList, mInflater and mContext come from CommonRecyclerAdapter.
            ReleaseBean.DataBean.OrderCarrierRecordModelsBean orderCarrierRecordModelsBean = mList.get(pos);
            if (viewHolder instanceof MyViewHolder) {
                ReleaseBean.DataBean.OrderCarrierRecordModelsBean.CompanyInfoBean companyInfo = orderCarrierRecordModelsBean.getCompanyInfo();
                MyViewHolder holder = (MyViewHolder) viewHolder;
                // A row without consignor info gets empty text and no listeners, and a toast.
                if (orderCarrierRecordModelsBean.getConsignorInfo() != null) {
                    // Each row's listeners capture its own consignor info, so a tap acts on that
                    // row's record even after the holder is reused.
                    ReleaseBean.DataBean.OrderCarrierRecordModelsBean.ConsignorInfoBeanX consignorInfoBeanX = orderCarrierRecordModelsBean.getConsignorInfo();
                    String name = parameterUtils.getConsignorUserName(consignorInfoBeanX.getConsignorname(), consignorInfoBeanX.getNickname());
                    holder.name.setText(name);
                    holder.companyName.setText(companyInfo.getCompanyname());
                    // The avatar here is set straight on the Fresco view, while the activity loads
                    // its two avatars through GlideUtil.
                    holder.headImage.setImageURI(StringUtils.safeImageUrl(consignorInfoBeanX.getImageurl()));
                    holder.phone.setOnClickListener((View v) -> {
                        sendPhone(consignorInfoBeanX, v);
                    });
                    // The chat id for a row is the consignor's own IM user name, not the "sxbim_"
                    // id that the top-level chat buttons build.
                    String sendUserName = consignorInfoBeanX.getImUserName();
                    holder.message.setOnClickListener((View v) -> {
                        sendMessage(sendUserName, v);
                    });
                    holder.linear.setOnClickListener((View v) -> {
                        queryGoods(consignorInfoBeanX, v);
                    });
                } else {
                    holder.name.setText("");
                    holder.companyName.setText("");
                    // Holders are reused, so without these resets a row without consignor info
                    // would keep the previous row's listeners.
                    holder.phone.setOnClickListener(null);
                    holder.message.setOnClickListener(null);
                    holder.linear.setOnClickListener(null);
                    // The toast is shown each time such a row is bound, including when it scrolls
                    // back into view.
                    activityUtils.showToast("数据错误!");
                }
            }
        }

        private void sendPhone(ReleaseBean.DataBean.OrderCarrierRecordModelsBean.ConsignorInfoBeanX consignorInfoBean, View v) {
            // The phone number used is the consignor's account from the row's record.
            presenter.callPhone(mContext, consignorInfoBean.getUseraccount());
        }

        private void sendMessage(String userName, View v) {
            // The literal text "null" is rejected too, besides null and empty names.
            if (userName == null || TextUtils.isEmpty(userName) || userName.equals("null")) {
                activityUtils.showToast("系统错误，请联系管理员!");
                return;
            }
            presenter.startChat(mContext, userName);
        }

        private void queryGoods(ReleaseBean.DataBean.OrderCarrierRecordModelsBean.ConsignorInfoBeanX consignorInfoBean, View v) {
            // The query screen always opens in consignor mode for a row, with the record's
            // consignor account.
            QueryGoodsActivity.start(mContext, consignorInfoBean.getUseraccount(), QueryGoodsActivity.UserType.consignor);
        }

        /**
         * Holds one row's views; ButterKnife fills the fields through MyViewHolder_ViewBinding
         * when the holder is built.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.headImage)
            SimpleDraweeView headImage;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.company_name)
            TextView companyName;
            @BindView(R.id.phone)
            ImageView phone;
            @BindView(R.id.message)
            ImageView message;
            @BindView(R.id.companyLinear)
            LinearLayout companyLinear;
            @BindView(R.id.linear)
            LinearLayout linear;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
