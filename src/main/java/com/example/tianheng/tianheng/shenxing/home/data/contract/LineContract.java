package com.example.tianheng.tianheng.shenxing.home.data.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.SpecialBean;

public class LineContract {

    /**
     * 专线联盟
     */
    public interface SpecialLineCallback extends BaseView<Object> {

        //添加或编辑专线
        void onAddLineResult(SpecialBean result);

        //提交转单
        void onSaveResult(SpecialBean result);

        void onLinesLoaded(SpecialBean result);

        void onLineDeleted(SpecialBean result, int pos);

        void onCompanyDeleted(SpecialBean result, int groupPos, int childPos);
    }
}
