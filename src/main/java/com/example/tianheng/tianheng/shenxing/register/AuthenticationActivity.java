package com.example.tianheng.tianheng.shenxing.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.register.fragment.PortraitFragment;

/**
 * 实名认证：人脸采集一步，完成后进入提交完成页
 */
public class AuthenticationActivity extends BaseActivity<Object> {
    private int into;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_authentication);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        into = getIntent().getIntExtra("into", 0);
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

    /**
     * 人脸上传成功后由 PortraitFragment 调用：人脸是最后一步，进入提交完成页并关闭本页
     */
    public void toNextStep() {
        CompleteActivity.start(this, into);
        finish();
    }
}
