package com.example.tianheng.tianheng.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.IdCardBean;
import com.example.tianheng.tianheng.model.PersonBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.mine.fragment.CompanyInfoFragment;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.IdCardPresenter;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.idcardcontract.IdCardContract;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.SpUtil;

/**
 * 企业认证：承载 CompanyInfoFragment，读取货主信息后以事件 DRIVER_INFO_UPDATE 填入公司资料和实名认证三项。
 * extra：status（认证状态，2 及以上只读）、into（进入认证的入口，带给完成页）。
 */
public class MineAuthActivity extends BaseActivity<Object> implements IdCardContract.IdCardView {
    private IdCardPresenter presenter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_mine_auth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("企业认证");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", getIntent().getIntExtra("status", 0));
            bundle.putInt("into", getIntent().getIntExtra("into", 0));
            CompanyInfoFragment fragment = new CompanyInfoFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_auth_container, fragment)
                    .commit();
        }
        presenter = new IdCardPresenter(this);
        showProgress();
        presenter.loadShipperInfo(SpUtil.getString(this, "phone"));
    }

    /**
     * 图片选择器的结果回到本页（请求码 ChooseImage），转给 CompanyInfoFragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == contacts.RequestCode.ChooseImage) {
            getSupportFragmentManager().findFragmentById(R.id.fl_auth_container).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        dismissLoading();
    }

    /**
     * 发出 DRIVER_INFO_UPDATE：公司资料（还没有公司时为空的公司资料），实名认证的身份证正面、反面、人脸三项（缺的记为 "null"），
     * 以及运营专线（没有专线时名称记为 "null"，表单按空处理）。
     */
    @Override
    public void onPersonInfo(PersonBean personBean) {
        hideProgress();
        if (personBean == null || personBean.getCode() != 200 || personBean.getData() == null) {
            return;
        }
        PersonBean.DataBean data = personBean.getData();
        PersonBean.DataBean.CompanyInformationBean information = data.getCompanyInformation();
        if (information == null) {
            information = new PersonBean.DataBean.CompanyInformationBean();
        }
        PersonBean.DataBean.CarrierOperateLineBean line = data.getCarrierOperateLine();
        if (line == null) {
            line = new PersonBean.DataBean.CarrierOperateLineBean();
        }
        line.setBeginAddrDescription(String.valueOf(line.getBeginAddrDescription()));
        line.setEndAddrDescription(String.valueOf(line.getEndAddrDescription()));
        EventBusUtil.postEvent(new EventBean<Object>(contacts.EventCode.DRIVER_INFO_UPDATE, information,
                String.valueOf(data.getIdcardfronturl()),
                String.valueOf(data.getIdcardbackurl()),
                String.valueOf(data.getFaceurl()),
                line));
    }

    @Override
    public void onIdCardResult(IdCardBean idCardBean) {
    }

    @Override
    public void onIdCardPreview(IdCardBean idCardBean) {
    }

    @Override
    public void onIdCardFail(IdCardBean idCardBean) {
    }

    @Override
    public void onIdCardRetry(IdCardBean idCardBean) {
    }
}
