package com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.idcardcontract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.IdCardBean;

/**
 * 企业认证
 */
public class CompanyInfoContract {

    public interface CompanyInfoView extends BaseView<Object> {

        /**
         * 营业执照上传识别结果
         */
        void onCompanyInfoLoaded(IdCardBean idCardBean);

        /**
         * 道路运输许可证上传结果
         */
        void onRoadPermitLoaded(IdCardBean roadPermitBean);

        /**
         * 认证信息提交结果
         */
        void onSubmitResult(IdCardBean bean);
    }
}
