package com.example.tianheng.tianheng.shenxing.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.IdCardBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.CompanyInfoPresenter;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.idcardcontract.CompanyInfoContract;
import com.example.tianheng.tianheng.shenxing.register.fragment.PortraitFragment;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.EventBean;

import java.util.List;

/**
 * 实名认证：人脸采集一步，人脸经货主认证提交、平台接受后进入提交完成页
 */
public class AuthenticationActivity extends BaseActivity<Object> implements CompanyInfoContract.CompanyInfoView {
    private int into;
    private CompanyInfoPresenter presenter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_authentication);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        into = getIntent().getIntExtra("into", 0);
        presenter = new CompanyInfoPresenter(this);
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_authentication_container, new PortraitFragment())
                    .commit();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * PortraitFragment 上传人脸后发出 1139（上传得到的地址）：人脸地址经货主认证提交，其余各项为空
     */
    @Override
    public void handleEvent(EventBean event) {
        if (event.getEventCode() == contacts.EventCode.FACE) {
            String faceUrl = ((List<String>) event.getData()).get(0);
            presenter.commitCompanyInfo("", "", "", "", "", "", "", "", "", "", faceUrl, "",
                    "", "", "", "", "", "", "", "", "");
        }
    }

    /**
     * 人脸上传成功后由 PortraitFragment 调用：等平台接受人脸（onSubmitResult）
     */
    public void toNextStep() {
        showLoading();
    }

    /**
     * 平台接受人脸后进入提交完成页并关闭本页；不接受时提示平台的消息
     */
    @Override
    public void onSubmitResult(IdCardBean bean) {
        dismissLoading();
        if (bean.getCode().equals("200")) {
            CompleteActivity.start(this, into);
            finish();
        } else {
            new ActivityUtils(this).showToast(bean.getMsg());
        }
    }

    @Override
    public void onCompanyInfoLoaded(IdCardBean idCardBean) {
    }

    @Override
    public void onRoadPermitLoaded(IdCardBean roadPermitBean) {
    }
}
