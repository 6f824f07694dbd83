package com.example.tianheng.tianheng.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.hyphenate.chatuidemo.model.BaseResult;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 评价司机：三项星级和评语，提交成功后关闭；从我的运单进来时让列表重新加载
 */
public class EvaluateActivity extends BaseActivity<Object> {
    private ActivityUtils activityUtils;
    private RatingBar rbGoodsInfo;
    private RatingBar rbAttitude;
    private RatingBar rbStandard;
    private EditText etEvaluate;
    private String orderId;

    /**
     * @param from 打开评价页的位置，例如 "orderListFragment"
     */
    public static void start(Context context, String orderId, String from) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_evaluate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUtils = new ActivityUtils(this);
        orderId = getIntent().getStringExtra("orderId");
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        ((TextView) findViewById(R.id.tv_evaluate_order)).setText("运单编号" + (orderId == null ? "" : orderId));
        rbGoodsInfo = (RatingBar) findViewById(R.id.rb_goods_info);
        rbAttitude = (RatingBar) findViewById(R.id.rb_attitude);
        rbStandard = (RatingBar) findViewById(R.id.rb_standard);
        etEvaluate = (EditText) findViewById(R.id.et_evaluate);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_evaluate_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        int goodsInfo = Math.round(rbGoodsInfo.getRating());
        int attitude = Math.round(rbAttitude.getRating());
        int standard = Math.round(rbStandard.getRating());
        if (goodsInfo == 0 || attitude == 0 || standard == 0) {
            activityUtils.showToast("请为每一项打分");
            return;
        }
        String content = etEvaluate.getText().toString().trim();
        String phone = SpUtil.getString(this, "phone");
        Map map = HomeParams.getInstance().evaluateParams(phone, orderId, goodsInfo, attitude, standard, content);
        showLoading();
        HttpUtil.post(ApiConfig.BASE_URL + api.function.EVALUATE, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                BaseResult baseResult = GsonUtil.GsonToBean(result, BaseResult.class);
                showEvaluateResult(baseResult);
            }
        });
    }

    private void showEvaluateResult(BaseResult result) {
        dismissLoading();
        if (result != null && result.isSuccess()) {
            activityUtils.showToast(TextUtils.isEmpty(result.getMsg()) ? "评价成功" : result.getMsg());
            if ("orderListFragment".equals(getIntent().getStringExtra("from"))) {
                EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.EVALUATE_UPDATE));
            }
            finish();
        } else {
            activityUtils.showToast(result == null || TextUtils.isEmpty(result.getMsg()) ? "评价失败" : result.getMsg());
        }
    }
}
