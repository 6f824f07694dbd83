/*
 * Shows the progress of one transport order as four steps: loading (装货), in transit (在途),
 * unloading (卸货) and receipt (回单). initData reads the order bean and entry type from the
 * arguments, works out the order id, status and driver phone, then asks the presenter for the
 * track nodes. onOrderDetailsLoaded stores the nodes in trackList, takes their count as stepCount,
 * and calls showStep. showStep redraws the step icons through updateSteps, then fills in the
 * pictures, exception details and location/time from the node at index step-1. Clicking a step
 * header runs showStep again, and the receipt button leads through a confirmation dialog to
 * confirmReceipt, whose answer arrives in onReceiptConfirmed.
 */
package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.TransOrderDetsilsBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.home.fragment.presenter.TransOrderPresenter;
import com.example.tianheng.tianheng.shenxing.home.fragment.presenter.contract.TransOrderContract;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 运输进度
 */

public class TransOrderFragment extends BaseFragment<Object> implements TransOrderContract.BaseView {


    @BindView(R.id.stepOne)
    ImageView stepOne;
    @BindView(R.id.stepTwo)
    ImageView stepTwo;
    @BindView(R.id.stepThree)
    ImageView stepThree;
    @BindView(R.id.stepFour)
    ImageView stepFour;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.exceptionLinear)
    LinearLayout exceptionLinear;
    @BindView(R.id.exceptionPicLinear)
    LinearLayout exceptionPicLinear;
    @BindView(R.id.returnPicLinear)
    LinearLayout returnPicLinear;
    @BindView(R.id.addressAndTime)
    TextView addressAndTime;
    @BindView(R.id.ex1)
    ImageView ex1;
    @BindView(R.id.ex2)
    ImageView ex2;
    @BindView(R.id.ex3)
    ImageView ex3;
    @BindView(R.id.ex4)
    ImageView ex4;
    @BindView(R.id.picTvDescrible)
    TextView picTvDescrible;
    @BindView(R.id.returnTv)
    TextView returnTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.stateLinear)
    LinearLayout stateLinear;
    /**
     * Exception picture URLs of the step on screen; showStep empties and refills this list on
     * every call.
     */
    private List<String> exceptionPics;
    private TransOrderPresenter presenter;
    /**
     * Sent with both the track-loading request and the receipt confirmation.
     */
    private String orderId;
    /**
     * The logged-in user's phone from preferences, used when confirming the receipt; loading uses
     * the driver's phone instead.
     */
    private String phone;
    /**
     * Number of track nodes received, or 0 before loading or after a failed response; updateSteps
     * marks this many step circles as done.
     */
    private int stepCount = 0;
    private List<String> picUrls;

    /**
     * Order status from the bean; onOrderDetailsLoaded shows the receipt button only when it is 2.
     */
    private int orderStatus;

    /**
     * Node i belongs to step i+1, so index 0 is loading and index 3 is the receipt.
     */
    private List<TransOrderDetsilsBean.DataBean> trackList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData changes returnTv, so it runs only after the view has been created.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    private void initData() {
        phone = SpUtil.getString(getBaseActivity(), "phone");
        presenter = new TransOrderPresenter(this);
        // The arguments must hold a ReleaseBean.DataBean under "bean" and a "type" string, because
        // both are used without checks.
        ReleaseBean.DataBean bean = (ReleaseBean.DataBean) getArguments().getSerializable("bean");
        // 从哪里点进来的
        String type = getArguments().getString("type");
        // For these two entry points the button starts hidden; onOrderDetailsLoaded sets its
        // visibility again once the response arrives.
        if (type.equals("COMPANY_ORDER")||type.equals("TransferOrderListFragment")){
            returnTv.setVisibility(View.GONE);
        }
        ReleaseBean.DataBean.DriverinfoBean driverinfoBean = bean.getDriverinfo();
        // Beans from the transfer list carry the order id inside their order detail, not on the
        // bean itself.
        if (type.equals("TransferOrderListFragment")) {
            orderId = bean.getOrderDetail().getOrderId();
        } else {
            orderId = bean.getOrderId();
        }
        orderStatus = bean.getStatus();

        // The driver's account from the driver info wins; the bean's driver mobile is used only
        // when there is no driver info.
        String driverPhone =
                driverinfoBean != null ? driverinfoBean.getUseraccount() : bean.getDriverMobile();
        picUrls = new ArrayList<>();
        exceptionPics = new ArrayList<>();
        trackList = new ArrayList<>();

        // Each callback (loaded, confirmed, error) calls dismissLoading to end this spinner.
        showLoading();
        presenter.loadOrderDetails(driverPhone, orderId);
    }

    @Override
    public void onOrderDetailsLoaded(TransOrderDetsilsBean trackBean) {
        dismissLoading();
        if (trackBean.getCode() == 200) {
            trackList.clear();
            trackList.addAll(trackBean.getData());
            stepCount = trackList == null ? 0 : trackList.size();
            //未确认回单、步进为4且订单状态为2的时候，就显示回单的按钮
            if (trackBean.getIsConfirmReceipt() == 0&&stepCount==4&&orderStatus==2) {
                returnTv.setVisibility(View.VISIBLE);
            } else {
                returnTv.setVisibility(View.GONE);
            }
        } else {
            stepCount = 0;
            String msg = trackBean.getMsg() == null || "".equals(trackBean.getMsg()) ?
                    "请求失败" : trackBean.getMsg();
            Toast.makeText(getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
        }
        //初始化显示步进头部和列表内容
        showStep(stepCount);
    }

    @Override
    public void onReceiptConfirmed(TransOrderDetsilsBean trackBean) {
        dismissLoading();
        if (trackBean.getCode() == 200) {
            returnTv.setVisibility(View.GONE);
            EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.RELEASE_LIST_UPDATE));
        }
        Toast.makeText(getBaseActivity(), trackBean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismissLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transorder;
    }


    /**
     * Step headers only redraw from the nodes already loaded and send no request. A step not yet
     * reached can be chosen as well; it then shows its label without location or pictures.
     */
    @OnClick({R.id.stepOneLinear, R.id.stepTwoLinear, R.id.stepThreeLinear, R.id.stepFourLinear,
            R.id.returnTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stepOneLinear:
                showStep(1);
                break;
            case R.id.stepTwoLinear:
                showStep(2);
                break;
            case R.id.stepThreeLinear:
                showStep(3);
                break;
            case R.id.stepFourLinear:
                showStep(4);
                break;
            case R.id.returnTv:
                //确认回单
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The spinner starts only after OK is pressed, and onReceiptConfirmed or onError ends it;
     * cancelling sends nothing.
     */
    private void showConfirmDialog() {
        CommonDialog.ConfirmDialog confirmDialog = new CommonDialog.ConfirmDialog(getActivity());
        confirmDialog.setTitle("是否确认回单?");
        confirmDialog.setOnDialogClickListener(new CommonDialog.ConfirmDialog.OnDialogClickListener() {
            @Override
            public void isOk() {
                confirmDialog.dismiss();
                showLoading();
                presenter.confirmReceipt(phone, orderId);
            }
        });
        confirmDialog.show();
    }

    /**
     * 更新步进
     */
    private void updateSteps(int step) {
        switch (stepCount) {
            case 0:
                //如果步进是0
                ex1.setVisibility(View.INVISIBLE);
                ex2.setVisibility(View.INVISIBLE);
                ex3.setVisibility(View.INVISIBLE);
                ex4.setVisibility(View.INVISIBLE);

                stepOne.setImageResource(R.mipmap.circle_stepdefault);
                stepTwo.setImageResource(R.mipmap.circle_stepdefault);
                stepThree.setImageResource(R.mipmap.circle_stepdefault);
                stepFour.setImageResource(R.mipmap.circle_stepdefault);
                break;
            case 1:
                // Reading index 0 here is sound because onOrderDetailsLoaded sets stepCount from
                // trackList's size, so the list holds at least stepCount nodes.
                showExceptionIcon(ex1, trackList.get(0).getExceptionType());
                ex2.setVisibility(View.INVISIBLE);
                ex3.setVisibility(View.INVISIBLE);
                ex4.setVisibility(View.INVISIBLE);

                stepOne.setImageResource(R.mipmap.circle_stepdone);
                stepTwo.setImageResource(R.mipmap.circle_stepdefault);
                stepThree.setImageResource(R.mipmap.circle_stepdefault);
                stepFour.setImageResource(R.mipmap.circle_stepdefault);
                // The selection drawable is set after the done/default reset so it replaces that
                // icon on the chosen circle.
                switch (step) {
                    case 1:
                        stepOne.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 2:
                        stepTwo.setImageResource(R.drawable.bg_transorder_click);
                        break;
                    case 3:
                        stepThree.setImageResource(R.drawable.bg_transorder_click);
                        break;
                    case 4:
                        stepFour.setImageResource(R.drawable.bg_transorder_click);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                showExceptionIcon(ex1, trackList.get(0).getExceptionType());
                showExceptionIcon(ex2, trackList.get(1).getExceptionType());
                ex3.setVisibility(View.INVISIBLE);
                ex4.setVisibility(View.INVISIBLE);

                stepOne.setImageResource(R.mipmap.circle_stepdone);
                stepTwo.setImageResource(R.mipmap.circle_stepdone);
                stepThree.setImageResource(R.mipmap.circle_stepdefault);
                stepFour.setImageResource(R.mipmap.circle_stepdefault);
                switch (step) {
                    case 1:
                        stepOne.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 2:
                        stepTwo.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 3:
                        stepThree.setImageResource(R.drawable.bg_transorder_click);
                        break;
                    case 4:
                        stepFour.setImageResource(R.drawable.bg_transorder_click);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                showExceptionIcon(ex1, trackList.get(0).getExceptionType());
                showExceptionIcon(ex2, trackList.get(1).getExceptionType());
                showExceptionIcon(ex3, trackList.get(2).getExceptionType());
                ex4.setVisibility(View.INVISIBLE);

                stepOne.setImageResource(R.mipmap.circle_stepdone);
                stepTwo.setImageResource(R.mipmap.circle_stepdone);
                stepThree.setImageResource(R.mipmap.circle_stepdone);
                stepFour.setImageResource(R.mipmap.circle_stepdefault);
                switch (step) {
                    case 1:
                        stepOne.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 2:
                        stepTwo.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 3:
                        stepThree.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 4:
                        stepFour.setImageResource(R.drawable.bg_transorder_click);
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                showExceptionIcon(ex1, trackList.get(0).getExceptionType());
                showExceptionIcon(ex2, trackList.get(1).getExceptionType());
                showExceptionIcon(ex3, trackList.get(2).getExceptionType());
                showExceptionIcon(ex4, trackList.get(3).getExceptionType());

                stepOne.setImageResource(R.mipmap.circle_stepdone);
                stepTwo.setImageResource(R.mipmap.circle_stepdone);
                stepThree.setImageResource(R.mipmap.circle_stepdone);
                stepFour.setImageResource(R.mipmap.circle_stepdone);
                switch (step) {
                    case 1:
                        stepOne.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 2:
                        stepTwo.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 3:
                        stepThree.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    case 4:
                        stepFour.setImageResource(R.drawable.bg_transorder_click_blue);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置几号图标的是否有异常的感叹号的显示
     *
     * @param imageView     1,2,3,4其中一个对象
     * @param exceptionType 异常类型，为空的时候不显示
     */
    private void showExceptionIcon(ImageView imageView, String exceptionType) {
        if (TextUtils.isEmpty(exceptionType) || exceptionType == null) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据步进显示数据
     *
     * @param step 步进，1 到 4
     */
    private void showStep(int step) {

        updateSteps(step);

        String type = "";
        String remark = "";
        String address = "";
        long nodeTime = 0;

        // Emptied first so pictures from the step shown before don't pile up.
        picUrls.clear();
        exceptionPics.clear();

        // With no nodes it returns before the presenter calls, so the picture rows keep whatever
        // they showed last.
        if (trackList.size() == 0) {
            picTvDescrible.setText("未执行");
            line.setVisibility(View.GONE);
            exceptionLinear.setVisibility(View.GONE);
            addressAndTime.setVisibility(View.GONE);
            return;
        } else {
            line.setVisibility(View.VISIBLE);
        }

        TransOrderDetsilsBean.DataBean data;
        switch (step) {
            case 1:
                picTvDescrible.setText("装货");
                if (trackList.size() > 0) {
                    data = trackList.get(0);
                    // 图片
                    picUrls.addAll(splitPics(data.getPicUrl()));
                    exceptionPics.addAll(splitPics(data.getExceptionPic()));
                    type = data.getExceptionType();
                    remark = data.getExceptionMark();
                    // Only null becomes "未知位置"; an empty address string is kept as it is.
                    address = data.getNodeAddress() == null ? "未知位置" : data.getNodeAddress();
                    nodeTime = data.getCreateTimeMilli();
                }
                break;
            case 2:
                picTvDescrible.setText("在途");
                if (trackList.size() > 1) {
                    data = trackList.get(1);
                    // 图片
                    picUrls.addAll(splitPics(data.getPicUrl()));
                    exceptionPics.addAll(splitPics(data.getExceptionPic()));
                    type = data.getExceptionType();
                    remark = data.getExceptionMark();
                    address = data.getNodeAddress() == null ? "未知位置" : data.getNodeAddress();
                    nodeTime = data.getCreateTimeMilli();
                }
                break;
            case 3:
                picTvDescrible.setText("卸货");
                if (trackList.size() > 2) {
                    data = trackList.get(2);
                    // 图片
                    picUrls.addAll(splitPics(data.getPicUrl()));
                    exceptionPics.addAll(splitPics(data.getExceptionPic()));
                    type = data.getExceptionType();
                    remark = data.getExceptionMark();
                    address = data.getNodeAddress() == null ? "未知位置" : data.getNodeAddress();
                    nodeTime = data.getCreateTimeMilli();
                }
                break;
            case 4:
                picTvDescrible.setText("回单");
                if (trackList.size() > 3) {
                    data = trackList.get(3);
                    // 图片
                    picUrls.addAll(splitPics(data.getPicUrl()));
                    exceptionPics.addAll(splitPics(data.getExceptionPic()));
                    type = data.getExceptionType();
                    remark = data.getExceptionMark();
                    address = data.getNodeAddress() == null ? "未知位置" : data.getNodeAddress();
                    nodeTime = data.getCreateTimeMilli();
                }
                break;
            default:
                break;
        }

        //显示图片
        presenter.showPictures(getBaseActivity(), picUrls, returnPicLinear);

        //步进下面的异常信息
        if (TextUtils.isEmpty(type) || type == null) {
            exceptionLinear.setVisibility(View.GONE);
        } else {
            //有异常类型的时候
            exceptionLinear.setVisibility(View.VISIBLE);
            this.state.setText(type == null ? "" : type);
            this.remark.setText(remark == null ? "" : remark);
            //异常图片
            presenter.showExceptionPictures(getBaseActivity(), exceptionPics, exceptionPicLinear);
        }
        //显示位置和时间
        if (step <= stepCount) {
            //当前步进不大于总步进时才显示下面位置信息
            line.setVisibility(View.VISIBLE);
            addressAndTime.setVisibility(View.VISIBLE);
            // If formatting throws, the location row is hidden rather than showing partial text.
            try {
                String aTime = "位置: " + address + "\n时间: " + formatTime(nodeTime, "yyyy-MM-dd HH:mm:ss");
                addressAndTime.setText(aTime);
            } catch (Exception e) {
                addressAndTime.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.GONE);
            addressAndTime.setVisibility(View.GONE);
        }
    }

    /**
     * Treats timestamp as epoch milliseconds and formats it in the device's default time zone,
     * with a new formatter for each call.
     */
    public String formatTime(long timestamp, String format) {
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    /**
     * Null gives a new empty list; otherwise "a,b" gives [a, b] and "" gives one empty element.
     * The list from Arrays.asList has a fixed size, which is fine because callers only read it
     * through addAll.
     */
    private List<String> splitPics(String picUrl) {
        if (picUrl == null) {
            return new ArrayList<>();
        }
        return Arrays.asList(picUrl.split(","));
    }
}
