package com.example.tianheng.tianheng.shenxing.darts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.darts.fragment.ReleaseStateFragment;

/**
 * 已发布运单: hosts ReleaseStateFragment with the selected order ids (extra "orderIds", an
 * Integer list); the fragment finishes this screen when it is done.
 */
public class ReleaseStateActivity extends BaseActivity<Object> {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_release_state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("已发布运单");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putIntegerArrayList("orderIds", getIntent().getIntegerArrayListExtra("orderIds"));
            ReleaseStateFragment fragment = new ReleaseStateFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_release_state, fragment)
                    .commit();
        }
    }
}
