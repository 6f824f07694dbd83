package com.example.tianheng.tianheng.shenxing.home.data.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.SpecialBean;

public class CompanyContract {

    /**
     * 添加公司：公司分页列表与添加结果
     */
    public interface CompanyView extends BaseView<Object> {

        void showCompanyList(SpecialBean result);

        void showAddCompanyResult(SpecialBean result);
    }
}
