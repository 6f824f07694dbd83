package com.example.tianheng.tianheng.shenxing.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.BaseActivity;

/**
 * 认证资料提交完成
 */
public class CompleteActivity extends BaseActivity<Object> {

    /**
     * @param into 进入认证的入口，原样带给本页
     */
    public static void start(Context context, int into) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra("into", into);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_complete);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("提交完成");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.tv_back).setOnClickListener(close);
        findViewById(R.id.tv_complete).setOnClickListener(close);
    }
}
