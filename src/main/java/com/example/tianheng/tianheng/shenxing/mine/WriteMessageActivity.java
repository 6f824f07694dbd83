package com.example.tianheng.tianheng.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.util.ActivityUtils;

/**
 * 填写详细地址：带入 detailAddress，保存后以同名 extra 返回
 */
public class WriteMessageActivity extends BaseActivity<Object> {
    private EditText etMessage;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_write_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // index 1：公司详细地址
        int index = getIntent().getIntExtra("index", 1);
        ((TextView) findViewById(R.id.tv_title)).setText(index == 1 ? "详细地址" : "填写信息");
        etMessage = (EditText) findViewById(R.id.et_message);
        String detailAddress = getIntent().getStringExtra("detailAddress");
        if (detailAddress != null) {
            etMessage.setText(detailAddress);
            etMessage.setSelection(etMessage.getText().length());
        }
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView save = (TextView) findViewById(R.id.tv_right);
        save.setText("保存");
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String text = etMessage.getText().toString().trim();
        if (text.isEmpty()) {
            new ActivityUtils(this).showToast("请输入详细地址");
            return;
        }
        Intent data = new Intent();
        data.putExtra("detailAddress", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
