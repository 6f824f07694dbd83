/*
 * Declares one view callback that receives the loaded UserBean with user information.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.UserBean;

public class UserInfoContract {

    public interface UserInfoView extends BaseView<Object> {
        void onUserLoaded(UserBean userBean);
    }
}
