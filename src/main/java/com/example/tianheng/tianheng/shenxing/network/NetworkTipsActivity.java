package com.example.tianheng.tianheng.shenxing.network;

import android.os.Bundle;
import android.view.View;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.BaseActivity;

/**
 * 网络不可用时的设置提示
 */
public class NetworkTipsActivity extends BaseActivity<Object> {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_network_tips);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
