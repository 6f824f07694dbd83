package com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.idcardcontract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.IdCardBean;
import com.example.tianheng.tianheng.model.PersonBean;

/**
 * 实名认证：证件和人脸图片上传，货主信息
 */
public class IdCardContract {

    public interface IdCardView extends BaseView<Object> {

        /**
         * 图片上传结果
         */
        void onIdCardResult(IdCardBean idCardBean);

        void onIdCardPreview(IdCardBean idCardBean);

        /**
         * 货主用户信息
         */
        void onPersonInfo(PersonBean personBean);

        void onIdCardFail(IdCardBean idCardBean);

        void onIdCardRetry(IdCardBean idCardBean);
    }
}
