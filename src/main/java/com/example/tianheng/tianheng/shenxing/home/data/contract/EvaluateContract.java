package com.example.tianheng.tianheng.shenxing.home.data.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.EvaluateBean;

/**
 * 用户评价
 */
public class EvaluateContract {

    public interface EvaluateView extends BaseView<Object> {

        void showEvaluate(EvaluateBean evaluates);
    }
}
